/*
 * Turns JSON messages that page scripts post through a JavaScript interface into app actions. The
 * bcid field picks the case: 1 gets a fixed reply posted back into the page, 2 calls onBack, and 4
 * resolves the dp deep link into a navigation action.
 */
package com.selvetia.app.application.webview.gamification

import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.selvetia.casino.domain.enums.NavigateAction
import app.navigation3.DeepLinkResolver
import org.json.JSONException
import org.json.JSONObject

class GamificationJsBridge(
    private val context: Context,
    private val webView: WebView,
    private val onBack: () -> Unit,
    private val onCustomAction: (NavigateAction) -> Unit
) {
    @JavascriptInterface
    fun postMessage(message: String?): Boolean {
        try {
            if (message != null) {
                println("GamificationPostMessage - >> $message")
                val json = JSONObject(message)
                // optInt yields 0 when bcid is absent or not numeric, so such messages match no
                // branch and are ignored.
                when (json.optInt("bcid")) {
                    1 -> {
                        val connected = JSONObject().apply {
                            put("bcid", 3)
                        }
                        replyToWebView(connected)
                    }

                    2 -> onBack()

                    4 -> {
                        val dp = json.optString("dp")
                        if (dp.isNotEmpty()) {
                            onCustomAction(
                                DeepLinkResolver.resolveNavigation(
                                    dp
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Returns true for every message, including null or unparsable ones, whose parse errors
        // are only printed.
        return true
    }

    // The payload is not sent; the page always receives the same fixed message.
    private fun replyToWebView(payload: JSONObject) {
        // Interface methods are called off the UI thread, so loadUrl is posted to run on the
        // WebView's thread.
        webView.post {
            webView.loadUrl("javascript:window.postMessage('16908299','*');")
        }
    }
}
