/*
 * Shows a web page in a Compose screen through the Accompanist WebView. It adds a chrome client
 * that turns the page's camera, microphone and upload requests into Android permission, camera and
 * chooser launches. It also adds a view client that syncs login data with the page's localStorage
 * and routes links to in-app navigation. The pending upload callback, the camera output Uri, the
 * pending media request and the WebView itself live in remembered MutableState holders. These
 * holders are shared by the clients, the launcher result handlers and the cleanup on back press or
 * on leaving composition.
 */
package briravex

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import appbar.AppTopBar
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.routing.ProfileMenuRoute
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import app.navigation3.DeepLinkResolver
import org.json.JSONObject
import app.theme.ThemeWrapper
import info.InfoBottomSheetDialog
import ui.extensions.WebViewColorMode
import app.util4.fragmentActivity
import app.util4.openLink
import app.util4.showToast
import com.google.accompanist.web.AccompanistWebChromeClient as ComposeWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient as ComposeWebViewClient
import com.google.accompanist.web.WebView as WebViewContainer
import com.google.accompanist.web.WebViewState
import com.google.accompanist.web.rememberWebViewState

/**
 * Hands state.url to the private overload as the url, so the page loaded is always the one the
 * state was built for; every other argument is forwarded unchanged.
 */
@Composable
fun BriraVexWebView(
    state: BriraVexWebViewState,
    modifier: Modifier = Modifier,
    webViewState: WebViewState = rememberWebViewState(state.url),
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    appBarActions: @Composable () -> Unit = {},
    onNavigate: ((String) -> NavigateAction)? = null,
    onScrollChanged: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
    onPageLoaded: ((url: String?) -> Unit)? = null,
    onHeightChanged: ((Int) -> Unit)? = null,
    onTokenReceived: ((LoginResponse) -> Unit)? = null,
) {
    BriraVexWebView(
        url = state.url,
        state = state,
        modifier = modifier,
        webViewState = webViewState,
        navigationIcon = navigationIcon,
        appBarActions = appBarActions,
        onNavigate = onNavigate,
        onScrollChanged = onScrollChanged,
        onClose = onClose,
        onPageLoaded = onPageLoaded,
        onHeightChanged = onHeightChanged,
        onTokenReceived = onTokenReceived,
    )
}

/**
 * The state is rebuilt only when url, languageCode, userTokenData, showAppbar, appBarTitle or
 * hasCustomAction change. webViewState and isCameraEnabled are not keys, so changing only them
 * keeps the old state. isCameraEnabled is stored as launchNativeCamera, which
 * handlePermissionResult checks before starting the camera.
 */
@Composable
fun rememberBriraVexWebViewState(
    url: String,
    languageCode: String? = null,
    webViewState: WebViewState = rememberWebViewState(url),
    userTokenData: LoginResponse? = null,
    showAppbar: Boolean = false,
    hasCustomAction: Boolean = true,
    appBarTitle: String = "",
    isCameraEnabled: Boolean = true,
): BriraVexWebViewState = remember(url, languageCode, userTokenData, showAppbar, appBarTitle, hasCustomAction) {
    BriraVexWebViewState(
        url = url,
        webViewState = webViewState,
        languageCode = languageCode,
        userTokenData = userTokenData,
        showAppbar = showAppbar,
        appBarTitle = appBarTitle,
        hasCustomAction = hasCustomAction,
        launchNativeCamera = isCameraEnabled,
    )
}

