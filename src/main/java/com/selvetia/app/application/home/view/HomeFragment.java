/*
 * Builds the sports home screen by inflating widget sections into one vertical layout, in an order
 * taken from HomeOrderingEnum and from a configurable list of widget ids, then wiring adapters to
 * those sections and feeding them from several view models through LiveData. The order of calls
 * matters: onCreateView inflates the root binding and every section only once; onViewCreated first
 * calls initViewModels and then the setup methods, which read the section bindings that
 * addHomeWidgets left behind. Observers registered against the view lifecycle push data into the
 * adapters, and the overridden listener methods turn adapter callbacks into navigation or reloads.
 * The selected tab of each sport strip is shared through the tabPositions array. Clicks end either
 * in NavController directions or in calls on the host activity, which is first checked for the
 * matching interface.
 */
package com.selvetia.app.application.home.view;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.FragmentHomeBinding;
import app.databinding.ValraRoBinding;
import app.databinding.UserToolbarBinding;
import app.databinding.HomeBannerBinding;
import app.databinding.HomeJackpotBinding;
import app.databinding.GarneBexBinding2;
import app.databinding.PromotionsBaseBinding;
import app.databinding.HomeTopFiveBinding;
import app.databinding.BaseLayoutBinding;
import app.databinding.HomeTopSportBinding;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType;
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem;
import com.selvetia.app.application.bettype.BetTypeViewModel;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.home.banner.TopBannerViewModel;
import com.selvetia.app.application.home.expert.HomeExpertSportsViewModel;
import com.selvetia.app.application.home.talsavo.TalsaVoViewModel;
import com.selvetia.app.application.home.sport.HomeSportViewModel;
import com.selvetia.app.application.home.garnebex.models.TortaTraTabItem;
import com.selvetia.app.application.home.toplivefive.TopLiveFiveViewModel;
import com.selvetia.app.application.home.topnavbar.TopNavBarViewModel;
import com.selvetia.app.application.home.viewmodel.HomeViewModel;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.managers.UiStateManager;
import com.selvetia.app.managers.layout.CenterZoomLayoutManager;
import com.selvetia.app.managers.AppSessionState;
import com.selvetia.app.model.UpdateEvent;
import com.selvetia.app.model.rest.data.response.home.Announce;
import com.selvetia.app.model.rest.data.response.home.HomeBannerTalsaVoItem;
import com.selvetia.app.model.rest.data.response.home.TalsaVoOfTheDayResponse;
import com.selvetia.app.model.rest.data.response.home.TopSport;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.app.utils.ListSortUtils;
import com.selvetia.app.utils.RecyclerViewDecorations;
import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel;
import com.selvetia.casino.routing.MenuData;
import com.selvetia.casino.routing.ProfileMenuRoute;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.settings.LoadPartnerToCache;
import com.selvetia.data.response.translations.casinotranslations.Account;
import com.google.android.material.tabs.TabLayoutMediator;
import com.telbelia.sportapi.data.response.sport.JackpotResponse;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import app.home.adapters.AnnounceAdapter;
import app.home.adapters.AnnouncesAdapter;
import app.home.adapters.JackpotAdapter;

import widgets.HomeWidgetType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import articles.widget.LatestArticlesInitializer;

import app.valraro.ui.ValraRoAdapter;

import app.navigation3.ActionListener;
import app.navigation3.MenuClickListener;

import app.match.grouping.TalsaVoOfTheDayListener;

import app.consent2.AppDialogManager;

import app.auth.buttons.AuthButtonsState;

import app.live.MatchUpdateListener;
import app.live.TopSportListener;
import app.live.SportSelectionListener;

import sports.tabs.TabsAdapter;
import sports.tabs.SportTabSelectionListener;

import listeners.LiveMatchListener;

import ui.datepicker.DialogUtilsKt;

import app.util4.StringUtilsKt;
import app.util4.ViewHelpersKt;
import app.util4.DimensionUtils;
import app.util4.ActivityUtilsKt;
import app.util4.NavControllerExtKt;

import app.sport.filter.SportMode;

import app.wiring.ConstantFlags;

import app.ui.adapter.LastItemSpacingDecoration;

import app.navbar2.BottomNavState;

import boost.BoostType;
import banner.BannerType;

import app.fenvimex.FeatureFlags;

import app.jalvedor.balance.BalanceType;

import app.callback.ResultCallback;
import app.callback.MenuNavigatorFactory;

import countdown.PelveTecItem;
import countdown.CountDownConfigType;

import countdown2.CountdownInitializer;

import app.navigation2.HomeTab;

import ui.tooltip.OnboardingTooltip;

import menu.TopNavBarAdapter;
import menu.TopNavBarItem;

import app.article2.ArticleUiModel;

import app.websocket.JackpotConnection;

import app.hilt.fragment3.SportJackpotDetailBottomSheet;

import sports.adapter.SportsAdapter;
import sports.SportClickListener;

import garnebex.GarneBexFragment;
import garnebex.HeightUpdateListener;

import app.garnebex.TortaTraTabsAdapter;

import matches.SportTabsAdapter;
import matches.EventsAdapter;

import app.matches.MatchChampionshipAdapter;

import app.match.list.MatchListAdapter;

import oddsboost.OddsBoostAdapter;

import androidx.appcompat.content.res.AppCompatResources;

import jackpot.JackpotStore;

import footer.FooterViewBindingKt;

import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

@AndroidEntryPoint
public class HomeFragment extends HomeFragmentHiltBase implements MatchUpdateListener, TopSportListener, TalsaVoOfTheDayListener, SportSelectionListener, SportTabSelectionListener, LiveMatchListener {
    /**
     * Bound to the main looper, so the delayed jackpot display runs on the UI thread and can be
     * cancelled through the same handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the last scheduled delayed jackpot display, so a later update whose adapter is ready
     * for a refresh can remove it before showing its own list.
     */
    private Runnable pendingJackpotRunnable = null;

    /**
     * Shared by the SportTabsAdapter and TabsAdapter instances, each built with a key (3 or 7)
     * under which its selected position is kept. SparseIntArray.get returns 0 for a missing key,
     * so every reader falls back to the first tab until a position is stored.
     */
    private final SparseIntArray tabPositions = new SparseIntArray();
    protected HomeViewModel homeViewModel;
    private HomeSportViewModel homeSportViewModel;
    private TopNavBarViewModel topNavBarViewModel;
    private HomeExpertSportsViewModel homeExpertSportsViewModel;
    private TalsaVoViewModel talsaVoViewModel;
    private TopLiveFiveViewModel topLiveFiveViewModel;
    /**
     * Created in onViewCreated from the login state and the NavController, and set to null in
     * onDestroyView; top nav bar clicks are forwarded to it.
     */
    private ResultCallback eventsClickHandler;
    @Inject OnboardingManager onboardingManager;
    private BetTypeViewModel betTypeViewModel;
    private AuthButtonsViewModel authButtonsViewModel;
    @Inject SharedPrefs sharedPrefs;
    private AnnounceAdapter topBannerAdapter;
    private AnnouncesAdapter multiBannerAdapter;
    private JackpotAdapter jackpotAdapter;
    private MatchListAdapter liveFiveAdapter;
    private TopNavBarAdapter topNavBarAdapter;
    private SportTabsAdapter preMatchAdapter;
    private TabsAdapter liveSportTabsAdapter;
    private EventsAdapter topMatchesAdapter;
    private TopBannerViewModel topBannerViewModel;
    private SportTabsAdapter expertSportsAdapter;
    private MatchChampionshipAdapter expertMatchesAdapter;

    private OddsBoostAdapter oddsBoostAdapter;
    /**
     * Set on ACTION_UP of the live switch so that onLiveToggleChanged can tell a toggle made by
     * the user from a setChecked call made by the code; cleared once the user toggle is handled.
     */
    private boolean isUserToggling;

    private HomeJackpotBinding jackpotBinding;
    private ComposeView storiesView;
    private ComposeView cardsView;
    private ComposeView newsView;
    private HomeBannerBinding bannerBinding;
    private HomeTopFiveBinding topLiveBinding;
    private HomeTopSportBinding preMatchBinding;
    private HomeTopSportBinding expertBinding;
    private PromotionsBaseBinding oddsBoostBinding;
    private GarneBexBinding2 tortaTraBinding;
    private ValraRoBinding valraRoBinding;
    private ValraRoAdapter valraRoAdapter;
    private BaseLayoutBinding loadingBinding;
    private SportsAdapter eventsAdapter;
    /**
     * Layout manager state of the banner list, captured in onPause and applied once by the
     * pre-draw listener that setupMultiBanner installs, after which it is set back to null.
     */
    private Parcelable savedScrollState;
    /**
     * Alias of topLiveBinding.shimmerView, assigned in setupLiveFiveRecycler and used in
     * onDestroyView to detach the adapter.
     */
    private VeilRecyclerFrameView liveVeilView;
    /**
     * Read from the fragment arguments in onViewCreated; it stays false when no arguments are
     * given.
     */
    protected boolean isFromChequeRedactPage;
    Function1<Announce, Unit> announceClickListener;
    Function1<Announce, Unit> announceSelectListener;

    /**
     * Wraps the two banner handlers as Kotlin function objects once per fragment instance; both
     * banner adapters receive these same objects, so a click ends in onAnnounceClick and a
     * selection ends in onAnnounceSelected.
     */
    public HomeFragment() {
        announceClickListener = announce -> onAnnounceClick(announce);
        announceSelectListener = announce -> onAnnounceSelected(announce);
    }

    /**
     * Attaches a new EventsAdapter, with this fragment as its listener, to the pre-match veil
     * frame and keeps it in topMatchesAdapter for onPreMatchUpdated. This needs preMatchBinding,
     * which exists only when the widget order contains HOME_TOP_PRE_MATCH.
     */
    private void setupPreMatchAdapter() {
        if (binding != null) {
            setupTopMatchesRecycler(topMatchesAdapter = new EventsAdapter(this));
        }
    }

    /**
     * Switches the live widget between recommended and normal mode. The switch follows the new
     * mode, while the tab strip is hidden or shown from the mode the view model holds before
     * setRecommendedMode runs; x3 sets the strip's visibility again when new highlight data
     * arrives.
     */
    private void updateLiveToggle(boolean isRecommended) {
        if (binding == null) return;

        topLiveBinding.titleInclude.toggleSwitch.setVisibility(isRecommended ? View.VISIBLE : View.GONE);
        topLiveBinding.topFiveList.setVisibility(topLiveFiveViewModel.getRecommendedMode() ? View.GONE : View.VISIBLE);
        topLiveBinding.titleInclude.chevronImage.setVisibility(View.VISIBLE);
        // The old rows are cleared and the veil goes up before the new load, so the list stays
        // covered until updateLiveMatches unveils it with the result.
        topLiveFiveViewModel.clearMatches();

        topLiveBinding.shimmerView.veil();

        topLiveFiveViewModel.setRecommendedMode(isRecommended);

        // The view model loads the recommended (AI) matches in recommended mode, else the live ones.
        topLiveFiveViewModel.loadLiveEvents();
    }

