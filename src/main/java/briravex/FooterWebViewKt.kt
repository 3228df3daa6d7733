/*
 * Shows a web page inside a scrolling Compose column, with an optional app bar above it and footer
 * sections below it that appear once the page reports its url through onRequest. The public
 * FooterWebView builds the state, the private overload unpacks it, and FooterWebViewContent owns
 * the WebView, its two clients and three activity launchers for file picking, camera permission
 * and camera capture. The pending file-chooser callback sits in shared state and is answered by a
 * launcher result or by resetFileCallback. When login data is present, it is written into local
 * storage and the page is reloaded before onRequest fires. Teardown goes through destroyWebView
 * from the back handler, from two in-page actions and from the disposable effect.
 */
package briravex

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import app.ui.appbar.SimpleAppBar
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.MenuData
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import dimensions.ScreenDimensions
import footer.FooterInformation
import footer2.FooterSection
import info.InfoBottomSheetDialog
import theme.currentThemeMode
import app.util4.fragmentActivity
import utils.openInExternalApp
import app.util4.DimensionUtils.pxToDp
import app.util4.showToast
import webtheme.applyWebViewTheme
import com.google.accompanist.web.AccompanistWebChromeClient as BaseWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient as BaseWebViewClient
import com.google.accompanist.web.WebView as WebContent
import com.google.accompanist.web.WebViewState as WebContentState
import com.google.accompanist.web.rememberWebViewState as rememberWebContentState

/**
 * Unpacks the holder: its url and userTokenData go to FooterWebViewContent, and the callbacks pass
 * through unchanged. When the caller gives no webViewState, as the public FooterWebView does, one
 * is remembered from state.url.
 */
@Composable
private fun FooterWebView(
    state: BriraVexWebViewState,
    modifier: Modifier = Modifier,
    webViewState: WebContentState = rememberWebContentState(state.url),
    handleCustomLink: ((String?) -> NavigateAction?)? = null,
    onScroll: (Boolean) -> Unit = {},
    onBack: () -> Unit = {},
    onRequest: ((String?) -> Unit)? = null,
    onDrawHeight: ((Int) -> Unit)? = null,
) {
    FooterWebViewContent(
        url = state.url,
        webViewState = webViewState,
        modifier = modifier,
        loginResponse = state.userTokenData,
        handleCustomLink = handleCustomLink,
        onScroll = onScroll,
        onBack = onBack,
        onRequest = onRequest,
        onDrawHeight = onDrawHeight
    )
}


/**
 * Keeps its state in remember blocks: the pending file callback, the camera output uri, the
 * WebView reference, whether the page finished, and whether the login reload already ran. Both
 * clients are remembered without keys, so they keep the url, loginResponse and callbacks from the
 * first composition even if later arguments differ.
 */
