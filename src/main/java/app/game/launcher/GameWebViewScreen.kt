/*
 * Shows a launched game inside a WebView on a Compose screen, with a top bar in portrait, or a
 * close button and bottom buttons in landscape. GameWebViewScreen lays out the screen and passes
 * the game URL to GameWebView. GameWebView unwraps a JSON-wrapped URL, builds the web view in a
 * factory and sends intercepted link clicks to the caller's callbacks. Pages that open a new
 * window get a full-screen dialog with its own web view from createDialogWebView. Both web views
 * get their settings from applyWebSettings, and the main one is destroyed when GameWebView leaves
 * composition.
 */
package app.game.launcher

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Message
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.navigation3.DeepLinkResolver
import app.util4.openLink
import appbar.AppTopBar
import bradafen.TelvonexClient
import casino.ui.buttons.CloseButton
import casino.ui.buttons.DepositButton
import casino.ui.buttons.HomeButton
import casino.ui.buttons.HomeIconButton
import casino.ui.buttons.LogoutButton
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.rememberWebViewState
import com.google.accompanist.web.WebView as AccompanistWebView
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import app.ui.loading.LoadingLayout
import app.consent2.AppDialogManager as MessageManager
import org.json.JSONObject
import resources.R
import designtokens.CompactPadding
import designtokens.DefaultPadding

private val urlKeys = arrayOf("game_url", "gameUrl")

