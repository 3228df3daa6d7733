/*
 * Shows the cashier page in a full-size WebView under an optional Material 3 top app bar.
 * rememberPaymentWebViewState builds a PaymentWebViewState and keeps it across recompositions
 * until any of its six inputs changes. PaymentWebView reads only the state's url, showAppbar and
 * appBarTitle. The page-finished and close callbacks reach the web view through updated-state
 * holders, so the client and the JavaScript bridge, each made once, still call the lambdas of the
 * latest composition.
 */
package app.payment.webview

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import app.ui.appbar.AppBarBackButton
import app.ui.button.IconButton
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.google.accompanist.web.WebView as WebViewContainer

/** The cashier page's state, rebuilt only when one of its inputs changes. */
@Composable
fun rememberPaymentWebViewState(
    url: String,
    loginResponse: LoginResponse? = null,
    showAppBar: Boolean = true,
    appBarTitle: String = "",
    languageCode: String? = null,
    isInBottomSheet: Boolean = false,
): PaymentWebViewState = remember(url, loginResponse, showAppBar, appBarTitle, languageCode, isInBottomSheet) {
    // Arguments go by position, so this order must follow PaymentWebViewState's constructor rather
    // than this function's parameter list.
    PaymentWebViewState(url, languageCode, loginResponse, showAppBar, isInBottomSheet, appBarTitle)
}

/**
 * The cashier web page under an optional app bar (back, the caller's start content and the logo).
 * [onDownloadStart] is called each time a page has finished loading; the page closes the cashier
 * through [CashierCloseBridge], which calls [onCloseClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun PaymentWebView(
    state: PaymentWebViewState,
    modifier: Modifier = Modifier,
    appBarStartContent: @Composable () -> Unit = {},
    onDownloadStart: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onAppLogoClick: () -> Unit = {},
    onBack: () -> Unit = {},
) {
    val webViewState = rememberWebViewState(state.url)
    // Without these holders, the client and the bridge are built once and would keep calling the
    // first lambdas they captured.
    val onLoaded = rememberUpdatedState(onDownloadStart)
    val onClose = rememberUpdatedState(onCloseClick)
    // Unkeyed remember keeps one client for as long as this composable stays in the composition.
    val client = remember {
        object : AccompanistWebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                // The base client's own page-finished handling runs before the caller is told.
                super.onPageFinished(view, url)
                onLoaded.value()
            }
        }
    }
    Column(modifier = modifier) {
        if (state.showAppbar) {
            TopAppBar(
                title = { Text(state.appBarTitle) },
                navigationIcon = { AppBarBackButton(onClick = onBack) },
                actions = {
                    appBarStartContent()
                    IconButton.LogoButton(onClick = onAppLogoClick).Content()
                },
            )
        }
        // onCreated turns on JavaScript and DOM storage and exposes the close bridge to page
        // scripts as the object Android.
        WebViewContainer(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.addJavascriptInterface(CashierCloseBridge { onClose.value() }, "Android")
            },
            client = client,
        )
    }
}
