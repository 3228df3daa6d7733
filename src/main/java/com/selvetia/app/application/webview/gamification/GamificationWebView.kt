/*
 * Hosts a page in a Compose WebView under the app's top bar and wires three paths from the page
 * back to the app. Link clicks are resolved into navigation actions by the WebView client. JSON
 * messages arrive through the bridge registered as TelvonexBridge. Back presses walk the WebView
 * history first. The WebView's scroll listener writes a scroll delta that drives how far the top
 * bar collapses, and login state from the view model picks the top bar's buttons.
 */
package com.selvetia.app.application.webview.gamification

import android.util.Log
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.shared.UserState
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.WebView as ComposeWebView
import app.ui.button.IconButton
import appbar.AppBarConfig
import components.appComponents
import app.navigation3.DeepLinkResolver
import app.util4.activity
import utils.onExternalUrlOpened

/**
 * Shows [url] in a WebView below the app's top bar. The top bar collapses while the page
 * scrolls, and the back actions go back inside the WebView before calling [onBack].
 *
 * @param url The URL to load
 * @param modifier Compose modifier
 * @param viewModel Provides the user state and the landing navigation
 * @param title Title shown in the top bar
 * @param onCustomAction Called with the actions resolved from links and bridge messages
 * @param onBack Called when the WebView cannot go back any further
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GamificationWebView(
    url: String,
    modifier: Modifier = Modifier,
    viewModel: GamificationViewModel = viewModel(),
    title: String = "",
    onCustomAction: (NavigateAction) -> Unit = { NavigateAction.Nothing },
    onBack: () -> Unit = { },
) {

    // This runs on every recomposition, so the URL is logged each time the composable recomposes,
    // not only when a page loads.
    Log.d("Url", url)
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val topBarState = scrollBehavior.state

    // Holds the last vertical scroll step in pixels reported by the WebView, positive when
    // scrolling down. The scroll listener writes it and the derived offset below reads it.
    val scrollOffset = remember { mutableIntStateOf(0) }
    // This is the most the top bar may shift up, 56 dp in pixels. For example, it is 147 px at
    // density 2.625.
    val maxTopBarOffset = with(LocalDensity.current) { 56.dp.toPx() }

    // Moves the top bar by a fifth of each WebView scroll step, at most by its full height.
    val topBarOffset by remember {
        // Recomputes whenever the bar's offset or the scroll step changes. With offset -20 and a
        // step of 50, it gives -20 - 10 = -30. With a step of -200, it gives -20 + 40 = 20, which
        // is clamped to 0, so the bar is fully shown.
        derivedStateOf {
            (topBarState.heightOffset - scrollOffset.intValue * 0.2f)
                .coerceIn(-maxTopBarOffset, 0f)
        }
    }
    // Writes the clamped value back into the scroll state so the bar actually moves. It is keyed
    // on the value, so it reruns only when the offset changes.
    LaunchedEffect(topBarOffset) {
        topBarState.heightOffset = topBarOffset
    }

    val backgroundColor = MaterialTheme.colorScheme.background
    val backgroundArgb = backgroundColor.toArgb()
    // Set by the WebView factory so goBack can reach the live view. While it is still null, goBack
    // goes straight to onBack.
    val webViewRef = remember { mutableStateOf<WebView?>(null) }

    // Shared by the app bar's back click and the navigation button. It steps back through the
    // WebView history while there is any, and only then calls onBack.
    fun goBack() {
        if (webViewRef.value?.canGoBack() == true) {
            webViewRef.value?.goBack()
            return
        }
        onBack()
    }

    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            appComponents.topBar.Content(
                Modifier.fillMaxWidth(),
                AppBarConfig(title = title, showBackButton = true, onBackClick = { goBack() }),
                title,
                IconButton.NavigationButton(onClick = { goBack() }),
                IconButton.LogoButton(onClick = viewModel::postLogoClick),
                if (uiState.isLoggedIn) {
                    listOf(
                        IconButton.BalanceButton(),
                        IconButton.AccountButton(onClick = { })
                    )
                } else {
                    listOf(
                        IconButton.AuthButton(
                            TranslationsPrefService.general.join,
                            onClick = { UserState.logoutUser() }
                        )
                    )
                },
                scrollBehavior,
            )
        },
        containerColor = backgroundColor,
    ) { padding ->

        val chromeClient = remember {
            // An empty subclass, remembered so that the same instance is given to ComposeWebView
            // and set on the view in the factory.
            object : AccompanistWebChromeClient() {}
        }

        val state = rememberWebViewState(url)

        val client = remember {
            object : AccompanistWebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // Only well-formed URLs are resolved. A null request turns into the string
                    // "null", fails this check and gets the default handling at the end.
                    if (URLUtil.isValidUrl(request?.url.toString())) {
                        // The deep-link resolver decides the outcome. An external URL is handed to
                        // onCustomAction and reported as opened. Nothing lets the WebView load the
                        // link itself. Any other action is handed over while the WebView stays on
                        // the current page.
                        request?.url?.let { uri ->
                            when (val action = DeepLinkResolver.resolveNavigation(uri.toString())) {
                                is NavigateAction.OpenUrl -> {
                                    onCustomAction(action)
                                    onExternalUrlOpened(view?.context.activity)
                                    // Returning true stops the WebView from loading the link
                                    // itself.
                                    return true
                                }
                                NavigateAction.Nothing -> {
                                    return super.shouldOverrideUrlLoading(view, request)
                                }
                                else -> {
                                    onCustomAction(action)
                                    return true
                                }
                            }
                        }
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        ComposeWebView(
            state = state,
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .background(backgroundColor),
            client = client,
            chromeClient = chromeClient,
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webViewRef.value = this
                    webChromeClient = chromeClient
                    webViewClient = client
                    setBackgroundColor(backgroundArgb)
                    clearHistory()
                    settings.apply {
                        // JavaScript must be on for page scripts to reach the bridge added below.
                        javaScriptEnabled = true
                        allowContentAccess = true
                        domStorageEnabled = true
                        allowFileAccess = true
                    }
                    isScrollbarFadingEnabled = false
                    // Appended to the default user agent, so every request from this view carries
                    // these tokens.
                    settings.userAgentString += " AndroidApp MobNative"

                    // Page scripts reach the bridge as window.TelvonexBridge. It gets this
                    // composable's onBack directly, so a back message from the page leaves at once
                    // without walking the WebView history.
                    addJavascriptInterface(
                        GamificationJsBridge(
                            context = context,
                            webView = this,
                            onBack = onBack,
                            onCustomAction = onCustomAction
                        ),
                        "TelvonexBridge"
                    )

                    WebView.setWebContentsDebuggingEnabled(false)

                    // Stores only the change in scrollY. For example, scrolling from 300 to 340
                    // stores 40, which the derived offset turns into an 8 px upward shift of the
                    // bar.
                    setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                        scrollOffset.intValue = scrollY - oldScrollY
                    }
                }
            },
        )
    }
}
