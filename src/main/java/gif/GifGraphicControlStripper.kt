/*
 * Rewrites short frame delays in a GIF byte stream read from the wrapped source. Bytes are
 * buffered, and each graphic control marker is found and copied through. When the block after a
 * marker ends in a zero byte and holds a delay under 2, the packed field is re-emitted with the
 * fixed delay in place of the old one.
 */
package gif

import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

class GifGraphicControlStripper(source: Source) : ForwardingSource(source) {
    private val buffer = Buffer()

    override fun read(sink: Buffer, byteCount: Long): Long {
        requireBytes(byteCount)

        if (buffer.size == 0L) {
            if (byteCount == 0L) return 0L
            return -1L
        }

        var totalRead = 0L
        var graphicControlIndex = indexOfMarker(GRAPHIC_CONTROL_MARKER)
        while (graphicControlIndex != -1L) {
            // Copies up to and including the 4-byte marker. For example, a marker at index 100
            // copies 104 bytes and leaves the packed field at buffer index 0.
            totalRead += readFrame(sink, graphicControlIndex + 4)

            if (requireBytes(5)) {
                // Indexes 1 and 2 hold the little-endian delay, and index 4 must be the zero byte.
                val originalDurationWindowBytes = buffer[4L].toInt() == 0
                val frameDurationHundredths =
                    buffer[1L].toUByte().toInt() or buffer[2L].toUByte().toInt().shl(8)
                val shouldFixIncompatibleDuration =
                    originalDurationWindowBytes && frameDurationHundredths < 2

                // Frame delays below 2 hundredths of a second are replaced with a fixed delay
                if (shouldFixIncompatibleDuration) {
                    sink.writeByte(buffer[0L].toInt())
                    sink.writeByte(HARDCODED_FRAME_DURATION)
                    sink.writeByte(0)
                    // Drops the old packed and delay bytes; the two bytes after them stay in the
                    // buffer and are copied on later.
                    buffer.skip(3L)
                }
            }

            graphicControlIndex = indexOfMarker(GRAPHIC_CONTROL_MARKER)
        }

        if (totalRead < byteCount) {
            totalRead += readFrame(sink, byteCount - totalRead)
        }

        return if (totalRead == 0L) -1L else totalRead
    }

    private fun readFrame(sink: Buffer, byteCount: Long): Long =
        buffer.read(sink, byteCount).coerceAtLeast(0L)

    private fun requireBytes(byteCount: Long): Boolean {
        if (buffer.size >= byteCount) return true

        val deficiency = byteCount - buffer.size
        // True only if one upstream read supplies the whole shortfall.
        return super.read(buffer, deficiency) == deficiency
    }

    private fun indexOfMarker(marker: ByteString): Long {
        var index = -1L
        do {
            index = buffer.indexOf(marker[0], index + 1)
            if (index == -1L) break
            val containsPattern = requireBytes(marker.size.toLong()) && buffer.rangeEquals(index, marker)
        } while (!containsPattern)

        return index
    }

    private companion object {

        // Block terminator, extension introducer, graphic control label and block size
        val GRAPHIC_CONTROL_MARKER = "0021F904".decodeHex()

        const val HARDCODED_FRAME_DURATION = 10

    }
}
