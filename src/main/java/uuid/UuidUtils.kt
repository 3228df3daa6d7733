/*
 * Internal top-level shortcuts forwarding UUID byte writing and hex or hex-dash parsing straight
 * to UuidCodec.
 */
package uuid

internal fun writeBytes(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int) =
    UuidCodec.writeBytes(value, dst, dstOffset, startIndex, endIndex)

internal fun parseHex(hexString: String): Uuid = UuidCodec.parseHex(hexString)

internal fun parseHexDash(hexDashString: String): Uuid = UuidCodec.parseHexDash(hexDashString)
