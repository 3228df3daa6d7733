package app.size

import coil3.size.Dimension

/**
 * Represents the size of an image.
 *
 * @see sizeOf
 */
data class Size(val width: Dimension, val height: Dimension) {

    /**
     * isUnspecified compares against this constant by data-class equality, not identity.
     */
    companion object {

        /** A size with both dimensions undefined. */
        @JvmField
        val UNSPECIFIED = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
