/*
 * Activity that shows a live-info page in picture-in-picture. onCreate takes url, match, tab and
 * size from the LiveInfoParams in AppSessionHolder and enters PiP, and the mode-change listener
 * then drives setPipActive. Entering PiP records state in PipManager's primary entry, adds
 * PipLiveInfoFragment, announces the mode by local broadcast, adds one remote action and registers
 * two receivers. Leaving PiP unregisters them and goes through exitPip, which finishes after a
 * short delay. onDestroy clears the shared params.
 */
package com.selvetia.app.application.details.sections.liveinfo;

import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Rational;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.utils.FragmentNavigator;
import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.melbetgh.R;

import ui.events.EventObserver;

import session.AppSessionHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import androidx.core.app.PictureInPictureModeChangedInfo;

import java.util.ArrayList;

public final class LiveInfoPipActivity extends AppCompatActivity {
    private String url;
    private Match match;
    private int tabIndex;
    private BroadcastReceiver removalReceiver;
    private BroadcastReceiver redirectReceiver;
    /**
     * Created only in onCreate when PiP is entered; addPipAction reuses it to update the actions.
     */
    private PictureInPictureParams.Builder pipBuilder;

    /**
     * Runs for each close signal from the shared view-model live data; the payload is ignored.
     */
    private void onCloseSignal(Object info) {
        finish();
    }

    private void onActionEvent(PictureInPictureModeChangedInfo info) {
        boolean inPipMode = info.isInPictureInPictureMode();
        setPipActive(inPipMode);
    }

