/*
 * Plays a video banner by loading a generated HTML page with a single video element into this
 * WebView. The page reports load and error events through a JavaScript bridge. The bridge runs the
 * caller's loaded callback on the UI thread and, after errors, reloads the same page up to a fixed
 * number of retries. Taps on the view become clicks for the caller's banner handler, and
 * clearVideo blanks the page.
 */
package com.selvetia.app.application.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

class VideoBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    @SuppressLint("SetJavaScriptEnabled")
    fun loadVideo(
        videoUrl: String,
        mimeType: String = "video/mp4",
        autoplay: Boolean = true,
        muted: Boolean = true,
        loop: Boolean = true,
        onLoadFinished: (() -> Unit)? = null,
        onBannerClick: (() -> Unit)? = null
    ) {
        // Each flag becomes a bare HTML boolean attribute, or nothing when false.
        val autoplayAttr = if (autoplay) "autoplay" else ""
        val mutedAttr = if (muted) "muted" else ""
        val loopAttr = if (loop) "loop" else ""

        // The URL and MIME type are HTML-encoded so a quote in them cannot end the attribute
        // early; pointer-events none keeps the video element from taking touches.
        val html = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
                html, body {
                    margin: 0;
                    padding: 0;
                    background: black;
                    height: 100%;
                    overflow: hidden;
                }
                video {
                    width: 100%;
                    height: 100%;
                    object-fit: cover;
                    pointer-events: none;
                }
            </style>
        </head>
        <body>
            <video id="myVideo" $autoplayAttr $mutedAttr $loopAttr playsinline>
                <source src="${TextUtils.htmlEncode(videoUrl)}" type="${TextUtils.htmlEncode(mimeType)}">
            </video>
            <script>
                const video = document.getElementById('myVideo');
                video.addEventListener('loadeddata', function() {
                    if (window.AndroidInterface && AndroidInterface.onVideoLoaded) {
                        AndroidInterface.onVideoLoaded();
                    }
                });
                video.addEventListener('error', function() {
                    if (window.AndroidInterface && AndroidInterface.onVideoError) {
                        AndroidInterface.onVideoError();
                    }
                });
            </script>
        </body>
        </html>
    """.trimIndent()

        // WebView settings
        settings.javaScriptEnabled = true
        // Lets the autoplay attribute start playback without a user tap.
        settings.mediaPlaybackRequiresUserGesture = false
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        settings.userAgentString = settings.userAgentString + " AndroidApp MobNative"

        webChromeClient = WebChromeClient()
        // The bridge is registered before the page loads so the page's script can find
        // AndroidInterface, and it allows three retries.
        addJavascriptInterface(JsBridge(this, onLoadFinished, 3, html), "AndroidInterface")
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)

        WebView.setWebContentsDebuggingEnabled(true)

        // Returning false leaves the touch to the WebView, and performClick on release is what
        // fires the click listener below.
        setOnTouchListener { v, event ->
            if (event.action == android.view.MotionEvent.ACTION_UP) {
                v.performClick()
            }
            false
        }
        setOnClickListener {
            onBannerClick?.invoke()
        }
    }

    /**
     * Loading a blank page stops playback of the current video.
     */
    fun clearVideo() {
        loadUrl("about:blank")
        stopLoading()
        clearHistory()
    }

    /**
     * Receives calls from the page's script; WebView invokes these methods on a background thread,
     * not the UI thread.
     */
    class JsBridge(
        private val banner: VideoBanner,
        private val loadedCallback: (() -> Unit)?,
        private val maxRetries: Int,
        private val html: String
    ) {
        private var retryCount = 0

        @JavascriptInterface
        fun onVideoLoaded() {
            retryCount = 0
            // Posting to the banner makes the callback run on the UI thread.
            banner.post { loadedCallback?.invoke() }
        }

        @JavascriptInterface
        fun onVideoError() {
            // With 3 retries, the first three errors each reload the page after one second and a
            // fourth error is ignored; a successful load resets the count.
            if (retryCount < maxRetries) {
                retryCount++
                banner.postDelayed({
                    // reload the same html
                    banner.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                }, 1000)
            }
        }
    }
}
