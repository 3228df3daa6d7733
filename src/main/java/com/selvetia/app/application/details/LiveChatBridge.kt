/*
 * Receives JSON posted by WebView JavaScript and passes either "showList" or a shared barcode
 * string to the onAction callback.
 */
package com.selvetia.app.application.details

import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class LiveChatBridge(private val onAction: (String) -> Unit) {  // my callback to communication with WebView

    @JavascriptInterface
    @Throws(JSONException::class)
    fun postMessage(jsonString: String?): Boolean {
        // Post message from JS event
        if (jsonString != null) {
            // Malformed JSON throws JSONException to the JavaScript caller; a null string is
            // skipped, and the method still returns true.
            val object1 = JSONObject(jsonString)
            val objBody = object1.optJSONObject("body")
            if (objBody != null) {
                if (objBody.optString("action") == "showList") {
                    onAction("showList")
                } else if (objBody.optString("action") == "share") {
                    objBody.optJSONObject("data")?.let {
                        // optString returns an empty string when barcode is absent, so onAction
                        // can receive "" here.
                        it.optString("barcode")?.let(onAction)
                    }
                }
            }
            println("LiveChatPostMessage ->> $jsonString")
        }
        return true
    }

    companion object
}
