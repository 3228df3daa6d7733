/*
 * Hooks page loads and navigation for the web view. After each page finishes, it schedules a
 * script that removes matching elements from the page. For pages on the first-seen origin, it
 * writes the serialized login response into localStorage, then reloads once using the flag shared
 * with the composable. One fixed URL closes the screen, and URLs resolved as deep links are handed
 * to onNavigate; all others load normally.
 */
package briravex

import android.net.Uri
import android.text.TextUtils
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.selvetia.casino.domain.enums.NavigateAction
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.telbelia.dynamicsapi.data.response.player.account.LoginResponse
import app.navigation3.DeepLinkResolver
import org.json.JSONObject
import com.google.accompanist.web.AccompanistWebViewClient as AppWebViewClient

class ThunderBiteWebViewClient(
    private val onBack: () -> Unit,
    private val onNavigate: (NavigateAction) -> Unit,
    private val response: LoginResponse?,
    private val webView: MutableState<WebView?>,
    private val isReloadNeeded: MutableState<Boolean>
) : AppWebViewClient() {
    // Origin of the first page loaded; authorization data is only shared with this origin
    private var sessionOrigin: String? = null

    private fun originOf(url: String?): String? {
        val uri = url?.let { Uri.parse(it) } ?: return null
        val host = uri.host ?: return null
        return "${uri.scheme}://$host:${uri.port}"
    }

    private fun hideModalHeader(
        webView: MutableState<WebView?>,
    ) {
        // Removes every element matching the selector from the document.
        val hideHeaderJS = "var elements = document.querySelectorAll('.tb--modal-header.tb--flex.tb--align-center.tb--justify-end.tb--pr-24.tb--web-tablet-hide');        elements.forEach(function(element) {            element.parentNode.removeChild(element);        });"
        webView.value?.evaluateJavascript(hideHeaderJS, null)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Runs 1.5 s after every finished page, on the view held in the shared state rather than
        // the callback's view.
        view.postDelayed({ hideModalHeader(webView) }, 1500)
        val origin = originOf(url) ?: return
        // The first page with a host fixes the session origin. Pages from any other origin skip
        // the injection below.
        if (sessionOrigin == null) {
            sessionOrigin = origin
        }
        if (origin != sessionOrigin) {
            return
        }
        val responseJsonString = try {
            // A null response serializes the Kotlin string "{}", giving the JSON string literal
            // "\"{}\"" rather than an object.
            ObjectMapper().writeValueAsString(response ?: "{}")
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
            return
        }

        if (!TextUtils.isEmpty(responseJsonString)) {
            // JSONObject.quote escapes the JSON into a valid JavaScript string literal, so
            // localStorage receives the JSON as text.
            val javaScript = "window.localStorage.setItem('authorizationData', ${JSONObject.quote(responseJsonString)});"
            view.evaluateJavascript(javaScript) {
                // Reload webview after injecting authentication data
                if (isReloadNeeded.value) {
                    // The reload fires onPageFinished again, which injects again. The flag set to
                    // false next stops a reload loop.
                    view.reload()
                    isReloadNeeded.value = false
                }
            }
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        request?.url?.let { uri ->
            if (uri.toString() == "https://thunderbite.com/") {
                onBack()
                return true
            }

            val navigateAction = DeepLinkResolver.resolveNavigation(
                url = uri.toString(),
            )

            // Nothing means the URL is not a known deep link, so it falls through to the default
            // handling.
            if (navigateAction != NavigateAction.Nothing) {
                onNavigate(navigateAction)
                return true
            }
        }

        // URLs that are neither the fixed URL nor deep links, and null requests, get the library's
        // default decision.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