@Composable
private fun BriraVexWebView(
    url: String,
    state: BriraVexWebViewState,
    modifier: Modifier = Modifier,
    webViewState: WebViewState = rememberWebViewState(url),
    navigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
    appBarActions: @Composable () -> Unit = {},
    onNavigate: ((String) -> NavigateAction)? = null,
    onScrollChanged: (Boolean) -> Unit = {},
    onClose: () -> Unit = {},
    onPageLoaded: ((url: String?) -> Unit)? = null,
    onHeightChanged: ((Int) -> Unit)? = null,
    onTokenReceived: ((LoginResponse) -> Unit)? = null,
) {
    // Reloads the page once after the authorization data has been stored
    val reloadAfterAuthorization = remember { mutableStateOf(true) }
    Log.d("Url", url)
    val context = LocalContext.current
    // Holds the page's upload callback from onShowFileChooser until a launcher result or a cancel
    // answers it; the handlers reset it to null so a later chooser starts clean.
    val fileChooserCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }
    // Set just before the camera starts, because the capture intent writes into this Uri rather
    // than returning the image in its result.
    val cameraImageUri = remember { mutableStateOf<Uri?>(null) }

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> handleCameraResult(cameraImageUri = cameraImageUri, fileChooserCallback = fileChooserCallback, result = result) },
    )

    // Keeps the page's media request while the system permission dialog is open, so the result
    // handler can grant that same request afterwards.
    val permissionRequest = remember { mutableStateOf<PermissionRequest?>(null) }

    // Permission launcher for handling permission requests
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions(),
        onResult = { response ->
            handlePermissionResult(
                state = state,
                context = context,
                cameraLauncher = cameraLauncher,
                permissionRequest = permissionRequest,
                cameraImageUri = cameraImageUri,
                fileChooserCallback = fileChooserCallback,
                response = response,
            )
        },
    )

    val fileChooserLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = { result -> handleFileChooserResult(fileChooserCallback = fileChooserCallback, result = result) },
    )

    val backgroundColor = MaterialTheme.colorScheme.background
    // View.setBackgroundColor takes an ARGB int, so the theme colour is converted once here for
    // the factory.
    val backgroundArgb = backgroundColor.toArgb()
    // Filled by createWebView, so that back handling and disposal stop and destroy the same
    // instance the container created.
    val webView = remember { mutableStateOf<WebView?>(null) }

    Column(modifier = modifier.background(backgroundColor)) {
        // Handles media permission requests and file uploads from the page
        val chromeClient = remember {
            object : ComposeWebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest) {
                    // Each web resource maps to Android permissions, and distinct removes repeats.
                    // For example, a request for video and audio gives CAMERA, RECORD_AUDIO,
                    // RECORD_AUDIO, which becomes two permissions. Any other resource maps to
                    // nothing.
                    val permissions = request.resources.flatMap { resource ->
                        when (resource) {
                            PermissionRequest.RESOURCE_VIDEO_CAPTURE -> listOf(
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                            )
                            PermissionRequest.RESOURCE_AUDIO_CAPTURE -> listOf(Manifest.permission.RECORD_AUDIO)
                            else -> emptyList()
                        }
                    }.distinct().toTypedArray()
                    // The request is stored before launching, because the launcher result arrives
                    // later in handlePermissionResult and needs it to grant.
                    if (permissions.isNotEmpty()) {
                        permissionRequest.value = request
                        permissionLauncher.launch(permissions)
                        return
                    }
                    // A request with none of the mapped resources is denied right away; an
                    // exception from deny is only logged.
                    try {
                        request.deny()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: WebChromeClient.FileChooserParams,
                ): Boolean {
                    // A chooser still waiting is answered with null before the new callback
                    // replaces it, so the old one is not left without a reply.
                    cancelFileChooser(fileChooserCallback)
                    fileChooserCallback.value = filePathCallback
                    val permissions = mutableListOf(Manifest.permission.CAMERA)
                    // Write access to external storage is only asked for on API 32 and below.
                    if (Build.VERSION.SDK_INT <= 32) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    // A capture request goes through the permission launcher, and on full grant
                    // handlePermissionResult starts the camera. Otherwise a system chooser for
                    // openable image content is shown.
                    if (fileChooserParams.isCaptureEnabled) {
                        permissionLauncher.launch(permissions.toTypedArray())
                    } else {
                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        intent.type = "image/*"
                        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
                        chooserIntent.putExtra(Intent.EXTRA_INTENT, intent)
                        fileChooserLauncher.launch(chooserIntent)
                    }
                    // Returning true tells WebView that this client will answer filePathCallback
                    // itself.
                    return true
                }
            }
        }

        val webViewClient = remember {
            object : ComposeWebViewClient() {
                /**
                 * Runs after every page load in a fixed order. First it reads the page's stored
                 * session, then injects scripts and storage values, then writes the app's session,
                 * and last it reports the load.
                 */
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // A session that the page stored itself (its sign-in) is handed on before ours is written.
                    if (onTokenReceived != null) {
                        // The callback fires only for a parsed session whose accessToken is
                        // non-null and differs from state.userTokenData's token, so the session
                        // the app wrote itself is not reported back.
                        view.evaluateJavascript("window.localStorage.getItem('authorizationData');") { stored ->
                            readLoginResponse(stored)
                                ?.takeIf { it.accessToken != null && it.accessToken != state.userTokenData?.accessToken }
                                ?.let(onTokenReceived)
                        }
                    }
                    // Forwards each message posted to the parent window to the bridge registered
                    // as Android, as a JSON string.
                    view.loadUrl("javascript:(function() {window.parent.addEventListener ('message', function(event) { Android.receiveMessage(JSON.stringify(event.data));});})()")
                    view.evaluateJavascript("window.localStorage.setItem('platformType', 'MobileAndroid');", null)
                    WebViewColorMode.applyColorMode(view, ThemeWrapper.isDarkMode, BuildConfigApp.HAS_THEME_SWITCH)
                    view.evaluateJavascript("window.localStorage.setItem('cookies_accepted', 'true');", null)
                    view.loadUrl("javascript:(function() { document.getElementsByClassName('circleChatButtonWrap')[0].style.display='none'; })()")
                    try {
                        // The session is serialised with Jackson, and JSONObject.quote turns it
                        // into a JavaScript string literal so quotes inside the JSON stay escaped.
                        if (state.userTokenData != null) {
                            val authorizationJson = ObjectMapper().writeValueAsString(state.userTokenData)
                            if (!authorizationJson.isNullOrEmpty()) {
                                view.evaluateJavascript(
                                    "window.localStorage.setItem('authorizationData', " +
                                        JSONObject.quote(authorizationJson) + ");",
                                ) {
                                    // The reload makes the page start with the stored session.
                                    // After it, onPageFinished runs again and writes the data
                                    // again, but the flag is now false, so there is one reload per
                                    // remembered flag.
                                    if (reloadAfterAuthorization.value) {
                                        view.reload()
                                        reloadAfterAuthorization.value = false
                                    }
                                }
                            }
                        }
                    } catch (e: JsonProcessingException) {
                        e.printStackTrace()
                    }
                    // Called after the scripts are queued, not after they finish.
                    onPageLoaded?.invoke(url)
                }

                override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    Log.e("WebView", "Desc : " + error?.description + " Code: " + error?.errorCode)
                    // Null tells the caller that loading failed; WebView calls this method for
                    // failed sub-resources as well as for the main page.
                    onPageLoaded?.invoke(null)
                }

                /**
                 * Links are tried in order: first openLink, then the custom scheme's actions, then
                 * DeepLinkResolver, and otherwise WebView's default handling.
                 */
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    Log.d("Url", request?.url.toString())
                    if (request == null) {
                        return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                    }
                    val requestUrl = request.url?.toString() ?: return super.shouldOverrideUrlLoading(view, request)
                    val viewContext = view?.context
                    // When openLink reports the link as handled, WebView does not load it.
                    if (viewContext != null && viewContext.openLink(requestUrl)) {
                        return true
                    }
                    // In-app actions sent by the page through the custom scheme
                    if (request.url.scheme.equals("betera", ignoreCase = true)) {
                        // The action sits in the host part, for example action=settings; a host
                        // not listed here falls through to default handling.
                        when (request.url.host) {
                            "action=gamingMain" -> {
                                onNavigate?.invoke(NavigateAction.OpenHomePage.toString())
                                return true
                            }
                            "action=notificationPreferences" -> {
                                onNavigate?.invoke(
                                    NavigateAction.OpenProfilePage(ProfileMenuRoute.NotificationSettings.route).route,
                                )
                                return true
                            }
                            "action=settings" -> {
                                onNavigate?.invoke(
                                    NavigateAction.OpenProfilePage(ProfileMenuRoute.SettingsRoute.route).route,
                                )
                                return true
                            }
                            "action=changePassSuccess" -> {
                                // The translated password-changed message is shown before the
                                // screen closes.
                                context.showToast(TranslationsPrefService.changePassword.passwordChanged)
                                onClose()
                                return true
                            }
                            "action=accountMenu" -> {
                                onNavigate?.invoke(
                                    NavigateAction.OpenProfilePage(ProfileMenuRoute.ProfileHome.route).route,
                                )
                                return true
                            }
                            "action=support" -> {
                                // The support sheet opens only if the context resolves to a
                                // fragment activity; the link is consumed either way.
                                context.fragmentActivity?.supportFragmentManager?.let { fragmentManager ->
                                    InfoBottomSheetDialog.show(fragmentManager)
                                }
                                return true
                            }
                            "action=back" -> {
                                onClose()
                                return true
                            }
                        }
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                    // An OpenUrl result loads its target in this same WebView instead of the
                    // requested link.
                    val action = DeepLinkResolver.resolveNavigation(requestUrl)
                    if (action is NavigateAction.OpenUrl) {
                        view?.loadUrl(action.url)
                        return true
                    }
                    // Any other non-Nothing result passes the raw link, not the action, to
                    // onNavigate and consumes it.
                    if (action !is NavigateAction.Nothing && onNavigate != null) {
                        onNavigate.invoke(requestUrl)
                        return action != NavigateAction.Nothing
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
        }

        // The top bar's back button calls onClose directly, without the cleanup that the system
        // back press does.
        if (state.showAppbar) {
            AppTopBar(
                title = state.appBarTitle,
                navigationIcon = navigationIcon,
                windowInsets = WindowInsets(0),
                actions = appBarActions,
                onBackClick = onClose,
            )
        }

        // The factory builds the WebView with both clients and settings; the container is also
        // given the same clients.
        WebViewContainer(
            state = webViewState,
            modifier = Modifier.fillMaxSize().background(backgroundColor),
            client = webViewClient,
            chromeClient = chromeClient,
            factory = { factoryContext ->
                createWebView(
                    chromeClient = chromeClient,
                    webViewClient = webViewClient,
                    backgroundArgb = backgroundArgb,
                    onHeightChanged = onHeightChanged,
                    webView = webView,
                    onNavigate = onNavigate,
                    onScrollChanged = onScrollChanged,
                    context = factoryContext,
                )
            },
        )

        // A back press destroys the WebView and cancels any open chooser before closing. The later
        // dispose then finds webView null and only repeats the cancel.
        BackHandler {
            disposeWebViewState(webView = webView, fileChooserCallback = fileChooserCallback)
            onClose()
        }

        // Runs the same cleanup when this composable leaves composition by any route other than
        // back.
        DisposableEffect(Unit) {
            DisposeHandler(webView = webView, fileChooserCallback = fileChooserCallback)
        }
    }
}

