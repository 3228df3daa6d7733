/*
 * Holds an image's pixel size, draw offset and scale as a value whose equality, hash and text form
 * are built from those three fields.
 */
package ui.banner.types

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

internal class ImageSize(val size: IntSize, val offset: Offset, val scale: Float) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSize) return false

        if (size != other.size) return false
        if (offset != other.offset) return false
        // Scale is compared with compareTo rather than ==, and hashCode mixes the same three
        // fields, so equal instances hash alike.
        return if (scale.compareTo(other.scale) != 0) false else true
    }
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + scale.hashCode()
        return result
    }
    override fun toString(): String {
        return "ImageSize(size=" + size + ", offset=" + offset + ", scale=" + scale + ")"
    }
}
