/*
 * Plays a live-TV stream in its own activity, which depending on the launch mode enters
 * picture-in-picture, turns to landscape, or stays plain. On create it reads the shared
 * LiveTvPlayerParams from the session holder, queues the mode setup on the player view, and asks
 * the view model for a stream URL, which it feeds to the player on arrival. Entering PiP registers
 * three broadcast receivers and publishes PiP state to PipManager and over a local broadcast.
 * Leaving PiP unregisters them and runs exitPip, which clears that state and reports back after a
 * short delay. Stopping the activity resets PipManager and finishes it.
 */
package com.selvetia.app.application.details.sections.livetv;

import android.app.PictureInPictureParams;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.LiveTvPlayerBinding;

import com.selvetia.app.application.details.sections.PipViewModel;
import com.selvetia.app.application.details.sections.liveinfo.PipManager;
import com.selvetia.app.model.rest.data.response.matches.LiveStreamUrlResponse;
import com.selvetia.app.utils.FragmentNavigator;
import com.selvetia.melbetgh.R;

import app.livetv.pip.LiveTvActionListener;
import app.livetv.pip.PipExitListener;
import app.livetv.pip.StreamUrlHolder;

import ui.events.EventObserver;

import app.theme.SportColorMap;

import app.util4.DimensionUtils;