/**
 * Builds and configures the WebView used by the container. It also stores the WebView in the
 * shared state for later cleanup.
 */
private fun createWebView(
    chromeClient: ComposeWebChromeClient,
    webViewClient: ComposeWebViewClient,
    backgroundArgb: Int,
    onHeightChanged: ((Int) -> Unit)?,
    webView: MutableState<WebView?>,
    onNavigate: ((String) -> NavigateAction)?,
    onScrollChanged: (Boolean) -> Unit,
    context: Context,
): WebView {
    val view = WebView(context)
    webView.value = view
    view.webChromeClient = chromeClient
    view.webViewClient = webViewClient
    view.setBackgroundColor(backgroundArgb)
    // This is a static setting and applies to every WebView in the process, not only this one.
    WebView.setWebContentsDebuggingEnabled(false)
    view.clearHistory()
    val settings = view.settings
    settings.javaScriptEnabled = true
    settings.allowContentAccess = true
    settings.domStorageEnabled = true
    // Pages are always fetched from the network instead of the HTTP cache.
    settings.cacheMode = WebSettings.LOAD_NO_CACHE
    // Appends a marker to the default user agent, so the page can tell it runs inside the app.
    settings.userAgentString = settings.userAgentString + " AndroidApp MobNative"
    settings.allowFileAccess = false
    // Registered as Android, which is the name the message-forwarding script calls. The bridge's
    // callback asks onNavigate for a fixed gamification link.
    view.addJavascriptInterface(
        NativeBridge(view.context) { onNavigate?.invoke("telvonex://gamification/") },
        "Android",
    )
    settings.allowFileAccessFromFileURLs = false
    settings.allowUniversalAccessFromFileURLs = false
    settings.mediaPlaybackRequiresUserGesture = false
    view.isScrollbarFadingEnabled = true
    view.settings.loadWithOverviewMode = true
    view.settings.useWideViewPort = true
    view.settings.setSupportZoom(true)
    view.settings.builtInZoomControls = true
    view.settings.displayZoomControls = false
    // Downloads are not saved here; the URL is handed to a chooser of apps that can view it.
    view.setDownloadListener { url, _, _, _, _ ->
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Open with"))
    }
    // Reports true whenever the page is scrolled away from the top, and false at the top.
    view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
        onScrollChanged(scrollY != 0)
    }
    if (onHeightChanged != null) {
        // The listener fires on every draw, so the height is reported repeatedly, even when
        // unchanged; a zero height before layout is skipped.
        view.viewTreeObserver.addOnDrawListener {
            if (view.height > 0) {
                onHeightChanged(view.height)
            }
        }
    }
    return view
}

