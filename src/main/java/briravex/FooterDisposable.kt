/*
 * Ties WebView teardown to Compose disposal: when the effect leaves composition, dispose passes
 * the stored callback and the two shared states to destroyWebView.
 */
package briravex

import android.webkit.ValueCallback
import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import android.webkit.WebView

/**
 * Holds references only; nothing is released until dispose runs.
 */
class FooterDisposable(
    private val onDestroy: ((String?) -> Unit)?,
    private val webViewState: MutableState<WebView?>,
    private val fileCallbackState: MutableState<ValueCallback<Array<Uri>>?>,
) : DisposableEffectResult {

    override fun dispose() {
        destroyWebView(
            onDestroy = onDestroy,
            webViewRef = webViewState,
            fileCallback = fileCallbackState
        )
    }
}
