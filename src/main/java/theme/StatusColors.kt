package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.theme.ThemeWrapper
import app.theme.withAlphaPercent as alphaPercent

/** The theme's status colours as ARGB ints; warning is the pending colour. */
class StatusColors(val success: Int, val warning: Int)

fun appColors(): StatusColors = ThemeWrapper.sportColors.let { StatusColors(it.success, it.pending) }

/** The colour with its alpha set to percent (0..100). */
fun withAlphaPercent(color: Int, percent: Int): Int = color.alphaPercent(percent)

/** A translucent colour laid over the theme's background, giving the opaque colour it shows as. */
fun toOpaque(color: Int): Color = Color(color).compositeOver(Color(ThemeWrapper.themeColors.background))

/** The theme's navigation bar colour. */
fun navigationBarColor(): Int = ThemeWrapper.themeColors.bottomNavigation