/** evaluateJavascript hands the stored value as a JSON string literal, or "null" when unset. */
private fun readLoginResponse(stored: String?): LoginResponse? = try {
    // evaluateJavascript returns a JSON literal, so decoding takes two steps. A stored object
    // comes back as a quoted string, which the first read unwraps into JSON text and the second
    // maps to LoginResponse. A result of null becomes a null String, so let is skipped and null is
    // returned.
    val mapper = ObjectMapper()
    mapper.readValue(stored ?: "null", String::class.java)?.let { mapper.readValue(it, LoginResponse::class.java) }
} catch (e: JsonProcessingException) {
    e.printStackTrace()
    null
}

/**
 * Handles both the page's media requests and capture uploads, since both launch the same
 * permission launcher.
 */
private fun handlePermissionResult(
    state: BriraVexWebViewState,
    context: Context,
    cameraLauncher: ActivityResultLauncher<Intent>,
    permissionRequest: MutableState<PermissionRequest?>,
    cameraImageUri: MutableState<Uri?>,
    fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>,
    response: Map<String, Boolean>,
) {
    // If any permission is refused, a waiting chooser gets null and the stored media request is
    // dropped.
    if (!response.values.all { it }) {
        cancelFileChooser(fileChooserCallback)
        permissionRequest.value = null
        return
    }
    val request = permissionRequest.value
    // Grants every resource the page asked for, not only the mapped ones; if no media request is
    // stored, nothing is granted.
    request?.grant(request.resources)
    // When launchNativeCamera is set, the camera starts after any full grant, including grants for
    // a page's media request.
    if (state.launchNativeCamera) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.TITLE, "New Picture")
        values.put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
        // Inserts an empty image row in MediaStore so that the camera has a content Uri to write
        // to; the insert may return null.
        cameraImageUri.value = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri.value)
        cameraLauncher.launch(intent)
    }
}