    private void finishFromPip() {
        // Announces that PiP has ended before finishing; the isFinishing check keeps an activity
        // already closing from being finished again.
        broadcastPipMode(false);
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Starts with no extras; the caller must store LiveInfoParams in AppSessionHolder first, since
     * onCreate reads them from there.
     */
    public static void start(Context context) {
        Intent liveInfoIntent = new Intent(context, LiveInfoPipActivity.class);
        context.startActivity(liveInfoIntent);
    }

    private void exitPip(boolean needToRetrieve) {
        PipManager.PipState primary = PipManager.getInstance()
                .getPrimary();
        primary.setVisible(false);
        // With needToRetrieve false the stored tab position is reset to 0; true keeps it.
        if (!needToRetrieve) {
            primary.setPosition(0);
        }
        LiveInfoPipActivity activity = this;
        // The finish runs 100 ms later through a Handler on the calling thread's looper, after
        // PipManager has been updated.
        new Handler().postDelayed(activity::finishFromPip, 100);
    }

    private void broadcastPipMode(boolean pipMode) {
        Intent intent = new Intent("pip_mode_actions_event");
        intent.putExtra("is_live_info_in_pip_mode", pipMode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    void addPipAction(@DrawableRes int iconRes, @NonNull String label,
                      int requestCode) {
        if (!isFinishing()) {
            // The list holds a single action, so each call replaces any earlier actions.
            ArrayList<RemoteAction> actions = new ArrayList<>();

            final PendingIntent intent;
            // From Android 12 a PendingIntent must declare mutability, hence FLAG_IMMUTABLE; older
            // versions pass 0. The explicit package keeps the broadcast inside this app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                intent = PendingIntent.getBroadcast(this, requestCode,
                        new Intent("action_live_info_pip_redirect_receiver").setPackage(getPackageName()),
                        PendingIntent.FLAG_IMMUTABLE);
            } else {
                intent = PendingIntent.getBroadcast(this, requestCode,
                        new Intent("action_live_info_pip_redirect_receiver").setPackage(getPackageName()), 0);
            }

            Icon icon = Icon.createWithResource(this, iconRes);
            actions.add(new RemoteAction(icon, label, label, intent));
            // An IllegalStateException from setting the params is caught and printed.
            try {
                pipBuilder.setActions(actions);
                setPictureInPictureParams(pipBuilder.build());
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            }
        }
    }

    public void setPipActive(boolean active) {
        // Static flag shared with FragmentNavigator, set to the current PiP state.
        FragmentNavigator.enabled = active;
        if (active) {
            PipManager.PipState primary = PipManager.getInstance()
                    .getPrimary();
            primary.setVisible(true);
            primary.setPosition(tabIndex);
            if (match != null) {
                primary.setMode(match.getId());
            }

            if (!isFinishing()) {
                // The fragment is not added once the activity is finishing.
                FragmentNavigator.addFragment(PipLiveInfoFragment
                                .newInstance(url, match),
                        getSupportFragmentManager(),
                        R.id.container,
                        false);
            }
            broadcastPipMode(true);

            // The action's PendingIntent fires the redirect broadcast handled by the receiver
            // created next.
            addPipAction(R.drawable.ic_publish, getString(R.string.play), 0);
            redirectReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Hides the primary entry and, only when PipManager reports no active state,
                    // asks the match page to open tab 0, then leaves PiP with the position reset.
                    PipManager.getInstance()
                            .getPrimary()
                            .setHidden(true);
                    if (!PipManager.getInstance()
                            .isActive()) {
                        Intent intent1 = new Intent("action_live_match_page_redirect");
                        intent1.putExtra("match_detail_tab", 0);
                        LocalBroadcastManager.getInstance(LiveInfoPipActivity.this)
                                .sendBroadcast(intent1);
                    }
                    exitPip(false);
                }
            };
            removalReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent != null && "action_live_info_pip_removal_receiver".equals(
                            intent.getAction())) {
                        // Missing extra defaults to false, which resets the stored tab position in
                        // exitPip.
                        boolean needToRetrieve = intent.getBooleanExtra("need_to_retrieve_pip", false);
                        exitPip(needToRetrieve);
                    }
                }
            };

            // RECEIVER_NOT_EXPORTED limits both receivers to broadcasts from this app.
            registerReceiver(removalReceiver,
                    new IntentFilter("action_live_info_pip_removal_receiver"),
                    Context.RECEIVER_NOT_EXPORTED);
            registerReceiver(redirectReceiver,
                    new IntentFilter("action_live_info_pip_redirect_receiver"),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            // Assumes an earlier active call registered both receivers; unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            unregisterReceiver(redirectReceiver);
            unregisterReceiver(removalReceiver);
            exitPip(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_info_pip);
        if (getIntent() != null) {
            LiveInfoParams liveInfoParams = AppSessionHolder.getInstance().getLiveInfoParams();

            if (liveInfoParams != null) {
                // The marker is appended with '&', so the stored url is expected to carry a query
                // string already.
                this.url = liveInfoParams.getUrl() + "&noSlide=1";
                this.match = liveInfoParams.getMatch();
                this.tabIndex = liveInfoParams.getTabPosition();

                int width = liveInfoParams.getWidth();
                int height = liveInfoParams.getHeight();

                if (ScreenUtils.isPipSupported()) {
                    if (ScreenUtils.supportsPip(this)) {
                        // Example: width 1080 and height 300 give 3.6, above 2.39, so a
                        // fallbackHeight of 608 is used instead, giving about 1.78; a height of 0
                        // gives an infinite ratio and also falls back.
                        Rational aspect = new Rational(width, height);
                        double ratio = ((double) aspect.getNumerator()) / aspect.getDenominator();
                        if (ratio < 0.41 || ratio > 2.39) {
                            // Ratio outside the accepted PiP range: keep the width and use the fallback height.
                            aspect = new Rational(width, liveInfoParams.getFallbackHeight());
                        }
                        pipBuilder = new PictureInPictureParams.Builder();
                        PictureInPictureParams build =
                                pipBuilder.setAspectRatio(aspect)
                                        .build();
                        try {
                            // If entering PiP throws, the activity finishes at once.
                            enterPictureInPictureMode(build);
                        } catch (Exception e) {
                            finish();
                        }
                    }
                }
            }
        }
        // The fully qualified name selects the sections PipViewModel, not this package's class of
        // the same name; its live data is shared through StatusLiveDataManager.
        com.selvetia.app.application.details.sections.PipViewModel viewModel =
                new ViewModelProvider(this).get(com.selvetia.app.application.details.sections.PipViewModel.class);
        viewModel.getPipState()
                .observe(this, new EventObserver(this::onCloseSignal));
        // Every PiP mode change, entering or leaving, is passed to setPipActive.
        addOnPictureInPictureModeChangedListener(this::onActionEvent);
    }

    @Override
    protected void onDestroy() {
        // Cleared so that a later start without fresh params skips the PiP setup.
        AppSessionHolder.getInstance().setLiveInfoParams(null);
        super.onDestroy();
    }
}
