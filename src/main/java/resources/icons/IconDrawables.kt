package resources.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import resources.DrawableIds

/**
 * Composable icon getters. Each one loads a single drawable resource through drawable(); from Java
 * they take the composer and its changed flags, like IconDrawables.java did.
 */
object IconDrawables {

    @JvmStatic
    @Composable
    fun getArrowRightIcon(): Painter = drawable(DrawableIds.ic_arrow_right)

    @JvmStatic
    @Composable
    fun getArrowDownIcon(): Painter = drawable(DrawableIds.ic_arrow_down)

    /** The drop-down arrow of a chooser input. */
    @JvmStatic
    @Composable
    fun getChooserIcon(): Painter = drawable(DrawableIds.ic_arrow_down)

    /**
     * Needs no composer: a transparent painter that draws nothing.
     */
    @JvmStatic
    fun getPlaceholderIcon(): Painter = ColorPainter(Color.Transparent)

    @JvmStatic
    @Composable
    fun getCalendarIcon(): Painter = drawable(DrawableIds.ic_input_calendar)

    @JvmStatic
    @Composable
    fun getCheckIcon(): Painter = drawable(DrawableIds.ic_check)

    @JvmStatic
    @Composable
    fun getCloseIcon(): Painter = drawable(DrawableIds.ic_close)

    @JvmStatic
    @Composable
    fun getInfoIcon(): Painter = drawable(DrawableIds.ic_exclusion_info)

    @JvmStatic
    @Composable
    fun getThunderIcon(): Painter = drawable(DrawableIds.ic_thunder)

    @JvmStatic
    @Composable
    fun drawable(resId: Int): Painter = painterResource(resId)
}
