/*
 * Scales a bitmap to cover the requested size while keeping its aspect ratio, then draws it onto a
 * new bitmap of that size, cutting off whatever overflows. The image is always centred
 * horizontally, and its vertical offset comes from the chosen alignment.
 */
package image.crop

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import coil3.size.Dimension
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Scales the bitmap so that it fills the requested size. It is centred horizontally
 * and aligned vertically according to [cropType].
 */
class CropTransformation(
    private val cropType: VerticalAlignment,
) : Transformation() {

    /**
     * The alignment is part of the key, so results for different alignments are cached separately.
     */
    override val cacheKey = "${CropTransformation::class.java.name}-$cropType"

    enum class VerticalAlignment { TOP, CENTER, BOTTOM }

    // Transforms the input into a bitmap of the requested pixel size.
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // A dimension that is not in pixels falls back to the input's own size.
        val targetWidth = if (size.width is Dimension.Pixels) {
            (size.width as Dimension.Pixels).px
        } else input.width

        val targetHeight = if (size.height is Dimension.Pixels) {
            (size.height as Dimension.Pixels).px
        } else input.height

        val config = input.config ?: Bitmap.Config.ARGB_8888

        val outBitmap = Bitmap.createBitmap(targetWidth, targetHeight, config)
        outBitmap.setHasAlpha(true)

        // Example: a 100x200 input into 100x100 gives scale max(1, 0.5) = 1, so it is drawn at
        // 100x200; dy is 0 for TOP, -50 for CENTER and -100 for BOTTOM, and the part outside the
        // canvas is cut off.
        val scale = maxOf(
            targetWidth.toFloat() / input.width,
            targetHeight.toFloat() / input.height,
        )

        val scaledWidth = input.width * scale
        val scaledHeight = input.height * scale

        val dx = (targetWidth - scaledWidth) / 2
        val dy = getDyForCropType( targetHeight.toFloat(), scaledHeight)

        val rect = RectF( dx, dy, dx + scaledWidth, dy + scaledHeight )

        Canvas(outBitmap).drawBitmap(input, null, rect, null)
        return outBitmap
    }

    private fun getDyForCropType(targetHeight: Float, scaledHeight: Float): Float {
        return when(cropType) {
            VerticalAlignment.TOP -> 0f
            VerticalAlignment.CENTER -> (targetHeight - scaledHeight) / 2
            VerticalAlignment.BOTTOM -> targetHeight - scaledHeight
        }
    }
}
