/*
 * Hosts a page in a WebView inside a Compose Scaffold and routes the page's camera, microphone and
 * file-upload requests through runtime permissions, the camera and a document picker. The
 * composable keeps the WebView, pending file callback, FileChooserParams, PermissionRequest and
 * camera output Uri in remembered MutableState holders and shares them with BriraVexChromeClient.
 * Three launchers carry the flow: permission results start a capture, while the capture result and
 * the picker result each answer the stored callback. Back presses walk WebView history before
 * closing, and closing or disposing stops and destroys the WebView and cancels any pending
 * chooser.
 */
package briravex

import android.app.Activity.RESULT_OK
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.net.toUri
import com.google.accompanist.web.WebView as AccompanistWebView
import com.google.accompanist.web.rememberWebViewState
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import app.ui.appbar.SimpleAppBar
import formatting.OnDispose
import formatting.isWebUrl
import java.net.URISyntaxException

private fun setWebView(holder: MutableState<WebView?>, webView: WebView?) = storeWebView(holder, webView)

fun setFilePathCallback(
    holder: MutableState<ValueCallback<Array<Uri>>?>,
    callback: ValueCallback<Array<Uri>>?
) = storeFilePathCallback(holder, callback)

fun resolveIntentFallbackUrl(intentUrl: String): String? {
    return try {
        val intent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME)
        // 1. browser_fallback_url
        val fallback = intent.getStringExtra("browser_fallback_url")
        if (fallback != null && fallback.isWebUrl()) return fallback
        // 2. intent.data if it is a web url
        val data = intent.dataString
        if (data != null && data.isWebUrl()) return data
        // 3. reconstruct from scheme + host
        val scheme = intent.scheme
        if (scheme != null) {
            val host =
                if (intentUrl.startsWith("intent://") && intentUrl.contains("#Intent;"))
                    intentUrl.substring(9, intentUrl.indexOf("#Intent;"))
                else null
            // Only an http or https scheme is rebuilt; any other scheme falls through to null.
            if (host != null && (scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)))
                return "$scheme://$host"
        }
        null
    } catch (e: URISyntaxException) {
        e.printStackTrace()
        null
    }
}

