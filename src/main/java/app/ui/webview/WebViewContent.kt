/*
 * Compose wrapper that hosts an Android WebView and shows an HTML string in it. AndroidView's
 * factory builds and configures the WebView once, setting its options, background, layer type and
 * HtmlWebViewClient. The update block then loads htmlContent into that same view after creation
 * and on recomposition.
 */
package app.ui.webview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.toHexString2

@Composable
fun WebViewContent(
    modifier: Modifier = Modifier,
    htmlContent: String,
    useHardwareLayer: Boolean = false,
    isDarkTheme: Boolean,
    isForceDark: Boolean,
    hexColor: String = MaterialTheme.colorScheme.surface.toArgb().toHexString2(),
    onLinkClick: (String) -> Unit,
) {
    // Read in composable scope because MaterialTheme cannot be read inside the non-composable
    // factory lambda.
    val backgroundColor = MaterialTheme.colorScheme.background
    // The factory runs once per view, so later changes to the theme flags, background or
    // onLinkClick do not reach an existing WebView. Only htmlContent is re-read, in update.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            createWebView(
                backgroundColor = backgroundColor,
                useHardwareLayer = useHardwareLayer,
                isDarkTheme = isDarkTheme,
                isForceDark = isForceDark,
                onLinkClick = onLinkClick,
                context = context
            )
        },
        update = { webView ->
            loadHtml(htmlContent, webView)
        }
    )
}

@SuppressLint("SetJavaScriptEnabled")
private fun createWebView(
    backgroundColor: Color,
    useHardwareLayer: Boolean,
    isDarkTheme: Boolean,
    isForceDark: Boolean,
    onLinkClick: (String) -> Unit,
    context: Context
): WebView {
    return WebView(context).apply {
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowContentAccess = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Keeps the default user agent and appends the app markers to it.
            userAgentString = "$userAgentString AndroidApp MobNative"
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        setBackgroundColor(backgroundColor.toArgb())
        // Uses software rendering unless the caller asks for a hardware layer.
        setLayerType(if (useHardwareLayer) View.LAYER_TYPE_HARDWARE else View.LAYER_TYPE_SOFTWARE, null)

        // The client captures the theme flags as they were when the view was created.
        webViewClient = HtmlWebViewClient(
            isDarkTheme = isDarkTheme,
            isForceDark = isForceDark,
            onLinkClick = onLinkClick
        )
    }
}

private fun loadHtml(htmlContent: String, webView: WebView) {
    // A null base URL and a null history URL are used, and each call replaces the current document
    // with the given HTML, decoded as UTF-8.
    webView.loadDataWithBaseURL(
        null, htmlContent, "text/html", "UTF-8", null
    )
}