/**
 * Reads only the result's data Uri. A missing or empty one hands null to the page, which ends its
 * upload with no file.
 */
private fun handleFileChooserResult(
    fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>,
    result: ActivityResult,
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val dataString = result.data?.dataString
        val uris = if (!dataString.isNullOrEmpty()) arrayOf(Uri.parse(dataString)) else null
        fileChooserCallback.value?.onReceiveValue(uris)
    } else {
        cancelFileChooser(fileChooserCallback)
    }
    // Cleared after both branches, so the same callback is never answered twice through this
    // launcher.
    fileChooserCallback.value = null
}

/**
 * On success the page receives the camera's output Uri. If that Uri is null, nothing is sent and
 * the callback stays stored until the next cancel.
 */
private fun handleCameraResult(
    cameraImageUri: MutableState<Uri?>,
    fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>,
    result: ActivityResult,
) {
    if (result.resultCode == Activity.RESULT_OK) {
        val uri = cameraImageUri.value
        if (uri != null) {
            fileChooserCallback.value?.onReceiveValue(arrayOf(uri))
        }
    } else {
        cancelFileChooser(fileChooserCallback)
    }
}

/**
 * Answers the page with null, meaning no file, and clears the holder. If the callback throws, the
 * error is logged and the reset below is skipped, so the old callback stays stored.
 */
private fun cancelFileChooser(fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>) {
    try {
        fileChooserCallback.value?.onReceiveValue(null)
        fileChooserCallback.value = null
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Stops loading before destroying the view. It then clears the holder, so a second call finds null
 * and skips straight to cancelling the chooser.
 */
internal fun disposeWebViewState(
    webView: MutableState<WebView?>,
    fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>,
) {
    webView.value?.stopLoading()
    webView.value?.destroy()
    webView.value = null
    cancelFileChooser(fileChooserCallback)
}
