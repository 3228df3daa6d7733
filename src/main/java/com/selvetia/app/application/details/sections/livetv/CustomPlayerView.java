/*
 * Hosts a live-TV web player inside a frame layout and passes its playback and control events to
 * listeners set from outside. startStream builds a LiveTvWebView, hands it the current launch mode
 * and this view as its stream listener, and then stacks an optional overlay layout on top of it.
 * stopStream blanks the web view and drops the reference to it. When the web view reports play,
 * updateControls configures the overlay for the launch mode and the enter listener fires; a pause
 * goes to the exit listener. setStreamLaunchMode must run before startStream for the web view to
 * receive the mode.
 */
package com.selvetia.app.application.details.sections.livetv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.databinding.ImageToggleBinding;

import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.melbetgh.R;

import app.livetv.pip.LiveStreamListener;
import app.livetv.pip.LiveTvActionListener;
import app.livetv.pip.PipEnterListener;
import app.livetv.pip.PipExitListener;
import app.livetv.pip.PipRequestListener;
import app.livetv.pip.StreamUrlHolder;

import app.wiring.StyleableAttributes;

public final class CustomPlayerView extends FrameLayout implements View.OnClickListener, LiveStreamListener {
    /**
     * Overlay binding. It is null when no layout resource came from attributes, and then
     * updateControls does nothing. Each inflateLayout call replaces it.
     */
    private ImageToggleBinding binding;
    /**
     * Read from index 0 of the styleable array; 0 means no overlay is ever inflated.
     */
    private int layoutResId;
    private PipExitListener streamEventsListener;
    private PipEnterListener liveStreamBufferListener;
    private PipRequestListener liveTvControlsListener;
    private LiveTvActionListener refreshLiveStreamListener;
    private LiveTvWebView webView;
    /**
     * Copied into the web view only at the moment a stream starts, so a later change does not
     * reach an already running web view.
     */
    private int streamLaunchMode;

    public CustomPlayerView(Context context) {
        super(context);
        // This constructor reads no attributes, so layoutResId stays 0 and no overlay is inflated.
        initView();
    }

    public CustomPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttributes.CustomPlayerView, defStyleAttr, 0);
        layoutResId = ta.getResourceId(0, 0);
        ta.recycle();
        initView();
    }

    private void inflateLayout(int layoutId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without a parent and attached by addView, so the overlay gets this frame
        // layout's default child params.
        binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        addView(binding.getRoot());
    }

    private void applyLayoutParams() {
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Replaces any params from XML with wrap-content pinned to the top-start corner; every
        // constructor runs this before inflating.
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        setLayoutParams(layoutParams);
        requestLayout();
    }

    private void updateControls() {
        // Runs on each play event, so click listeners and visibility are applied again every time
        // playback starts.
        if (binding == null) return;
        // launch modes: 0 full screen, 1 picture-in-picture, 2 full screen with tabs
        if (streamLaunchMode == 1) {
            binding.getRoot().setVisibility(View.GONE);
        } else if (streamLaunchMode == 0) {
            // The right icon is only shown and made clickable where PiP is supported; otherwise it
            // keeps the visibility the layout gives it.
            if (ScreenUtils.isPipSupported()) {
                binding.rightIcon.setVisibility(View.VISIBLE);
                binding.rightIcon.setOnClickListener(this);
            }
            binding.leftIcon.setOnClickListener(this);
            binding.setExpanded(true);
        } else if (streamLaunchMode == 2) {
            binding.setExpanded(false);
        }
    }

    private void initView() {
        applyLayoutParams();
        // Use software rendering for this View
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // An overlay inflated here sits below any web view added later, because addWebView adds
        // its own overlay above the web view.
        if (layoutResId != 0) {
            inflateLayout(layoutResId);
        }
    }

    private void addWebView(StreamUrlHolder streamUrlHolder, int backgroundColor) {
        if (streamUrlHolder != null) {
            webView = new LiveTvWebView(getContext());
            webView.setBackgroundColor(backgroundColor);
            // Enable hardware acceleration for this View
            setLayerType(LAYER_TYPE_HARDWARE, null);
            webView.setListener(this);
            webView.setFullScreenIconClickListener(this::onFullScreenClicked);
            webView.setStreamLaunchMode(streamLaunchMode);
            webView.loadLiveStream(streamUrlHolder);
            // Added before the overlay so that the overlay draws above the video.
            addView(webView);
            if (layoutResId != 0) {
                inflateLayout(layoutResId);
            }
        }
    }

    /**
     * Has the same effect as tapping full_screen_iv: it asks the controls listener for PiP.
     */
    private void onFullScreenClicked() {
        if (liveTvControlsListener != null) {
            liveTvControlsListener.onPipRequested();
        }
    }

    @Override
    public void onStreamPlay() {
        // The overlay is set up before the enter listener is told about playback.
        updateControls();
        if (liveStreamBufferListener != null) {
            liveStreamBufferListener.onPipEnter();
        }
    }

    public void startStream(StreamUrlHolder streamUrlHolder, boolean autoPlay, int backgroundColor) {
        addWebView(streamUrlHolder, backgroundColor);
        // The view is made visible even when the holder is null and no web view was added.
        setVisibility(VISIBLE);
    }

    public void stopStream() {
        if (webView != null) {
            // Loading a blank page stops playback before the reference is dropped; the web view
            // itself stays a child of this layout.
            webView.loadUrl("about:blank");
            webView = null;
        }
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // full_screen_iv asks for PiP and pip_iv reports that the user is leaving; both do nothing
        // while no controls listener is set.
        if (id == R.id.full_screen_iv) {
            if (liveTvControlsListener != null) {
                liveTvControlsListener.onPipRequested();
            }
        } else if (id == R.id.pip_iv) {
            if (liveTvControlsListener != null) {
                liveTvControlsListener.onUserLeave();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // With every listener cleared, later stream callbacks reach nobody; the web view is
        // stopped but not blanked.
        refreshLiveStreamListener = null;
        streamEventsListener = null;
        liveTvControlsListener = null;
        liveStreamBufferListener = null;
        if (webView != null) {
            webView.stopLoading();
            webView = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onStreamPause() {
        if (streamEventsListener != null) {
            streamEventsListener.onPipExit();
        }
    }

    public void setLiveStreamBufferListener(PipEnterListener liveStreamBufferListener) {
        this.liveStreamBufferListener = liveStreamBufferListener;
    }

    public void setLiveTvControlsClickListener(PipRequestListener liveTvControlsListener) {
        this.liveTvControlsListener = liveTvControlsListener;
    }

    public void setRefreshLiveStream(LiveTvActionListener refreshLiveStreamListener) {
        this.refreshLiveStreamListener = refreshLiveStreamListener;
    }

    public void setStreamEventsListener(PipExitListener streamEventsListener) {
        this.streamEventsListener = streamEventsListener;
    }

    public void setStreamLaunchMode(int mode) {
        streamLaunchMode = mode;
    }
}