@Composable
fun BriraVexPersonalInfoWebView(
    url: String,
    modifier: Modifier = Modifier,
    isOpenInfoView: Boolean = false,
    title: String = "",
    action: @Composable () -> Unit = {},
    loginResponse: LoginResponse? = null,
    onCheckUrl: ((String) -> Unit)? = null,
    onPageStarted: ((String) -> Unit)? = null,
    onPageFinished: ((String) -> Unit)? = null,
    handleBack: () -> Unit = {},
) {
    Log.d("Url", url)
    val context = LocalContext.current

    // Holds the current WebView instance
    val webViewHolder = remember { mutableStateOf<WebView?>(null) }

    // Holds the ValueCallback that the WebView passes when it opens a file picker
    val filePathCallbackHolder = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

    // Holds the Uri of the image captured by the camera during a file-chooser request
    val cameraImageUriHolder = remember { mutableStateOf<Uri?>(null) }

    // Holds the PermissionRequest passed by the WebView when it needs camera/audio access
    val permissionRequestHolder = remember { mutableStateOf<PermissionRequest?>(null) }

    // Holds the FileChooserParams so we can inspect accepted MIME types after permissions are granted
    val fileChooserParamsHolder = remember { mutableStateOf<WebChromeClient.FileChooserParams?>(null) }
    // Receives the camera capture started from the permission handler; its result is passed to
    // handleFileChooserResult.
    val filePathCallbackLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleFileChooserResult(cameraImageUriHolder, filePathCallbackHolder, result)
        }

    // Shared by page permission requests and capture-enabled file choosers.
    // handleMultiplePermissionResult decides from the stored holders which of the two it is
    // answering.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissionGranted ->
        handleMultiplePermissionResult(
            filePathCallbackHolder = filePathCallbackHolder,
            permissionRequestHolder = permissionRequestHolder,
            fileChooserParamsHolder = fileChooserParamsHolder,
            context = context,
            filePathCallbackLauncher = filePathCallbackLauncher,
            cameraImageUriHolder = cameraImageUriHolder,
            permissionGranted = permissionGranted
        )
    }
    // Given to the chrome client for the plain image picker; its result goes to
    // handleFilePathCallbackResult.
    val appFilePathCallbackLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleFilePathCallbackResult(filePathCallbackHolder, result)
        }

    // remember keeps one client across recompositions, so the launchers and holders captured on
    // the first composition stay in use.
    val chromeClient = remember {
        BriraVexChromeClient(
            permissionLauncher = requestPermissionLauncher,
            filePathCallbackLauncher = appFilePathCallbackLauncher,
            filePathCallbackHolder = filePathCallbackHolder,
            fileChooserParamsHolder = fileChooserParamsHolder,
            permissionRequestHolder = permissionRequestHolder,
        )
    }

    // Remembered without keys, so the callbacks, handleBack and loginResponse from the first
    // composition are kept even if later compositions pass different ones.
    val webViewClient = remember {
        BriraVexWebViewClient(
            onPageFinished = onPageFinished,
            context = context,
            onCheckUrl = onCheckUrl,
            handleBack = handleBack,
            webViewHolder = webViewHolder,
            filePathCallbackHolder = filePathCallbackHolder,
            onPageStarted = onPageStarted,
            loginResponse = loginResponse
        )
    }

    val backgroundColor = MaterialTheme.colorScheme.background
    // The View background API takes an ARGB int, so the Compose color is converted once here for
    // the factory.
    val backgroundColorInt = backgroundColor.toArgb()

    Scaffold(
        modifier = modifier.fillMaxWidth(),
        topBar = {
            if (isOpenInfoView) {
                // The app bar is shown only when isOpenInfoView is true; its click uses handleBack
                // directly and does not release the WebView.
                SimpleAppBar(
                    title = title,
                    action = action,
                    onClick = handleBack
                )
            }
        },
        containerColor = backgroundColor,
        content = { padding ->
            // Stops and destroys the WebView and cancels any pending file chooser
            fun releaseWebView() {
                // Loading is stopped before destroy, and getWebView is read each time, so a null
                // holder turns every call into a no-op.
                getWebView(webViewHolder)?.stopLoading()
                getWebView(webViewHolder)?.destroy()
                // Clearing the holder makes the back handler and any second release see no
                // WebView.
                setWebView(webViewHolder, null)
                // Answers a still-pending page callback with null. Running releaseWebView twice is
                // harmless because the holder and callback are already null by then.
                dismissFileChooser(filePathCallbackHolder)
            }

            fun closeWebView() {
                releaseWebView()
                // The WebView is released before handleBack runs, so the caller never receives a
                // live view.
                handleBack()
            }

            val state = rememberWebViewState(url)
            AccompanistWebView(
                state = state,
                modifier = Modifier
                    .padding(padding)
                    .fillMaxWidth()
                    .background(backgroundColor),
                captureBackPresses = false,
                client = webViewClient,
                chromeClient = chromeClient,
                factory = { webViewContext ->
                    val webView = WebView(webViewContext)
                    webView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setWebView(webViewHolder, webView)
                    webView.webChromeClient = chromeClient
                    webView.webViewClient = webViewClient
                    webView.setBackgroundColor(backgroundColorInt)
                    webView.clearHistory()
                    val settings = webView.settings
                    settings.javaScriptEnabled = true
                    settings.allowContentAccess = true
                    settings.domStorageEnabled = true
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    settings.userAgentString = settings.userAgentString + " AndroidApp MobNative"
                    settings.allowFileAccess = true
                    webView.addJavascriptInterface(NativeBridge(webView.context), "Android")
                    settings.allowFileAccessFromFileURLs = false
                    settings.allowUniversalAccessFromFileURLs = false
                    settings.mediaPlaybackRequiresUserGesture = false
                    webView.isScrollbarFadingEnabled = false
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    webView
                }
            )

            OnDispose {
                // Reaching here through both disposal and closeWebView is harmless, because the
                // second release finds nothing left to release.
                releaseWebView()
            }

            BackHandler {
                val webView = getWebView(webViewHolder)
                // Back moves through the page history while there is any; only at its first page
                // does back close the screen. captureBackPresses is false, so this handler is the
                // one that acts.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack()
                } else {
                    closeWebView()
                }
            }
        }
    )
}

// ─────────────────────────────────────────────────────────────────────────────
// Private helpers
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Handles the result of the camera capture started after the permissions were granted.
 *
 * - [RESULT_OK]: Returns the captured image URI back to the WebView callback.
 * - Any other result code: Cancels the pending file-chooser callback.
 */
