/*
 * Shows a match's live-info widget inside a details pager and can hand it off to a
 * picture-in-picture activity. Opening PiP copies the view size, both URLs and the match into
 * LiveInfoParams on the session holder, then starts LiveInfoPipActivity. While the primary
 * PipManager state is visible for this match, the widget is hidden behind a clickable timeline
 * placeholder. That visibility is resynced when the view is created, when the page becomes visible
 * and whenever a local "pip_mode_actions_event" broadcast arrives. Between onStart and onStop, a
 * draw listener recomputes the widget height from its width and reports it to the pager listener.
 */
package com.selvetia.app.application.details.sections.liveinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.databinding.ClickableLayoutBinding;
import app.databinding.MatchDetailsLiveFragmentBinding;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.utils.AlertDialogs;
import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.data.enums.LiveInfoProviderType;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import androidx.core.content.ContextCompat;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.navbar2.BottomNavState;

import session.AppSessionHolder;

import androidx.core.graphics.ColorUtils;

import app.theme.SportColorMap;
import app.theme.ThemeWrapper;

public final class LiveInfoFragment extends BaseLiveInfoFragment implements OnLiveInfoCloseListener {

    /**
     * One shared instance, so that unregisterPipReceiver removes the same object that
     * registerPipReceiver added.
     */
    private final BroadcastReceiver pipModeReceiver = new PipModeReceiver();
    /**
     * Root height captured by a posted call after view creation. It stays 0 until
     * captureViewHeight runs, and buildPipParams checks for that case.
     */
    private int contentHeight;
    /**
     * Last height reported to the pager: the larger of the widget's measured height and its width
     * divided by the provider aspect ratio.
     */
    private int liveInfoHeight = 0;
    /**
     * Kept in a field so that onStop removes the exact listener onStart added. It fires on every
     * draw of the widget's view tree.
     */
    private final ViewTreeObserver.OnDrawListener drawListener = () -> updateMeasuredHeight();

    /**
     * The tournament name is read back into lastUrl in onViewCreated and later sent as the PiP
     * params name. Arguments are always set here, and onViewCreated relies on them to register the
     * receiver.
     */
    public static LiveInfoFragment newInstance(String tournamentName) {
        Bundle args = new Bundle(1);
        args.putString("tournamentName", tournamentName);
        LiveInfoFragment fragment = new LiveInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void registerPipReceiver(Context ctx) {
        LocalBroadcastManager.getInstance(ctx).registerReceiver(pipModeReceiver, new IntentFilter("pip_mode_actions_event"));
    }

    private void unregisterPipReceiver(Context ctx) {
        // getContext() can return null once the fragment is detached, so a null context is
        // skipped.
        if (ctx != null) LocalBroadcastManager.getInstance(ctx).unregisterReceiver(pipModeReceiver);
    }

    /**
     * There are three outcomes. If primary PiP is visible and its mode equals this match's id, the
     * placeholder is shown. If it is visible for another id, the views are left as they are. If it
     * is not visible, the widget is restored.
     */
    private void syncPipVisibility() {
        if (PipManager.getInstance().getPrimary().isVisible()) {
            if (match.getId() == PipManager.getInstance().getPrimary().getMode())
                showPlaceholder();
        } else {
            showContent();
        }
    }

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.drawable.details_live_info_selector;
    }

    @Override
    public String getScreenName() {
        return TranslationsPrefService.getSportTranslations().getLiveInfo();
    }

    @Override
    public void onPipReset() {
        // Reports tab type 0 with the latest liveInfoHeight. Nothing is reported before a view
        // exists or when no pager listener is set.
        if (binding == null) return;
        if (getPagerParamsChangeListener() != null)
            getPagerParamsChangeListener().onScoreChanged(0, liveInfoHeight);
    }

    @Override
    public void markPipActive(int position, boolean forcePip) {
        // && binds tighter than ||, so the gate opens on forcePip, on position 2, or on position 1
        // only while the primary is fullscreen at position 0. Example: position 1 with fullscreen
        // true but primary position 3 does nothing.
        if (forcePip || position == 2 || position == 1 && PipManager.getInstance().getPrimary().isFullscreen() && PipManager.getInstance().getPrimary().getPosition() == 0) {
            FragmentActivity activity = getActivity();
            // Nothing happens when the activity is gone or finishing, or when ScreenUtils reports
            // PiP as unsupported.
            if (activity != null && !activity.isFinishing()) {
                if (ScreenUtils.isPipSupported()) {
                    if (ScreenUtils.hasPipPermission(activity)) {
                        super.markPipActive(position, forcePip);
                        LiveInfoParams params = buildPipParams(position);
                        AppSessionHolder.getInstance().setLiveInfoParams(params);
                        LiveInfoPipActivity.start(getContext());
                        // Opening from position 1 without forcing clears the fullscreen flag, so
                        // the position 1 path stays closed until fullscreen is set again.
                        if (!forcePip && position == 1) {
                            PipManager.getInstance().getPrimary().setFullscreen(false);
                        }
                    } else {
                        // Without permission, the confirm action opens the system PiP settings for
                        // this package instead of opening PiP.
                        AlertDialogs.showConfirmDialog(activity,
                                TranslationsPrefService.getSportTranslations().getMatchDetailPipPermission(),
                                TranslationsPrefService.getSportTranslations().getMatchDetailEnablePhoneSettings(),
                                (d, w) -> openPipSettings(activity, d, w));
                    }
                }
            }
        }
    }

