package app.image

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import app.image.utils.getHeight
import app.image.utils.getWidth

/**
 * A [CoilImage] implementation which encapsulates a [Drawable].
 */
data class DrawableImage(
    val drawable: Drawable,
    override val shareable: Boolean,
) : CoilImage {

    /**
     * Estimated at 4 bytes per pixel, so 100×50 gives 20000. A negative product clamps to 0.
     */
    override val sizeBytes: Long
        get() = (4L * drawable.getWidth() * drawable.getHeight()).coerceAtLeast(0L)

    override val height: Int
        get() = drawable.getHeight()

    override val width: Int
        get() = drawable.getWidth()

    override fun draw(canvas: Canvas) {
        return drawable.draw(canvas)
    }
}
