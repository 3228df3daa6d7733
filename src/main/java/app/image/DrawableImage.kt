/*
 * Wraps a Drawable as a Coil Image, taking its dimensions from the getWidth/getHeight helpers and
 * delegating drawing to the drawable.
 */
package app.image

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.image.utils.getHeight
import app.image.utils.getWidth
import coil3.Image

/**
 * An [Image] implementation which encapsulates a [Drawable].
 */
data class DrawableImage(
    val drawable: Drawable,
    override val shareable: Boolean,
) : Image {

    /**
     * Estimates 4 bytes per pixel, so 100×50 gives 20,000. A negative product is clamped to 0.
     */
    override val size: Long
        get() = (4L * drawable.getWidth() * drawable.getHeight()).coerceAtLeast(0L)

    override val height: Int
        get() = drawable.getHeight()

    override val width: Int
        get() = drawable.getWidth()

    override fun draw(canvas: Canvas) {
        return drawable.draw(canvas)
    }
}