@Composable
private fun FooterWebViewContent(
    url: String,
    webViewState: WebContentState,
    modifier: Modifier = Modifier,
    loginResponse: LoginResponse? = null,
    handleCustomLink: ((String?) -> NavigateAction?)? = null,
    onScroll: (Boolean) -> Unit = {},
    onBack: () -> Unit = {},
    onRequest: ((String?) -> Unit)? = null,
    onDrawHeight: ((Int) -> Unit)? = null,
) {

    Log.d("Footer WebUrl", url)
    val context = LocalContext.current

    // Holds the WebView's file-chooser callback between onShowFileChooser and the launcher result
    // that answers it.
    val fileCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    val pendingPermissionRequest = remember { mutableStateOf<PermissionRequest?>(value = null) }
    // Content uri created in onPermissionsResult for the camera to write into; onCameraResult
    // delivers it.
    val cameraUri = remember { mutableStateOf<Uri?>(value = null) }

    val cameraLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onCameraResult(cameraUri, fileCallback, result)
    }

    // Camera capture is launched only from this permission result, never straight from the
    // chooser.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(
            context,
            cameraLauncher,
            pendingPermissionRequest,
            cameraUri,
            fileCallback,
            permissions
        )
    }

    val filePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onFilePickerResult(fileCallback, result)
    }

    // Converted to an Int here because the factory lambda is not composable and cannot read the
    // theme; setBackgroundColor takes ARGB.
    val backgroundColor = MaterialTheme.colorScheme.background
    val backgroundArgb = backgroundColor.toArgb()

    val webViewRef = remember { mutableStateOf<WebView?>(value = null) }
    // pageFinished and isReloadRequested drive the login effect below: the first goes true in
    // onPageFinished and is reset by the effect, the second flips to true once and stays true.
    val pageFinished = remember { mutableStateOf(value = false) }
    val isReloadRequested = remember { mutableStateOf(value = false) }

    val loaded = pageFinished.value
    val currentWebView = webViewRef.value

    // Hands the login data to the loaded page once and reloads it, then reports the page url
    LaunchedEffect(loaded, loginResponse, currentWebView) {
        // First pass needs a finished page, login data, no reload yet and an attached WebView. The
        // login object is serialized twice, first to JSON text and then that text to a quoted JSON
        // string, so it sits in the script as a string literal; a value {"a":1} becomes
        // "{\"a\":1}".
        if (pageFinished.value && loginResponse != null && !isReloadRequested.value && webViewRef.value != null) {
            try {
                val authorizationData = ObjectMapper().writeValueAsString(loginResponse)
                val authorizationLiteral = ObjectMapper().writeValueAsString(authorizationData)
                webViewRef.value?.evaluateJavascript(
                    "window.localStorage.setItem('authorizationData', $authorizationLiteral);"
                ) {
                    // Runs after the script completes. Resetting pageFinished lets the next
                    // onPageFinished change the key and rerun this effect, which then takes the
                    // else branch and reports the reloaded url.
                    webViewRef.value?.reload()
                    isReloadRequested.value = true
                    pageFinished.value = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onRequest?.invoke(webViewRef.value?.url)
            }
        } else if (pageFinished.value && isReloadRequested.value) {
            onRequest?.invoke(webViewRef.value?.url)
        }
    }

    val chromeClient = remember {
        object : BaseWebChromeClient() {
            /**
             * Grants all requested resources only when the requesting origin's host equals,
             * ignoring case, the host of the url this client was remembered with; a url without a
             * host, or any other origin host, is denied.
             */
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                val pageHost = Uri.parse(url).host
                if (!pageHost.isNullOrEmpty() && request.origin?.host.equals(pageHost, ignoreCase = true)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // An unanswered earlier callback is answered with null before the new one is
                // stored.
                resetFileCallback(fileCallback)
                fileCallback.value = filePathCallback
                // Capture requests go through the permission launcher and then the camera; all
                // others open a system chooser limited to images.
                if (fileChooserParams.isCaptureEnabled) {
                    permissionLauncher.launch(
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    )
                } else {
                    val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                        addCategory(Intent.CATEGORY_OPENABLE)
                        type = "image/*"
                    }
                    val chooserIntent = Intent(Intent.ACTION_CHOOSER).apply {
                        putExtra(Intent.EXTRA_INTENT, intent)
                    }
                    filePickerLauncher.launch(chooserIntent)
                }
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself.
                return true
            }
        }
    }

    val client = remember {
        object : BaseWebViewClient() {
            /**
             * Sets two local storage flags, applies the theme, hides the first element with class
             * circleChatButtonWrap and installs a listener that forwards each posted message,
             * stringified as JSON, to the object registered as Android. Without login data the url
             * is reported here; with login data, the login effect reports it after its reload.
             */
            override fun onPageFinished(view: WebView, url: String?) {
                super.onPageFinished(view, url)
                // Flipping this key triggers the login effect.
                pageFinished.value = true
                view.evaluateJavascript("window.localStorage.setItem('platformType', 'MobileAndroid');", null)
                view.evaluateJavascript("window.localStorage.setItem('cookies_accepted', 'true');", null)
                applyWebViewTheme(view, currentThemeMode(), BuildConfigApp.HAS_THEME_SWITCH)
                view.loadUrl("javascript:(function() {\n    var el = document.getElementsByClassName('circleChatButtonWrap')[0];\n    if (el) el.style.display = 'none';\n})()")
                view.loadUrl("javascript:(function() {\n    window.parent.addEventListener('message', function(event) {\n        Android.receiveMessage(JSON.stringify(event.data));\n    });\n})()")
                if (loginResponse == null) {
                    onRequest?.invoke(url)
                }
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                val description = error?.description
                val errorCode = error?.errorCode
                Log.e("WebView", "Desc : $description Code: $errorCode")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request != null) {
                    val url = request.url
                    if (url != null) {
                        val link = request.url.toString()
                        val viewContext = view?.context
                        if (viewContext != null && viewContext.openInExternalApp(link)) {
                            return true
                        }
                        // When handleCustomLink is null the action is null, so the else branch
                        // blocks the load.
                        if (!url.scheme.equals("exampleapp", ignoreCase = true)) {
                            val action = handleCustomLink?.invoke(url.toString())
                            // OpenUrl loads the returned url in this view instead, Nothing lets
                            // the WebView load the link itself, Login reloads the current page,
                            // and any other result, null included, is logged and blocked.
                            when (action) {
                                is NavigateAction.OpenUrl -> {
                                    view?.loadUrl(action.url)
                                    return true
                                }

                                is NavigateAction.Nothing -> return false

                                is NavigateAction.Login -> {
                                    view?.reload()
                                    return true
                                }

                                else -> {
                                    Log.w("WebView", "Blocked unsupported NavigateAction: $action")
                                    return true
                                }
                            }
                        }
                        // An exampleapp link without a host falls back to default handling.
                        val host = url.host ?: return super.shouldOverrideUrlLoading(view, request)
                        when (host) {
                            "action=gamingMain" -> {
                                // The navigation cases pass a route string to handleCustomLink,
                                // ignore its result, and then reach the default handling after the
                                // when.
                                handleCustomLink?.invoke(NavigateAction.OpenHomePage.toString())
                            }

                            "action=notificationPreferences" -> {
                                handleCustomLink?.invoke(
                                    NavigateAction.OpenProfilePage(ProfileMenuRoute.NotificationSettings.route).route
                                )
                            }

                            "action=settings" -> {
                                handleCustomLink?.invoke(
                                    NavigateAction.OpenProfilePage(ProfileMenuRoute.SettingsRoute.route).route
                                )
                            }

                            "action=changePassSuccess" -> {
                                // The WebView is destroyed before leaving, which also invokes
                                // onRequest with null and answers any pending file callback with
                                // null.
                                destroyWebView(onRequest, webViewRef, fileCallback)
                                context.showToast(TranslationsPrefService.changePassword.passwordChanged)
                                onBack()
                                return true
                            }

                            "action=accountMenu" -> {
                                handleCustomLink?.invoke(
                                    NavigateAction.OpenProfilePage(ProfileMenuRoute.ProfileHome.route).route
                                )
                            }

                            "action=support" -> {
                                // When no fragment activity is found nothing is shown, yet the
                                // load is still consumed.
                                context.fragmentActivity?.supportFragmentManager?.let { manager ->
                                    InfoBottomSheetDialog.show(manager)
                                }
                                return true
                            }

                            "action=back" -> {
                                destroyWebView(onRequest, webViewRef, fileCallback)
                                onBack()
                                return true
                            }

                            else -> return super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    // createWebView stores the view it builds in webViewRef, which the login effect and every
    // teardown path read.
    WebContent(
        state = webViewState,
        modifier = modifier.background(color = backgroundColor),
        client = client,
        chromeClient = chromeClient,
        factory = { factoryContext ->
            createWebView(
                chromeClient = chromeClient,
                client = client,
                backgroundColor = backgroundArgb,
                onDrawHeight = onDrawHeight,
                webViewRef = webViewRef,
                handleCustomLink = handleCustomLink,
                onScroll = onScroll,
                context = factoryContext
            )
        }
    )

    // A back press tears the WebView down and reports null through onRequest, and only then calls
    // onBack.
    BackHandler {
        disposeWebView(
            onDestroy = onBack,
            onRequest = onRequest,
            webViewRef = webViewRef,
            fileCallback = fileCallback
        )
    }

    // Keyed on Unit, so it is set up once; its dispose, on leaving the composition, runs
    // destroyWebView with onRequest.
    DisposableEffect(key1 = Unit) {
        createDisposableEffect(
            onDestroy = onRequest,
            webViewRef = webViewRef,
            fileCallback = fileCallback
        )
    }
}

/**
 * Builds and configures the WebView for the factory and records it in webViewRef first, so other
 * code can reach it as soon as it exists.
 */
private fun createWebView(
    chromeClient: BaseWebChromeClient,
    client: BaseWebViewClient,
    backgroundColor: Int,
    onDrawHeight: ((Int) -> Unit)?,
    webViewRef: MutableState<WebView?>,
    handleCustomLink: ((String?) -> NavigateAction?)?,
    onScroll: (Boolean) -> Unit,
    context: Context
): WebView {
    return WebView(context).apply webView@{
        webViewRef.value = this

        webChromeClient = chromeClient
        webViewClient = client

        setBackgroundColor(backgroundColor)

        // This is a static switch and applies to every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)

        clearHistory()

        this.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
            // Pages load from the network instead of the HTTP cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // Appends tokens after the default agent string, which stays at the front.
            userAgentString = "$userAgentString AndroidApp MobNative"
            allowFileAccess = true
            // addJavascriptInterface resolves to the WebView here, not to the settings; the page
            // sees the bridge as Android, and the bridge callback goes to openGamification.
            addJavascriptInterface(NativeBridge(context = this@webView.context) {
                openGamification(handleCustomLink)
            }, "Android")
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
            mediaPlaybackRequiresUserGesture = false

        }

        isScrollbarFadingEnabled = true


        this.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        // Downloads are handed to other apps; only the url is passed on.
        setDownloadListener { url, _, contentDisposition, mimeType, contentLength ->
            onDownloadRequested(
                context,
                url,
                contentDisposition,
                mimeType,
                contentLength
            )
        }

        setOnScrollChangeListener { v, scrollX, scrollY, _, _ ->
            onScrollChanged(onScroll, v, scrollX, scrollY)
        }

        // The draw listener is registered only when a height callback exists, and then fires on
        // every draw.
        onDrawHeight?.let {
            viewTreeObserver.addOnDrawListener {
                reportHeight(this, onDrawHeight)
            }
        }

    }
}

/**
 * On RESULT_OK the MediaStore uri prepared before launch is delivered as a one-item array, and
 * when that uri is null nothing is delivered. Any other result code answers with null and clears
 * the callback.
 */
private fun onCameraResult(
    cameraUri: MutableState<Uri?>,
    fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        cameraUri.value?.let { uri ->
            fileCallback.value?.onReceiveValue(arrayOf(uri))
        }
    } else {
        resetFileCallback(fileCallback)
    }
}

/**
 * Only the first value in the result map decides. On grant, it makes an empty image entry in
 * MediaStore and asks the camera app to write into it through EXTRA_OUTPUT; on denial, the chooser
 * is answered with null.
 */
private fun onPermissionsResult(
    context: Context,
    cameraLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    pendingPermissionRequest: MutableState<PermissionRequest?>,
    cameraUri: MutableState<Uri?>,
    fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
    permissions: Map<String, @JvmSuppressWildcards Boolean>
) {
    val granted = permissions.values.toList().firstOrNull() == true
    if (granted) {
        pendingPermissionRequest.value?.let { request ->

            request.grant(request.resources)
        }

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "New Picture")
            put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        }
        // insert may return null, and then the capture intent carries no output uri.
        cameraUri.value = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            values
        )

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, cameraUri.value)
        }
        cameraLauncher.launch(intent)
        return
    } else {
        resetFileCallback(fileCallback)
        return
    }

}