private fun handleFileChooserResult(
    cameraImageUriHolder: MutableState<Uri?>,
    filePathCallbackHolder: MutableState<ValueCallback<Array<Uri>>?>,
    result: ActivityResult
) {
    if (result.resultCode == RESULT_OK) {
        // If no output Uri was stored, this returns without answering, and the callback stays in
        // its holder.
        val imageUri = readCapturedUri(cameraImageUriHolder) ?: return
        readFilePathCallback(filePathCallbackHolder)?.onReceiveValue(arrayOf(imageUri))
    } else {
        cancelFileChooser(filePathCallbackHolder)
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// State accessors
// ─────────────────────────────────────────────────────────────────────────────

private fun readWebView(holder: MutableState<WebView?>): WebView? = holder.value

private fun storeWebView(holder: MutableState<WebView?>, value: WebView?) {
    holder.value = value
}

private fun readFilePathCallback(
    holder: MutableState<ValueCallback<Array<Uri>>?>
): ValueCallback<Array<Uri>>? = holder.value

private fun storeFilePathCallback(
    holder: MutableState<ValueCallback<Array<Uri>>?>,
    value: ValueCallback<Array<Uri>>?
) {
    holder.value = value
}

/**
 * Sends null so the page treats the selection as cancelled, then clears the holder so the callback
 * is not answered twice. Exceptions are printed so callers can keep cleaning up.
 */
private fun cancelFileChooser(holder: MutableState<ValueCallback<Array<Uri>>?>) {
    try {
        readFilePathCallback(holder)?.onReceiveValue(null)
        storeFilePathCallback(holder, null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Handles the result for both kinds of request. It grants a stored page PermissionRequest, and if
 * FileChooserParams are stored, it starts a video or image capture whose result comes back through
 * filePathCallbackLauncher.
 */
private fun handleMultiplePermissionResult(
    filePathCallbackHolder: MutableState<ValueCallback<Array<Uri>>?>,
    permissionRequestHolder: MutableState<PermissionRequest?>,
    fileChooserParamsHolder: MutableState<WebChromeClient.FileChooserParams?>,
    context: Context,
    filePathCallbackLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    cameraImageUriHolder: MutableState<Uri?>,
    permissionGranted: Map<String, Boolean>
) {
    // If any permission was denied, cancel the pending file chooser and drop the stored request
    permissionGranted.values.forEach { granted ->
        if (!granted) {
            // One denial is enough. For example, CAMERA=true with WRITE_EXTERNAL_STORAGE=false
            // cancels the chooser and clears both holders. An empty map never enters the loop and
            // is treated as granted.
            cancelFileChooser(filePathCallbackHolder)
            storePermissionRequest(permissionRequestHolder, null)
            storeFileChooserParams(fileChooserParamsHolder, null)
            return
        }
    }

    // Grants every resource the page originally asked for, not just the mapped permissions.
    getPermissionRequest(permissionRequestHolder)?.let { request -> request.grant(request.resources) }

    val params = getFileChooserParams(fileChooserParamsHolder)
    if (params != null) {
        val captureTypes = params.acceptTypes
        val isVideo = captureTypes.any { it.startsWith("video/") }

        val captureIntent = if (isVideo) {
            Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        } else {
            // Insert a placeholder in the MediaStore so the camera can write the image
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "New Picture")
                put(MediaStore.Images.Media.DESCRIPTION, "From the Camera")
            }
            // The camera writes into a new MediaStore row. Its Uri is kept in the holder so
            // handleFileChooserResult can hand it to the page; insert may return null, which
            // leaves the holder null.
            val imageUri =
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            storeCapturedUri(cameraImageUriHolder, imageUri)

            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                // Reads back the value just stored, so EXTRA_OUTPUT matches what the result
                // handler will deliver.
                putExtra(MediaStore.EXTRA_OUTPUT, readCapturedUri(cameraImageUriHolder))
            }
        }

        filePathCallbackLauncher.launch(captureIntent)
    }
}

private fun handleFilePathCallbackResult(
    filePathCallbackHolder: MutableState<ValueCallback<Array<Uri>>?>,
    result: ActivityResult
) {
    if (result.resultCode == RESULT_OK) {
        val data = result.data
        val results = data
            ?.dataString
            ?.takeIf { it.isNotEmpty() }
            ?.let { arrayOf(it.toUri()) }
        readFilePathCallback(filePathCallbackHolder)?.onReceiveValue(results)
    } else {
        cancelFileChooser(filePathCallbackHolder)
    }
    // Clears the holder on every path, so a delivered callback is never reused.
    storeFilePathCallback(filePathCallbackHolder, null)
}

private fun getPermissionRequest(request: MutableState<PermissionRequest?>): PermissionRequest? {
    return request.value
}

private fun storePermissionRequest(
    request: MutableState<PermissionRequest?>,
    permissionRequest: PermissionRequest?
) {
    request.value = permissionRequest
}

private fun getFileChooserParams(state: MutableState<WebChromeClient.FileChooserParams?>): WebChromeClient.FileChooserParams? {
    return state.value
}

private fun storeFileChooserParams(
    state: MutableState<WebChromeClient.FileChooserParams?>,
    webChromeClientFileChooserParams: WebChromeClient.FileChooserParams?
) {
    state.value = webChromeClientFileChooserParams
}

private fun readCapturedUri(
    holder: MutableState<Uri?>
): Uri? = holder.value

private fun storeCapturedUri(
    holder: MutableState<Uri?>,
    value: Uri?
) {
    holder.value = value
}

/**
 * Public wrapper that lets other code cancel a pending chooser through the same null-and-clear
 * rule.
 */
fun dismissFileChooser(
    filePathCallbackHolder: MutableState<ValueCallback<Array<Uri>>?>
) = cancelFileChooser(filePathCallbackHolder)

fun setPermissionRequest(
    holder: MutableState<PermissionRequest?>,
    value: PermissionRequest?
) = storePermissionRequest(holder, value)

fun setFileChooserParams(
    holder: MutableState<WebChromeClient.FileChooserParams?>,
    value: WebChromeClient.FileChooserParams?
) = storeFileChooserParams(holder, value)

/**
 * Public read of the current WebView. It is null before the factory runs and after a release.
 */
fun getWebView(
    holder: MutableState<WebView?>
): WebView? = readWebView(holder)
