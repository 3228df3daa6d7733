/*
 * Converts between dp and pixels using the system display density; the Int forms round to the
 * nearest whole pixel.
 */
package app.util4

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Converts density-independent pixels to screen pixels with the system display density.
 */
object DimensionUtils {
    /**
     * At density 2.625, 10 dp gives 26.25, which rounds to 26 px.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density).roundToInt()
}

fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/**
 * Delegates to DimensionUtils.dpToPx, so it rounds the same way.
 */
fun Int.dpToPx(): Int = DimensionUtils.dpToPx(this)
