/*
 * Turns JSON messages posted by page JavaScript into native actions. The page passes a string to
 * receiveMessage, which unwraps a quoted payload and parses it as JSON. A message with a "type"
 * opens a share chooser or copies text to the clipboard. A message without a "type" but with an
 * "id" may instead invoke the readiness callback given to the constructor. Malformed JSON is
 * logged and ignored.
 */
package briravex

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import org.json.JSONException
import org.json.JSONObject

class NativeBridge(
    private val context: Context,
    private val onGamificationReady: (() -> Unit)? = null
) {
    @JavascriptInterface
    fun receiveMessage(param: String?): Boolean {
        param?.let { parameter ->
            try {
                // A payload that starts with a quote is treated as a quoted JSON string: one quote
                // is stripped from each end and every backslash is removed, so
                // "{\"type\":\"cw_copy\"}" becomes {"type":"cw_copy"}.
                val sanitizedParameter = if (parameter.startsWith("\"")) {
                    parameter.removePrefix("\"").removeSuffix("\"").replace("\\", "")
                } else {
                    parameter
                }

                val request = JSONObject(sanitizedParameter)
                // "type" takes precedence, so a message with both keys never reaches the id
                // branch. Unknown types do nothing.
                if (request.has("type")) {
                    when (request.optString("type")) {
                        "cw_share" -> {
                            // Missing or non-object "data" skips the share. A missing "url" still
                            // shares, with empty text from optString.
                            request.optJSONObject("data")?.let { data ->
                                val sharingIntent = Intent()
                                sharingIntent.action = Intent.ACTION_SEND
                                sharingIntent.type = "text/plain"
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, data.optString("url"))
                                context.startActivity(Intent.createChooser(sharingIntent, "ba"))
                            }
                        }

                        "cw_copy" -> {
                            request.optJSONObject("data")?.let { data ->
                                val clipboard =
                                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                                val clip = ClipData.newPlainText("demo", data.optString("text"))
                                // If the service lookup yields null, nothing is copied.
                                clipboard?.setPrimaryClip(clip)
                            }
                        }
                    }
                } else if (request.has("id")){
                    // optInt gives 0 for a missing or non-numeric id, so only id exactly 1
                    // together with this exact bridgeId fires the callback.
                    val id = request.optInt("id")
                    val bridgeId = request.optString("bridgeId")

                    if (id == 1 && bridgeId == "GamificationMain"){
                        onGamificationReady?.invoke()
                    }
                }
            } catch (e: JSONException) {
                // Only JSONException is caught here; any other exception propagates to the caller.
                e.printStackTrace()
            }
        }

        // Returns true for every input, including null, unparsed and unhandled messages.
        return true
    }
}