/**
 * Reads only the single data uri of the result; an OK result with no data delivers null. The
 * callback is cleared on every path, so a later chooser starts fresh.
 */
private fun onFilePickerResult(
    fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
    result: ActivityResult
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val dataString = result.data?.dataString
        val results: Array<Uri>? =
            if (!dataString.isNullOrEmpty()) arrayOf(Uri.parse(dataString)) else null
        fileCallback.value?.onReceiveValue(results)
    } else {
        resetFileCallback(fileCallback)
    }
    fileCallback.value = null
}

/**
 * Opens the url with ACTION_VIEW through a chooser titled Open with; contentDisposition, mimeType
 * and contentLength are not passed on.
 */
private fun onDownloadRequested(
    context: Context,
    url: String?,
    contentDisposition: String?,
    mimeType: String?,
    contentLength: Long
) {
    context.startActivity(

        Intent.createChooser(
            Intent(Intent.ACTION_VIEW, Uri.parse(url!!)),
            "Open with"
        )
    )
}

/**
 * Reports whether the page is scrolled away from the top: scrollY 0 gives false, 120 gives true.
 */
private fun onScrollChanged(
    onScroll: (Boolean) -> Unit,
    v: View,
    scrollX: Int,
    scrollY: Int
) {
    onScroll(scrollY != 0)
}

