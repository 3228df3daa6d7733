package app.livetv.pip;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ClickableLayoutBinding;
import app.databinding.MatchDetailsTvBinding;
import app.databinding.MatchItemBinding4;
import app.fragments.BaseLiveFragment;
import app.navbar2.BottomNavState;
import app.fenvimex.FeatureFlags;
import session.AppSessionHolder;
import app.theme.SportColorMap;
import app.theme.ThemeWrapper;
import app.util4.DimensionUtils;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.details.LiveMatchEventListener;
import com.selvetia.app.application.details.sections.liveinfo.PipManager;
import com.selvetia.app.application.details.sections.livetv.CustomPlayerView;
import com.selvetia.app.application.details.sections.livetv.LiveTvPlayerParams;
import com.selvetia.app.application.details.sections.livetv.LiveTvViewModel;
import com.selvetia.app.application.details.sections.livetv.PipLiveTvActivity;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.managers.SelectedTabManager;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.rest.data.response.matches.LiveStreamUrlResponse;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.utils.AlertDialogs;
import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.data.extensions.ContextExtensionsKt;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

/**
 * A Fragment dedicated to displaying the live TV stream for a specific sports match.
 * It handles the display of match information, player initialization, loading states,
 * and coordinates with the ViewModel to fetch stream URLs.
 */
