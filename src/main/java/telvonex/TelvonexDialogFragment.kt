/*
 * Builds the dialog from TelvonexUserData and keeps the popup URL and body in its arguments. On
 * view creation it configures a WebView, loads the URL and, after each page load, posts the body
 * into the page. Page script answers through TelvonexBridge.postMessage with JSON, which either
 * dismisses the dialog or passes a path to onAction and then dismisses. onAction is set only by
 * showDialog and is held as a plain field, outside the arguments bundle.
 */
package telvonex

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.TelvonexPopupBinding
import com.selvetia.melbetgh.R
import com.selvetia.websocket.telvonex.data.TelvonexUserData
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import bradafen.TelvonexClient

/**
 * Full-screen dialog that hosts a WebView popup. Page script reports back through TelvonexBridge.
 */
class TelvonexDialogFragment : DialogFragment() {

    companion object {
        fun create(data: TelvonexUserData?): TelvonexDialogFragment {
            return TelvonexDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("keyUrlArg", data?.nativeAppPopupUrl)
                    putString("keyPopBodyArg", data?.popUpBody)
                }
                // The client gets a copy with nativeAppPopupUrl emptied. The URL itself
                // survives only in this fragment's arguments.
                data?.let { TelvonexClient.setUserData(it.copy(nativeAppPopupUrl = "")) }
            }
        }
    }

    private var onAction: ((String) -> Unit)? = null

    private lateinit var binding: TelvonexPopupBinding

    private val webView
        get() = binding.webView


    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private class PopupWebViewClient(
        private val popBody: String?,
        private val fragment: TelvonexDialogFragment,
    ) : WebViewClient() {
        /**
         * Runs after each finished page load, so each page the WebView loads receives the body.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hands the popup body to the loaded page
            popBody?.let { pBody ->
                val literal = toJsonLiteral(pBody) ?: return
                fragment.webView.evaluateJavascript("window.postMessage($literal,'*');", null)
            }
        }

        /**
         * Turns the body into a JavaScript expression. A parsed string is re-quoted, so the body
         * hello becomes "hello". Objects, arrays, numbers and booleans are reserialized, so
         * {"a":1} stays {"a":1}. Only the first JSON value is read, and an empty or malformed body
         * yields null, so nothing is posted.
         */
        private fun toJsonLiteral(body: String): String? {
            return try {
                val value = JSONTokener(body).nextValue()
                if (value is String) JSONObject.quote(value) else value.toString()
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }
    }

    private fun onTelvonexDismiss() {
        dismiss()
    }

    private fun onBridgeAction(path: String) {
        onAction?.invoke(path)
        dismiss()
    }

    /**
     * Exposed to page script under the name TelvonexBridge. onBack and onMessage are the
     * fragment's dismiss and action handlers.
     */
    class TelvonexBridge(
        private val context: Context,
        private val onBack: () -> Unit,
        private val onMessage: ((String) -> Unit)?,
    ) {

        /**
         * JavascriptInterface methods run on a WebView background thread, not the main thread.
         * Returns true for null, malformed and unhandled messages alike, and a missing bcid reads
         * as 0 and is ignored.
         */
        @JavascriptInterface
        fun postMessage(message: String?): Boolean {

            if (message != null) {
                try {

                    val log = "GamificationPostMessage Dialog- >> $message"
                    println(log)

                    val jsonMessage = JSONObject(message)
                    val bcid = jsonMessage.optInt("bcid")
                    when (bcid) {
                        2 -> {
                            onBack.invoke()
                        }

                        4 -> {
                            val dp = jsonMessage.optString("dp")
                            // These three dp values close the popup. Any other string is forwarded
                            // as an action path, including an empty one when dp is absent. For
                            // example, {"bcid":4,"dp":"sports"} calls onMessage("sports").
                            if (dp == "dp:ok" || dp == "dp:close" || dp == "dp:gf_close") {
                                onBack.invoke()
                            } else {
                                onMessage?.invoke(dp)
                            }
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            return true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TelvonexPopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Detaches the bridge and halts loading so page script can no longer call into this
        // fragment.
        webView.removeJavascriptInterface("TelvonexBridge")
        webView.stopLoading()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart. Here it is stretched to full screen over a
        // transparent background.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val url = arguments?.getString("keyUrlArg")
        val popBody = arguments?.getString("keyPopBodyArg")

        binding.closeButton.setOnClickListener(::onCloseClicked)

        webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            domStorageEnabled = true
            allowFileAccess = true
        }

        webView.isScrollbarFadingEnabled = false
        // Appends a marker to the user agent the WebView already reports, so page requests carry
        // it.
        webView.settings.userAgentString += " AndroidApp MobNative"

        webView.setBackgroundColor(getColor(requireContext(), android.R.color.transparent))
        webView.webChromeClient = WebChromeClient()

        WebView.setWebContentsDebuggingEnabled(false)
        // The bridge and client are installed before loadUrl, so the first page load already
        // finishes through PopupWebViewClient.
        webView.addJavascriptInterface(
            TelvonexBridge(requireContext(), ::onTelvonexDismiss, ::onBridgeAction), "TelvonexBridge"
        )
        webView.webViewClient = PopupWebViewClient(popBody, this)
        url?.let { webView.loadUrl(it) }
    }

    fun showDialog(fragmentManager: FragmentManager, onAction: (String) -> Unit) {
        this.onAction = onAction
        if (!fragmentManager.isStateSaved) {
            // The same transaction removes this instance before show adds it under the class's
            // simple name. When state is already saved, nothing is shown, but onAction is still
            // stored.
            show(fragmentManager.beginTransaction().remove(this), TelvonexDialogFragment::class.simpleName)
        }
    }
}
