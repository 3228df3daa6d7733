/*
 * Shows message HTML in an Accompanist WebView. MessageWebView forwards to WebViewContent, which
 * loads the content as HTML data into a view built by createWebView. After each page load it
 * applies the color mode and injects the style script from textStyleScript. Link taps go to
 * onUrlClick instead of loading in the view, and load errors are logged and passed to onPageError.
 */
package app.conversation

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.BuildConfigApp
import androidx.compose.material3.MaterialTheme
import com.google.accompanist.web.AccompanistWebChromeClient as AppWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient as AppWebViewClient
import com.google.accompanist.web.WebView as HtmlWebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData as rememberHtmlWebViewState
import ui.extensions.WebViewColorMode
import app.theme.ThemeWrapper
import app.util4.buildStyleScript
import app.util4.enableDarkMode

@Composable
fun MessageWebView(
    content: String?,
    modifier: Modifier = Modifier,
    onUrlClick: (url: String) -> NavigateAction = { NavigateAction.Nothing },
    onPageError: (String) -> Unit = {}
) {
    WebViewContent(
        content = content,
        modifier = modifier,
        onUrlClick = onUrlClick,
        onPageError = onPageError,
    )
}

@Composable
private fun WebViewContent(
    content: String?,
    modifier: Modifier = Modifier,
    onUrlClick: (url: String) -> NavigateAction = { NavigateAction.Nothing },
    onPageError: (String) -> Unit = {},
) {
    // A new object with no overrides is created on every recomposition.
    val appWebChromeClient = object : AppWebChromeClient() {}

    val backgroundContainer = MaterialTheme.colorScheme.background

    // Null content becomes an empty page. Every "*" in the HTML is replaced with "body", in text
    // as well as in CSS. For example, "* {color:red}" becomes "body {color:red}".
    val webViewState = rememberHtmlWebViewState(
        data = (content ?: "").replace("*", "body"),
        encoding = Charsets.UTF_8.name(),
        mimeType = "text/html; charset=utf-8",
    )

    val webViewClient = object : AppWebViewClient() {

        // Runs after each page load. The color mode is applied first, then the style script string
        // is handed to loadUrl.
        override fun onPageFinished(view: WebView, description: String?) {
            super.onPageFinished(view, description)
            WebViewColorMode.applyColorMode(view, ThemeWrapper.isDarkMode, BuildConfigApp.HAS_THEME_SWITCH)

            view.loadUrl(textStyleScript())
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Log.e("error", "WebView HTTP Error")
        }

        // Returns true for every request, so the WebView never navigates by itself, and the
        // NavigateAction returned by onUrlClick is dropped. A null request gives the string
        // "null", because toString on a null receiver returns "null".
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            request?.url.toString().let {
                Log.d("web url", it)
                onUrlClick(it)
                return true
            }
        }


        // The message joins the description and the code. If error is null, both parts show as
        // "null".
        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            "Desc : ${error?.description} Code: ${error?.errorCode}".apply {
                Log.e("WebView", this)
                onPageError(this)
            }
        }
    }

    HtmlWebView(
        state = webViewState,
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundContainer),
        client = webViewClient,
        chromeClient = appWebChromeClient,
        factory = { ctx -> createWebView(ctx) }
    )
}

/**
 * The background is transparent so the Compose background shows through. Dark mode is set only
 * when the view is created. The height wraps the content, and the user agent keeps its default
 * value with two markers appended.
 */
private fun createWebView(ctx: Context): WebView {
    return WebView(ctx).apply {
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true

        setBackgroundColor(Color.Transparent.toArgb())

        if (ThemeWrapper.isDarkMode) {
            enableDarkMode()
        }

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        with(settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            setUserAgentString("$userAgentString AndroidApp MobNative")
        }
    }
}

/**
 * Builds the script that styles the loaded page's text with the current theme colors.
 */
private fun textStyleScript(
    fontSize: Int = 18,
    fontFamily: String = "sans-serif",
    textColor: Int = ThemeWrapper.sportColors.textColor,
    backgroundColor: Int = ThemeWrapper.sportColors.main,
): String {
    // Color(Int) packs the ARGB int into Compose's 64-bit color value. buildStyleScript receives
    // that raw value as a Long.
    return buildStyleScript(
        fontSize = fontSize,
        fontFamily = fontFamily,
        textColor = Color(textColor).value.toLong(),
        backgroundColor = Color(backgroundColor).value.toLong()
    )
}
