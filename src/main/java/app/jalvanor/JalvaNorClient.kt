/*
 * When a page finishes loading, applies the app's color mode, clears the shared loading flag the
 * screen watches, and then loads a style script built from a fixed font size and family plus the
 * given colors.
 */
package app.jalvanor

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.theme.ThemeWrapper
import app.util4.buildStyleScript
import com.selvetia.data.configs.BuildConfigApp
import ui.extensions.WebViewColorMode
import com.google.accompanist.web.AccompanistWebViewClient as AppWebViewClient

class JalvaNorClient(
    private val textColor: Long,
    private val backgroundColor: Long,
    private val isLoading: MutableState<Boolean>,
) : AppWebViewClient() {
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        WebViewColorMode.applyColorMode(view, ThemeWrapper.isDarkMode, BuildConfigApp.HAS_THEME_SWITCH)
        isLoading.value = false
        val newStyleScript = buildStyleScript(
            fontSize = 17,
            fontFamily = "sans-serif",
            textColor = textColor,
            backgroundColor = backgroundColor
        )
        // The comparison keeps a finished load whose URL is the script itself from loading the
        // script again.
        if (newStyleScript != url)
            view.loadUrl(newStyleScript)
    }
}
