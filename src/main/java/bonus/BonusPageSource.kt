package bonus

import app.theme.ThemeWrapper

/**
 * Colours of the pages that open over the app's sections.
 */
object BonusPageSource {
    /** The status bar takes the top navigation's colour. */
    @JvmStatic
    fun statusBarColor(): Int = ThemeWrapper.themeColors.topNavigation
}
