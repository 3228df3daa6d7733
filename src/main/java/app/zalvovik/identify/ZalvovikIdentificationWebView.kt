/*
 * Shows a URL in an Android WebView inside a column, with an optional app bar above it. A
 * remembered WebViewClient intercepts one profile link and passes page-finished events to the
 * caller. The factory configures the WebView and stores it in a holder. The back handler and the
 * dispose effect both call disposeWebViewState, which stops and destroys the held WebView and
 * clears the held value callback. Because the holder is nulled after teardown, a second call finds
 * nothing to destroy.
 */
package app.zalvovik.identify

import android.net.Uri
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import app.ui.appbar.SimpleAppBar
import com.selvetia.data.configs.Config
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ZalvovikIdentificationWebView(
    url: String,
    modifier: Modifier = Modifier,
    showAppBar: Boolean = false,
    title: String = "",
    actions: @Composable () -> Unit = {},
    onBack: () -> Unit = {},
    onMyProfileClick: () -> Unit = {},
    onSupportClick: () -> Unit = {},
    onPageFinished: ((String?) -> Unit)? = null
) {

    Log.d("Url", url)
    val webViewState = rememberWebViewState(url = url)
    // Holds the WebView created by the factory so that the teardown functions outside this
    // composable can reach it across recompositions.
    val webViewHolder = remember { mutableStateOf<WebView?>(null) }
    val callbackHolder = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

    val backgroundColor = MaterialTheme.colorScheme.background
    val webChromeClient = remember { WebChromeClientImpl() }
    // Remembered without keys, this object keeps the onMyProfileClick and onPageFinished lambdas
    // from the first composition.
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val uri = request?.url
                // A request to Config.originUrlHost with a path like /popup/myprofile or
                // /a/popup/myprofile/edit is handled in the app and returns true, so the WebView
                // does not load it. The same path on another host falls through to the base
                // client.
                if (uri?.host == Config.originUrlHost && uri?.path?.contains("/popup/myprofile") == true) {
                    onMyProfileClick.invoke()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // The base handling runs before the caller's optional callback receives the
                // finished URL.
                super.onPageFinished(view, url)
                onPageFinished?.invoke(url)
            }
        }
    }

    Column(
        modifier = modifier.background(backgroundColor)
    ) {
        if (showAppBar) {
            SimpleAppBar(
                title = title,
                windowInsets = WindowInsets(0),
                actionIcon = actions,
                onBack = onBack
            )
        }
        com.google.accompanist.web.WebView(
            state = webViewState,
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            client = webViewClient,
            chromeClient = webChromeClient,
            factory = {
                WebView(it).apply {
                    // Stored so that disposeWebViewState can later stop and destroy this exact
                    // instance.
                    webViewHolder.value = this
                    this.webChromeClient = webChromeClient
                    this.webViewClient = webViewClient
                    this.setBackgroundColor(backgroundColor.toArgb())
                    WebView.setWebContentsDebuggingEnabled(false)//for debug
                    clearHistory()
                    settings.apply {
                        javaScriptEnabled = true
                        allowContentAccess = true
                        domStorageEnabled = true
                        // With LOAD_NO_CACHE, every load goes to the network instead of using
                        // cached responses.
                        cacheMode = WebSettings.LOAD_NO_CACHE
                        // Appending keeps the default agent and adds a suffix that pages can use
                        // to recognise this app.
                        userAgentString = userAgentString.plus(" AndroidApp MobNative")
                        allowFileAccess = true

                        @Suppress("DEPRECATION")
                        allowFileAccessFromFileURLs = false

                        @Suppress("DEPRECATION")
                        allowUniversalAccessFromFileURLs = false

                        mediaPlaybackRequiresUserGesture = false
                    }
                    isScrollbarFadingEnabled = true
                    // A wide viewport plus overview mode lets a page wider than the screen open
                    // zoomed out to fit.
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.setSupportZoom(true)
                    settings.builtInZoomControls = true
                    // Pinch zoom stays available while the on-screen zoom buttons are hidden.
                    settings.displayZoomControls = false

                    WebView.setWebContentsDebuggingEnabled(false)//for debug
                }
            }
        )
    }

    // Handle back button click
    BackHandler {
        // Teardown happens before onBack, so loading stops even before this composable leaves
        // composition.
        disposeWebViewState(webViewHolder, callbackHolder)
        onBack.invoke()
    }

    // Keyed on Unit, this effect is set up once and tears down only when the composable leaves
    // composition.
    DisposableEffect(Unit) { onDispose { disposeWebViewState(webViewHolder, callbackHolder) } }
}

private fun disposeWebViewState(
    webViewState: MutableState<WebView?>,
    callbackState: MutableState<ValueCallback<Array<Uri>>?>
) {
    // The safe calls make this a no-op once the holder has been cleared.
    webViewState.value?.stopLoading()
    webViewState.value?.destroy()
    webViewState.value = null
    clearValueCallback(callbackState)
}

private fun clearValueCallback(callbackState: MutableState<ValueCallback<Array<Uri>>?>) {
    try {
        // Passing null tells any waiting callback that no value will arrive. If the callback
        // throws, the exception is printed and the holder is not cleared.
        callbackState.value?.onReceiveValue(null)
        callbackState.value = null
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
