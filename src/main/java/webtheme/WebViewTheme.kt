package webtheme

import android.webkit.WebView
import app.theme.ThemeWrapper
import app.util4.enableDarkMode
import com.selvetia.theme.wrapper.ThemeMode

/**
 * Darkens the page when the app shows its dark theme (chosen, or followed from the system), on
 * flavours that let the player switch themes. Elsewhere the page keeps its own colours.
 */
fun applyWebViewTheme(webView: WebView, themeMode: ThemeMode, hasThemeSwitch: Boolean) {
    if (!hasThemeSwitch) return
    val isDark = themeMode == ThemeMode.DARK || (themeMode == ThemeMode.SYSTEM && ThemeWrapper.isDarkMode)
    if (isDark) webView.enableDarkMode()
}