import androidx.core.content.ContextCompat;
import session.AppSessionHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class PipLiveTvActivity extends AppCompatActivity implements PipExitListener, LiveTvActionListener {

    /**
     * Created in initPlayer; onDestroy calls into it, so it must exist by then.
     */
    PipViewModel viewModel;
    private int tabIndex;
    private int liveInfoTab;
    private int colorResId;          // Background color for the PiP WebView
    /**
     * Taken straight from the params: converted with dpToPx for the URL request, but used
     * unconverted for the PiP aspect ratio.
     */
    private int videoWidth, videoHeight; // Desired PiP video dimensions
    private StreamUrlHolder stream;
    private LiveTvPlayerBinding binding;
    private CustomPlayerView playerView;
    private PictureInPictureParams.Builder pipParamsBuilder;
    /**
     * Selects the branch in setupPlayer and decides whether back enters PiP; it stays 0 when no
     * params were stored.
     */
    private int streamLaunchMode;
    /**
     * The three receivers are created and registered each time PiP mode is entered and
     * unregistered when it ends.
     */
    private BroadcastReceiver fullScreenReceiver;
    private BroadcastReceiver mediaControlReceiver;
    private BroadcastReceiver removalReceiver;

    private void initPlayer() {
        if (binding == null) {
            return;
        }
        playerView = binding.playerView;
        // Params arrive through the session singleton, and onDestroy clears them. If none are
        // stored, every field keeps its default and stream stays null.
        LiveTvPlayerParams liveTvParams = AppSessionHolder.getInstance().getLiveTvParams();
        if (liveTvParams != null) {
            stream = liveTvParams.getStream();
            videoWidth = liveTvParams.getWidth();
            videoHeight = liveTvParams.getHeight();
            tabIndex = liveTvParams.getTabIndex();
            colorResId = liveTvParams.getBackgroundColorRes();
            liveInfoTab = liveTvParams.getLiveInfoTab();
            streamLaunchMode = liveTvParams.getStreamLaunchMode();
        }
        // Posted to the view's queue, so mode setup, which may enter PiP, runs after onCreate
        // returns rather than inside it.
        playerView.post(this::setupPlayer);
        viewModel = new ViewModelProvider(this).get(PipViewModel.class);
        viewModel.getPipState().observe(this, new EventObserver<>(this::onViewModelFinished));
        viewModel.requestLiveStream(tabIndex, DimensionUtils.dpToPx(videoWidth), DimensionUtils.dpToPx(videoHeight));
        // Each response loads its URL into the player unless the activity is already finishing.
        viewModel.getLiveStreamResponse().observe(this, result -> onStreamUrlReceived(result));
    }

    private void loadStream(String streamUrl) {
        // A null holder means no params were stored, and the URL is then dropped.
        if (stream != null) {
            playerView.setStreamLaunchMode(streamLaunchMode);
            // The URL is written into the shared holder before that holder is handed to the
            // player.
            stream.setStreamUrl(streamUrl);
            // colorResId is mapped through SportColorMap to a colour resource and then resolved to
            // an ARGB int.
            int resolvedColor = ContextCompat.getColor(this, SportColorMap.sportColorFor(colorResId));
            playerView.startStream(stream, true, resolvedColor);
        }
    }

    private void setupPlayer() {
        switch (streamLaunchMode) {
            // In PiP mode the activity listens for pause events and enters PiP at once.
            case 1: { // picture-in-picture
                playerView.setStreamEventsListener(this);
                enterPip();
                break;
            }
            case 2: { // full screen with tabs
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            }
            case 0: // full screen
            default: {
                break;
            }
        }
        // The mode is passed to the view after every branch; loadStream sets it again before
        // starting.
        playerView.setStreamLaunchMode(streamLaunchMode);
        playerView.setRefreshLiveStream(this);
    }

    private void onViewModelFinished(Object result) {
        // Any event on the PiP state stream ends the activity; the event's content is not
        // inspected.
        finish();
    }

    private void onStreamUrlReceived(LiveStreamUrlResponse result) {
        if (!isFinishing()) {
            loadStream(result.getUrl());
        }
    }

    @Override
    public void onPipExit() {
    }

    /**
     * Runs after exitPip's delay. The local broadcast reports that PiP has ended, and its second
     * flag asks live TV to enter full screen.
     */
    private void onExitPipFinished(final boolean isUserLeaving,
                                   final boolean isUserLeavingFromPlayer,
                                   final boolean shouldFinish) {
        if (isUserLeaving || isUserLeavingFromPlayer) {
            sendPipBroadcast(false, isUserLeavingFromPlayer);
        }
        if (shouldFinish && !this.isFinishing()) {
            finish();
        }
    }

    private void exitPip(final boolean isUserLeaving,
                         final boolean isUserLeavingFromPlayer,
                         final boolean isUserRemoving,
                         final boolean shouldFinish) {
        // Hides the secondary PiP slot and resets its position to 0 unless isUserLeavingFromPlayer
        // is set.
        final PipManager.PipState secondary = PipManager.getInstance().getSecondary();
        secondary.setVisible(false);
        if (!isUserLeavingFromPlayer) {
            secondary.setPosition(0);
        }
        // When the activity is to stay alive, it is turned to landscape.
        if (!shouldFinish) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // The follow-up runs 100 ms later on the looper of the calling thread.
        new Handler().postDelayed(
                () -> onExitPipFinished(isUserLeaving, isUserRemoving, shouldFinish),
                100);
    }

    private void sendPipBroadcast(boolean isInMode, boolean shouldEnterFullScreen) {
        // Sent through LocalBroadcastManager, so it reaches only receivers registered with it in
        // this process.
        Intent intent = new Intent("pip_mode_actions_event");
        intent.putExtra("is_in_picture_in_picture_mode", isInMode);
        intent.putExtra("should_live_tv_enter_full_screen", shouldEnterFullScreen);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    void enterPip() {
        pipParamsBuilder = new PictureInPictureParams.Builder();
        if (playerView != null) {
            // For example, width 320 and height 180 give 16:9. If the system refuses PiP with
            // either exception, the activity finishes instead.
            final Rational aspectRatio = new Rational(videoWidth, videoHeight);
            pipParamsBuilder.setAspectRatio(aspectRatio).build();
            try {
                enterPictureInPictureMode(pipParamsBuilder.build());
            } catch (final IllegalStateException
                           | IllegalArgumentException ignored) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // In PiP launch mode, back shrinks the player into PiP instead of closing the activity.
        if (streamLaunchMode == 1) {
            enterPip();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain playerView, which initPlayer reads right after this.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pip_live_tv_activtiy);
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // Called directly to drop the view's listeners and stop its web view.
        playerView.onDetachedFromWindow();
        viewModel.onDestroy(this);
        // Clears the shared params so that a later session cannot pick them up.
        AppSessionHolder.getInstance().setLiveTvParams(null);
        if (binding != null) {
            binding.unbind();
        }
        binding = null;
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        FragmentNavigator.enabled = isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            // Track state
            final PipManager.PipState secondary = PipManager.getInstance().getSecondary();
            secondary.setVisible(true);
            // PipManager stores tabIndex as the slot's mode and liveInfoTab as its position.
            secondary.setMode(tabIndex);
            secondary.setPosition(liveInfoTab);
            sendPipBroadcast(true, false);
            fullScreenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Hides the PiP slot. If PipManager is active, the delayed exit later
                    // broadcasts that live TV should go full screen; otherwise a match-page
                    // redirect to tab 2 is broadcast now. In both cases exitPip is told to finish
                    // the activity.
                    if (intent != null && "action_live_tv_pip_full_screen_receiver".equals(intent.getAction())) {
                        PipManager.getInstance().getSecondary().setHidden(true);
                        final boolean shouldFinish;
                        if (PipManager.getInstance().isActive()) {
                            shouldFinish = true;
                        } else {
                            // Redirect to the match page
                            Intent matchIntent = new Intent("action_live_match_page_redirect");
                            matchIntent.putExtra("match_detail_tab", 2);
                            LocalBroadcastManager.getInstance(PipLiveTvActivity.this).sendBroadcast(matchIntent);
                            shouldFinish = false;
                        }
                        exitPip(false, false, shouldFinish, true);
                    }
                }
            };
            mediaControlReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && "media_control".equals(intent.getAction())) {
                        intent.getIntExtra("control_type", 0);
                    }
                }
            };
            removalReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Always finishes the activity. The slot keeps its position only when
                    // need_to_retrieve_pip is set, and a not-in-PiP broadcast goes out only when
                    // play_media_when_pip_closed is set.
                    if (intent != null && "action_live_tv_pip_removal_receiver".equals(intent.getAction())) {
                        exitPip(intent.getBooleanExtra("play_media_when_pip_closed", false),
                                intent.getBooleanExtra("need_to_retrieve_pip", false),
                                false, true);
                    }
                }
            };

            // RECEIVER_NOT_EXPORTED keeps other apps from delivering to these receivers.
            registerReceiver(
                    fullScreenReceiver,
                    new IntentFilter("action_live_tv_pip_full_screen_receiver"),
                    Context.RECEIVER_NOT_EXPORTED
            );
            registerReceiver(
                    removalReceiver,
                    new IntentFilter("action_live_tv_pip_removal_receiver"),
                    Context.RECEIVER_NOT_EXPORTED
            );
            registerReceiver(
                    mediaControlReceiver,
                    new IntentFilter("media_control"),
                    Context.RECEIVER_NOT_EXPORTED
            );
        } else {
            // Relies on an earlier entry into PiP having registered all three receivers;
            // unregistering a receiver that was never registered throws.
            unregisterReceiver(fullScreenReceiver);
            unregisterReceiver(mediaControlReceiver);
            unregisterReceiver(removalReceiver);
            // Treated as the user leaving: the slot is hidden and reset, the activity turns to
            // landscape and stays, and after the delay a not-in-PiP broadcast goes out.
            exitPip(true, false, false, false);
        }
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int resolvedColor = ContextCompat.getColor(PipLiveTvActivity.this, SportColorMap.sportColorFor(colorResId));
        // Starts the stream on every resume with the stored holder; while stream is null only the
        // view's visibility changes.
        playerView.startStream(stream, true, resolvedColor);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears all PipManager state and ends the activity, so it never outlives being hidden.
        PipManager.getInstance().resetAll();
        finish();
    }
}
