/*
 * Wraps a Bitmap as a Coil Image, reading size, width and height from the bitmap on every access.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import app.image.utils.sizeInBytes
import coil3.Image

/**
 * An [Image] implementation which encapsulates a [Bitmap].
 */
data class BitmapImage(
    val bitmap: Bitmap,
    override val shareable: Boolean,
) : Image {

    override val size: Long
        get() = bitmap.sizeInBytes()

    override val height: Int
        get() = bitmap.height

    override val width: Int
        get() = bitmap.width

    /**
     * Drawn unscaled at the canvas origin with no Paint.
     */
    override fun draw(canvas: Canvas) {
        // Draw to the canvas
        canvas.drawBitmap(bitmap, 0f, 0f, null)
    }
}
