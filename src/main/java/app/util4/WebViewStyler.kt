/*
 * Configures dark rendering for a WebView and builds a JavaScript style string for the page body.
 * applyDarkModeSettings handles algorithmic darkening on API 33 and above where the feature is
 * reported. It then sets force dark through the compat library, or through the platform setting on
 * Q and above. buildStyleScript appends font size, font family, text color and background color
 * statements in that order. Each color goes from a Long through toArgbInt to an RGB hex string.
 */
package app.util4

import android.os.Build
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import colors.toArgbInt

/**
 * Always passes true. Turning darkening off needs a direct call to applyDarkModeSettings.
 */
fun WebView.enableDarkMode() {
    val settings = this.settings
    settings.applyDarkModeSettings(isDarkMode = true)
}

fun WebSettings.applyDarkModeSettings(isDarkMode: Boolean) {
    // Apply algorithmic darkening if supported
    if (supportsAlgorithmicDarkening() && WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
        isAlgorithmicDarkeningAllowed = true
        // The compat setter runs only when the compat getter reports darkening as allowed after
        // the platform assignment above.
        if (WebSettingsCompat.isAlgorithmicDarkeningAllowed(this)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(this, isDarkMode)
        }
    }

    // Apply force dark if supported (2 = on, 0 = off)
    val darkMode = if (isDarkMode) 2 else 0
    // The compat path comes first, and the platform property is used only when the compat feature
    // is not reported.
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(this, darkMode)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        forceDark = WebSettings.FORCE_DARK_ON
    }

     // Re-apply the current user agent string
     if (isDarkMode) {
         // The current value is read and written back unchanged, and only when isDarkMode is true.
         val userAgent = userAgentString
         userAgentString = userAgent
     }
}

/** Algorithmic darkening is a WebSettings member from API 33 (Tiramisu) on. */
private fun WebSettings.supportsAlgorithmicDarkening(): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

/**
 * Starts from an empty string, so the result is four statements joined together. For example, a
 * fontSize of 16 makes the first statement set font-size to "16px".
 */
fun buildStyleScript(fontSize: Int, fontFamily: String, textColor: Long, backgroundColor: Long): String {
    return ""
            .setFontSizeScript(fontSize)
            .setFontFamilyScript(fontFamily)
            .setHTMLTextColor(textColor)
            .setHTMLBackgroundColor(backgroundColor)
}

fun String.setFontSizeScript(fontSizeP: Int): String {
    // fontSizeP is appended with a px unit and no range check.
    return this + "javascript:document.body.style.setProperty(\"font-size\", \"" + fontSizeP + "px" + "\");"
}

fun String.setFontFamilyScript(fontFamily: String): String {
    // fontFamily is inserted verbatim between double quotes.
    return this + "javascript:document.body.style.setProperty(\"font-family\", \"" + fontFamily + "\");"
}

fun String.setHTMLTextColor(color: Long): String {
    // The Long is converted with toArgbInt before hex formatting.
    return this + "javascript:document.body.style.setProperty(\"color\", \"" + color.toArgbInt().hexColor() + "\");"
}

fun String.setHTMLBackgroundColor(color: Long): String {
    return this + "javascript:document.body.style.setProperty(\"background\", \"" + color.toArgbInt().hexColor() + "\");"
}

/**
 * For example, 0xFF336699 masks to 0x336699 and gives "#336699".
 */
private fun Int.hexColor(): String {
    // Drop the alpha channel, keep RGB only
    return "#" + Integer.toHexString(this and 0xffffff)
}
