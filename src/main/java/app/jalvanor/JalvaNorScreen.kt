/*
 * Shows HTML content in a WebView inside a scrolling, padded loading layout. The url argument is
 * handed over as inline HTML data, not fetched as an address, and when it is null or empty no
 * WebView is built at all. JalvaNorClient gets the theme colors and the shared loading flag and
 * restyles each finished page, while configureWebView sets JavaScript, storage, user agent and
 * dark mode on the view made in the factory.
 */
package app.jalvanor

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import app.promo.AppColors
import app.theme.ThemeWrapper
import app.ui.loading.LoadingLayout
import app.util4.enableDarkMode
import colors.toArgbInt
import com.google.accompanist.web.AccompanistWebChromeClient as AppWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient as AppWebViewClient
import com.google.accompanist.web.WebView as HtmlWebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData as rememberWebContent

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun JalvaNorScreen(modifier: Modifier = Modifier, url: String? = null) {

    // Starts true only when there is no url; otherwise JalvaNorClient writes false after each
    // finished page.
    val isLoading = remember { mutableStateOf(url.isNullOrEmpty()) }

    LoadingLayout(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(AppColors.contentPadding),
        isLoading = isLoading.value
    ) {

        if (url.isNullOrEmpty()) return@LoadingLayout


        val content = rememberWebContent(
            data = url,
            baseUrl = null,
            encoding = Charsets.UTF_8.name(),
            mimeType = "text/html; charset=utf-8",
            historyUrl = null
        )

        // Color.value is the packed 64-bit color; as a Long it can go to the style script and to
        // toArgbInt.
        val textColor = MaterialTheme.colorScheme.onBackground.value.toLong()
        val bgColor = MaterialTheme.colorScheme.background.value.toLong()

        // The same client and chrome client instances go both to HtmlWebView and into
        // configureWebView, so both paths attach identical objects.
        val webViewClient = JalvaNorClient(textColor, bgColor, isLoading)
        val webChromeClient = NsepChromeClient()
        HtmlWebView(
            state = content,
            modifier = Modifier.fillMaxSize(),
            onDispose = { it.stopLoading() },
            client = webViewClient,
            chromeClient = webChromeClient
        ) { context ->
            WebView(context).apply {
                setBackgroundColor(bgColor.toArgbInt())
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                configureWebView(webViewClient, webChromeClient)
            }
        }
    }
}

private fun WebView.configureWebView(
    webViewClient: AppWebViewClient,
    webChromeClient: AppWebChromeClient,
) {
    this.webViewClient = webViewClient
    // Both flags are global, so these lines turn off inspector info and WebView debugging for the
    // whole process, not just this view.
    isDebugInspectorInfoEnabled = false
    WebView.setWebContentsDebuggingEnabled(false)
    settings.apply {
        isVerticalScrollBarEnabled = true
        isHorizontalScrollBarEnabled = true
        settings.javaScriptEnabled = true
        domStorageEnabled = true
        // The tokens are appended to the default user agent, so pages still see the platform
        // string.
        userAgentString += " AndroidApp MobNative"
        // WebSettings has neither call, so these resolve to the WebView; the transparent
        // background replaces the color set before configureWebView ran.
        setBackgroundColor(Color.Transparent.toArgb())
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    // In light mode nothing is changed here.
    if (ThemeWrapper.isDarkMode) {
        enableDarkMode()
    }
    this.webViewClient = webViewClient
    setWebChromeClient(webChromeClient)
}
