/*
 * WebViewClient that reapplies the dark or force-dark colour mode after each page finishes
 * loading. It hands every non-blank link URL to onLinkClick instead of letting the WebView
 * navigate.
 */
package app.ui.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ui.extensions.WebViewColorMode

/**
 * Custom WebViewClient for handling HTML content
 * and URL interception
 */
class HtmlWebViewClient(
    private val isDarkTheme: Boolean,
    private val isForceDark: Boolean,
    private val onLinkClick: (String) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        WebViewColorMode.applyColorMode(view, isDarkTheme, isForceDark)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val url = request?.url.toString()
        if (url.isNotBlank()) {
            onLinkClick(url)
            // Returning true cancels the WebView's own navigation; false lets it load the URL.
            return true
        }
        return false
    }
}