@Composable
fun GameWebViewScreen(
    gameData: LaunchGameEntity?,
    isLoggedIn: Boolean,
    modifier: Modifier = Modifier,
    isLandscape: Boolean = false,
    hasToolbarButtons: Boolean = true,
    onDeposit: () -> Unit = {},
    onLogout: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onNavigate: (NavigateAction) -> Unit = {},
    onLimitErrorSessionExpired: () -> Unit = {},
    onOpenDepositSheetExternal: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Popups from the imported client are turned off once when this screen enters composition and
    // turned back on when it leaves, so they never cover the running game.
    if (BuildConfigApp.hasTelvonex) {
        LaunchedEffect(Unit) {
            TelvonexClient.setPopupEnabled(false)
        }

        DisposableEffect(Unit) {
            onDispose {
                TelvonexClient.setPopupEnabled(true)
            }
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            if (!isLandscape) {
                // The title prefers descriptionTitle. If that is null, it falls back to title, and
                // to an empty string when gameData or its title is null.
                AppTopBar(
                    title = gameData?.descriptionTitle ?: gameData?.title.orEmpty(),
                    navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                    actions = {
                        if (hasToolbarButtons) {
                            // In portrait the toolbar buttons use the default showLogout = false,
                            // so a logged-in demo game gets the padded HomeButton rather than the
                            // icon.
                            Buttons(
                                showDeposit = isLoggedIn,
                                isDemo = gameData?.isDemo == true,
                                onDeposit = onDeposit,
                                onLogout = onLogout,
                                onHome = onRefresh
                            )
                        }
                    },
                    onBackClick = onClose
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background,
    ) { paddingValues ->
        ConstraintLayout(modifier = Modifier.padding(paddingValues).fillMaxSize()) {
            // All three refs are created even in portrait. Only webViewRef is constrained there,
            // and it links to the parent rather than to the missing buttons.
            val (closeRef, webViewRef, buttonsRef) = createRefs()

            if (isLandscape) {
                CloseButton(
                    Modifier.constrainAs(closeRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    onClose
                )
            }

            // Callbacks are renamed on the way in. A deposit link calls
            // onOpenDepositSheetExternal, a logout=true URL calls onLimitErrorSessionExpired, and
            // a navigation that resolves to NavigateAction.Nothing calls onClose.
            GameWebView(
                url = gameData?.gameUrl,
                userId = gameData?.userId,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(webViewRef) {
                        // In landscape the web view sits between the close button and the bottom
                        // buttons. Otherwise it spans the whole parent.
                        top.linkTo(if (isLandscape) closeRef.bottom else parent.top)
                        bottom.linkTo(if (isLandscape) buttonsRef.top else parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        height = Dimension.fillToConstraints
                    },
                onNavigateAction = onNavigate,
                onLoadingDismiss = onLimitErrorSessionExpired,
                onErrorDismiss = onOpenDepositSheetExternal,
                onErrorRetry = onClose
            )

            if (isLandscape) {
                // The landscape bar passes showLogout = true, and that only swaps the demo home
                // button for its icon form.
                Buttons(
                    showDeposit = isLoggedIn,
                    modifier = Modifier.constrainAs(buttonsRef) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                    isDemo = gameData?.isDemo == true,
                    showLogout = true,
                    onDeposit = onDeposit,
                    onLogout = onLogout,
                    onHome = onRefresh
                )
            }
        }
    }
}

/**
 * Picks exactly one button. If the user is logged out, LogoutButton is shown whatever isDemo is.
 * If logged in, a demo game shows a home button, either the icon when showLogout is set or the
 * padded one otherwise, and a real-money game shows DepositButton.
 */
@Composable
private fun Buttons(
    showDeposit: Boolean,
    modifier: Modifier = Modifier,
    isDemo: Boolean = false,
    showLogout: Boolean = false,
    onDeposit: () -> Unit = {},
    onLogout: () -> Unit = {},
    onHome: () -> Unit = {},
) {
    Box(modifier = modifier) {
        if (showDeposit) {
            if (isDemo) {
                if (showLogout) {
                    HomeIconButton(onClick = onHome)
                } else {
                    HomeButton(
                        contentPadding = PaddingValues(
                            DefaultPadding,
                            CompactPadding
                        ), onClick = onHome
                    )
                }
            } else {
                DepositButton(onClick = onDeposit)
            }
        } else {
            LogoutButton(onClick = onLogout)
        }
    }
}

/**
 * Wires the factory-built WebView. It also turns off Compose inspector info and, through the
 * static WebView.setWebContentsDebuggingEnabled, remote debugging of every WebView in the process.
 */
@Suppress("DEPRECATION")
private fun setupWebView(
    webView: WebView,
    webViewClient: AccompanistWebViewClient,
    webChromeClient: AccompanistWebChromeClient,
    userId: Long?,
) {
    webView.webViewClient = webViewClient
    isDebugInspectorInfoEnabled = false
    WebView.setWebContentsDebuggingEnabled(false)
    // applyWebSettings runs after the factory has set the theme background, so its transparent
    // background is the one the main web view keeps.
    webView.applyWebSettings(userId)
    webView.webViewClient = webViewClient
    webView.webChromeClient = webChromeClient
}

/** настройки WebView */
@SuppressLint("SetJavaScriptEnabled")
private fun WebView.applyWebSettings(userId: Long?) {
    val webSettings = settings
    setBackgroundColor(Color.Transparent.toArgb())
    webSettings.apply {
        allowFileAccess = false
        useWideViewPort = true
        setSupportMultipleWindows(true)
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        javaScriptEnabled = true
        domStorageEnabled = true
        loadWithOverviewMode = true
        // Cached resources are used whenever present, even if expired, and the network is only
        // used on a cache miss.
        cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        allowContentAccess = true
        // Compatibility mode lets an HTTPS page load some HTTP subresources instead of blocking
        // all of them.
        mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Must be read before reassignment because the suffix is appended to the WebView's current
        // default user agent.
        this.userAgentString = buildUserAgent(userId, this.userAgentString)

        allowFileAccessFromFileURLs = false
        allowUniversalAccessFromFileURLs = false
        // Lets game audio and video start without a tap.
        mediaPlaybackRequiresUserGesture = false
    }
    isScrollbarFadingEnabled = false
}

@Suppress("DEPRECATION")
private fun buildUserAgent(userId: Long?, currentUserAgent: String): String {
    val isExcludedUserId = userId == 290L
    val userAgentSuffix = " AndroidApp MobNative"

    return when {
        !BuildConfigApp.IS_NEW_PLAT || isExcludedUserId -> currentUserAgent
        else -> currentUserAgent + userAgentSuffix
    }
}

@SuppressLint("SetJavaScriptEnabled")
private fun createDialogWebView(
    webView: WebView,
    onDepositClick: () -> Unit
): WebView {
    val context: Context = webView.context
    val dialogWebView = WebView(context)
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val customLayout = LinearLayout(context)
    val imageButton = ImageButton(context)

    imageButton.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    // Clears every background source so only the close icon is drawn.
    imageButton.setBackgroundResource(0)
    imageButton.backgroundTintList = null
    imageButton.background = null
    imageButton.setImageResource(R.drawable.ic_close)
    imageButton.setOnClickListener {
        dialog.dismiss()
    }

    val buttonLayoutParams = LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
    ).apply {
        gravity = Gravity.END
    }
    imageButton.layoutParams = buttonLayoutParams
    customLayout.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    customLayout.orientation = LinearLayout.VERTICAL
    customLayout.gravity = Gravity.END
    customLayout.addView(imageButton)
    customLayout.addView(dialogWebView)
    dialog.setContentView(customLayout)

    webView.layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )
    dialog.setCancelable(true)
    dialog.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.MATCH_PARENT
    )
    // JavaScript and multiple windows are set here and then set again by applyWebSettings, which
    // also applies the user-agent rule with a null user id.
    dialogWebView.settings.javaScriptEnabled = true
    dialogWebView.settings.setSupportMultipleWindows(true)
    dialogWebView.applyWebSettings(null)
    // A height of 0 with weight 1 makes the web view take all vertical space left under the close
    // button.
    dialogWebView.layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        0,
        1f
    )
    // The dialog is shown only from inside this callback, so it appears once the popup web view
    // navigates to a URL that is not a deposit link. A deposit link instead runs onDepositClick,
    // dismisses the dialog and consumes the load.
    dialogWebView.webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, webResourceRequest: WebResourceRequest?): Boolean {
            val action = DeepLinkResolver.resolveNavigation(webResourceRequest?.url.toString())
            return if (action is NavigateAction.OpenDeposit) {
                onDepositClick()
                dialog.dismiss()
                true
            } else {
                dialog.show()
                super.shouldOverrideUrlLoading(view, webResourceRequest)
            }
        }
    }

    return dialogWebView
}

