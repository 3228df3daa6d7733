package theme

import android.app.Activity
import app.theme.ThemeWrapper
import app.util4.setStatusBarColor

/**
 * Paints the status bar in the theme's top navigation colour, with light or dark system bar icons
 * to match the theme.
 */
fun Activity.applyWindowTheme() {
    // Its callers run it in onCreate before their content is set: the window's decor, which holds
    // the insets controller, is made first.
    window.decorView
    setStatusBarColor(ThemeWrapper.themeColors.topNavigation, ThemeWrapper.isDarkMode)
}
