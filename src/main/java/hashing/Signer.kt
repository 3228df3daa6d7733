/*
 * Signs the current time: epoch milliseconds as decimal text are concatenated with a key, hashed
 * with SHA-1 and rendered as lowercase hex. The key is built from a stored byte list with a
 * per-value shift on first use, then cached for later calls.
 */
package hashing

import java.security.MessageDigest
import java.util.Date

abstract class Signer {
    companion object {
        private var cachedKey: String? = null

        // Lowercase hex, high nibble first.
        private fun toHex(bytes: ByteArray): String {
            return buildString {
                bytes.forEach { byte ->
                    repeat(2) { i: Int ->
                        val nibble = if (i == 0) byte.toInt() ushr 4 and 0xf else byte.toInt() and 0xf
                        val charCode = if (nibble in 0..9) nibble + 48 else nibble + 87
                        append(charCode.toChar())
                    }
                }
            }
        }

        /**
         * Net effect of the shift: values below 50 gain 3, since after adding 1 they are still
         * below 90; values 50 to 89 gain 2; 90 and above stay unchanged.
         */
        private fun loadKey() = cachedKey
            ?: "89, 79, 85, 82, 95, 83, 69, 67, 82, 69, 84"
                .split(Regex(", "))
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
                .map {
                    // Stored bytes are shifted; both shifts may apply in turn.
                    var value = it.toByte()
                    if (value < 50) value = (value + 1).toByte()
                    if (value < 90) value = (value + 2).toByte()
                    value
                }
                .toByteArray()
                .decodeToString()
                .also { cachedKey = it }

        private fun sha1Hex(dataString: String): String {
            val instance: MessageDigest = MessageDigest.getInstance("SHA-1")
            val bytes: ByteArray = dataString.toByteArray(Charsets.UTF_8)
            val digest: ByteArray = instance.digest(bytes)
            return toHex(digest)
        }

        @JvmStatic
        fun timestampedSignature(): Pair<Long, String> {
            val timestamp: Long = Date().time
            var epoch = timestamp.toString()
            val key: String = loadKey()
            var sign = sha1Hex(epoch + key)

            // The returned timestamp is the exact value that was signed, and the signature is 40
            // hex characters since SHA-1 yields 20 bytes.
            return timestamp to sign
        }

    }
}
