/*
 * Shows a full-screen bottom sheet with a web page whose address comes from a string resource
 * format filled with the configured origin URL and the given path. The sheet title comes from
 * translations, and dismissal goes to the caller. A web view client clears a loading flag when a
 * page finishes, but only if a login response was passed in.
 */
package ui.betshop

import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import bottomsheet.BottomSheet
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import com.google.accompanist.web.AccompanistWebViewClient as WebContentClient
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

@Composable
fun BetShopWebViewBottomSheetDialog(
    path: String,
    modifier: Modifier = Modifier,
    response: LoginResponse? = null,
    onDismiss: () -> Unit = {},
) {
    BottomSheet(
        modifier = modifier.fillMaxSize(),
        title = TranslationsPrefService.account.serviceCenters,
        showDragHandle = true,
        onDismiss = onDismiss,
    ) {
        // Remembered so the flag survives recomposition; the client below is its only writer here.
        var isLoading by remember { mutableStateOf(true) }
        val state = rememberWebViewState(
            String.format(stringResource(R.string.betting_shops), Config.originUrl, path),
        )
        // Without keys, one client lives for the whole composition and keeps the response value
        // from the first composition.
        val client = remember {
            object : WebContentClient() {
                override fun onPageFinished(view: android.webkit.WebView, url: String?) {
                    super.onPageFinished(view, url)
                    // Clears once; with a null response the flag stays true.
                    if (isLoading && response != null) {
                        isLoading = false
                    }
                }
            }
        }
        WebView(
            state = state,
            modifier = Modifier.fillMaxSize(),
            onCreated = { webView ->
                webView.settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    // Appends these tokens to the existing agent string instead of replacing it.
                    userAgentString = "$userAgentString AndroidApp MobNative"
                }
                // Keep the surrounding sheet from intercepting gestures meant for the page
                webView.setOnTouchListener { view: View, event: MotionEvent ->
                    view.performClick()
                    // The safe call skips this when the view has no parent.
                    view.parent?.requestDisallowInterceptTouchEvent(true)
                    // Returning the view's own result means the listener consumes only the events
                    // the web view handles.
                    view.onTouchEvent(event)
                }
            },
            client = client,
        )
    }
}
