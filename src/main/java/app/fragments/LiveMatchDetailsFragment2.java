/*
 * Fragment that fills a live match's header: team rows with favourite buttons and logos, a
 * horizontal strip of period scores, sport-based colours and icons, and a one-time onboarding
 * tooltip. Data reaches it three ways: the match is read from AppSessionHolder in onViewCreated,
 * match details come through setMatchDetails, and live details through updateLiveDetails or
 * onLiveDetailsReceived. Each entry point stores its value first and binds only when the view
 * binding exists, and onViewCreated replays whatever was stored, so callers may hand data over
 * before or after the view is built. The view model is not injected but set from outside through
 * setViewModel; the favourite, toggle and observer code reads it. The tooltip goes from
 * showBoardTooltip to the onboarding manager and back to onBoardTooltipResult, and tooltipPending
 * carries a deferred show until bindMatchDetails makes the video frame visible.
 */
package app.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SnapHelper;

import app.databinding.FragmentMatchDetailsMainBinding;
import app.databinding.LiveDetailsBinding;
import app.navbar2.BottomNavState;
import app.fenvimex.FeatureFlags;
import app.imageloading.TeamLogoLoader;
import session.AppSessionHolder;
import tabs.SportTabPage;
import app.theme.ColorUtils;
import app.theme.SportColorMap;
import app.theme.ThemeWrapper;
import app.util4.DimensionUtils;
import ui.tooltip.OnboardingTooltip;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.details.LiveMatchDetailsKotlinViewModel;
import com.selvetia.app.application.details.LiveMatchDetailsViewModel;
import com.selvetia.app.application.details.SearchQueryListener;
import com.selvetia.app.application.details.TournamentInfoBottomSheet;
import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.MatchDetailData;
import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Instances are built through newInstance so the e-sport flag sits in the arguments bundle, which
 * onViewCreated reads back.
 */
public final class LiveMatchDetailsFragment2 extends HiltFragment implements SportTabPage {
    /**
     * Supplied by setViewModel; when it is null no observers are registered and the favourite-team
     * and favourite-match requests are skipped.
     */
    @Nullable
    private LiveMatchDetailsViewModel viewModel;
    /**
     * Built the first time bindScores runs against a RecyclerView that has no adapter; later calls
     * hand it new scores through updateScores.
     */
    private ScoreAdapter scoreAdapter;
    /**
     * Read from AppSessionHolder in onViewCreated and cleared in onDestroy; bindMatchDetails,
     * updateTeamLogos and the favourite-match handler read it.
     */
    @Nullable
    private Match match;
    /**
     * Kept so details that arrive before the view exists can be bound later in onViewCreated.
     */
    @Nullable
    private MatchDetailData matchDetails;
    /**
     * Field injection; OnboardingManagerInjector can also assign it, which is why it is
     * package-visible rather than private.
     */
    @Inject
    OnboardingManager onboardingManager;
    /**
     * Latest live data; the favourite and team-detail handlers read it, so they do nothing until
     * updateLiveDetails has stored a value.
     */
    private LiveDetailsData liveDetails;
    /**
     * Sport colour resolved in bindMatchDetails. bindScores tints the divider once, when it builds
     * the adapter, with whatever this holds then, which is 0 if bindMatchDetails has not run yet.
     */
    @ColorInt
    private int tintColor;
    /**
     * Set when the tooltip was cleared to show while the video frame was hidden; bindMatchDetails
     * retries once the frame is visible.
     */
    private boolean tooltipPending = false;
    /**
     * Holds the last value passed to onLiveDetailsReceived so onViewCreated can replay it on a
     * freshly built view.
     */
    @Nullable
    private LiveDetailsData pendingLiveDetails;
    /**
     * Receives the title from onHeadToHeadClick(int, String); cleared in onDestroy.
     */
    @Nullable
    private SearchQueryListener listener;
    /**
     * Read from the arguments in onViewCreated, defaulting to false when there are no arguments or
     * no key.
     */
    private boolean fromESportPage;