    /**
     * Installed as the JackpotConnection completion listener in observeViewModels, so each
     * completed connection reloads user sport data, but only while jackpots are enabled in Config.
     */
    private void loadJackpotIfEnabled() {
        if (Config.isJackPotEnabled()) {
            homeViewModel.loadUserSportData();
        }
    }

    /**
     * Shows the AI tooltip only when the live switch is visible. applyAiSwitchVisibility sets that
     * visibility in observeViewModels, which onPartnerCacheLoaded runs just before
     * refreshAiSwitchIfAdded(true).
     */
    private void refreshAiSwitch() {
        SwitchCompat aiSwitch = topLiveBinding.titleInclude.toggleSwitch;

        if (aiSwitch.getVisibility() == View.VISIBLE) {
            showAiTooltipDialog(aiSwitch);
        }
    }

    /**
     * Returns Unit because it is handed to Kotlin code as a function reference through
     * setAuthContent.
     */
    private Unit openLogin() {
        AuthenticationActivity.launchSection(requireContext(), AuthenticationScreen.Login, true);
        return Unit.INSTANCE;
    }

    /**
     * Styles the pre-match widget with the accent colour and the top-matches title, then gives its
     * tab strip a SportTabsAdapter keyed 3 in tabPositions. The live tab adapter is built with the
     * same key, so both read the same stored position.
     */
    private void setupTopPreMatch() {
        if (binding == null) return;

        setupSportWidget(preMatchBinding, ThemeWrapper.getSportColors().getAccentColor(), TranslationsPrefService.getSportTranslations().getTopMatches());
        preMatchAdapter = new SportTabsAdapter(this, tabPositions, 3);
        setupSportTabs(preMatchAdapter, preMatchBinding);
    }

    /**
     * The registration click is tracked before the register screen opens.
     */
    private Unit openRegister() {
        authButtonsViewModel.trackRegistrationClick();
        AuthenticationActivity.launchSection(requireContext(), AuthenticationScreen.Register, true);
        return Unit.INSTANCE;
    }

    /**
     * The title comes from the expert widget translation, with its placeholders filled by the app
     * name string. The tab adapter is keyed 7, the slot that onTopSportsLoaded reads.
     */
    private void setupExpertWidget() {
        if (binding == null) return;

        setupSportWidget(expertBinding, ThemeWrapper.getSportColors().getAccentColor2(), StringUtilsKt.fillPlaceholders(TranslationsPrefService.getSportTranslations().getExpertWidget(), getString(com.selvetia.data.R.string.app_name)));
        expertSportsAdapter = new SportTabsAdapter(this, tabPositions, 7);
        expertBinding.topSportRow.setBackgroundColor(ThemeWrapper.getSportColors().getPrimaryTone());
        setupSportTabs(expertSportsAdapter, expertBinding);
    }

    /**
     * Always dismisses the dialog; the menu data reaches the host only when the host implements
     * MenuClickListener, and otherwise nothing more happens.
     */
    private Unit onKycConfirmed(MenuData menuData, DialogInterface dialog) {
        dialog.dismiss();

        if (getActivity() instanceof MenuClickListener) {
            ((MenuClickListener) getActivity()).onMenuClick(menuData, false);
        }

        return Unit.INSTANCE;
    }

    /**
     * Passed to the app bar as its search click handler when initViewModels finds that the bottom
     * bar should be hidden.
     */
    private Unit openSearchFromHome() {
        Navigation.findNavController(requireView()).navigate(HomeFragmentDirections.actionHomeToSearchMatches());

        return Unit.INSTANCE;
    }

    /**
     * Runs each time onPartnerCacheLoaded gets non-empty partner settings, so it may run more than
     * once per view. Every observe below is preceded by removeObservers on the same owner to keep
     * a single observer per LiveData.
     */
    private void observeViewModels() {
        if (Config.isJackPotEnabled()) {
            jackpotBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            jackpotBinding.getRoot().setVisibility(View.GONE);
        }

        // The expert switch is always hidden because it is passed false; the live and pre-match
        // switches depend on the AI flag and on login or AI access.
        applyAiSwitchVisibility(topLiveBinding.titleInclude.toggleSwitch, true);
        applyAiSwitchVisibility(expertBinding.topSportVeil.toggleSwitch, false);
        applyAiSwitchVisibility(preMatchBinding.topSportVeil.toggleSwitch, true);

        homeViewModel.getLiveFeedLiveData().removeObservers(getViewLifecycleOwner());

        homeViewModel.getLiveFeedLiveData().observe(getViewLifecycleOwner(), this::onTopSportsLoaded);

        // User sport data is requested here only when the shared jackpot store is still empty, so
        // an existing list is not fetched again.
        if (Config.isJackPotEnabled()) {
            if (CollectionsUtils.isNullOrEmpty(JackpotStore.getInstance().getJackpots().getValue())) {
                homeViewModel.loadUserSportData();
            }
        }

        // The listener is set on a process-wide singleton, so each call replaces any earlier
        // listener with this fragment's method.
        JackpotConnection.getInstance().setCompleteListener(this::loadJackpotIfEnabled);

        // ViewModelProvider returns the same instance for the same owner, so calling this again on
        // a later partner update reuses the existing view model.
        authButtonsViewModel = new ViewModelProvider(this).get(AuthButtonsViewModel.class);
        authButtonsViewModel.getState().removeObservers(getViewLifecycleOwner());
        authButtonsViewModel.getState().observe(getViewLifecycleOwner(), this::onAuthStateChanged);

        topNavBarViewModel.getItems().removeObservers(getViewLifecycleOwner());
        topNavBarViewModel.getItems().observe(getViewLifecycleOwner(), this::onTopNavBarItemsLoaded);
    }

    /**
     * The secondary tab of the shared socket manager is reset to 0 before the championship screen
     * opens, with the last navigation argument set to true.
     */
    private void openSportEvents(String sportGid, String sportName) {
        SocketDataManager.getInstance().setSecondaryTab(0);
        Navigation.findNavController(requireView())
                .navigate(HomeFragmentDirections.actionHomeToSportChampionship(sportGid, sportName, true));
    }

