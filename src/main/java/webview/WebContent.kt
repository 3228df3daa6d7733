package webview

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.selvetia.theme.wrapper.ThemeMode
import webtheme.applyWebViewTheme

/** The page at the address in a web view, darkened with the app's dark theme where the flavour lets it switch. */
@Composable
fun WebContent(url: String, themeMode: ThemeMode, hasThemeSwitch: Boolean, modifier: Modifier = Modifier) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                applyWebViewTheme(this, themeMode, hasThemeSwitch)
                loadUrl(url)
            }
        },
    )
}