    @Override
    public void onClose() {
        // Position 2 passes markPipActive's gate on its own, so closing requests PiP unforced and
        // leaves the fullscreen flag untouched.
        markPipActive(2, false);
    }

    private LiveInfoParams buildPipParams(int position) {
        LiveInfoParams params = new LiveInfoParams();
        params.setName(lastUrl);
        params.setMatch(match);
        params.setUrl(liveUrl);
        params.setWidth(binding.root.getWidth());
        // Prefers the height captured after view creation and keeps the current root height as the
        // fallback; before capture the two swap roles. Example: contentHeight 600 and root 640
        // give height 600 with fallback 640. contentHeight 0 and root 640 give height 640 with
        // fallback 0.
        if (contentHeight > 0) {
            params.setHeight(contentHeight);
            params.setFallbackHeight(binding.root.getHeight());
        } else {
            params.setHeight(binding.root.getHeight());
            params.setFallbackHeight(contentHeight);
        }
        params.setTabPosition(position);
        return params;
    }

    @Override
    public void setLiveUrl(String liveUrl) {
        super.setLiveUrl(liveUrl);
        if (binding != null) {
            // With a view present the widget reloads at once. Otherwise refreshMatchUi loads the
            // liveUrl field when the view is created.
            loadLiveInfoView(binding.liveInfoView, liveUrl);
        }
    }

    private void updateMeasuredHeight() {
        // Height follows the provider widget's aspect ratio
        double aspectRatio;
        // Worked example: a widget 1080 px wide gives 675 for the BET_RADAR provider type (1.6)
        // and 492 otherwise (2.195, truncated by the int cast).
        if (match != null && match.getScoutProviderId() == LiveInfoProviderType.BET_RADAR.getType()) {
            aspectRatio = 1.6;
        } else {
            aspectRatio = 2.195;
        }

        int widthBasedH = (int) (binding.liveInfoView.getMeasuredWidth() / aspectRatio);

        // max keeps a taller measured height; the width-based value can only raise the result.
        liveInfoHeight = Math.max(
                binding.liveInfoView.getMeasuredHeight(),
                widthBasedH);

        // Called on every draw, so the pager receives the height each frame while the fragment is
        // started.
        onPipReset();
    }

