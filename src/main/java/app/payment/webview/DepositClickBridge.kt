/*
 * Takes JSON strings from page JavaScript via receiveMessage. For messages whose type is
 * deposit_click, it turns the nested message object into DepositClickData and passes it to the
 * callback. Malformed JSON and other exceptions are logged, not thrown back to the WebView.
 */
package app.payment.webview

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.JavascriptInterface
import app.deposit.DepositClickData
import org.json.JSONException
import org.json.JSONObject

class DepositClickBridge(
    private val onDepositClick: (DepositClickData) -> Unit
) {

    @JavascriptInterface
    @SuppressLint("unused")
    fun receiveMessage(json: String) {
        try {
            val obj = JSONObject(json)

            if (obj.optString("type") == "deposit_click") {
                val message = obj.optJSONObject("message")

                message?.let {
                    // Missing or non-numeric fields fall back to defaults, so the callback still
                    // fires with zero ids or an empty name.
                    val playerId = it.optLong("playerId", 0L)
                    val paymentMethod = it.optInt("paymentMethod", 0)
                    val eventName = it.optString("eventName", "")
                    // The amount is read as text, then parsed: "12.5" gives 12.5, while "abc"
                    // gives 0.0.
                    val amount = it.optString("amount", "0").toDoubleOrNull() ?: 0.0

                    onDepositClick(
                        DepositClickData(
                            playerId = playerId,
                            method = paymentMethod,
                            eventName = eventName,
                            amount = amount
                        )
                    )
                }
            }
        } catch (e: JSONException) {
            Log.e("WebView", "Invalid JSON: $json", e)
        } catch (e: Exception) {
            Log.e("WebView", "Unexpected error", e)
        }
    }
}