public class LiveTvFragment extends BaseLiveFragment<MatchDetailsTvBinding> implements PipRequestListener,
        PipExitListener, PipEnterListener, LiveStreamListener, LiveTvActionListener {

    /**
     * Read from AppSessionHolder in onViewCreated; loadLiveStream and bindMatchData fall back to
     * id 0 when it is null.
     */
    protected Match match;

    private LiveTvViewModel viewModel;

    /**
     * Mirrors onResume/onPause through onVisibilityChanged; enterPipIfEligible starts the stream
     * only while this is true.
     */
    private boolean resumed;
    private LiveMatchEventListener detailsCallback;
    private CustomPlayerView playerView;

    /**
     * Set when the first stream URL arrives and never cleared here; onUserLeave and onPipRequested
     * open PiP only after that.
     */
    private boolean pipStarted;

    /**
     * One instance, so the receiver registered in onCreate is the same one unregistered in
     * onDestroy.
     */
    private final BroadcastReceiver pipReceiver = new PipReceiver();
    /**
     * Cleared in onDestroyView. onVisibilityChanged(true) requests a new URL only while this is
     * null; once getPipState() has created it, resuming reuses the held URL.
     */
    private StreamUrlHolder pipState;

    /**
     * Stores the stream URL and marks the stream as started.
     */
    private void storeStreamUrl(String url) {
        getPipState().setStreamUrl(url);
        // Clearing the flag lets markPipActive proceed; loadLiveStream sets it when no stream may
        // be requested.
        PipManager.getInstance().getSecondary().setEnabled(false);
        pipStarted = true;
    }

    /**
     * Stops the player and displays the overlay with the given message.
     *
     * @param message       pre-translated message to display; may be {@code null}
     * @param loginRequired {@code true} if the overlay should lead to the login screen; {@code false} if it
     *                      should bring the stream back
     */
    private void showLiveOverlay(String message, boolean loginRequired) {
        // The player is stopped first so the overlay never covers a running stream.
        releasePlayer();
        Context context = getContext();
        // Read now because the login click handler runs later, when the fragment may be detached.
        String activityName = ContextExtensionsKt.getActivityName(context);
        if (binding != null) {
            binding.setTitle(message);
            if (!loginRequired) {
                binding.setTabIndex(R.drawable.ic_video);
            }
        }
        if (detailsCallback != null) {
            detailsCallback.onPeriodChanged(2);
        }

        // The proxy gives a stub only until its first inflate; after that the inflated root is
        // shown again.
        ViewStub stubView = getStubHolder().getViewStub();
        if (stubView != null) {
            ClickableLayoutBinding itemBinding = (ClickableLayoutBinding) DataBindingUtil.bind(stubView.inflate());
            int fixedColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.match_detail_fixed_color), 50);
            if (itemBinding != null && !loginRequired) {
                itemBinding.root.setBackgroundColor(fixedColor);
                itemBinding.setClickListener(this::closePipAndPlay);
            } else if (itemBinding != null && context != null) {
                itemBinding.setClickListener(view -> AuthenticationActivity.launchWithLogout(context,
                        AuthenticationScreen.Login, true, true, activityName));
            }
        } else if (getStubHolder().isInflated()) {
            getStubHolder().getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Launches the dedicated {@link PipLiveTvActivity}, passing live-stream parameters
     * via {@code AppSessionHolder}.
     */
    private void openPipActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, PipLiveTvActivity.class);
            LiveTvPlayerParams params = new LiveTvPlayerParams();
            params.setStream(getPipState());
            params.setTabIndex(match.getId());
            params.setBackgroundColorRes(match.getSportId());
            // Mode 2 for this launch; markPipActive uses 1 and the embedded player 0.
            params.setStreamLaunchMode(2);
            // The activity reads its parameters from AppSessionHolder, not from intent extras.
            AppSessionHolder.getInstance().setLiveTvParams(params);
            startActivity(intent);
        }
    }

    /**
     * Unregisters the {@link #pipReceiver} from the local broadcast manager.
     *
     * @param context the context used for reception.
     */
    private void unregisterPipReceiver(Context context) {
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(pipReceiver);
        }
    }

    /**
     * Starts or stops the stream depending on whether the fragment is visible.
     *
     * @param visible {@code true} if the fragment is visible
     */
    private void updateLiveState(boolean visible) {
        // Visible: with no PiP window the stream restarts inline. A window showing another match
        // keeps it (isRemovePip false). One showing this match gets the overlay, so the stream
        // does not play twice.
        PipManager.PipState pipState = PipManager.getInstance().getSecondary();
        if (visible) {
            if (!pipState.isVisible()) {
                hideOverlay();
                enterPipIfEligible(true);
            } else {
                if (pipState.getMode() != match.getId()) {
                    enterPipIfEligible(false);
                } else {
                    showLiveOverlay(TranslationsPrefService.getSportTranslations().getMatchDetailBackToLiveStream(), false);
                }

            }
            setKeepScreenOn(true);
        } else {
            releasePlayer();
            if (!pipState.isVisible()) {
                // The screen stays on while a PiP window is still visible.
                setKeepScreenOn(false);
            }
        }
    }

    /**
     * Helper method to lazily initialize and return the state.
     */
    private StreamUrlHolder getPipState() {
        if (pipState == null) {
            pipState = new StreamUrlHolder();
        }
        return pipState;
    }

    /**
     * Calculates the width of the video player based on screen dimensions and padding.
     *
     * @return the width in dp.
     */
    private int getPipWidth() {
        int horizontalMargin = (int) getResources().getDimension(R.dimen.details_page_margin_horizontal);
        // Screen width minus both side margins, in px, then converted. Example: 1080 px wide with
        // 48 px margins gives 984 px.
        return DimensionUtils.pxToDp(ScreenUtils.getScreenSize(requireContext()).x - (horizontalMargin * 2));
    }

    /**
     * Hides the blocking UI overlay (fixed background and clickable layouts).
     */
    private void hideOverlay() {
        if (match != null && PipManager.getInstance().getSecondary().getMode() == match.getId()) {
            // Resets the position only when the PiP window shows this match; markPipActive needs
            // position 0 for tab 1.
            PipManager.getInstance().getSecondary().setPosition(0);
        }
        if (detailsCallback != null) {
            detailsCallback.onPeriodChanged(2);
        }
        if (getStubHolder().isInflated()) {
            getStubHolder().getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Passes the PiP state and the player view to the base fragment.
     *
     * @param isInPictureInPictureMode PiP state when mode changes.
     */
    private void updatePipVisibility(boolean isInPictureInPictureMode) {
        setLoadingState(isInPictureInPictureMode, getPlayerView());
    }

    private void startPlayback(String url) {
        storeStreamUrl(url);
        updateLiveState(resumed);
    }

    /**
     * Hides the overlay, restarts the stream and broadcasts a request to remove the PiP window.
     */
    private void closePipAndPlay(View view) {
        hideOverlay();
        enterPipIfEligible(true);
        Context context = getActivity();
        if (context != null) {
            // Sent with Context.sendBroadcast, unlike pipReceiver's registration. Carries
            // play_media_when_pip_closed=true.
            Intent playIntent = new Intent(new Intent("action_live_tv_pip_removal_receiver"));
            playIntent.putExtra("play_media_when_pip_closed", true);
            context.sendBroadcast(playIntent);
        }
    }

    private void openPipSettings(FragmentActivity activity, DialogInterface dialog, int which) {
        // Opens the system PiP settings screen for this app's package.
        Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
        startActivity(intent);
    }

    private void onStreamUrlReceived(LiveStreamUrlResponse response) {
        // A null response or URL is ignored; the current overlay or loading state stays as it is.
        if (response != null && response.getUrl() != null) {
            startPlayback(response.getUrl());
        }
    }

    /**
     * Creates a new instance of LiveTVFragment with a tournament name bundle.
     *
     * @param tournamentName Tournament name to be passed to the fragment.
     * @return LiveTVFragment with tournament name bundle.
     */
    public static LiveTvFragment newInstance(String tournamentName) {
        // onViewCreated sets up the ViewModel only when arguments exist, so create instances here.
        Bundle args = new Bundle(1);
        args.putString("tournamentName", tournamentName);
        LiveTvFragment fragment = new LiveTvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registers a {@link #pipReceiver} to listen for PIP-related actions.
     */
    private void registerPipReceiver(Context context) {
        // Lives from onCreate to onDestroy, so broadcasts can arrive while no view exists.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                pipReceiver,
                new IntentFilter("pip_mode_actions_event")
        );
    }

    /**
     * Sets the callback for Live Tv Events.
     */
    public void setDetailsCallback(LiveMatchEventListener listener) {
        this.detailsCallback = listener;
    }

    /**
     * Stops the stream in the player view.
     */
    public void releasePlayer() {
        // Runs from onPause, updateLiveState and onStop, so it is called several times per stop.
        getPlayerView().stopStream();
    }

    /**
     * Sets up the ViewModel for observing data updates relevant to LiveTVFragment.
     * This includes observing LiveStreamResponse from the ViewModel.
     */
    protected void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(LiveTvViewModel.class);
        super.observeViewModel(viewModel);
        // Bound to the view lifecycle, so responses stop arriving after onDestroyView.
        viewModel.getLiveStreamResponse().observe(
                getViewLifecycleOwner(),
                response -> onStreamUrlReceived((LiveStreamUrlResponse) response)
        );
    }

    @Override
    public void onStreamPlay() {
        setActivityProgress(true);
    }

    @Override
    public int getLayoutResId() {
        return R.drawable.ic_live_tv_filter;
    }

    @Override
    public int getTitleResId() {
        return 2;
    }

    @Override
    public String getScreenName() {
        return TranslationsPrefService.getSportTranslations().getLiveTV();
    }

    /**
     * Marks the fragment as being in picture-in-picture mode and starts a new {@link Activity} that
     * shows the live stream in a small window. If PiP is already active or not supported, it does nothing;
     * if PiP is not permitted, asks the user to enable it in the settings.
     */
    @Override
    public void markPipActive(int liveInfoTab, boolean isFullScreen) {
        // The flag is set when no stream may be requested and cleared when a URL arrives; while it
        // is set nothing opens.
        if (PipManager.getInstance().getSecondary().isEnabled()) {
            return;
        }
        // Fullscreen or tab 2 always qualifies. Tab 1 qualifies only if the secondary state is
        // fullscreen at position 0.
        boolean shouldEnterPip = isFullScreen
                || liveInfoTab == 2
                || (liveInfoTab == 1
                && PipManager.getInstance().getSecondary().isFullscreen()
                && PipManager.getInstance().getSecondary().getPosition() == 0);
        if (!shouldEnterPip) {
            return;
        }

        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing() && ScreenUtils.isPipSupported()) {
            if (ScreenUtils.hasPipPermission(activity)) {
                super.markPipActive(liveInfoTab, isFullScreen);
                Intent intent = new Intent(activity, PipLiveTvActivity.class);
                LiveTvPlayerParams params = new LiveTvPlayerParams();
                params.setStream(getPipState());
                params.setTabIndex(match.getId());
                params.setBackgroundColorRes(match.getSportId());
                // Width in px of contentLayout; it is 0 before the first layout pass.
                params.setWidth(getPlayerWidth());
                params.setStreamLaunchMode(1);
                params.setLiveInfoTab(liveInfoTab);
                AppSessionHolder.getInstance().setLiveTvParams(params);
                startActivity(intent);
                // On the tab-1 path that relied on the stored fullscreen flag, that flag is
                // cleared after launching.
                if (!isFullScreen && liveInfoTab == 1) {
                    PipManager.getInstance().getSecondary().setFullscreen(false);
                }
            } else {
                // Without permission nothing is started; the dialog only offers the settings
                // screen.
                AlertDialogs.showConfirmDialog(
                        activity,
                        TranslationsPrefService.getSportTranslations().getMatchDetailPipPermission(),
                        TranslationsPrefService.getSportTranslations().getMatchDetailEnablePhoneSettings(),
                        (dialog, which) -> openPipSettings(activity, dialog, which)
                );
            }
        }
    }

    @Override
    public void onUserLeave() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && pipStarted) {
            // Tab 2 always passes the check in markPipActive, so leaving the app enters PiP once a
            // stream has started.
            markPipActive(2, false);
        }
    }

    @Override
    public void onPipExit() {
        updatePipVisibility(false);
    }

    @Override
    public void onPipEnter() {
        updatePipVisibility(true);
    }

    /**
     * Initializes and configures listeners for player events.
     */
    protected void setupPlayerListeners() {
        playerView = getPlayerView();
        // This fragment handles all player callbacks itself.
        playerView.setStreamEventsListener(this);
        playerView.setLiveStreamBufferListener(this);
        playerView.setLiveTvControlsClickListener(this);
        playerView.setRefreshLiveStream(this);
        playerView.setStreamLaunchMode(0);
    }

    /**
     * Retrieves the video player view from the binding.
     */
    protected CustomPlayerView getPlayerView() {
        return binding.playerView;
    }

    /**
     * Returns the player height in dp: 9/14 of the screen width minus the height of the tabs.
     *
     * @return The height of the player in dp.
     */
    public int getPlayerHeight() {
        if (binding == null) {
            return 0;
        }
        int width = ScreenUtils.getScreenSize(requireContext()).x;
        // 9/14 of screen width minus the tabs height, in px, then converted. Example: 1080 px
        // gives 694 (integer division); with 120 px tabs that is 574 px. The tabs height is 0
        // before layout.
        return DimensionUtils.pxToDp(((width * 9) / 14) - binding.tabsBinding.getRoot().getHeight());
    }

    /**
     * Calculates and returns the width of the live TV player.
     */
    protected int getPlayerWidth() {
        return binding.contentLayout.getWidth();
    }

    /**
     * Loads the live stream for the specified match ID or shows an error overlay if the user is not logged in.
     * Also updates the on-screen period and header accordingly.
     */
    protected void loadLiveStream(int matchId) {
        // Hidden fragments request nothing; the next visible resume tries again.
        if (!isVisible()) {
            return;
        }
        // viewModel is null when there were no arguments, and that also leads to the login
        // overlay.
        if (viewModel != null && (FeatureFlags.isFenviMexEnabled() || FeatureFlags.isFenviMexActive())) {
            viewModel.requestLiveStream(matchId, getPipWidth(), getPlayerHeight());
        } else {
            // Blocks markPipActive until a stream URL arrives.
            PipManager.getInstance().getSecondary().setEnabled(true);
            showLiveOverlay(AppSessionState.translateKey("ERROR_NOT_LOGGED_IN"), true);
        }
    }

    /**
     * Retrieves the view stub holder from the binding.
     */
    protected ViewStubProxy getStubHolder() {
        return binding.contentTabs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerPipReceiver(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded; this layout replaces it.
        super.onCreateView(inflater, container, savedInstanceState);
        binding = MatchDetailsTvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        unregisterPipReceiver(getContext());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (viewModel != null) {
            viewModel.onDestroy(this);
        }
        playerView = null;
        // Dropped with the view, so after the view is recreated the next resume requests a fresh
        // URL.
        pipState = null;
        detailsCallback = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // updateLiveState(false) already stops the player; the explicit release repeats it.
        onVisibilityChanged(false);
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibilityChanged(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before the listeners and bindings that depend on it.
        match = AppSessionHolder.getInstance().getMatch();
        setupPlayerListeners();

        if (getArguments() != null) {
            setupViewModel();
            bindMatchData();
        }
    }

    @Override
    public void onStreamPause() {
        setActivityProgress(false);
    }

    @Override
    public void onPipRequested() {
        if (pipStarted) {
            openPipActivity();
        }
    }

    /**
     * Updates the UI based on the match data.
     */
    public void bindMatchData() {
        Context context = getContext();
        if (binding == null || context == null) {
            return;
        }
        // Id 0 is used when no match is set.
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(match == null ? 0 : match.getId());
        MatchItemBinding4 matchItemBinding = binding.tabsBinding;
        if (sport != null) {
            int sportColorId = SportColorMap.sportColorFor(sport.getId());
            int color = ContextCompat.getColor(requireContext(), sportColorId);
            binding.contentLayout.setBackgroundColor(color);
            int fixedColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(requireContext(), R.color.match_detail_fixed_color), 50);
            matchItemBinding.footerLayout.setBackgroundColor(fixedColor);
            matchItemBinding.contentLayout.setBackgroundColor(fixedColor);
            matchItemBinding.setMatch(match);
        }

        int textColor = ContextCompat.getColor(context, R.color.match_detail_default_text_color);
        // Only the period, date, live, league and odds texts differ between the two branches.
        if (BottomNavState.INSTANCE.shouldHideBar()) {
            int textColorLight = ThemeWrapper.getSportColors().getTextColor();
            matchItemBinding.awayScoreText.setTextColor(textColor);
            matchItemBinding.minuteText.setTextColor(textColor);
            matchItemBinding.timeText.setTextColor(textColor);
            matchItemBinding.marketText.setTextColor(textColor);
            matchItemBinding.homeNameText.setTextColor(textColor);
            matchItemBinding.scoreText.setTextColor(textColor);
            matchItemBinding.periodText.setTextColor(textColorLight);
            matchItemBinding.dateText.setTextColor(textColorLight);
            matchItemBinding.liveText.setTextColor(textColorLight);
            matchItemBinding.leagueText.setTextColor(textColorLight);
            matchItemBinding.oddsText.setTextColor(textColorLight);
        } else {
            int textColorDark = ThemeWrapper.getSportColors().getTextColor();
            matchItemBinding.awayScoreText.setTextColor(textColor);
            matchItemBinding.minuteText.setTextColor(textColor);
            matchItemBinding.timeText.setTextColor(textColor);
            matchItemBinding.marketText.setTextColor(textColor);
            matchItemBinding.homeNameText.setTextColor(textColor);
            matchItemBinding.scoreText.setTextColor(textColor);
            matchItemBinding.periodText.setTextColor(textColorDark);
            matchItemBinding.dateText.setTextColor(textColorDark);
            matchItemBinding.liveText.setTextColor(textColorDark);
            matchItemBinding.leagueText.setTextColor(textColorDark);
            matchItemBinding.oddsText.setTextColor(textColorDark);
        }
    }

    /**
     * Starts the stream in the player view if the home or live tab is selected and the fragment is resumed.
     *
     * @param isRemovePip flag passed on to the player view.
     */
    public void enterPipIfEligible(boolean isRemovePip) {
        int selectedId = SelectedTabManager.getInstance().getSelectedId();
        // The stream starts only on the home or live tab and while resumed; otherwise nothing
        // happens.
        if (selectedId == com.appsflyer.R.id.home || selectedId == R.id.live) {
            if (resumed) {
                int sportColorId = SportColorMap.sportColorFor(match.getSportId());
                int color = ContextCompat.getColor(requireContext(), sportColorId);
                getPlayerView().startStream(getPipState(), isRemovePip, color);
            }
        }
    }

    /**
     * Handles visibility changes for the fragment.
     *
     * @param isVisible {@code true} if the fragment is now visible; {@code false} if it is no longer visible.
     */
    protected void onVisibilityChanged(boolean isVisible) {
        // Set first, because the later stream start through enterPipIfEligible reads it.
        resumed = isVisible;
        if (isVisible) {
            if (pipState == null) {
                loadLiveStream(match != null ? match.getId() : 0);
            } else {
                updateLiveState(true);
            }
        } else {
            updateLiveState(false);
        }
    }

    /**
     * A BroadcastReceiver to listen for events related to the Picture-in-Picture (PiP) mode of the live tv player.
     * It handles transitions into and out of PiP mode, as well as requests to open or ignore PiP.
     */
    private final class PipReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to false, so a bare broadcast hides the overlay and restarts the
            // inline stream.
            boolean isInPictureInPictureMode = intent.getBooleanExtra("is_in_picture_in_picture_mode", false);
            boolean shouldOpenPip = intent.getBooleanExtra("should_live_tv_enter_full_screen", false);

            if (isInPictureInPictureMode) {
                showLiveOverlay(TranslationsPrefService.getSportTranslations().getMatchDetailBackToLiveStream(), false);
            } else {
                hideOverlay();
                if (shouldOpenPip) {
                    openPipActivity();
                } else {
                    enterPipIfEligible(true);
                }
            }
        }
    }
}