    /**
     * The pager is asked to re-measure the live-info page (tab type 0) because the widget is
     * hidden. The ViewStub is non-null only until its first inflate; later calls just re-show the
     * inflated timeline.
     */
    private void showPlaceholder() {
        binding.liveInfoView.setVisibility(View.GONE);
        if (getPagerParamsChangeListener() != null) getPagerParamsChangeListener().onPeriodChanged(0);
        final ViewStub viewStub = binding.timeline.getViewStub();
        if (viewStub != null) {
            ClickableLayoutBinding clickableLayoutBinding = DataBindingUtil.bind(viewStub.inflate());
            if (clickableLayoutBinding != null) {
                clickableLayoutBinding.setClickListener(this::onPipCloseClicked);
            }
        } else if (binding.timeline.isInflated()) {
            binding.timeline.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * The timeline is hidden only if it was ever inflated; before that there is nothing to hide.
     */
    private void showContent() {
        binding.liveInfoView.setVisibility(View.VISIBLE);
        if (binding.timeline.isInflated()) {
            binding.timeline.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Runs from a post in onViewCreated. A null binding keeps the previous value.
     */
    private void captureViewHeight() {
        if (binding != null) {
            contentHeight = binding.root.getHeight();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call's returned view is ignored; this fragment's own binding supplies the root.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MatchDetailsLiveFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Drops the pager listener so no further height or period callbacks reach it.
        setPagerParamsChangeListener(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, because the receiver's handlers touch the binding.
        unregisterPipReceiver(getContext());
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached only when a view exists; onStop removes this same listener instance.
        if (binding != null) {
            binding.liveInfoView.getViewTreeObserver()
                    .addOnDrawListener(drawListener);
        }
    }

    @Override
    public void onStop() {
        if (binding != null) {
            binding.liveInfoView.getViewTreeObserver()
                    .removeOnDrawListener(drawListener);
        }
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (binding == null) return;
        // Posted rather than read directly, because getHeight is 0 before the first layout pass.
        // Until the post runs, contentHeight stays 0.
        binding.root.post(this::captureViewHeight);

        // match must be set first, because syncPipVisibility and refreshMatchUi both read it.
        match = AppSessionHolder.getInstance().getMatch();

        Bundle arguments = getArguments();
        // newInstance always supplies arguments. Without them the receiver is not registered and
        // the PiP state is not synced.
        if (arguments != null) {
            lastUrl = arguments.getString("tournamentName");
            registerPipReceiver(view.getContext());
            syncPipVisibility();
        }
        refreshMatchUi();
    }

    private void openPipSettings(@NonNull FragmentActivity activity, DialogInterface d, int w) {
        // Opens the system PiP settings scoped to this app's package; the dialog and button
        // arguments are not used.
        startActivity(new Intent(Settings.ACTION_PICTURE_IN_PICTURE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public void refreshMatchUi() {
        // Listener wiring sits before the null guard, so it runs even when there is no view or
        // context yet.
        setPipClickListener(this);
        Context context = getContext();
        attachPagerParamsChangeListener(getPagerParamsChangeListener());
        if (binding == null || context == null) return;
        @ColorInt int textColor;
        if (match != null) {
            // The background takes the sport colour found by the match id. A null match or an
            // unknown sport leaves the background unchanged.
            BaseData sport = SocketDataManager.getInstance().getSportByItemId(match.getId());
            if (sport != null) {
                int colorId = SportColorMap.sportColorFor(sport.getId());
                @ColorInt int baseColor = ContextCompat.getColor(requireContext(), colorId);
                binding.root.setBackgroundColor(baseColor);
            }
        }
        // A fixed colour with alpha 50 of 255 (about 20% opacity), applied to both stats panels.
        @ColorInt int blend = ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.match_detail_fixed_color), 50);
        binding.statsContainer.footerLayout.setBackgroundColor(blend);
        binding.statsContainer.contentLayout.setBackgroundColor(blend);

        binding.setMinute(R.drawable.ic_baseline_info_24px);
        binding.setScore(TranslationsPrefService.getSportTranslations().getMatchDetailBackToLiveInfo());
        binding.statsContainer.setMatch(match);

        loadLiveInfoView(binding.liveInfoView, liveUrl);
        textColor = ContextCompat.getColor(context, R.color.match_detail_default_text_color);

        // With the bar hidden, all eleven texts use the default colour. Otherwise the date, live,
        // league and odds texts take the theme accent, and the other seven stay default.
        if (BottomNavState.INSTANCE.shouldHideBar()) {
            binding.statsContainer.awayScoreText.setTextColor(textColor);
            binding.statsContainer.minuteText.setTextColor(textColor);
            binding.statsContainer.timeText.setTextColor(textColor);
            binding.statsContainer.marketText.setTextColor(textColor);

            binding.statsContainer.homeNameText.setTextColor(textColor);
            binding.statsContainer.scoreText.setTextColor(textColor);
            binding.statsContainer.periodText.setTextColor(textColor);
            binding.statsContainer.dateText.setTextColor(textColor);

            binding.statsContainer.liveText.setTextColor(textColor);
            binding.statsContainer.leagueText.setTextColor(textColor);
            binding.statsContainer.oddsText.setTextColor(textColor);

        } else {
            int sportsTextColor = ThemeWrapper.getSportColors().getAccentColor();
            binding.statsContainer.awayScoreText.setTextColor(textColor);
            binding.statsContainer.minuteText.setTextColor(textColor);
            binding.statsContainer.timeText.setTextColor(textColor);
            binding.statsContainer.marketText.setTextColor(textColor);

            binding.statsContainer.homeNameText.setTextColor(textColor);
            binding.statsContainer.scoreText.setTextColor(textColor);
            binding.statsContainer.periodText.setTextColor(textColor);

            binding.statsContainer.dateText.setTextColor(sportsTextColor);
            binding.statsContainer.liveText.setTextColor(sportsTextColor);
            binding.statsContainer.leagueText.setTextColor(sportsTextColor);
            binding.statsContainer.oddsText.setTextColor(sportsTextColor);
        }
    }

    private void onPipCloseClicked(View view) {
        // Sent with Context.sendBroadcast rather than through LocalBroadcastManager, which the PiP
        // mode receiver uses.
        showContent();
        Context context = getActivity();
        if (context != null) context.sendBroadcast(new Intent("action_live_info_pip_removal_receiver"));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Context ctx = getContext();
        // getContext is null before attach, so visibility changes at that point are ignored.
        if (ctx == null) return;

        // While visible, the receiver is registered, the views are resynced with the PiP state and
        // setKeepScreenOn gets true. Hiding unregisters the receiver and passes false.
        if (isVisibleToUser) {
            registerPipReceiver(ctx);
            syncPipVisibility();
            setKeepScreenOn(true);
        } else {
            unregisterPipReceiver(ctx);
            setKeepScreenOn(false);
        }
    }

    /**
     * Every event first asks the pager to re-measure the live-info page (tab type 0). A missing
     * extra counts as not in PiP mode, which restores the content.
     */
    private final class PipModeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean inPipMode = intent.getBooleanExtra("is_live_info_in_pip_mode", false);

            if (getPagerParamsChangeListener() != null) getPagerParamsChangeListener().onPeriodChanged(0);

            if (inPipMode) {
                showPlaceholder();
            } else {
                showContent();
            }
        }
    }
}
