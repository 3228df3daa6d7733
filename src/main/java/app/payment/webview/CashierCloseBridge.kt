/*
 * Lets page JavaScript signal native code: postMessage logs each non-null message and runs the
 * callback only for the exact string cw_close_cashier.
 */
package app.payment.webview

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.JavascriptInterface
import org.json.JSONException

class CashierCloseBridge(
    private val callBack: () -> Unit
) {

    @JavascriptInterface
    @SuppressLint("unused")
    fun postMessage(message: String?): Boolean {
        return try {
            message?.let {
                Log.d("Payment WV", it)

                if (it == "cw_close_cashier") {
                    callBack()
                }
            }
            // Null and unmatched messages also return true.
            true
        } catch (e: JSONException) {
            e.printStackTrace()
            true
        }
    }
}
