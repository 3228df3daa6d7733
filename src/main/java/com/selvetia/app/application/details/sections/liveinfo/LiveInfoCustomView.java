/*
 * Frame layout that shows a live-info page in a WebView and, where picture-in-picture is
 * supported, an overlay image that reports taps to an OnLiveInfoCloseListener. loadContent is the
 * entry point: it builds and adds the WebView, then adds the overlay and keeps the listener.
 * onClick forwards overlay taps, and detaching clears the listener and destroys the WebView. The
 * overlay layout comes from a styled attribute read by the attribute constructors.
 */
package com.selvetia.app.application.details.sections.liveinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import app.databinding.SingleImageBinding;

import app.wiring.StyleableAttributes;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.app.utils.AppLogger;
import com.selvetia.data.enums.LiveInfoProviderType;
import com.selvetia.melbetgh.R;

import androidx.core.content.ContextCompat;

public class LiveInfoCustomView extends FrameLayout implements View.OnClickListener {
    /**
     * Layout of the overlay, taken from the first styled attribute; 0 means no overlay, which is
     * always the case with the context-only constructor.
     */
    @LayoutRes
    private int overlayLayoutId;
    private OnLiveInfoCloseListener listener;
    private WebView webView;

    public LiveInfoCustomView(@NonNull Context context) {
        super(context);
    }

    public LiveInfoCustomView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfoCustomView(@NonNull Context context, AttributeSet attrs, int defaultStyleAttr) {
        super(context, attrs, defaultStyleAttr);

        // The styled attribute array is recycled right after the single read, as TypedArray
        // requires.
        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, StyleableAttributes.LiveInfoCustomView, defaultStyleAttr, 0);
        overlayLayoutId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
    }

    private void addOverlay(Match match) {
        if (overlayLayoutId != 0) {

            // The layout must produce a SingleImageBinding or this cast throws; the root is not
            // attached here but added below with explicit params.
            SingleImageBinding binding = (SingleImageBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), overlayLayoutId, null, false);
            // Taps reach onClick, which acts only when this image's id is pip_iv.
            binding.imageView.setOnClickListener(this);

            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // Bottom-end is the default and stays for a null match; only the scout provider type
            // compared below moves the overlay to top-end.
            int gravity = Gravity.BOTTOM | Gravity.END;
            if (match != null) {
                int providerId = match.getScoutProviderId();
                LiveInfoProviderType type = LiveInfoProviderType.Companion.fromType(providerId);
                if (type == LiveInfoProviderType.BET_RADAR) {
                    gravity = Gravity.TOP | Gravity.END;
                }
            } else {
                gravity = Gravity.BOTTOM | Gravity.END;
            }
            params.gravity = gravity;

            binding.getRoot().setLayoutParams(params);
            addView(binding.getRoot());
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView(String url) {
        WebView wv = new WebView(getContext());
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);

        final String appName = " AndroidApp" + " " + "MobNative";
        String newUA = webSettings.getUserAgentString() + appName;
        webSettings.setUserAgentString(newUA);

        wv.setOnTouchListener((view, motionEvent) -> {
            // Keeps parents from intercepting the gesture so scrolling stays in the WebView;
            // returning false still lets the WebView handle the event.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });

        wv.setNestedScrollingEnabled(true);

        final Context context = getContext();
        // The background color is set only when a context is present.
        if (context != null) {
            wv.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.match_detail_header_color));
        }
        wv.setWebChromeClient(new WebChromeClient());
        wv.setWebViewClient(new WebViewClient() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Load errors are only logged; the page is neither retried nor replaced.
                AppLogger.error("Desc : " + error.getDescription() + " Code: " + error.getErrorCode());
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                AppLogger.error(errorResponse.getReasonPhrase());
                AppLogger.errorInt(errorResponse.getStatusCode());
                AppLogger.errorAny(errorResponse.getData());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true marks it as
                // handled here.
                view.loadUrl(url);
                return true;
            }
        });

        wv.loadUrl(url);
        return wv;
    }

    public void loadContent(OnLiveInfoCloseListener listener, String url, Match match) {
        // Each call creates and adds a new WebView; the field keeps only the newest, and that one
        // is destroyed on detach.
        webView  = createWebView(url);
        addView(webView);
        // Without PiP support no overlay is added and the listener is not stored, so onClick never
        // reaches a listener.
        if (ScreenUtils.isPipSupported()) {
            addOverlay(match);
            this.listener = listener;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.pip_iv && listener != null) {
            listener.onClose();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The listener is dropped first so no close callback fires during teardown; the stopped
        // and destroyed WebView cannot be used again.
        listener = null;
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        super.onDetachedFromWindow();
    }
}