    /**
     * Picks the expert sport at the position stored under key 7, or 0 if none is stored. For
     * example, with four sports and stored position 2, expert matches load for the third sport's
     * id. A null or empty list hides the expert widget instead.
     */
    private void onTopSportsLoaded(List<TopSport> favoritesTopSports) {
        expertSportsAdapter.setSports(favoritesTopSports);
        final int expertTabPosition = tabPositions.get(7);

        if (!CollectionsUtils.isNullOrEmpty(favoritesTopSports)) {
            final int sportId = favoritesTopSports.get(expertTabPosition).getId();
            homeExpertSportsViewModel.loadExpertMatches(sportId);
        } else if (binding != null) {
            expertBinding.getRoot().setVisibility(View.GONE);
        }

        // Any call hides the odds boost section when its binding exists.
        if (oddsBoostBinding != null) {
            oddsBoostBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Acts only on login. The switch state the view model keeps is applied by updateLiveToggle,
     * then every home section reloads.
     */
    private void onLoginStateChanged(Boolean isLoggedin) {
        if (isLoggedin) {
            updateLiveToggle(topLiveFiveViewModel.getSwitchedOn());
            // The top banners are reset before the remaining home data loads are issued for the
            // logged-in user.
            topBannerViewModel.resetTopBanners();
            homeViewModel.loadLiveFeedData();
            homeViewModel.loadTopSportsIfEmpty();
            homeSportViewModel.loadRecommendedDefault();
            homeViewModel.loadValraRo();
            homeViewModel.loadLeaguesByCountry(AppSessionState.getCountryCode());
            homeViewModel.observeSocketData();
            homeViewModel.loadLatestArticles();
        }
    }

    /**
     * A null index is ignored. Only the adapter for the current banner mode is notified, so the
     * adapter of the other mode, which may never have been created, is not touched.
     */
    private void onBannerChanged(Integer pos) {
        if (pos == null) {
            return;
        }
        if (Config.isMultiTopBannerEnabled()) {
            multiBannerAdapter.notifyItemChanged(pos);
        } else {
            topBannerAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Forwards the action to the host when it implements ActionListener, with both extra arguments
     * null; otherwise the action is dropped.
     */
    private Unit navigateToAction(NavigateAction navigateAction) {
        if (getActivity() instanceof ActionListener) {
            ((ActionListener) getActivity()).onActionEvent(navigateAction, null, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Starts from the configured widget ids; the isTotoAM build uses
     * HomeWidgetType.getTotoAmOrdering, and an empty configured list falls back to the default
     * ordering. SUPER_PROMOTION and HOME_ODDS_BOOTS are appended only when their flags are on and
     * they are absent, so they come after the listed widgets. For example, config [a, b] with
     * dynamic widgets on gives [a, b, SUPER_PROMOTION].
     */
    private List<Integer> getHomeWidgetOrder() {
        List<Integer> homeWidgetIds = Config.getGetHomePageOrdering();
        if (BuildConfigApp.isTotoAM()) {
            homeWidgetIds = HomeWidgetType.getTotoAmOrdering();
        } else if (homeWidgetIds.isEmpty()) {
            homeWidgetIds = HomeWidgetType.getDefaultOrdering();
        }

        if (Config.isDynamicWidgetsEnabled() && !homeWidgetIds.contains(HomeWidgetType.SUPER_PROMOTION.getId())) {
            // add changes the list obtained above in place, so it must be a mutable list.
            homeWidgetIds.add(HomeWidgetType.SUPER_PROMOTION.getId());
        }

        if (Config.isDayOfMultiBetsAllowedForUser() && !homeWidgetIds.contains(HomeWidgetType.HOME_ODDS_BOOTS.getId())) {
            homeWidgetIds.add(HomeWidgetType.HOME_ODDS_BOOTS.getId());
        }
        return homeWidgetIds;
    }

    /**
     * Only the first item's amount decides the path. A positive amount is shown at once if the
     * adapter allows a refresh, otherwise 3000 ms later. A zero or negative amount shows the
     * placeholder and shimmer, but only while the shared store is still empty. Example: amounts
     * [0.0, 500.0] take the placeholder path because the first is 0.
     */
    private void onJackpotLoaded(List<JackpotResponse> jackpotResponses) {
        if (binding == null || CollectionsUtils.isNullOrEmpty(jackpotResponses)) {
            return;
        }

        double totalJackpot = jackpotResponses.get(0).getAmount();

        if (totalJackpot > 0) {
            if (jackpotAdapter.shouldRefresh()) {
                // A display still waiting from an earlier update is cancelled so that it cannot
                // overwrite this newer list.
                if (pendingJackpotRunnable != null) {
                    mainHandler.removeCallbacks(pendingJackpotRunnable);
                }
                showJackpotList(jackpotResponses);
                return;
            }
            // The list is shown with a delay while the adapter is not ready for a refresh
            pendingJackpotRunnable = () -> showJackpotDelayed(jackpotResponses);
            mainHandler.postDelayed(pendingJackpotRunnable, 3000L);
            return;
        }
        if (CollectionsUtils.isNullOrEmpty(JackpotStore.getInstance().getJackpots().getValue())) {
            jackpotBinding.includedJackpot.getRoot().setVisibility(View.VISIBLE);
            jackpotBinding.shimmerLayout.showShimmer(true);
        }
    }

    /**
     * Runs three seconds after being posted, so it first checks that the activity is still running
     * and the fragment still attached before touching views.
     */
    private void showJackpotDelayed(List<JackpotResponse> jackpotResponses) {
        if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
            showJackpotList(jackpotResponses);
        }
    }

    /**
     * Swaps the placeholder for the real list and stops the shimmer. Both callers pass the list in
     * orderNumber order, as produced by onJackpotSorted.
     */
    private void showJackpotList(List<JackpotResponse> jackpotResponses) {
        jackpotAdapter.updateJackpots(jackpotResponses);
        jackpotBinding.recyclerView.setVisibility(View.VISIBLE);
        jackpotBinding.includedJackpot.getRoot().setVisibility(View.GONE);
        jackpotBinding.shimmerLayout.hideShimmer();
    }

    /**
     * eventsClickHandler is set in onViewCreated and cleared in onDestroyView, so this relies on
     * clicks arriving only while the view exists.
     */
    private Unit onTopNavBarItemClick(TopNavBarItem item) {
        eventsClickHandler.onResult(item);
        return Unit.INSTANCE;
    }

    /**
     * Updates after the view is gone are dropped.
     */
    private void onTopNavBarItemsLoaded(List items) {
        if (binding != null) {
            topNavBarAdapter.setItems(items);
        }
    }

    /**
     * Builds a two-state thumb: the checked state uses the shape_ai_thumb_off layers and the
     * unchecked state uses shape_ai_thumb. Both get the accent colour on the thumb_background
     * layer and the text colour on the thumb_icon layer. Each drawable must contain both layer
     * ids, and thumb_icon must be a VectorDrawable, or the cast and the tint calls fail.
     */
    private void styleAiSwitch(SwitchCompat switchCompat) {
        StateListDrawable thumbDrawable = new StateListDrawable();

        LayerDrawable switchOnDrawable = (LayerDrawable) AppCompatResources.getDrawable(requireActivity(), R.drawable.shape_ai_thumb);
        LayerDrawable switchOffDrawable = (LayerDrawable) AppCompatResources.getDrawable(requireActivity(), R.drawable.shape_ai_thumb_off);

        Drawable switchTrackDrawable = AppCompatResources.getDrawable(requireActivity(), R.drawable.shape_ai_track);
        // The track is tinted only when the resource resolves; a null track is still passed to
        // setTrackDrawable below.
        if (switchTrackDrawable != null) {
            switchTrackDrawable.setTint(ThemeWrapper.getSportColors().getMainTone15());
        }
        if (switchOnDrawable != null) {
            Drawable switchOnBackgroundDrawable = switchOnDrawable.findDrawableByLayerId(R.id.thumb_background);
            VectorDrawable switchOnForegroundDrawable = (VectorDrawable) switchOnDrawable.findDrawableByLayerId(R.id.thumb_icon);
            switchOnBackgroundDrawable.setTint(ThemeWrapper.getSportColors().getAccentColor());
            switchOnForegroundDrawable.setTint(ThemeWrapper.getSportColors().getTextColor());
        }
        if (switchOffDrawable != null) {
            Drawable switchOffBackgroundDrawable = switchOffDrawable.findDrawableByLayerId(R.id.thumb_background);
            VectorDrawable switchOffForegroundDrawable = (VectorDrawable) switchOffDrawable.findDrawableByLayerId(R.id.thumb_icon);
            switchOffBackgroundDrawable.setTint(ThemeWrapper.getSportColors().getAccentColor());
            switchOffForegroundDrawable.setTint(ThemeWrapper.getSportColors().getTextColor());
        }

        thumbDrawable.addState(new int[]{
                        android.R.attr.state_checked},
                switchOffDrawable
        );
        thumbDrawable.addState(new int[]{
                        -android.R.attr.state_checked},
                switchOnDrawable
        );

        switchCompat.setThumbDrawable(thumbDrawable);
        switchCompat.setTrackDrawable(switchTrackDrawable);
    }

    /**
     * The parameter shadows the fragment's binding field; every call here uses the widget binding
     * passed in.
     */
    private void setupSportWidget(HomeTopSportBinding binding, int color, String title) {
        binding.setTitle(title);
        binding.topSportVeil.iconImage.setColorFilter(color);
        styleAiSwitch(binding.topSportVeil.toggleSwitch);
    }

    /**
     * Runs only from onCreateView on the first inflation. The first pass adds stories, banner,
     * jackpot and recommended leagues in HomeOrderingEnum order; the second adds top live,
     * pre-match, expert and super promotion in widget id order, skipping unknown ids. News and
     * card compose views always come last. Later setup code reads bannerBinding, jackpotBinding,
     * topLiveBinding, preMatchBinding, expertBinding and valraRoBinding, so those sections are
     * expected in the orderings.
     */
    private void addHomeWidgets(LayoutInflater inflater, ViewGroup container) {
        if (binding == null) {
            return;
        }
        // The countdown compose view gets handleEventClick, so a countdown tap opens a match or a
        // tournament.
        CountdownInitializer.initialize(((FragmentHomeBinding) binding).composeView, HomeTab.SportHome, false, this::handleEventClick);

        List<HomeOrderingEnum> orderings = HomeOrderingEnum.Companion.getOrderedList(requireContext());
        for (int i = 0; i < orderings.size(); i++) {
            HomeOrderingEnum ordering = orderings.get(i);
            switch (ordering) {
                case HOME_STORIES: {
                    storiesView = new ComposeView(requireContext());
                    ((FragmentHomeBinding) binding).linearLayout.addView(storiesView);
                    break;
                }
                case HOME_BANNER: {
                    bannerBinding = HomeBannerBinding.inflate(inflater, container, false);
                    int screenWidth = ScreenUtils.getScreenSize(requireContext()).x;
                    // The single banner's height is the screen width divided by 2.3, for example
                    // 1080 px gives 469.56, cast to 469 px. A width of 0 or less falls back to 140
                    // dp. The multi banner uses WRAP_CONTENT instead.
                    double bannerHeight = screenWidth <= 0 ? DimensionUtils.dpToPx(140) : screenWidth / 2.3;
                    if (Config.isMultiTopBannerEnabled()) {
                        bannerBinding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    } else {
                        bannerBinding.getRoot().setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) bannerHeight));
                    }
                    // The top margin is applied after posting, since setTopMargin waits for the
                    // view to be attached under the layout.
                    setTopMargin(bannerBinding.getRoot().getRootView(), ordering.getSpacingResId());
                    ((FragmentHomeBinding) binding).linearLayout.addView(bannerBinding.getRoot().getRootView());
                    break;
                }
                case HOME_JACK_POT:
                    jackpotBinding = HomeJackpotBinding.inflate(inflater, container, false);
                    setTopMargin(jackpotBinding.getRoot().getRootView(), ordering.getSpacingResId());
                    ((FragmentHomeBinding) binding).linearLayout.addView(jackpotBinding.getRoot().getRootView());
                    break;
                case HOME_RECOMMENDED_LEAGUES:
                    valraRoBinding = ValraRoBinding.inflate(inflater, container, false);
                    setTopMargin(valraRoBinding.getRoot().getRootView(), ordering.getSpacingResId());
                    ((FragmentHomeBinding) binding).linearLayout.addView(valraRoBinding.getRoot().getRootView());
                    break;
                default:
                    break;
            }
        }

        for (Integer widgetId : getHomeWidgetOrder()) {
            HomeWidgetType widgetType = HomeWidgetType.fromId(widgetId);
            if (widgetType == null) {
                continue;
            }
            switch (widgetType) {
                case HOME_TOP_LIVE:
                    topLiveBinding = HomeTopFiveBinding.inflate(inflater, container, false);
                    topLiveBinding.titleInclude.iconImage.setImageResource(SportIcons.getLiveIcon());
                    setTopMargin(topLiveBinding.getRoot().getRootView(), widgetType.getTopMarginRes());
                    ((FragmentHomeBinding) binding).linearLayout.addView(topLiveBinding.getRoot().getRootView());
                    break;
                case HOME_TOP_PRE_MATCH:
                    preMatchBinding = HomeTopSportBinding.inflate(inflater, container, false);
                    // Unlike the other sections, the pre-match section is added with no top
                    // margin.
                    preMatchBinding.topSportVeil.iconImage.setImageResource(SportIcons.getTopMatchesIcon());
                    ((FragmentHomeBinding) binding).linearLayout.addView(preMatchBinding.getRoot().getRootView());
                    break;
                case HOME_EXPERT:
                    expertBinding = HomeTopSportBinding.inflate(inflater, container, false);
                    expertBinding.topSportVeil.iconImage.setImageResource(SportIcons.getHomeExpertIcon());
                    // The expert header hides its chevron, so it offers no see-all navigation.
                    expertBinding.topSportVeil.chevronImage.setVisibility(View.GONE);
                    setTopMargin(expertBinding.getRoot().getRootView(), widgetType.getTopMarginRes());
                    ((FragmentHomeBinding) binding).linearLayout.addView(expertBinding.getRoot().getRootView());
                    break;
                case SUPER_PROMOTION:
                    tortaTraBinding = GarneBexBinding2.inflate(inflater, container, false);
                    setTopMargin(tortaTraBinding.getRoot().getRootView(), widgetType.getTopMarginRes());
                    tortaTraBinding.toolbar.iconImage.setImageResource(SportIcons.getTortaTraIcon());
                    tortaTraBinding.setTitle(TranslationsPrefService.getSportTranslations().getBoostedWidgetTitle());
                    tortaTraBinding.toolbar.chevronImage.setVisibility(View.GONE);
                    ((FragmentHomeBinding) binding).linearLayout.addView(tortaTraBinding.getRoot().getRootView());
                    break;
                default:
                    break;
            }
        }

        // Added after every ordered widget, so news and then cards always sit at the bottom.
        newsView = new ComposeView(requireContext());
        ((FragmentHomeBinding) binding).linearLayout.addView(newsView);
        cardsView = new ComposeView(requireContext());
        ((FragmentHomeBinding) binding).linearLayout.addView(cardsView);
    }

    /**
     * Resolves the dimension now but applies it in a posted runnable, once the view is attached
     * and holds the layout params of its parent. If those params are not MarginLayoutParams,
     * nothing changes. The cast truncates, so 12.6 px becomes 12 px.
     */
    private void setTopMargin(View view, int marginRes) {
        float margin = getResources().getDimension(marginRes);
        view.post(() -> {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(0, (int) margin, 0, 0);
                view.requestLayout();
            }
        });
    }

    /**
     * The live tab strip gets a TabsAdapter keyed 3, the same slot x3 reads when scrolling the
     * strip.
     */
    private void setupLiveSportTabs() {
        if (binding != null) {
            setupLiveSportTabsList(liveSportTabsAdapter = new TabsAdapter(this, tabPositions, 3), topLiveBinding);
        }
    }

    /**
     * setHasFixedSize is set because the strip's size does not depend on its items.
     */
    private void setupLiveSportTabsList(RecyclerView.Adapter adapter, HomeTopFiveBinding binding) {
        RecyclerView list = binding.topFiveList;
        list.setAdapter(adapter);
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * A null list is ignored. The adapter receives an unmodifiable view of the list, and one
     * veiled placeholder row is set before the veil is lifted.
     */
    private void onExpertMatchesUpdated(List matches) {
        if (binding == null || matches == null) {
            return;
        }

        expertMatchesAdapter.submitList(Collections.unmodifiableList(matches));
        expertBinding.topSportVeilFrame.addVeiledItems(1);
        expertBinding.topSportVeilFrame.unVeil();
    }

    private Unit onAnnounceClick(Announce announce) {
        handleAnnounce(announce);
        return Unit.INSTANCE;
    }

    /**
     * A banner with a day bet toggles it: if the bet slip manager already holds the same day bet
     * id, the slip is cleared; otherwise the bet is loaded through handleAnnounce. Banners without
     * a day bet are handled as cards.
     */
    private Unit onAnnounceSelected(Announce announce) {
        if (announce.getTalsaVoOfTheDay() != null) {
            if (homeViewModel.getJalveDorManager().getTalsaVoOfTheDay() != null
                    && homeViewModel.getJalveDorManager().getTalsaVoOfTheDay().getId() == announce.getTalsaVoOfTheDay().getId()) {
                homeViewModel.getJalveDorManager().clearAll();
            } else {
                handleAnnounce(announce);
            }
        } else {
            handleCardAnnounce(announce);
        }
        return Unit.INSTANCE;
    }

    /**
     * A null binding leaves the odds boost adapter unset. The snap helper makes the horizontal
     * list stop on whole cards.
     */
    private void setupOddsBoost(PromotionsBaseBinding binding, int color, String title) {
        if (binding == null) return;

        binding.setTitle(title);
        binding.titleView.iconImage.setColorFilter(color);
        RecyclerViewDecorations.addSnapHelper(binding.recyclerView);

        this.oddsBoostAdapter = new OddsBoostAdapter(this);
        binding.recyclerView.setAdapter(oddsBoostAdapter);
    }

    /**
     * The type is compared by its value. EVENT looks the match up in the socket data and opens it,
     * or does nothing when the match is not found; LEAGUE opens the tournament; any other type is
     * ignored.
     */
    private Unit handleEventClick(PelveTecItem clickEvent) {
        if (clickEvent.getCountDownConfigType().getValue() == CountDownConfigType.EVENT.getValue()) {
            Match match = SocketDataManager.getInstance().getMatchById(clickEvent.getId());
            if (match != null) {
                onMatchUpdated(match);
            }
        } else if (clickEvent.getCountDownConfigType().getValue() == CountDownConfigType.LEAGUE.getValue()) {
            navigateToTournament(clickEvent);
        }
        return null;
    }

    /**
     * Posted to the list so the submit runs after the current layout pass.
     * updateValraRo hands the adapter its own copy.
     */
    private void onValraRoUpdated(List recommendedTournaments) {
        if (valraRoAdapter == null || recommendedTournaments == null) {
            return;
        }

        valraRoBinding.valraRoList.post(() -> updateValraRo(recommendedTournaments));
    }

    /**
     * Each socket update event is passed to both the live-five and the banner view models.
     */
    private void onUpdateEvent(UpdateEvent updateEvent) {
        topLiveFiveViewModel.onUpdateEvent(updateEvent);
        topBannerViewModel.onUpdateEvent(updateEvent);
    }

    /**
     * Taps on a recommended league go to handleRecommendedLeague; the second constructor argument
     * is null. The decoration adds 8 dp of spacing after the last item.
     */
    private void setupValraRo() {
        valraRoAdapter = new ValraRoAdapter(
                response -> handleRecommendedLeague(response),
                null
        );
        RecyclerView list = valraRoBinding.valraRoList;
        list.setAdapter(valraRoAdapter);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        list.addItemDecoration(new LastItemSpacingDecoration(DimensionUtils.dpToPx(8)));
    }

    /**
     * A null response is ignored; otherwise the tournament id and name go to the sport matches
     * graph.
     */
    private Unit handleRecommendedLeague(ValraRoResponse response) {
        if (response != null) {
            Navigation.findNavController(requireView())
                    .navigate(HomeFragmentDirections.actionHomeToSportMatchesGraph(response.getTournamentId(),
                            response.getName()));
        }
        return Unit.INSTANCE;
    }

    /**
     * Called from onResume to rebind the banners from the view model's current value. Each banner
     * is copied into a new list, so the adapter receives a list distinct from the one it already
     * holds. A null or empty value leaves the banners as they are.
     */
    private void refreshBanners() {
        final List<Announce> announces = topBannerViewModel.observeAnnounces().getValue();

        if (announces == null || announces.isEmpty()) {
            return;
        }

        List<Announce> newList = new ArrayList<>();
        for (Announce item : announces) {
            newList.add(item.copy());
        }

        if (Config.isMultiTopBannerEnabled()) {
            if (multiBannerAdapter != null) {
                multiBannerAdapter.submitLooped(newList, bannerBinding.bannerList);
            }
        } else {
            if (topBannerAdapter != null) {
                topBannerAdapter.submitList(newList);
            }
        }
    }

    /**
     * An empty or null list hides the whole banner section. Otherwise the list goes to the adapter
     * of the current mode and the loading veil is removed. In single mode the adapter is used
     * without a null check; LiveData delivers only after the view lifecycle starts, which is after
     * onViewCreated has run setupSingleBanner.
     */
    private void updateBanners(List<Announce> announces) {
        if (binding == null) {
            return;
        }
        if (CollectionsUtils.isNullOrEmpty(announces)) {
            bannerBinding.getRoot().setVisibility(View.GONE);
            return;
        }
        if (Config.isMultiTopBannerEnabled()) {
            if (multiBannerAdapter != null) {
                multiBannerAdapter.submitLooped(announces, bannerBinding.bannerList);
            }
        } else {
            topBannerAdapter.submitList(announces);
        }
        bannerBinding.loadingVeil.unVeil();
        bannerBinding.loadingVeil.setVisibility(View.GONE);
        bannerBinding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Driven by the home view model's loading LiveData and by y3. When switchedOn, the switch
     * shows, the tab strip hides and recommended matches load; otherwise the top 5 matches for the
     * selected tab's sport load, and nothing loads if no sport is selected. The veil stays up
     * until onPreMatchUpdated lifts it.
     */
    private void updateAiSwitch(boolean switchedOn) {
        if (binding == null) {
            return;
        }
        preMatchBinding.topSportVeil.toggleSwitch.setVisibility(switchedOn ? View.VISIBLE : View.GONE);
        preMatchBinding.topSportList.setVisibility(switchedOn ? View.GONE : View.VISIBLE);
        preMatchBinding.topSportVeilFrame.setVisibility(View.VISIBLE);
        preMatchBinding.topSportVeilFrame.veil();
        if (switchedOn) {
            homeSportViewModel.loadRecommendedDefault();
        } else {
            final Integer id = preMatchAdapter.getSelectedSportId();
            if (id != null) {
                homeSportViewModel.loadTopSports(id, 5);
            }
        }
        // setChecked runs last, so onPreMatchToggle stores the same value in the home view model.
        preMatchBinding.topSportVeil.toggleSwitch.setChecked(switchedOn);
    }

    /**
     * Only a MainActivity host is asked to refresh its state; other hosts are left alone.
     */
    void updateMainActivity() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshJalveDorState();
        }
    }

    /**
     * The binding lives in the base class and survives view destruction, so on a later call the
     * root and every widget section are reused rather than inflated again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (binding == null) {
            binding = FragmentHomeBinding.inflate(inflater, container, false);
            addHomeWidgets(inflater, container);
        }
        return binding.getRoot();
    }

    /**
     * A change caused by the user is stored in the view model and applied; any other change is
     * undone by restoring the stored state. Example: setChecked(true) while the view model holds
     * false sets the switch back to false, and that second call changes nothing further because
     * CompoundButton reports only real changes.
     */
    private void onLiveToggleChanged(CompoundButton toggle, boolean switchedOn) {
        if (isUserToggling) {
            topLiveFiveViewModel.setSwitchedOn(switchedOn);

            updateLiveToggle(switchedOn);
            isUserToggling = false;
        } else {
            toggle.setChecked(topLiveFiveViewModel.getSwitchedOn());
        }
    }

    /**
     * The subtitle click goes through openSportsSection, which may show a dialog instead of
     * opening deposit.
     */
    private void onSportsClick(View view) {
        openSportsSection();
    }

    /**
     * The deposit action goes to the host only when it implements ActionListener, together with
     * this view's NavController.
     */
    public void openDeposit() {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActionListener) {
            ((ActionListener) activity).onActionEvent(new NavigateAction.OpenDeposit(), null, NavControllerExtKt.findNavController(requireView()));
        }
    }

    /**
     * Only stores the state; loading for the new state is started by updateAiSwitch when the
     * loading LiveData changes.
     */
    private void onPreMatchToggle(CompoundButton toggle, boolean switchedOn) {
        homeViewModel.setCheckedState(switchedOn);
    }

    /**
     * With the AI switch on, the host's sport tab is selected, which needs a MainActivity host.
     * With it off, the see-all screen opens for the sport at the position stored under key 3; for
     * example, stored position 1 with sports [A, B] opens B. A null sports list does nothing.
     */
    private void onTopMatchesClick(View view) {
        Boolean isAiEnabled = preMatchBinding.topSportVeil.toggleSwitch.isChecked();
        if (isAiEnabled) {
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).selectSportTab();
            }
        } else {
            final int top5Position = tabPositions.get(3);
            List<TopSport> sports = preMatchAdapter.getSports();

            if (sports != null) {
                String name = TranslationsPrefService.getSportTranslations().getTopMatches();
                navigateToEvents(3, sports.get(top5Position).getId(), name);
            }
        }
    }

    /**
     * The host selects the live tab with a delay, by the ordinal of SportMode.LIVE.
     */
    private void onLiveClick(View view) {
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).selectTabDelayed(true, SportMode.LIVE.ordinal());
        }
    }

    /**
     * The flag is set on ACTION_UP, before the switch handles the same event and toggles itself.
     * Returning false leaves the touch to the switch.
     */
    private boolean onLiveTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            isUserToggling = true;
        }
        return false;
    }

    /**
     * Once the startup dialog flow reports it has finished, the page scrolls back to the top and
     * the global loading view is hidden.
     */
    private void onStartupDialogFinished(Boolean finished) {
        if (finished) {
            ViewHelpersKt.scrollNestedToTop(((FragmentHomeBinding) binding).scrollView);
            AppDialogManager.postLoadingVisibility(false);
        }
    }

    /**
     * The onboarding check is asynchronous, so the fragment must still be added and have a view
     * when it answers. The tooltip is bound to the view lifecycle, and marking the tag shown stops
     * showComponentOnceAsync from offering it again.
     */
    private Unit showAiTooltip(SwitchCompat aiSwitch, Boolean shouldShow) {
        if (shouldShow && isAdded() && getView() != null) {
            OnboardingTooltip tooltip = new OnboardingTooltip(
                requireActivity(),
                getViewLifecycleOwner().getLifecycle(),
                4,
                onboardingManager.getTooltipContent("tooltip_tag_ai_switch")
            );

            tooltip.showTooltip(aiSwitch, 2, false);

            onboardingManager.markComponentShown("tooltip_tag_ai_switch");
        }
        return null;
    }

    /**
     * Each view model may still be null if the fragment is destroyed before onViewCreated ran
     * initViewModels, hence the checks. Matches are cleared and this fragment is detached from
     * each one before the super call.
     */
    @Override
    public void onDestroy() {
        if (homeViewModel != null) {
            homeViewModel.clearMatches();
            homeViewModel.detachObservers(this);
        }
        if (homeSportViewModel != null) {
            homeSportViewModel.clearMatches();
            homeSportViewModel.detachObservers(this);
        }
        if (homeExpertSportsViewModel != null) {
            homeExpertSportsViewModel.clearMatches();
            homeExpertSportsViewModel.detachObservers(this);
        }

        if (talsaVoViewModel != null) {
            talsaVoViewModel.clearMatches();
            talsaVoViewModel.detachObservers(this);
        }

        if (topLiveFiveViewModel != null) {
            topLiveFiveViewModel.clearMatches();
            topLiveFiveViewModel.detachObservers(this);
        }

        if (authButtonsViewModel != null) {
            authButtonsViewModel.removeStateObserver(this);
        }

        super.onDestroy();
    }

    /**
     * Observer removal runs first, while getViewLifecycleOwner is still available. Adapters are
     * detached from the recycler views the retained binding keeps. The compose views are disposed
     * and set to null, so later updateCards and updateNews calls skip them.
     */
    @Override
    public void onDestroyView() {
        eventsClickHandler = null;
        topBannerViewModel.removeObservers(getViewLifecycleOwner());
        bannerBinding.bannerList.setAdapter(null);
        super.onDestroyView();
        liveVeilView.setAdapter(null);
        jackpotBinding.recyclerView.setAdapter(null);
        topLiveBinding.shimmerView.setAdapter(null);
        if (cardsView != null) {
            cardsView.disposeComposition();
            cardsView = null;
        }
        if (newsView != null) {
            newsView.disposeComposition();
            newsView = null;
        }
    }

    /**
     * A sport with no gid is ignored. Otherwise the empty-state container hides and the veiled
     * list shows until updateLiveMatches receives this sport's matches.
     */
    @Override
    public void onSportTabSelected(Sport sport) {
        if (sport.getGId() != null) {
            topLiveBinding.contentContainer.setVisibility(View.GONE);
            topLiveBinding.shimmerView.setVisibility(View.VISIBLE);
            topLiveBinding.shimmerView.veil();
            topLiveFiveViewModel.setSelectedId(sport.getGId());
            topLiveFiveViewModel.loadSportMatches();
        }
    }

    /**
     * The loading section shows while the count is above 0 and hides at 0 or below; without a
     * loading binding nothing changes.
     */
    @Override
    protected void onBetCountChanged(int count) {
        super.onBetCountChanged(count);
        if (loadingBinding == null) {
            return;
        }
        if (count > 0) {
            loadingBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            loadingBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * The sport id is not passed to the sheet; closing it reloads user sport data and refreshes
     * the host.
     */
    @Override
    public void onSportSelected(int sportId) {
        SportJackpotDetailBottomSheet.show(
                getParentFragmentManager(),
                this::onJackpotSheetClosed
        );
    }

    /**
     * Returns null where the Kotlin callback expects Unit; the result is not used here.
     */
    private Unit onJackpotSheetClosed() {
        homeViewModel.loadUserSportData();
        updateMainActivity();
        return null;
    }

    /**
     * Opens the match detail with its last flag set to true, unlike onMatchUpdated, which passes
     * false.
     */
    @Override
    public void onMatchCountChanged(int sportId) {
        navigateToSportEvents(sportId, true);
    }

    /**
     * Uses the parent match id when it is non-zero and differs from the item's own id. Example: id
     * 501 with parent 77 opens 77, and parent 0 opens 501. Any exception, such as a navigation
     * action invalid from the current destination, is logged and the tap is dropped.
     */
    @Override
    public void onMatchUpdated(Match item) {
        try {
            int sportId = item.getId();
            if (item.getParentMatchId() != 0 && item.getParentMatchId() != sportId) {
                sportId = item.getParentMatchId();
            }
            navigateToSportEvents(sportId, false);
        } catch (Exception e) {
            Log.e("Exception", "ex = " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Replaces the bet slip contents with the day bet: the slip is cleared, every match that
     * converts to a non-null item is added as a multi bet, and the day bet id and bonus factor are
     * recorded. The real wallet is chosen only when real-money mode is TRUE; null counts as false.
     * The final cast requires the host to be MainActivity.
     */
    @Override
    public void onTalsaVoOfTheDayLoaded(final TalsaVoOfTheDayResponse response) {
        homeViewModel.getJalveDorManager().clearAll();
        final List<JalveDorItem> jalveDorItemList = new ArrayList<>();
        JalveDorItem jalveDorItem;
        for (int i = 0; i < response.getTalsaVoMatch().size(); i++) {
            jalveDorItem = talsaVoViewModel.toJalveDorItem(response.getTalsaVoMatch().get(i));
            if (jalveDorItem != null) {
                jalveDorItemList.add(jalveDorItem);
            }
        }

        homeViewModel.getJalveDorManager().setBetType(JalveDorBetType.Multi);
        homeViewModel.getJalveDorManager().addItems(jalveDorItemList, false);
        homeViewModel.getJalveDorManager().refreshJalveDor(false);
        if (Boolean.TRUE.equals(betTypeViewModel.getRealMoneyMode().getValue())) {
            homeViewModel.getJalveDorManager().setWalletType(BalanceType.Real);
        }
        homeViewModel.getJalveDorManager().setTalsaVoOfTheDay(response.getDayMbetId(), response.getBonusFactor());
        ((MainActivity) requireActivity()).selectBetsTabPublic();
    }

    /**
     * The tooltip check runs only when the fragment is added and the caller passes true.
     */
    void refreshAiSwitchIfAdded(boolean isCreated) {
        if (isAdded() && isCreated) {
            refreshAiSwitch();
        }
    }

    /**
     * Called from onResume, so top sports reload each time the screen returns to the foreground.
     */
    protected void refreshHomeData() {
        homeViewModel.loadTopSports();
    }

    /**
     * Checks run in a fixed order: the tap is tracked, then a required document verification shows
     * the KYC dialog, then a non-empty stored period shows an information dialog with its text;
     * only when neither applies does deposit open.
     */
    void openSportsSection() {
        homeViewModel.trackDepositClick("Sports");
        if (homeViewModel.requiresDocumentVerification()) {
            showKycDialog();
            return;
        }

        if (!sharedPrefs.getElroRoPeriod().isEmpty()) {
            DialogUtilsKt.showDialog(
                    requireContext(),
                    TranslationsPrefService.getAccount().getElroRoSection(),
                    sharedPrefs.getElroRoPeriod(),
                    TranslationsPrefService.getAccount().getGotItButton(),
                    "",
                    false,
                    (dialog) -> {
                        // Both buttons of the information dialog only dismiss it, so the flow
                        // stops there.
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    },
                    (dialog) -> {
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    }
            );

            return;
        }

        openDeposit();
    }

    /**
     * Only the confirm callback acts, through onKycConfirmed with the KYC start route; the other
     * two callbacks only dismiss the dialog.
     */
    private void showKycDialog() {
        final Account account = TranslationsPrefService.getAccount();
        final MenuData menuData = ProfileMenuRoute.KycToolStartFlow.INSTANCE;

        DialogUtilsKt.showContextDialog(
                requireContext(),
                account.getVerificationForm(),
                account.getVerificationText1(),
                account.getVerifyButton(),
                TranslationsPrefService.getGeneral().getCancelButton(),
                true,
                (dialog) -> onKycConfirmed(menuData, dialog),
                (dialog) -> {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                },
                (dialog) -> {
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
        );
    }

    /**
     * Ignored once the view is gone. The login and register callbacks are passed with the "Home"
     * label.
     */
    private void onAuthStateChanged(AuthButtonsState state) {
        if (binding == null) return;

        if (state.getShowAuthButtons()) {
            ((FragmentHomeBinding) binding).authButtons.setAuthContent(
                    "Home",
                    this::openLogin,
                    this::openRegister
            );
            ((FragmentHomeBinding) binding).authButtons.setVisibility(View.VISIBLE);
        } else {
            ((FragmentHomeBinding) binding).authButtons.setVisibility(View.GONE);
        }
        // The toolbar's join (register) button is a guest's, as the login and register buttons are.
        ((FragmentHomeBinding) binding).sectionState.titleText.setVisibility(state.getShowAuthButtons() ? View.VISIBLE : View.GONE);
    }

    /**
     * The raw action string goes to the host's resolveAction together with this view's
     * NavController; handleAnnounce uses it for banners whose event id is 0.
     */
    public void navigateToNews(final String action) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActionListener) {
            ((ActionListener) activity).resolveAction(action, null, NavControllerExtKt.findNavController(requireView()));
        }
    }

    /**
     * The adapter is created even without a binding, but the list is wired only with one. Five
     * veiled placeholder rows stay until updateLiveMatches lifts the veil.
     */
    private void setupLiveFiveRecycler() {
        liveFiveAdapter = new MatchListAdapter(this);
        if (binding != null) {
            styleAiSwitch(topLiveBinding.titleInclude.toggleSwitch);
            topLiveBinding.titleInclude.iconImage.setColorFilter(ThemeWrapper.getSportColors().getLiveScores());
            liveVeilView = topLiveBinding.shimmerView;
            liveVeilView.getRecyclerView().setHasFixedSize(true);
            liveVeilView.setLayoutManager(new LinearLayoutManager(requireContext()));
            RecyclerViewDecorations.addHorizontalDivider(liveVeilView.getRecyclerView(), requireContext());
            liveVeilView.setAdapter(liveFiveAdapter);
            liveVeilView.addVeiledItems(5);
            liveVeilView.veil();
        }
    }

    /**
     * Dispatches on the tab position the adapter reports: 4 reloads the top 5 pre-match matches
     * with five placeholders, and 8 reloads the expert matches with three. Any other value is
     * ignored.
     */
    @Override
    public void onTopSportSelected(TopSport topSport, int tabPosition) {
        if (binding == null) return;

        if (tabPosition == 4) {
            homeSportViewModel.clearMatches();
            preMatchBinding.topSportVeilFrame.addVeiledItems(5);
            preMatchBinding.topSportVeilFrame.veil();

            homeSportViewModel.loadTopSports(topSport.getId(), 5);
        } else if (tabPosition == 8) {
            homeExpertSportsViewModel.clearMatches();
            expertBinding.topSportVeilFrame.addVeiledItems(3);
            expertBinding.topSportVeilFrame.veil();

            homeExpertSportsViewModel.loadExpertMatches(topSport.getId());
        }
    }

    /**
     * Sport tabs scroll horizontally, and the list's size does not depend on its items.
     */
    private void setupSportTabs(RecyclerView.Adapter adapter, HomeTopSportBinding binding) {
        RecyclerView list = binding.topSportList;
        list.setAdapter(adapter);
        list.setHasFixedSize(true);
        list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Handles the live-five highlight LiveData. An empty or null list keeps the current tabs. The
     * strip shows only when the flavour flag is on and recommended mode is off, and then scrolls
     * to the position stored under key 3 (0 if none).
     */
    protected void x3(List tabItems) {
        if (binding == null) {
            return;
        }
        final int position = tabPositions.get(3);

        if (!CollectionsUtils.isNullOrEmpty(tabItems)) {
            liveSportTabsAdapter.submitTabs(tabItems);
        }

        if (topLiveFiveViewModel.getFlavorEnabled() && !topLiveFiveViewModel.getRecommendedMode()) {
            topLiveBinding.topFiveList.setVisibility(View.VISIBLE);
            topLiveBinding.topFiveList.scrollToPosition(position);
        } else {
            topLiveBinding.topFiveList.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the home events LiveData. With sports, the pre-match strip is filled and scrolled to
     * the stored position; the switch is refreshed from the loading value only if that position is
     * inside the list, so position 3 with two sports skips it. An empty or null list hides the
     * pre-match widget.
     */
    protected void y3(List<TopSport> topSports) {
        if (binding == null) {
            return;
        }
        final int position = tabPositions.get(3);
        if (!CollectionsUtils.isNullOrEmpty(topSports)) {
            preMatchAdapter.setSports(topSports);
            preMatchBinding.topSportList.scrollToPosition(position);
            if (position < topSports.size()) {
                // Boolean.TRUE.equals turns a null loading value into false.
                updateAiSwitch(Boolean.TRUE.equals(homeViewModel.getLoadingLiveData().getValue()));
            }
        } else {
            preMatchBinding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * An empty list, or a compose view already disposed in onDestroyView, leaves the cards
     * untouched. The callbacks cast their argument to NavigateAction or MenuData.
     */
    private void updateCards(List cards) {
        if (!cards.isEmpty() && cardsView != null) {
            FooterViewBindingKt.bindItems(
                cardsView,
                cards,
                action -> navigateToAction((NavigateAction) action),
                menu -> openCasinoMenu((MenuData) menu)
            );
        }
    }

    /**
     * The adapter is created only once per fragment and reused when the view is recreated. A new
     * view pool, the divider, snapping and a center-zoom horizontal layout are set on each setup;
     * the item animator is removed.
     */
    private void setupMultiBanner() {
        if (binding == null) {
            return;
        }
        if (multiBannerAdapter == null) {
            multiBannerAdapter = new AnnouncesAdapter(announceClickListener, announceSelectListener,
                    homeViewModel.getJalveDorManager().getDataStore().getEnableMelveDor());
        }
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        RecyclerViewDecorations.addDividerWithDrawable(bannerBinding.bannerList, requireContext(), R.drawable.horizontal_divider_top_matches_rv);
        RecyclerViewDecorations.addSnapHelper(bannerBinding.bannerList);
        bannerBinding.bannerList.setAdapter(multiBannerAdapter);
        bannerBinding.bannerList.setLayoutManager(new CenterZoomLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerBinding.bannerList.setRecycledViewPool(viewPool);
        bannerBinding.bannerList.setItemAnimator(null);
        // Restores the banner scroll position saved in onPause once the list is laid out
        bannerBinding.bannerList.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself first, so the saved position is applied at most
                // once. Returning true lets the current frame draw.
                bannerBinding.bannerList.getViewTreeObserver().removeOnPreDrawListener(this);
                if (savedScrollState != null && bannerBinding.bannerList.getLayoutManager() != null) {
                    bannerBinding.bannerList.getLayoutManager().onRestoreInstanceState(savedScrollState);
                    savedScrollState = null;
                }
                return true;
            }
        });
    }

    /**
     * The adapter is kept across view recreation and is given the item width computed by
     * RecyclerViewDecorations.
     */
    private void setupSingleBanner() {
        if (binding == null) {
            return;
        }
        if (topBannerAdapter == null) {
            topBannerAdapter = new AnnounceAdapter(announceClickListener, RecyclerViewDecorations.getItemWidth(requireContext()));
        }
        RecyclerViewDecorations.addSnapHelper(bannerBinding.bannerList);
        bannerBinding.bannerList.setAdapter(topBannerAdapter);
        bannerBinding.bannerList.setLayoutManager(new CenterZoomLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        bannerBinding.bannerList.setRecycledViewPool(viewPool);
    }

    /**
     * A copy of the list is submitted, so later changes to the caller's list do not reach the
     * adapter.
     */
    private void updateValraRo(List leaguesList) {
        valraRoAdapter.submitList(new ArrayList<>(leaguesList));
    }

    /**
     * Handles the home view model's top sports LiveData. The section hides when the list is null
     * or empty or dynamic widgets are off. Otherwise each call builds a new pager adapter whose
     * height callback resizes promotionsPager, and swiping is disabled, so pages change only
     * through the tabs.
     */
    private void updateGarneBex(List<TortaTraTabItem> data) {
        if (tortaTraBinding != null) {
            if (data == null || data.isEmpty() || !Config.isDynamicWidgetsEnabled()) {
                tortaTraBinding.getRoot().setVisibility(View.GONE);
                return;
            }
            tortaTraBinding.getRoot().setVisibility(View.VISIBLE);

            TortaTraTabsAdapter adapter = new TortaTraTabsAdapter(this, data, new HeightUpdateListener() {
                @Override
                public void onHeightChanged() {
                    tortaTraBinding.promotionsPager.updateCurrentHeight();
                }
            });
            tortaTraBinding.viewPager.setAdapter(adapter);

            tortaTraBinding.viewPager.setUserInputEnabled(false);
            tortaTraBinding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Looks up the page fragment by the "f" prefix plus the item id, the tag
                    // ViewPager2's FragmentStateAdapter gives its fragments; id 12 gives "f12".
                    // This needs the adapter's item ids to equal the data ids.
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + data.get(position).getId());
                    if (fragment instanceof GarneBexFragment) {
                        ((GarneBexFragment) fragment).scrollToTop();
                    }
                }
            });

            tortaTraBinding.tabLayout.setSelectedTabIndicatorColor(ThemeWrapper.getSportColors().getAccentColor());
            tortaTraBinding.tabLayout.setTabTextColors(ThemeWrapper.getSportColors().getTextShade(), ThemeWrapper.getSportColors().getTextColor());
            // The mediator labels each tab with the name of the item at the same position.
            new TabLayoutMediator(tortaTraBinding.tabLayout, tortaTraBinding.viewPager, (tab, position) -> tab.setText(data.get(position).getName())).attach();
        }
    }

    /**
     * Called once from onViewCreated with an empty list; the adapter is kept across view
     * recreation and later filled by showJackpotList. Change animations are turned off so amount
     * updates rebind in place without the cross-fade. With jackpots disabled, the shimmer is
     * hidden.
     */
    private void setupJackpot(List<JackpotResponse> jackpotResponseList) {
        if (jackpotAdapter == null) {
            jackpotAdapter = new JackpotAdapter(jackpotResponseList, this);
        }
        if (binding != null) {
            RecyclerViewDecorations.addSnapHelper(jackpotBinding.recyclerView);
            jackpotBinding.recyclerView.setAdapter(jackpotAdapter);
            jackpotBinding.recyclerView.setLayoutManager(new CenterZoomLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
            RecyclerView.ItemAnimator itemAnimator = jackpotBinding.recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }

        if (!Config.isJackPotEnabled()) {
            jackpotBinding.shimmerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the shared jackpot store. The list is sorted in place by ascending orderNumber, so
     * [3, 1, 2] becomes [1, 2, 3], and each entry is then rebuilt with copy so the adapter gets
     * new objects. onJackpotLoaded then checks the amount of the entry with the lowest order
     * number.
     */
    private void onJackpotSorted(List<JackpotResponse> casinoResponseList) {
        Collections.sort(casinoResponseList, (jackpotResponse1, jackpotResponse2) ->
                Long.compare(jackpotResponse1.getOrderNumber(), jackpotResponse2.getOrderNumber()));
        List<JackpotResponse> jackpotResponses = new ArrayList<>();
        for (JackpotResponse jackpotResponse : casinoResponseList) {
            jackpotResponses.add(jackpotResponse.copy(jackpotResponse.getJackpotBiggestData(),
                    jackpotResponse.getJackpotLatestData(),
                    jackpotResponse.getJackpotId(),
                    jackpotResponse.getLevelId(),
                    jackpotResponse.getRoundId(),
                    jackpotResponse.getLevelName(),
                    jackpotResponse.getLevelMinBetAmount(),
                    jackpotResponse.getOrderNumber(),
                    jackpotResponse.getIconNumber(),
                    jackpotResponse.getAmount(),
                    jackpotResponse.getCustomCreatedId()));
        }

        onJackpotLoaded(jackpotResponses);
    }

    /**
     * Lists arrive only while the adapter exists, which needs socket mode, a live view and a
     * non-empty list; the first list lifts the veil set in setupLiveEvents.
     */
    private void onEventsUpdated(List eventsList) {
        if (eventsAdapter != null && homeViewModel.isSocketEnabled() && binding != null && !eventsList.isEmpty()) {
            eventsAdapter.submitSports(eventsList);
            ((FragmentHomeBinding) binding).veilRecyclerView.unVeil();
        }
    }

    /**
     * A null or empty partner response is ignored; otherwise the dependent observers are attached
     * and the tooltip check runs.
     */
    private void onPartnerCacheLoaded(LoadPartnerToCache response) {
        if (response != null
                && !response.getEmpty()) {
            observeViewModels();
            refreshAiSwitchIfAdded(true);
        }
    }

    private void onSearchClick(View view) {
        Navigation
                .findNavController(requireView())
                .navigate(HomeFragmentDirections.actionHomeToSearchMatches());
    }

    /**
     * The status bar is recoloured from the bottom bar offset and the dark mode flag. Banners, top
     * sports, nav bar items and the host's state are all refreshed on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        ActivityUtilsKt.setStatusBarColor(getActivity(), AppDialogManager.INSTANCE.getBottomBarOffset(), ThemeWrapper.isDarkMode());

        refreshBanners();
        refreshHomeData();
        topNavBarViewModel.loadTopNavBarItems();
        updateMainActivity();
    }

    /**
     * The banner position saved here is restored only in multi-banner mode, by the pre-draw
     * listener in setupMultiBanner.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (bannerBinding.bannerList.getLayoutManager() != null) {
            savedScrollState = bannerBinding.bannerList.getLayoutManager().onSaveInstanceState();
        }
    }

    /**
     * initViewModels must run first, because the setup methods that follow read homeViewModel. Its
     * observers can be registered before the adapters exist, since LiveData delivers only once the
     * view lifecycle starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViewModels();

        if (Config.isMultiTopBannerEnabled()) {
            setupMultiBanner();
        } else {
            setupSingleBanner();
        }
        setupLiveFiveRecycler();
        setupJackpot(new ArrayList<>());
        setupTopPreMatch();
        setupLiveSportTabs();
        setupPreMatchAdapter();
        setupExpertWidget();
        setupExpertMatchesList();
        setupTopNavBar();
        setupValraRo();
        setupOddsBoost(oddsBoostBinding, getResources().getColor(R.color.secondary2), TranslationsPrefService.getSportTranslations().getOddsBoost());
        if (binding != null) {
            UserToolbarBinding sectionState = ((FragmentHomeBinding) binding).sectionState;

            sectionState.backButton.setOnClickListener(this::onSearchClick);
            sectionState.subtitleText.setOnClickListener(this::onSportsClick);
        }

        homeViewModel.trackPageOpen("Sports Main");

        preMatchBinding.topSportVeil.getRoot().setOnClickListener(this::onTopMatchesClick);
        topLiveBinding.titleInclude.chevronImage.setOnClickListener(this::onLiveClick);
        ((FragmentHomeBinding) binding).sectionState.setUser(AppSessionState.getUserData());

        if (getArguments() != null) {
            // A missing key yields false.
            isFromChequeRedactPage = getArguments().getBoolean("is_from_cheque_redact_page_key");
        }

        // The navigator is built from the login state at this moment. getActivity is expected to
        // be non-null while the view is being created.
        eventsClickHandler = MenuNavigatorFactory.create(FeatureFlags.isLoggedIn(), getActivity().getSupportFragmentManager(), Navigation.findNavController(requireView()));
        setupLiveEvents();

        if (binding != null) {
            // The listeners are set before setChecked, so that call reaches onLiveToggleChanged
            // with isUserToggling false and simply confirms the view model's state.
            topLiveBinding.titleInclude.toggleSwitch.setOnCheckedChangeListener(this::onLiveToggleChanged);
            topLiveBinding.titleInclude.toggleSwitch.setOnTouchListener(this::onLiveTouch);
            preMatchBinding.topSportVeil.toggleSwitch.setOnCheckedChangeListener(this::onPreMatchToggle);

            topLiveBinding.titleInclude.toggleSwitch.setChecked(topLiveFiveViewModel.getSwitchedOn());

            // The jackpot load repeats the store check from observeViewModels, so it runs here
            // only while the store is still empty.
            if (Config.isJackPotEnabled() && CollectionsUtils.isNullOrEmpty(JackpotStore.getInstance().getJackpots().getValue())) {
                homeViewModel.loadUserSportData();
            }
        }

        AppDialogManager.getLoadingLiveData().observe(getViewLifecycleOwner(), this::onStartupDialogFinished);

        // With liveFlag on, the tooltip waits until the dialog manager reports a dismissal;
        // otherwise it is checked right away.
        if (ConstantFlags.liveFlag) {
            AppDialogManager.getDismissedLiveData().observe(getViewLifecycleOwner(), dismissed -> refreshAiSwitchIfAdded(Boolean.TRUE.equals(dismissed)));
        } else {
            refreshAiSwitchIfAdded(true);
        }

        homeViewModel.getPartnerSettingsLiveData().observe(getViewLifecycleOwner(), this::onPartnerCacheLoaded);
        homeViewModel.getSocketDataLiveData().observe(getViewLifecycleOwner(), this::onEventsUpdated);
    }

    /**
     * Each view model is fetched only while its field is still null, so instances held in the
     * fields are reused when the view is recreated. When the bottom bar should be hidden, the
     * section toolbar gives way to the app bar with its search action. Banner loading starts here,
     * and every observer is bound to the current view lifecycle, so observers end with the view.
     */
    protected void initViewModels() {
        if (homeViewModel == null) {
            homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        }
        if (topBannerViewModel == null) {
            topBannerViewModel = new ViewModelProvider(this).get(TopBannerViewModel.class);
        }
        if (topLiveFiveViewModel == null) {
            topLiveFiveViewModel = new ViewModelProvider(this).get(TopLiveFiveViewModel.class);
        }
        if (homeSportViewModel == null) {
            homeSportViewModel = new ViewModelProvider(this).get(HomeSportViewModel.class);
        }
        if (topNavBarViewModel == null) {
            topNavBarViewModel = new ViewModelProvider(this).get(TopNavBarViewModel.class);
        }
        if (homeExpertSportsViewModel == null) {
            homeExpertSportsViewModel = new ViewModelProvider(this).get(HomeExpertSportsViewModel.class);
        }
        if (talsaVoViewModel == null) {
            talsaVoViewModel = new ViewModelProvider(this).get(TalsaVoViewModel.class);
        }
        if (betTypeViewModel == null) {
            betTypeViewModel = new ViewModelProvider(this).get(BetTypeViewModel.class);
        }

        if (BottomNavState.shouldHideBar()) {
            if (binding != null) {
                ((FragmentHomeBinding) binding).sectionState.getRoot().setVisibility(View.GONE);
                ((FragmentHomeBinding) binding).appBar.setVisibility(View.VISIBLE);
                ((FragmentHomeBinding) binding).appBar.setOnSearchClick(this::openSearchFromHome);
            }
        }

        topBannerViewModel.loadBanners(BannerType.TOP_BANNER);

        // The balance LiveData is read as a Boolean login flag; onLoginStateChanged reloads the
        // home sections only on true.
        UiStateManager.getInstance().getBalance().observe(getViewLifecycleOwner(), this::onLoginStateChanged);

        observeViewModel(homeViewModel);

        topBannerViewModel.observeAnnounces().observe(getViewLifecycleOwner(), this::updateBanners);

        topBannerViewModel.observeSelectedIndex().observe(getViewLifecycleOwner(), this::onBannerChanged);

        JackpotStore.getInstance().getJackpots().observe(getViewLifecycleOwner(), this::onJackpotSorted);

        topLiveFiveViewModel.getEventsLiveData().observe(getViewLifecycleOwner(), this::updateLiveMatches);

        homeViewModel.getEventsLiveData().observe(getViewLifecycleOwner(), sports -> y3((List) sports));

        topLiveFiveViewModel.getHighlightLiveData().observe(getViewLifecycleOwner(), this::x3);

        homeSportViewModel.getEventsLiveData().observe(getViewLifecycleOwner(), this::onPreMatchUpdated);

        homeExpertSportsViewModel.getMatches().observe(getViewLifecycleOwner(), this::onExpertMatchesUpdated);

        homeViewModel.getSportLiveData().observe(getViewLifecycleOwner(), this::onValraRoUpdated);

        homeViewModel.getTopSportsLiveData().observe(getViewLifecycleOwner(), this::updateGarneBex);
        // The loading value drives both the pre-match switch and which matches the pre-match list
        // loads.
        homeViewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::updateAiSwitch);

        talsaVoViewModel.getMultiBetsLiveData().observe(getViewLifecycleOwner(), this::onOddsBoostUpdated);

        // Socket update events are cast to UpdateEvent before being passed to both view models.
        SocketDataManager.getInstance().getUpdateEvents().observe(getViewLifecycleOwner(), event -> onUpdateEvent((UpdateEvent) event));

        homeViewModel.getFooterLiveData().observe(getViewLifecycleOwner(), this::updateCards);

        homeViewModel.getLatestArticlesLiveData().observe(getViewLifecycleOwner(), this::updateNews);
    }

    /**
     * An empty list, or a news view already disposed in onDestroyView, skips the update. The title
     * comes from translations; the callbacks open the news list or one article.
     */
    private void updateNews(List<ArticleUiModel> articles) {
        if (!articles.isEmpty() && newsView != null) {
            LatestArticlesInitializer.initialize(
                    newsView,
                    TranslationsPrefService.getGeneral().getLatestNews(),
                    articles,
                    () -> openNewsPage(),
                    (item) -> openNewsDetails(item)
            );
        }
    }

    /**
     * Only a NavigationActivity host receives the menu click; otherwise it is dropped.
     */
    private Unit openCasinoMenu(MenuData data) {
        if (getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).onMenuClick(data, false);
        }
        return Unit.INSTANCE;
    }

    private Unit openNewsPage() {
        if (getActivity() instanceof ActionListener) {
            ((ActionListener) getActivity()).onActionEvent(new NavigateAction.OpenNews(null), null, null);
        }
        return Unit.INSTANCE;
    }

    /**
     * An article without a URL opens nothing; a missing category URL is sent as an empty string.
     */
    private Unit openNewsDetails(ArticleUiModel data) {
        if (getActivity() instanceof ActionListener) {
            String url = data.getUrl();
            String categoryUrl = data.getCategoryUrl();
            if (url != null) {
                ((ActionListener) getActivity()).onActionEvent(new NavigateAction.OpenNewsDetails(url, categoryUrl != null ? categoryUrl : ""), null, null);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * A null list is ignored. An empty list hides the chevron and the list and shows the content
     * container; a non-empty list does the reverse. In both cases the veil is lifted and the
     * adapter gets the matches together with the selected sport id.
     */
    private void updateLiveMatches(List matches) {
        if (matches == null || binding == null) {
            return;
        }

        if (matches.isEmpty()) {
            topLiveBinding.titleInclude.chevronImage.setVisibility(View.GONE);
            topLiveBinding.shimmerView.setVisibility(View.GONE);
            topLiveBinding.contentContainer.setVisibility(View.VISIBLE);
        } else {
            topLiveBinding.titleInclude.chevronImage.setVisibility(View.VISIBLE);
            topLiveBinding.contentContainer.setVisibility(View.GONE);
            topLiveBinding.shimmerView.setVisibility(View.VISIBLE);
        }

        if (topLiveBinding != null) {
            topLiveBinding.shimmerView.unVeil();
        }
        liveFiveAdapter.updateItems(matches, topLiveFiveViewModel.getSelectedId());
        topLiveBinding.shimmerView.unVeil();
    }

    /**
     * Empty hides the widget. The list height is then fixed to calculateTalsaVoHeight.
     */
    private void onOddsBoostUpdated(List<TalsaVoOfTheDayResponse> talsaVoOfTheDays) {
        if (binding == null || oddsBoostBinding == null) {
            return;
        }
        if (talsaVoOfTheDays.isEmpty()) {
            oddsBoostBinding.getRoot().setVisibility(View.GONE);
        } else {
            oddsBoostBinding.getRoot().setVisibility(View.VISIBLE);
        }
        // The list is submitted even when empty, so old cards do not remain.
        oddsBoostAdapter.submitList(talsaVoOfTheDays);

        ViewGroup.LayoutParams layoutParams = oddsBoostBinding.recyclerView.getLayoutParams();
        // The height comes from the number of matches in one day bet, so every card fits without
        // its own scrolling.
        layoutParams.height = calculateTalsaVoHeight(talsaVoOfTheDays);
        oddsBoostBinding.recyclerView.setLayoutParams(layoutParams);
    }

    /**
     * Null leaves the rows unchanged. An empty list shows the end view and hides the chevron and
     * the list; a non-empty list does the reverse. The veil is lifted in every case, including
     * null.
     */
    private void onPreMatchUpdated(List matches) {
        if (binding == null) {
            return;
        }
        if (matches != null) {
            if (matches.isEmpty()) {
                preMatchBinding.topSportVeil.chevronImage.setVisibility(View.GONE);
                preMatchBinding.topSportVeilFrame.setVisibility(View.GONE);
                preMatchBinding.topSportEnd.setVisibility(View.VISIBLE);
            } else {
                preMatchBinding.topSportVeil.chevronImage.setVisibility(View.VISIBLE);
                preMatchBinding.topSportVeilFrame.setVisibility(View.VISIBLE);
                preMatchBinding.topSportEnd.setVisibility(View.GONE);
            }
            topMatchesAdapter.setItems(matches);
        }
        preMatchBinding.topSportVeilFrame.addVeiledItems(1);
        preMatchBinding.topSportVeilFrame.unVeil();
    }

    /**
     * Sorts a copy with sortByTalsaVoCount, reverses it and sizes the list from the match count of
     * the item then first: 84 dp plus 70 dp per match. For example, three matches give 84 + 210 =
     * 294 dp, converted to pixels. An empty list gives 0.
     */
    private int calculateTalsaVoHeight(List<TalsaVoOfTheDayResponse> talsaVoOfTheDays) {
        List<TalsaVoOfTheDayResponse> multiBets = ListSortUtils.sortByTalsaVoCount(new ArrayList<>(talsaVoOfTheDays));
        Collections.reverse(multiBets);
        int cardHeightDp = 70;
        int mainContentHeightDp = 84;

        if (!multiBets.isEmpty())
            return DimensionUtils.dpToPx(mainContentHeightDp + multiBets.get(0).getTalsaVoMatch().size() * cardHeightDp);
        else {
            return 0;
        }
    }

    /**
     * Nested scrolling is off because the list sits inside the page's scroll view. Five
     * placeholder rows are prepared but not veiled here; updateAiSwitch and onTopSportSelected
     * raise the veil.
     */
    private void setupTopMatchesRecycler(RecyclerView.Adapter adapter) {
        VeilRecyclerFrameView matchesList = preMatchBinding.topSportVeilFrame;
        matchesList.setAdapter(adapter);
        matchesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        matchesList.getRecyclerView().setNestedScrollingEnabled(false);
        matchesList.addVeiledItems(5);
        matchesList.getRecyclerView().setHasFixedSize(true);
        RecyclerViewDecorations.addHorizontalDivider(matchesList.getRecyclerView(), requireContext());
    }

    /**
     * Resolves a banner tap in priority order: a day bet found by the banner's id is loaded into
     * the bet slip; otherwise an event id of 0 is a news action; otherwise a match opens;
     * otherwise a tournament with a gid and a non-empty name opens its matches.
     */
    private void handleAnnounce(Announce announce) {
        TalsaVoOfTheDayResponse response = null;
        HomeBannerTalsaVoItem bannerMinCombi = announce.getTalsaVoOfTheDay();

        if (bannerMinCombi != null) {
            response = talsaVoViewModel.findDayTalsaVo(bannerMinCombi.getId());
        }
        if (response != null) {
            onTalsaVoOfTheDayLoaded(response);
            return;
        }

        if (announce.getEventId() == 0) {
            navigateToNews(announce.getActionParam());
        } else {
            if (announce.getMatch() != null) {
                onMatchUpdated(announce.getMatch());
            } else if (announce.getTournament() != null && announce.getTournament().getGId() != null) {
                final String tournamentName = announce.getTournament().getName();
                if (!TextUtils.isEmpty(tournamentName)) {
                    NavController navController = Navigation.findNavController(requireView());
                    // Navigation happens only while home is the current destination, because the
                    // action is defined from home and NavController rejects an action missing from
                    // the current destination.
                    if (navController.getCurrentDestination() != null
                            && navController.getCurrentDestination().getId() == R.id.homeFragment) {
                        navController.navigate(HomeFragmentDirections.actionHomeToSportMatchesGraph(announce.getTournament().getGId(), tournamentName));
                    }
                }
            }
        }
    }

    /**
     * The id given is passed as the match detail argument, together with the flag for
     * setSelectPellaDex.
     */
    private void navigateToSportEvents(int sportId, boolean canSelectedFromCountDown) {
        Navigation.findNavController(requireView()).navigate(HomeFragmentDirections.actionHomeToMatchDetail(sportId).setSelectPellaDex(canSelectedFromCountDown));
    }

    /**
     * The adapter is always created, but the nav bar list is shown and given the adapter only when
     * live betting is enabled; it then receives trailing spacing after its last item.
     */
    private void setupTopNavBar() {
        topNavBarAdapter = new TopNavBarAdapter();
        topNavBarAdapter.setOnItemClick(this::onTopNavBarItemClick);
        if (binding != null && homeViewModel.isLiveBettingEnabled()) {
            ((FragmentHomeBinding) binding).recyclerView.setVisibility(View.VISIBLE);
            ((FragmentHomeBinding) binding).recyclerView.setAdapter(topNavBarAdapter);
            ((FragmentHomeBinding) binding).recyclerView
                    .addItemDecoration(new LastItemSpacingDecoration(
                            getResources().getDimensionPixelSize(R.dimen.recommended_leagues_item_margin)));
        }
    }

    /**
     * false always hides the switch. true shows it only when the AI sport flag is on and the user
     * is logged in or has AI access.
     */
    private void applyAiSwitchVisibility(SwitchCompat aiSwitch, boolean isLiveToggle) {
        boolean shouldShowAi = isLiveToggle && Config.isAISportEnabled() && (FeatureFlags.isLoggedIn() || FeatureFlags.hasAiAccess());
        aiSwitch.setVisibility(shouldShowAi ? View.VISIBLE : View.GONE);
    }

    /**
     * The tournament is looked up with the countdown's tournament id through
     * getTournamentByMatchId. A missing tournament or one without matches does nothing, as does a
     * tournament whose sport is not found in the tree. A sport without a gid is sent as an empty
     * id.
     */
    private void navigateToTournament(PelveTecItem countDown) {
        Tournament tournament = SocketDataManager.getInstance().getTournamentByMatchId(countDown.getTournamentId());
        if (tournament == null || tournament.getMatches() == null || tournament.getMatches().isEmpty()) {
            return;
        }
        BaseData category = SocketDataManager.getInstance().getSportByGIdFromTree(tournament.getGId());
        if (category != null) {
            HomeFragmentDirections.ActionSportHomeToSportMatches action = HomeFragmentDirections.actionHomeToSportMatches();
            action.setSportId(category.getGId() != null ? category.getGId() : "");
            action.setTournamentGid(tournament.getGId());
            action.setTournamentName(tournament.getName());
            Navigation.findNavController(requireView()).navigate(action);
        }
    }

    /**
     * The see-all screen receives the sport id, the tab position and the title.
     */
    private void navigateToEvents(int tabPosition, int topSportId, String topSportName) {
        Navigation.findNavController(requireView())
                .navigate(HomeFragmentDirections.actionHomeToSeeAllFragment(topSportId, tabPosition, topSportName));
    }

    /**
     * In socket mode the horizontal sports list shows with one veiled placeholder until
     * onEventsUpdated fills it, and change animations are off so updates rebind in place. Without
     * sockets no adapter is made, so onEventsUpdated drops its lists, and the scroll view loses
     * its padding.
     */
    private void setupLiveEvents() {
        if (homeViewModel.isSocketEnabled() && binding != null) {
            ((FragmentHomeBinding) binding).veilRecyclerView.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = ((FragmentHomeBinding) binding).veilRecyclerView.getRecyclerView();
            ((FragmentHomeBinding) binding).veilRecyclerView
                    .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            SportClickListener sportClickListener = (gid, name) -> openSportEvents(gid, name);
            eventsAdapter = new SportsAdapter(sportClickListener);
            ((FragmentHomeBinding) binding).veilRecyclerView.setAdapter(eventsAdapter);
            ((FragmentHomeBinding) binding).veilRecyclerView.addVeiledItems(1);
            ((FragmentHomeBinding) binding).veilRecyclerView.veil();
            RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
            if (itemAnimator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        } else {
            ((FragmentHomeBinding) binding).scrollView.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * The onboarding manager decides asynchronously whether the tag's tooltip is due; its answer
     * reaches showAiTooltip, which checks again that the fragment is still attached.
     */
    private void showAiTooltipDialog(SwitchCompat aiSwitch) {
        onboardingManager.showComponentOnceAsync(
                shouldShow -> showAiTooltip(aiSwitch, shouldShow),
                true,
                "tooltip_tag_ai_switch"
        );
    }

    /**
     * Three veiled placeholder rows cover the expert list until onExpertMatchesUpdated lifts the
     * veil.
     */
    private void setupExpertMatchesList() {
        if (binding == null) return;
        expertMatchesAdapter = new MatchChampionshipAdapter(this);
        final VeilRecyclerFrameView matchList = expertBinding.topSportVeilFrame;
        matchList.setAdapter(expertMatchesAdapter);
        matchList.setLayoutManager(new LinearLayoutManager(requireContext()));
        matchList.getRecyclerView().setNestedScrollingEnabled(false);
        matchList.addVeiledItems(3);
        matchList.veil();
    }

    /**
     * A guest tapping a card of type BET_BUILDER_BOOST, compared by ordinal, is sent to login. Any
     * other card goes to the banner view model, and a banner without a card does nothing.
     */
    private void handleCardAnnounce(Announce announce) {
        if (!FeatureFlags.isLoggedIn() && announce.getCardItem() != null
                && announce.getCardItem().getCardType() == BoostType.BET_BUILDER_BOOST.ordinal()) {
            AuthenticationActivity.launchSection(requireContext(), AuthenticationScreen.Login, true);
        } else if (announce.getCardItem() != null) {
            topBannerViewModel.onCardClicked(announce);
        }
    }

}
