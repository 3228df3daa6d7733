/*
 * Shows a URL in a web view inside a scaffold with a back-aware app bar. Remembered state is
 * shared across the pieces. The web view reference is filled by the factory and then read by back
 * handling and the resume reload. The reload flag is passed to the web view client so it reloads
 * only once after injecting login data. The app bar's back first walks the web history and only
 * then calls onBack.
 */
package briravex

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import app.ui.appbar.SimpleAppBar
import com.selvetia.casino.domain.enums.NavigateAction
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import app.util4.OnResume
import com.google.accompanist.web.WebView as HtmlWebView
import com.google.accompanist.web.rememberWebViewState as rememberWebContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThunderBiteWebView(
    url: String,
    modifier: Modifier = Modifier,
    title: String = "",
    response: LoginResponse? = null,
    actions: @Composable () -> Unit = {},
    onNavigate: (NavigateAction) -> Unit = ::noNavigation,
    onBack: () -> Unit = ::noOp
) {
    Log.d("Url", url)
    val context = LocalContext.current
    val handler = remember { mutableStateOf<Any?>(null) }
    // Stays null until the factory runs. Back handling and the resume reload use safe calls, so
    // they do nothing before that.
    val webView = remember { mutableStateOf<WebView?>(null) }
    // Starts true and survives recomposition, so the client's post-injection reload happens at
    // most once for as long as this composable stays in the composition.
    val isReloadNeeded = remember { mutableStateOf(true) }
    val backgroundColor = MaterialTheme.colorScheme.background
    // The View API takes a packed ARGB Int rather than a Compose Color.
    val backgroundColorInt = backgroundColor.toArgb()

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            SimpleAppBar(
                title = title,
                actionIcon = actions,
                onBack = {
                    onBackPressed(
                        onBack = onBack,
                        webView = webView
                    )
                }
            )
        },
        containerColor = backgroundColor
    ) { paddingValues ->
        val client = remember {
            ThunderBiteChromeClient()
        }
        // Remembered without keys, so the client keeps its session origin across recompositions.
        // It also keeps the onBack, onNavigate and response captured on first composition.
        val webViewClient = remember {
            ThunderBiteWebViewClient(onBack, onNavigate, response, webView, isReloadNeeded)
        }
        val content = rememberWebContent(url)

        OnResume {
            // Reloads the current page whenever OnResume runs its block, if a web view already
            // exists.
            webView.value?.reload()
        }

        // The factory builds the platform view itself, so the same client instances are installed
        // both here and on the view.
        HtmlWebView(
            state = content,
            client = webViewClient,
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(backgroundColor),
            chromeClient = client,
            factory = {
                createWebView(
                    context = it,
                    webViewClient = webViewClient,
                    chromeClient = client,
                    backgroundColor = backgroundColorInt,
                    webView = webView
                )
            }
        )
    }
}

/**
 * Default for onNavigate. It ignores its argument and returns Nothing.
 */
private fun noNavigation(navigateAction: NavigateAction) = NavigateAction.Nothing

private fun noOp() {}

// Navigates back inside the web view while it has history, otherwise leaves the screen
private fun onBackPressed(
    onBack: () -> Unit,
    webView: MutableState<WebView?>,
) {
    if (webView.value?.canGoBack() == true) {
        webView.value?.goBack()
        return
    }
    onBack()
}

private fun createWebView(
    context: Context,
    webViewClient: ThunderBiteWebViewClient,
    chromeClient: ThunderBiteChromeClient,
    backgroundColor: Int,
    webView: MutableState<WebView?>
) = WebView(context).apply {
    layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    // Stored before configuration so back handling and the resume reload can reach this instance.
    webView.value = this
    this.webChromeClient = chromeClient
    this.webViewClient = webViewClient

    setBackgroundColor(backgroundColor)
    // Starts a new view with empty history, so canGoBack is false and back leaves the screen until
    // the user navigates.
    clearHistory()
    settings.run {
        this.javaScriptEnabled = true
        this.allowContentAccess = true
        this.domStorageEnabled = true
        this.allowFileAccess = true

        this@apply.isScrollbarFadingEnabled = false
        // Appends tokens to the platform's default user agent instead of replacing it.
        userAgentString += " AndroidApp MobNative"
    }
}