/**
 * Skips a height of zero or less, so a view that has not been measured reports nothing; otherwise
 * passes the height in pixels.
 */
private fun reportHeight(webView: WebView, onDrawHeight: (Int) -> Unit) {
    if (webView.height <= 0) return

    onDrawHeight(webView.height)
}

/**
 * Wraps the shared state in a FooterDisposable, whose dispose calls destroyWebView.
 */
private fun createDisposableEffect(
    onDestroy: ((String?) -> Unit)?,
    webViewRef: MutableState<WebView?>,
    fileCallback: MutableState<ValueCallback<Array<Uri>>?>,
): FooterDisposable {
    return FooterDisposable(
        onDestroy = onDestroy,
        webViewState = webViewRef,
        fileCallbackState = fileCallback
    )
}


/**
 * Order matters: the WebView is destroyed and onRequest gets null before onDestroy runs.
 */
private fun disposeWebView(
    onDestroy: () -> Unit,
    onRequest: ((String?) -> Unit)?,
    webViewRef: MutableState<WebView?>,
    fileCallback: MutableState<ValueCallback<Array<Uri>>?>
) {
    destroyWebView(onRequest, webViewRef, fileCallback)
    onDestroy()
}

/**
 * Stops and destroys the current view, clears the reference, invokes onDestroy with null and
 * answers any pending file callback with null. A second call finds the reference null and skips
 * the view calls, but still invokes onDestroy with null.
 */
