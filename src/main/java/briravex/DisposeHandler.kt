/*
 * Runs the shared WebView cleanup as the result of a Compose DisposableEffect. When the effect
 * leaves composition, the WebView is destroyed and any waiting file chooser is cancelled.
 */
package briravex

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class DisposeHandler(
    private val webView: MutableState<WebView?>,
    private val fileChooserCallback: MutableState<ValueCallback<Array<Uri>>?>,
) : DisposableEffectResult {
    override fun dispose() {
        // Cleanup when the composable leaves the composition
        disposeWebViewState(webView = webView, fileChooserCallback = fileChooserCallback)
    }
}