@Composable
private fun GameWebView(
    url: String?,
    userId: Long?,
    modifier: Modifier = Modifier,
    onNavigateAction: (NavigateAction) -> Unit = {},
    onLoadingDismiss: () -> Unit = {},
    onErrorDismiss: () -> Unit = {},
    onErrorRetry: () -> Unit = {},
) {
    // Starts false, and the error dialog below depends on it being true.
    val isLoading by remember { mutableStateOf(false) }

    // url может прийти как JSON с адресом игры
    fun parseGameUrl(url: String): String {
        // A string that is a valid URL is returned unchanged. Anything else is parsed as JSON, and
        // a string that is neither makes the JSONObject constructor throw JSONException. JSON
        // without either key gives "", which is still handed to rememberWebViewState.
        if (!URLUtil.isValidUrl(url)) {
            val json = JSONObject(url)
            urlKeys.forEach { key ->
                val value = json.optString(key)
                if (value.isNotEmpty()) {
                    return value
                }
            }
            return ""
        }
        return url
    }

    if (isLoading) {
        MessageManager.showError(stringResource(R.string.error_loading_url))
    }
    val backgroundColor = MaterialTheme.colorScheme.background

    // Logs the raw value, including a JSON wrapper, before any parsing.
    Log.d("game web-view url", url.toString())

    // A null or empty URL skips the web view entirely and shows the error dialog.
    if (!url.isNullOrEmpty()) {
        val actualUrl = parseGameUrl(url)
        val state = rememberWebViewState(actualUrl)

        val webViewClient = object : AccompanistWebViewClient() {
            // Returns a NavigateAction only for redirect-style URLs. A path ending in "loading"
            // uses its "url" query parameter, for example ".../loading?url=X" resolves X. A URI
            // equal to Config.originUrlHost uses the parameter only if it contains that host. Any
            // other URI returns null, so the web view handles it normally.
            private fun navigateFor(uri: Uri): NavigateAction? {
                val rGUrl = uri.getQueryParameter("url")
                return when {
                    uri.lastPathSegment == "loading" -> getNavigationAction(rGUrl)
                    uri.toString() == Config.originUrlHost && rGUrl != null -> {
                        if (rGUrl.contains(Config.originUrlHost)) {
                            getNavigationAction(rGUrl)
                        } else null
                    }

                    else -> null
                }
            }

            // A missing, empty or origin-host target (case-insensitive) maps to Nothing, which the
            // caller turns into closing the game. Any other target goes to DeepLinkResolver.
            private fun getNavigationAction(rGUrl: String?): NavigateAction? = if (rGUrl.isNullOrEmpty() || rGUrl.equals(Config.originUrlHost, true)) {
                NavigateAction.Nothing
            } else {
                DeepLinkResolver.resolveNavigation(rGUrl)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                Log.d("shouldOverrideUrlLoading", "${request?.url}")

                // With no request URL, the decision is left to the base client.
                val url = request?.url ?: return super.shouldOverrideUrlLoading(view, request)

                // Проверка на универсальную ссылку и её открытие во внешнем приложении
                if (view?.context?.openLink(url.toString()) == true) {
                    return true
                }
                if (DeepLinkResolver.resolveNavigation(url.toString()) is NavigateAction.OpenDeposit) {
                    onErrorDismiss()
                    return true
                }

                // Распаковываем полученный url
                val urlStr = URLDecoder.decode(url.toString(), StandardCharsets.UTF_8.name())
                if (urlStr.contains("logout=true")) {
                    onLoadingDismiss()
                    return true
                }

                // A non-null action consumes the load. Nothing closes the game through
                // onErrorRetry, and any other action is passed to onNavigateAction.
                navigateFor(url)?.let {
                    when (it) {
                        is NavigateAction.Nothing -> onErrorRetry()
                        else -> onNavigateAction(it)
                    }
                    return true
                }

                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        val webViewChromeClient = object : AccompanistWebChromeClient() {
            override fun onCreateWindow(
                webView: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message
            ): Boolean {
                // The new window's web view goes back to WebView through the transport in
                // resultMsg. sendToTarget must run after it is assigned, and returning true
                // reports that a window was created.
                val transport = resultMsg.obj as WebView.WebViewTransport
                transport.webView = createDialogWebView(webView, onErrorDismiss)
                resultMsg.sendToTarget()
                return true
            }
        }

        // Holds the WebView made by the factory, so that the effect below can destroy it.
        var webViewState by remember { mutableStateOf<WebView?>(null) }

        // Accompanist's own onDispose only stops loading. This effect also destroys the WebView
        // and drops the reference when GameWebView leaves composition.
        DisposableEffect(Unit) {
            onDispose {
                webViewState?.apply {
                    stopLoading()
                    destroy()
                    webViewState = null
                }
            }
        }

        LoadingLayout(modifier.fillMaxSize(), false) {
            AccompanistWebView(
                state = state,
                modifier = Modifier.fillMaxSize(),
                onDispose = { it.stopLoading() },
                client = webViewClient,
                chromeClient = webViewChromeClient,
                factory = { context ->
                    WebView(context).apply {
                        // Captured before setup so the dispose effect can reach this instance.
                        webViewState = this
                        setBackgroundColor(backgroundColor.toArgb())
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        setupWebView(
                            this,
                            webViewClient,
                            webViewChromeClient,
                            userId
                        )
                    }
                }
            )
        }
    } else {
        // The same error dialog is shown when no game URL was given.
        MessageManager.showError(stringResource(R.string.error_loading_url))
    }
}