internal fun destroyWebView(
    onDestroy: ((String?) -> Unit)?,
    webViewRef: MutableState<WebView?>,
    fileCallback: MutableState<ValueCallback<Array<Uri>>?>
) {
    Log.d("footerWebView", "destroyed")
    webViewRef.value?.stopLoading()
    webViewRef.value?.destroy()
    // With the reference cleared, later calls skip the view, and the login effect's null check
    // keeps it away from a destroyed WebView.
    webViewRef.value = null
    onDestroy?.invoke(null)
    resetFileCallback(fileCallback)
}

/**
 * Answers the stored callback with null, which tells the WebView that no file was chosen, then
 * clears it. If onReceiveValue throws, the exception is printed and the field keeps its old value.
 */
private fun resetFileCallback(fileCallback: MutableState<ValueCallback<Array<Uri>>?>) {
    try {
        fileCallback.value?.onReceiveValue(null)
        fileCallback.value = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Sends a fixed gamification link through handleCustomLink; the returned action is ignored.
 */
private fun openGamification(handleCustomLink: ((String?) -> NavigateAction?)?) {
    handleCustomLink?.invoke("telvonex://gamification/")
}


/**
 * Lays out an optional app bar, then a vertically scrolling column holding the WebView and, once
 * the page has reported through onRequest, the footer sections.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FooterWebView(
    url: String,
    footerItems: List<FooterSection>,
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    showAppbar: Boolean = true,
    loginResponse: LoginResponse? = null,
    handleCustomLink: (String?) -> NavigateAction,
    onActionEvent: (NavigateAction) -> Unit,
    onMenuClick: (MenuData) -> Unit = {},
    onRequest: ((String?) -> Unit)? = null,
    onBack: () -> Unit,
) {
    val screenHeight = ScreenDimensions.screenHeight
    // Minimum WebView height, starting at the screen height from ScreenDimensions until a drawn
    // height replaces it.
    val webViewHeight = remember { mutableStateOf(screenHeight) }
    // Goes true on the first onRequest call, including the null one sent on teardown, and stays
    // true.
    val showFooterItems = remember { mutableStateOf(false) }

    Column(modifier = modifier.fillMaxSize()) {

        if (showAppbar) {
            SimpleAppBar(
                title = title ?: "",
                onBack = onBack,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            val webViewState = rememberWebContentState(url)
            val state = rememberBriraVexWebViewState(
                url,
                subtitle,
                webViewState,
                loginResponse,
                false,
                appBarTitle = title ?: ""
            )

            FooterWebView(
                state = state,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = webViewHeight.value),
                handleCustomLink = { link -> handleCustomLink(link) },
                onBack = { onBack() },
                onRequest = { pageUrl ->
                    onRequest?.invoke(pageUrl)
                    showFooterItems.value = true
                },
                onDrawHeight = { height ->
                    val newHeight = Dp(pxToDp(height).toFloat())
                    if (newHeight != webViewHeight.value && showFooterItems.value) {
                        // Heights are taken only after the footer is visible, and the comparison
                        // uses the unclamped value; a measured 1500 dp is stored as 1000 dp and 4
                        // dp as 10 dp.
                        webViewHeight.value = newHeight.coerceIn(10.dp, 1000.dp)
                    }
                }
            )

            // Footer sections appear only when there are some and the page has reported.
            if (footerItems.isNotEmpty() && showFooterItems.value) {
                FooterInformation(footerItems, Modifier, onMenuClick) { action ->
                    onActionEvent(action)
                }
            }
        }
    }
}
