package uuid

import app.lazy.ZeroDates
import java.io.Serializable

public class Uuid private constructor(
    private val mostSignificantBits: Long,
    private val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {

    public fun toHexDashString(): String {
        // 8-4-4-4-12 layout. Each byte of a long fills two characters, so 16 bytes plus 4 dashes
        // is 36. For example, bytes 0 to 4 of the high bits fill characters 0 to 7, and the first
        // dash sits at 8.
        val bytes = ByteArray(36)
        writeBytes(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        writeBytes(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        writeBytes(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        writeBytes(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        writeBytes(leastSignificantBits, bytes, 24, 2, 8)
        return bytes.decodeToString()
    }

    // --- Equality & hashing ---

    /**
     * Two UUIDs are equal if their components are equal. Since `this` is always a UUID, this function returns false immediately if [other] has
     * a type other than [Uuid].
     */
    override fun equals(other: Any?): Boolean = when {
        // Same instance, so the bits need no comparison.
        this === other -> true
        other !is Uuid -> false
        else -> mostSignificantBits == other.mostSignificantBits &&
            leastSignificantBits ==
            other.leastSignificantBits
    }

    /**
     * Equal bits give equal hashes. Swapping the high and low halves also gives the same hash.
     */
    override fun hashCode(): Int = (mostSignificantBits xor leastSignificantBits).hashCode()


    override fun toString(): String {
        return toHexDashString()
    }

    /**
     * Compares this UUID with the specified [other] UUID. Returns 0 if the UUIDs are equal, a negative integer if this UUID is less than the
     * specified one, or a positive integer if this UUID is greater than the specified one.
     *
     * @param other the UUID to be compared.
     * @return a negative integer, zero, or a positive integer as this UUID is less than, equal to, or greater than the specified UUID.
     */
    override fun compareTo(other: Uuid): Int = if (mostSignificantBits != other.mostSignificantBits) {
        // The high bits decide the order. The low bits are compared only when the high bits match.
        // Both sides go through ZeroDates.sortKey and are compared unsigned, not as signed longs.
        java.lang.Long.compareUnsigned(
            ZeroDates.sortKey(mostSignificantBits),
            ZeroDates.sortKey(other.mostSignificantBits)
        )
    } else {
        java.lang.Long.compareUnsigned(
            ZeroDates.sortKey(leastSignificantBits),
            ZeroDates.sortKey(
                other.leastSignificantBits
            )
        )
    }

    public companion object TimeSerializer {

        /**
         * Parses the string representation of a UUID. The string representation can be either the standard UUID format, such as
         * `f47ac10b-58cc-4372-a567-0e02b2c3d479`, or a 32-character hexadecimal string.
         *
         * @return a [Uuid] instance corresponding to the given string.
         * @throws IllegalArgumentException if [uuidString] is neither 32 nor 36 characters long.
         */
        public fun fromString(uuidString: String): Uuid {
            // The length alone picks the parser: 32 means plain hex and 36 means dashed. Any other
            // length throws, and the input in the message is cut down to 64 characters.
            return when (uuidString.length) {
                32 -> parseHex(uuidString)
                36 -> parseHexDash(uuidString)
                else -> throw IllegalArgumentException(
                    "Expected either a 36-char string in the standard hex-and-dash UUID format or a " +
                        "32-char hexadecimal string, but was \"${UuidCodec.abbreviate(uuidString, 64)}\" " +
                        "of length ${uuidString.length}"
                )
            }
        }

        /**
         * Creates a UUID from the most significant and least significant 64 bits.
         *
         * @return a [Uuid] instance with the given bits.
         */
        public fun fromLongs(mostSignificantBits: Long, leastSignificantBits: Long): Uuid = when {
            // All-zero bits always return the one shared NIL instance. Equality still compares
            // bits, so identity is not needed.
            mostSignificantBits == 0L && leastSignificantBits == 0L -> getNil()
            else -> Uuid(mostSignificantBits, leastSignificantBits)
        }

        private val NIL: Uuid = Uuid(0, 0)

        /** The nil UUID, which has all 128 bits set to zero. */
        public fun getNil(): Uuid = NIL
    }

}