    /**
     * Callback for showComponentOnceAsync, so it can run after the view is gone; hence the isAdded
     * and getView checks. It returns Unit, as the Kotlin callback type asks.
     */
    private kotlin.Unit onBoardTooltipResult(Boolean nBoardTooltipResult) {
        if (nBoardTooltipResult && isAdded() && getView() != null) {
            OnboardingTooltip boardTooltip = new OnboardingTooltip(requireActivity(), getViewLifecycleOwner().getLifecycle(), 4, onboardingManager.getTooltipContent("board_tooltip_tag"));
            // The tooltip is shown only while the video frame is visible. Otherwise the component
            // is not marked as shown and the pending flag is set, so it can be offered again
            // later.
            if (((FragmentMatchDetailsMainBinding) binding).header.liveVideoFrame.getVisibility() == View.VISIBLE) {
                tooltipPending = false;
                boardTooltip.showTooltip(((FragmentMatchDetailsMainBinding) binding).header.liveTitle, 5, false);
                // Marked only after a real show, so a deferred tooltip is not counted as seen.
                onboardingManager.markComponentShown("board_tooltip_tag");
            } else {
                tooltipPending = true;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    @NonNull
    public static LiveMatchDetailsFragment2 newInstance(boolean fromESportPage) {
        // One entry, under the same key onViewCreated reads.
        Bundle args = new Bundle(1);

        args.putBoolean("is_from_e_sport_page_key", fromESportPage);
        LiveMatchDetailsFragment2 fragment = new LiveMatchDetailsFragment2();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Applies match details to the header: tournament, tints that depend on the bottom bar and
     * selection state, video frame visibility, sport icon and colour, the initial card layout, and
     * every click listener. It runs from setMatchDetails when a view exists and from
     * onViewCreated. Each run sets the listeners again, replacing the earlier ones.
     */
    private void bindMatchDetails(@NonNull FragmentMatchDetailsMainBinding detailsBinding, @NonNull MatchDetailData details) {
        detailsBinding.setTournament(details.getTournament());
        AppCompatTextView liveTitle = detailsBinding.header.liveTitle;
        int buttonTint = ColorUtils.withAlphaPercent(ContextCompat.getColor(requireContext(), R.color.match_detail_fixed_color_alpha_69), 100);
        int bodyFill = ColorUtils.withAlphaPercent(ContextCompat.getColor(requireContext(), R.color.match_detail_fixed_color_alpha_69), 100);
        int softAccent = ColorUtils.withAlphaPercent(ThemeWrapper.getSportColors().getPrimary(), 70);
        int primary = ThemeWrapper.getSportColors().getAccentColor();
        // With the bottom bar hidden, both colours of liveTitle's state list are the accent
        // colour; otherwise the second one is the fixed button tint.
        if (BottomNavState.INSTANCE.shouldHideBar()) {
            liveTitle.setBackgroundTintList(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), primary, ThemeWrapper.getSportColors().getAccentColor()));
        } else {
            liveTitle.setBackgroundTintList(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), primary, buttonTint));
        }
        // The frame is hidden when the match is not live, or when the away name is an empty
        // string; a null away name does not hide it. Example: a live match with away name "" gets
        // GONE, and a live match whose away name is null gets VISIBLE. A null match also takes the
        // visible branch.
        if (match != null && (!match.isLiveNow() || (match.getAwayCompetitorName() != null && match.getAwayCompetitorName().isEmpty()))) {
            detailsBinding.header.liveVideoFrame.setVisibility(View.GONE);
        } else {
            detailsBinding.header.liveVideoFrame.setVisibility(View.VISIBLE);
            if (tooltipPending) {
                // Posted so the retry runs after the frame's visibility change has been handled,
                // rather than in the middle of this bind.
                detailsBinding.header.liveVideoFrame.post(this::showBoardTooltip);
            }
        }
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.homeIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color)));
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.awayIcon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color)));
        detailsBinding.header.liveEventName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
        liveTitle.setTextColor(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), ThemeWrapper.getSportColors().getTextColor(), ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color)));
        detailsBinding.header.liveVideoFrame.setBackgroundColor(buttonTint);
        detailsBinding.header.liveSummaryRoot.setBackgroundColor(buttonTint);
        detailsBinding.header.liveCardThree.setBackgroundTintList(ColorUtils.checkedColorStateList(buttonTint));
        detailsBinding.header.liveCardTwo.setBackgroundTintList(ColorUtils.checkedColorStateList(buttonTint));
        detailsBinding.header.liveFooterRow.setBackgroundTintList(ColorUtils.checkedColorStateList(bodyFill));
        detailsBinding.header.liveFooterFrame.setBackgroundTintList(ColorUtils.checkedColorStateList(bodyFill));
        detailsBinding.header.liveDivider.setBackgroundTintList(ColorUtils.checkedColorStateList(ThemeWrapper.getSportColors().getMain()));
        detailsBinding.header.liveFooterDivider.setBackgroundTintList(ColorUtils.checkedColorStateList(ThemeWrapper.getSportColors().getMain()));
        detailsBinding.header.liveIcon.setImageTintList(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), primary, softAccent));
        // match must be non-null from here on, because its id and live flag are read without a
        // check.
        BaseData sport = SocketDataManager.getInstance().getSportByItemId(match.getId());
        // -1 stands for an unknown sport and is passed as-is to SportIcons and SportColorMap.
        int sportId = -1;

        if (sport != null) {
            sportId = sport.getId();
        }

        detailsBinding.header.liveCardIconOne.setImageResource(SportIcons.getSportIcon(sportId));
        detailsBinding.header.liveCardIconTwo.setImageResource(SportIcons.getSportIcon(sportId));

        int color = SportColorMap.sportColorFor(sportId);

        tintColor = ContextCompat.getColor(requireContext(), color);
        detailsBinding.container.setBackgroundColor(tintColor);
        detailsBinding.header.liveTeamLogo.setBackgroundTintList(ColorUtils.checkedColorStateList(tintColor));
        // When the build check on BuildConfigApp passes and the match is live, this branch sets
        // the card-two layout, until the view model's isInitialized is true. onToggleSection sets
        // that flag, so after the user toggles, later binds leave the layout alone. viewModel must
        // be non-null here.
        boolean totoLive = BuildConfigApp.isTotoAM() && match.isLiveNow();
        if (totoLive) {
            LiveMatchDetailsViewModel currentViewModel = this.viewModel;
            if (!currentViewModel.isInitialized) {
                liveTitle.setSelected(!liveTitle.isSelected());
                detailsBinding.header.liveCardThree.setVisibility(View.GONE);
                detailsBinding.header.liveCardTwo.setVisibility(View.VISIBLE);
            }
        }
        // The title works as a two-state switch between card three and card two; see
        // onToggleSection.
        liveTitle.setOnClickListener(view -> onToggleSection(liveTitle, detailsBinding, view));
        ((FragmentMatchDetailsMainBinding) binding).header.liveBadge.setOnClickListener(view -> onCommentsClick(view));
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.homeIcon.setOnClickListener(view -> onHomeFavoriteClick(view));
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.awayIcon.setOnClickListener(view -> onAwayFavoriteClick(view));
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.leftBadge.setOnClickListener(view -> onHomeLogoClick(view));
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.leftBadge.setOnClickListener(view -> onAwayLogoClick(view));
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.contentLayout.setOnClickListener(view -> onHomeTeamContainerClick(view));
        ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.contentLayout.setOnClickListener(view -> onAwayTeamContainerClick(view));
    }


    /**
     * A selected title shows card two, and an unselected one shows card three. Setting
     * isInitialized stops bindMatchDetails from forcing its default layout afterwards. viewModel
     * must be non-null.
     */
    private void onToggleSection(AppCompatTextView view, FragmentMatchDetailsMainBinding detailsBinding, View clickedView) {
        view.setSelected(!view.isSelected());
        viewModel.isInitialized = true;
        if (view.isSelected()) {
            detailsBinding.header.liveCardThree.setVisibility(View.GONE);
            detailsBinding.header.liveCardTwo.setVisibility(View.VISIBLE);
        } else {
            detailsBinding.header.liveCardThree.setVisibility(View.VISIBLE);
            detailsBinding.header.liveCardTwo.setVisibility(View.GONE);
        }
    }

    private void onCommentsClick(View view) {
        // Needs both match and matchDetails with a tournament. The bottom sheet receives the
        // match's comments and the tournament's comments side by side.
        TournamentInfoBottomSheet.newInstance().showInfo(this.getChildFragmentManager(), match.getComments(), matchDetails.getTournament().getComments());
    }

    /**
     * Logged-out users go to login and the button is left unchanged. Otherwise the selection flips
     * first, and the new state picks the call: selected adds the team to the favourites,
     * deselected removes it. When liveDetails or its match is missing, the selection still flips
     * but nothing is sent.
     */
    private void onHomeFavoriteClick(View view) {
        if (!FeatureFlags.isLoggedIn()) {
            navigateToLogin();
        } else {
            LiveMatchDetailsViewModel tempViewModel = viewModel;
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.homeIcon.setSelected(!((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.homeIcon.isSelected());
            if (liveDetails != null && tempViewModel != null && liveDetails.getMatch() != null) {
                if (((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.homeIcon.isSelected()) {
                    tempViewModel.addFavoriteTeam(liveDetails.getMatch().getHomeTeamCompetitorId());
                } else {
                    tempViewModel.removeFavoriteTeam(liveDetails.getMatch().getHomeTeamCompetitorId());
                }
            }

        }
    }

    /**
     * Mirrors onHomeFavoriteClick for the away team: it flips the away button and adds or removes
     * the away competitor id according to the new selection.
     */
    private void onAwayFavoriteClick(View view) {
        if (!FeatureFlags.isLoggedIn()) {
            navigateToLogin();
        } else {
            LiveMatchDetailsViewModel tempViewModel = viewModel;
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.awayIcon.setSelected(!((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.awayIcon.isSelected());
            if (liveDetails != null && tempViewModel != null && liveDetails.getMatch() != null) {
                if (((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.awayIcon.isSelected()) {
                    tempViewModel.addFavoriteTeam(liveDetails.getMatch().getAwayTeamCompetitorId());
                } else {
                    tempViewModel.removeFavoriteTeam(liveDetails.getMatch().getAwayTeamCompetitorId());
                }
            }
        }
    }

    /**
     * The logo badge and the name container of each side open the same team screen; the four
     * handlers below only route there.
     */
    private void onHomeLogoClick(View view) {
        this.openHomeTeamDetails();
    }

    private void onAwayLogoClick(View view) {
        this.openAwayTeamDetails();
    }

    private void onHomeTeamContainerClick(View view) {
        this.openHomeTeamDetails();
    }

    private void onAwayTeamContainerClick(View view) {
        this.openAwayTeamDetails();
    }

    /**
     * Nothing happens without live details, a match in them, or an away team name. The competitor
     * id, name, sport and logo id go to openTeamDetails, which applies the login and non-zero id
     * checks.
     */
    private void openAwayTeamDetails() {
        LiveDetailsData details = liveDetails;
        if (details != null && details.getMatch() != null) {
            Match currentMatch = liveDetails.getMatch();
            if (currentMatch.getAwayCompetitorName() != null) {
                openTeamDetails(currentMatch.getAwayTeamCompetitorId(), currentMatch.getAwayCompetitorName(), currentMatch.getSportId(), currentMatch.getAwayTeamLogoId());
            }
        }
    }

    /**
     * Home-side counterpart of openAwayTeamDetails, with the same guards.
     */
    private void openHomeTeamDetails() {
        LiveDetailsData details = liveDetails;
        if (details != null && details.getMatch() != null) {
            Match currentMatch = liveDetails.getMatch();
            if (currentMatch.getHomeCompetitorName() != null) {
                openTeamDetails(currentMatch.getHomeTeamCompetitorId(), currentMatch.getHomeCompetitorName(), currentMatch.getSportId(), currentMatch.getHomeTeamLogoId());
            }
        }
    }

    /**
     * Flips the match's favourite flag. The request is chosen by the clicked view's selection,
     * which this method does not change: a selected (favourite) match is removed, any other added. postValue hands the (match id, new flag) pair to the main
     * thread, and only the latest value is delivered.
     */
    private void onFavoriteClick(LiveDetailsData liveDetailsData, View view) {
        if (!FeatureFlags.isLoggedIn()) {
            // This path opens AuthenticationActivity through launch, not through navigateToLogin.
            AuthenticationActivity.launch(requireContext());
        } else {
            // The shared match's flag is flipped before the request, and the posted pair reads the
            // flipped value. Example: isFavorite false and the view not selected leads to
            // addFavoriteMatch(id) and posts (id, true).
            match.setFavorite(!match.isFavorite());
            if (view.isSelected()) {
                viewModel.removeFavoriteMatch(liveDetailsData.getMatch().getId());
            } else {
                viewModel.addFavoriteMatch(liveDetailsData.getMatch().getId());
            }

            LiveMatchDetailsViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.getTooltipLiveData().postValue(new Pair<>(liveDetailsData.getMatch().getId(), match.isFavorite()));
            }

        }
    }

    private void onHeadToHeadClick(LiveDetailsData liveDetailsData, View view) {
        // Passes the match id, the head-to-head id and this fragment to openStatisticWebView.
        openStatisticWebView(liveDetailsData.getMatch().getId(), liveDetailsData.getMatch().getHeadToHeadId(), this);
    }

    /**
     * Stores the data before binding so that, if the view does not exist yet, onViewCreated can
     * replay it.
     */
    private void onLiveDetailsReceived(LiveDetailsData liveDetailsData) {
        this.pendingLiveDetails = liveDetailsData;
        if (this.binding != null) {
            this.updateLiveDetails(liveDetailsData, this.fromESportPage);
        }

    }

    /**
     * Lays out and fills the score strip. It does nothing without a context, data or a score list.
     * It reuses the adapter only if both the field and the RecyclerView already have one. After
     * the view is recreated, the new RecyclerView has no adapter, so a fresh adapter, snap helper,
     * divider and layout manager are set up even though scoreAdapter survived.
     */
    private void bindScores(@NonNull FragmentMatchDetailsMainBinding detailsBinding, LiveDetailsData liveDetailsData) {
        Context context = getContext();
        if (context != null && liveDetailsData != null && liveDetailsData.getScoreList() != null) {
            RecyclerView eventList = detailsBinding.header.liveEventList;

            ConstraintLayout parent = (ConstraintLayout) eventList.getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone((ConstraintLayout) parent);
            // The strip width is recomputed on every call as 65 percent of the screen width.
            // Example: a screen 1080 px wide gives (int)(702.0) = 702 px.
            constraintSet.constrainWidth(eventList.getId(), (int) (ScreenUtils.getScreenSize(getContext()).x * 0.65));
            constraintSet.applyTo(parent);
            if (scoreAdapter != null && eventList.getAdapter() != null) {
                this.scoreAdapter.updateScores(liveDetailsData.getScoreList());
            } else {
                SnapHelper snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(null);
                // LinearSnapHelper throws IllegalStateException if the RecyclerView already has an
                // OnFlingListener, so the old one is cleared before attaching.
                eventList.setOnFlingListener(null);
                snapHelper.attachToRecyclerView(eventList);
                this.scoreAdapter = new ScoreAdapter(liveDetailsData.getScoreList());
                // 0 is the HORIZONTAL orientation constant, matching the horizontal
                // LinearLayoutManager set below.
                DividerItemDecoration divider = new DividerItemDecoration(context, 0);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_divider_horisontal);
                if (drawable != null) {
                    drawable.setTint(this.tintColor);
                    divider.setDrawable(drawable);
                }

                eventList.addItemDecoration(divider);
                eventList.setLayoutManager(new LinearLayoutManager(context, 0, false));
                // Turning off change animations lets updateScores rebind changed items in place,
                // without the default cross-fade. The cast assumes the default animator, which is
                // a SimpleItemAnimator.
                SimpleItemAnimator animator = (SimpleItemAnimator) eventList.getItemAnimator();
                if (animator != null) {
                    animator.setSupportsChangeAnimations(false);
                }

                eventList.setAdapter(this.scoreAdapter);
            }

        }
    }

    /**
     * Both observers are tied to the view lifecycle owner, so they stop with the view. Match
     * changes rebuild the score strip, and changes to the second details stream refresh the team
     * logos.
     */
    private void observeViewModel() {
        LiveMatchDetailsViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            currentViewModel.getMatchLiveData().observe(this.getViewLifecycleOwner(), (it) -> {
                onMatchChanged((Match) it);
            });
            this.viewModel.getDetailsLiveData2().observe(this.getViewLifecycleOwner(), (it) -> {
                onScoresChanged((List) it);
            });
        }

    }

    /**
     * The new Match itself is not used; the strip is rebuilt from the stored liveDetails, and
     * bindScores returns early if that is null.
     */
    private void onMatchChanged(Match matchNew) {
        this.bindScores((FragmentMatchDetailsMainBinding) this.binding, this.liveDetails);
    }

    private void onScoresChanged(List links) {
        this.updateTeamLogos();
    }

    /**
     * Logos load only when both logo ids are non-empty and at least one does not start with "_".
     * Example: "_12" and "34" load both badges, while "_12" and "_34" hide both badges. A null or
     * empty id on either side also hides them.
     */
    private void updateTeamLogos() {
        if (this.match != null && this.binding != null) {
            String homeLogoId = this.match.getHomeTeamLogoId();
            String awayLogoId = this.match.getAwayTeamLogoId();
            if (!TextUtils.isEmpty(homeLogoId) && !TextUtils.isEmpty(awayLogoId) && (!homeLogoId.startsWith("_") || !awayLogoId.startsWith("_"))) {
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsHome.leftBadge.setVisibility(View.VISIBLE);
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsAway.leftBadge.setVisibility(View.VISIBLE);
                // TeamLogoLoader receives the match, sport, logo and team ids, plus both badge
                // views as targets.
                TeamLogoLoader.INSTANCE.bindMatchLogos(this.match.getId(), this.match.getSportId(), this.match.getHomeTeamLogoId(), this.match.getAwayTeamLogoId(), this.match.getHomeTeamId(), this.match.getAwayTeamId(), ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsHome.leftBadge, ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsAway.leftBadge);
            } else {
                // Without logos the favourite buttons are pulled into the freed space
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsHome.leftBadge.setVisibility(View.INVISIBLE);
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsAway.leftBadge.setVisibility(View.INVISIBLE);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsHome.homeIcon.getLayoutParams();
                layoutParams.rightMargin = DimensionUtils.dpToPx(-25);
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsHome.homeIcon.setLayoutParams(layoutParams);
                ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsAway.awayIcon.getLayoutParams();
                layoutParams2.leftMargin = DimensionUtils.dpToPx(-25);
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsAway.awayIcon.setLayoutParams(layoutParams2);
            }

        }
    }

    /**
     * Requires a login, a parent fragment with a view, and a non-zero competitor id, where 0 is
     * the same value updateFavoriteStates treats as having no team. NavController.navigate throws
     * IllegalArgumentException when the action is not reachable from the current destination, for
     * example on a second tap after navigation has started, so that case is ignored.
     */
    private void openTeamDetails(int competitorId, String teamName, int sportId, String logoId) {
        if (FeatureFlags.isLoggedIn()) {
            if (this.getParentFragment() != null && this.getParentFragment().getView() != null && competitorId != 0) {
                Bundle args = new Bundle();
                args.putInt("competitorId", competitorId);
                args.putString("teamName", teamName);
                args.putInt("sportId", sportId);
                args.putString("logoId", logoId);

                try {
                    NavHostFragment.findNavController(this).navigate(R.id.action_liveMatchDetailsFragment_to_favoriteTeamDetail, args);
                } catch (IllegalArgumentException ignored) {
                }
            }
        } else {
            this.navigateToLogin();
        }

    }

    private void navigateToLogin() {
        // Opens the login screen of AuthenticationActivity on top of the current activity.
        AuthenticationActivity.launchKeepingPrevious(requireContext(), AuthenticationScreen.Login, true);
    }

    /**
     * Hides the favourite button of any side whose competitor id is 0, then sets each button's
     * selection from the view model's favourite-team list. It needs liveDetails to contain a
     * match. It runs from updateLiveDetails and from onResume.
     */
    private void updateFavoriteStates() {
        if (this.binding != null && this.liveDetails != null) {
            if (this.liveDetails.getMatch().getHomeTeamCompetitorId() == 0) {
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsHome.homeIcon.setVisibility(View.GONE);
            }

            if (this.liveDetails.getMatch().getAwayTeamCompetitorId() == 0) {
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsAway.awayIcon.setVisibility(View.GONE);
            }

            // LiveMatchDetailsViewModel is assignable to LiveMatchDetailsKotlinViewModel, which is
            // where isFavoriteTeam is called.
            LiveMatchDetailsKotlinViewModel tmpViewModel = this.viewModel;
            if (tmpViewModel != null) {
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsHome.homeIcon.setSelected(tmpViewModel.isFavoriteTeam(this.liveDetails.getMatch().getHomeTeamCompetitorId()));
                ((FragmentMatchDetailsMainBinding) this.binding).header.liveMarketsAway.awayIcon.setSelected(this.viewModel.isFavoriteTeam(this.liveDetails.getMatch().getAwayTeamCompetitorId()));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads favourite-team state from the view model every time the fragment resumes.
        this.updateFavoriteStates();
    }

    /**
     * Store first, bind only if a view exists; otherwise onViewCreated binds the stored details.
     */
    public void setMatchDetails(@NonNull MatchDetailData details) {
        this.matchDetails = details;
        if (this.binding != null) {
            this.bindMatchDetails((FragmentMatchDetailsMainBinding) this.binding, details);
        }

    }

    public void setListener(@Nullable SearchQueryListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called before onViewCreated for the observers to be registered. bindMatchDetails and
     * onToggleSection read this without a null check.
     */
    public void setViewModel(@Nullable LiveMatchDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @DrawableRes
    public int getLayoutResId() {
        return R.drawable.ic_tab_main_selector;
    }

    /**
     * Stores the data and returns early when there is no view, since onViewCreated replays
     * liveDetails. With a view, it pushes the data into the binding, refreshes the favourite
     * buttons, sets the liveIcon listener when the match's sport is known, and then rebuilds
     * scores and logos.
     */
    public void updateLiveDetails(@NonNull LiveDetailsData liveDetailsData, boolean fromESportLeague) {
        this.liveDetails = liveDetailsData;
        if (this.binding == null) {
            return;
        }

        ((FragmentMatchDetailsMainBinding) this.binding).setLiveDetails(liveDetailsData);
        this.updateFavoriteStates();
        if (this.match != null) {
            View.OnClickListener onFavoriteClickListener = (it) -> {
                onFavoriteClick(liveDetailsData, it);
            };
            LiveDetailsBinding layout = ((FragmentMatchDetailsMainBinding) this.binding).header;
            View.OnClickListener onHeadToHeadClickListener = (it) -> {
                onHeadToHeadClick(liveDetailsData, it);
            };
            if (SocketDataManager.getInstance().getSportByItemId(this.match.getId()) != null) {
                layout.liveIcon.setOnClickListener(onFavoriteClickListener);
                layout.liveIcon.setVisibility(View.GONE);
            }
        }

        this.bindScores((FragmentMatchDetailsMainBinding) this.binding, liveDetailsData);
        this.updateTeamLogos();
    }

    @Override
    public void onHeadToHeadClick(int index, @NonNull String title) {
        if (this.listener != null) {
            this.listener.onSearchQueryChanged(title);
        }

    }

    @Override
    public int getTitleResId() {
        return 1;
    }

    @Override
    @NonNull
    public String getScreenName() {
        // The screen name is the translated label for the main sports section.
        return TranslationsPrefService.getSportTranslations().getSportsMainSection();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Every other method casts this inherited binding field to
        // FragmentMatchDetailsMainBinding, so it must be this layout's binding.
        this.binding = FragmentMatchDetailsMainBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Drops the data references; viewModel, scoreAdapter and tintColor are not reset here.
        this.matchDetails = null;
        this.match = null;
        this.pendingLiveDetails = null;
        this.liveDetails = null;
        this.listener = null;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (this.binding != null) {
            ((FragmentMatchDetailsMainBinding) this.binding).header.liveEventList.setOnFlingListener(null);
        }

        if (this.viewModel != null) {
            // Asks the view model to drop this fragment's observers before the view is torn down.
            this.viewModel.detachObservers(this);
        }

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The match is read before bindMatchDetails runs below, because that method dereferences
        // it.
        this.match = AppSessionHolder.getInstance().getMatch();
        if (this.binding != null) {
            ((FragmentMatchDetailsMainBinding) this.binding).setMatch(this.match);
        }

        Bundle arguments = this.getArguments();
        this.fromESportPage = arguments != null && arguments.getBoolean("is_from_e_sport_page_key", false);
        // Binds details that setMatchDetails stored before the view existed.
        if (this.matchDetails != null && this.binding != null) {
            this.bindMatchDetails((FragmentMatchDetailsMainBinding) this.binding, this.matchDetails);
        }

        // Observers are registered before the replays below, so live data changes after this point
        // reach the new view.
        this.observeViewModel();
        // Replays data that arrived while there was no view; updateLiveDetails also stores it in
        // liveDetails.
        if (this.pendingLiveDetails != null) {
            this.onLiveDetailsReceived(this.pendingLiveDetails);
        }

        if (this.liveDetails != null) {
            this.updateLiveDetails(this.liveDetails, this.fromESportPage);
        }

        // These text colours are set after all binding passes above.
        if (this.binding != null && getContext() != null) {
            ((FragmentMatchDetailsMainBinding) binding).header.liveFooterText.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveScoreHome.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveStatFour.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveStatFive.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveInfoText.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveStatThree.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveEventTime.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveCardTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveHomeName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_secondary));
            ((FragmentMatchDetailsMainBinding) binding).header.liveScoreAway.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveEventName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveAwayName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveEventScore.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveStatsPanel.label.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.homeName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.rightLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsHome.awayName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.homeName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.rightLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
            ((FragmentMatchDetailsMainBinding) binding).header.liveMarketsAway.awayName.setTextColor(ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color));
        }
    }

    /**
     * Starts the async check; onBoardTooltipResult receives the answer and either shows the
     * tooltip or sets tooltipPending. Nothing is asked when there is no view or the fragment is
     * not added.
     */
    public void showBoardTooltip() {
        if (binding != null && isAdded()) {
            onboardingManager.showComponentOnceAsync(this::onBoardTooltipResult, false, "board_tooltip_tag");
        }
    }
}
