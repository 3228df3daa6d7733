/*
 * WebView that sets itself up to play a live stream page and then loads the URL from a
 * StreamUrlHolder. Its page-load callbacks drive a LiveStreamListener: a page start reports play,
 * while a page finish or any resource or HTTP error reports pause. A full-screen request from the
 * page is routed by streamLaunchMode, either to an OnFullScreenIconClickListener or to finishing
 * the hosting activity. Listeners and the launch mode are read only when callbacks fire, so they
 * can be set before or after loadLiveStream.
 */
package com.selvetia.app.application.details.sections.livetv

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.state.DataSourceProvider
import app.util4.finishActivity
import app.flags4.FlavorHelper
import dagger.hilt.android.EntryPointAccessors
import app.livetv.pip.LiveStreamListener
import app.livetv.pip.StreamUrlHolder

/**
 * WebView class for start showing live stream
 */
class LiveTvWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {


    /**
     * Resolved through the Hilt entry point on first access, which happens inside loadLiveStream.
     */
    private val flavorHelper: FlavorHelper by lazy {
        EntryPointAccessors.fromApplication(context.applicationContext, DataSourceProvider::class.java).dataSource
    }

    /**
     * Chooses the full-screen behaviour; values other than 0, 1 and 2 make a full-screen request
     * do nothing beyond the base call.
     */
    private var streamLaunchMode = 0

    private var fullScreenIconClickListener: OnFullScreenIconClickListener? = null

    private var loadListener: LiveStreamListener? = null

    /**
     * Every call reapplies the settings and replaces both clients; if streamUrl is null, the
     * settings still change but nothing is loaded.
     */
    fun loadLiveStream(liveStreamMetaData: StreamUrlHolder) {

        setLayerType(LAYER_TYPE_HARDWARE, null)

        settings.javaScriptEnabled = true
        settings.setNeedInitialFocus(true)
        settings.loadWithOverviewMode = true
        settings.allowFileAccess = false
        settings.allowContentAccess = true
        settings.useWideViewPort = true
        settings.domStorageEnabled = true
        settings.allowUniversalAccessFromFileURLs = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        isHardwareAccelerated
        settings.mixedContentMode = 2
        // A tap is needed to start playback unless the flavor enables stream autoplay.
        settings.mediaPlaybackRequiresUserGesture = flavorHelper.isStreamAutoPlayEnabled().not()
        // Appends two tokens to the current user agent string, so each call to this method adds
        // them again.
        settings.userAgentString = settings.userAgentString + " AndroidApp" + " MobNative"
        isNestedScrollingEnabled = false
        webChromeClient = object : WebChromeClient() {
            override fun onHideCustomView() {
                super.onHideCustomView()
            }

            // Called when the page's player asks for full screen; the base handling runs before
            // the mode is checked.
            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // Mode 0 hands full screen to the listener, modes 1 and 2 close the hosting screen
                when (streamLaunchMode) {
                    0 -> {
                        fullScreenIconClickListener?.onFullScreenIconClick()
                    }

                    1 -> {
                        context.finishActivity()
                    }

                    2 -> {
                        context.finishActivity()
                    }
                }
            }
        }
        webViewClient = object : WebViewClient() {
            // A normal load therefore reports play at start and pause at finish.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                loadListener?.onStreamPause()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadListener?.onStreamPlay()
            }

            // For resource errors, not only main-page errors, the listener hears pause.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                loadListener?.onStreamPause()
            }

            // An HTTP error status on any resource also reports pause.
            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                loadListener?.onStreamPause()
            }
        }
        liveStreamMetaData.streamUrl?.let {
            loadUrl(it)
        }
    }

    fun setFullScreenIconClickListener(listener: OnFullScreenIconClickListener) {
        fullScreenIconClickListener = listener
    }

    fun setListener(listener: LiveStreamListener?) {
        loadListener = listener
    }

    /**
     * Ignores the requested style and always applies the inside-overlay style.
     */
    override fun setScrollBarStyle(style: Int) {
        super.setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY)
    }

    /**
     * Read only when full screen is requested, so it can change after the stream has loaded.
     */
    fun setStreamLaunchMode(streamLaunchMode: Int) {
        this.streamLaunchMode = streamLaunchMode
    }

    /**
     * Receives full-screen requests while the launch mode is 0.
     */
    interface OnFullScreenIconClickListener {
        fun onFullScreenIconClick()
    }
}
