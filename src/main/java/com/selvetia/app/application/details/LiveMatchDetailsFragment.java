/*
 * Shows one match's detail screen: a top pager of tab pages built from tab ids 1 to 4, a secondary
 * pager of market periods, a boost card list, a notification favorite sheet and an optional web
 * chat panel. onViewCreated reads the arguments, builds its own Match from SocketDataManager or
 * the super-tip list, creates the view models and wires their LiveData to handlers that rebuild
 * tabs, bind periods, push live details into the tab-1 page and show empty or finished states. Tab
 * pages come from buildTabOrdering and createTabs, and bindMatchDetails turns the periods of the
 * tab-1 data into pages for setupDetailsPager. The match, tab list and adapters are fields shared
 * by these handlers, and many of them return early while match or binding is null. Lifecycle
 * callbacks switch shared singletons such as JalveDorManager solo mode, Telvonex popups,
 * PipManager and PellaDexStore, and reset them in onStop, onDestroyView and onDestroy.
 */
package com.selvetia.app.application.details;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import app.notifications.models.AppNotification;
import app.notifications.models.OnboardingId;
import app.fenvimex.FeatureFlags;
import kotlin.collections.CollectionsKt;
import pelladex.PellaDexNotificationEntity;
import boost.BoostType;
import app.dravenor.adapter.ChatShareBetDialog;
import app.base.fragment.BaseViewModelFragment;
import app.databinding.LastMessageViewBinding;
import app.databinding.MatchDetailsBinding;
import app.consent2.AppDialogManager;
import app.util4.ActivityUtilsKt;
import app.util4.IntentHelpersKt;
import app.format.NumberFormatUtils;
import app.pelladex.OnCloseListener;
import app.pelladex.JalveDorData;
import util.collections.IndexedMap;
import listeners.AppBarOffsetListener;
import app.fragments.BaseLiveFragment;
import app.fragments.LiveMatchDetailsFragment2;
import app.livetv.pip.LiveTvFragment;
import app.hilt.fragment.MarketDetailsFragment;
import app.hilt.fragment.VisibilityChangeListener;
import app.fragment2.LoadingListener;
import app.fragment2.NotificationsBottomSheet;
import app.navbar2.BottomNavState;
import app.onboarding.OnBoardingBottomSheetDialog;
import app.promotions.PromotionData;
import bradafen.TelvonexClient;
import match.statistics.ui.MatchStatisticsFragment;
import session.AppSessionHolder;
import app.garnebex.BoostAdapter;
import app.theme.ColorUtils;
import androidx.core.content.ContextCompat;
import app.theme.SportColorMap;
import app.theme.ThemeWrapper;
import app.favorites.FavoriteItemFactory;
import ui.tooltip.OnboardingTooltip;

import com.bumptech.glide.Glide;
import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.jalvedor.JalveDorFragment;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.details.pelladex.PellaDexDialog;
import com.selvetia.app.application.details.pelladex.PellaDexFragment;
import com.selvetia.app.application.details.pelladex.PellaDexStore;
import com.selvetia.app.application.details.sections.liveinfo.LiveInfoFragment;
import com.selvetia.app.application.details.sections.liveinfo.MatchDetailLiveInfoBaseFragment;
import com.selvetia.app.application.details.sections.liveinfo.PipManager;
import com.selvetia.app.application.home.viewmodel.NotificationViewModel;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.base.view.widgets.NonSwipeViewPager;
import com.selvetia.app.managers.StakeUtils2;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.managers.SportNotificationFactory;
import com.selvetia.app.managers.UiStateManager;
import com.selvetia.app.model.rest.data.response.chat.OnlineChatLastMessageResponse;
import com.selvetia.app.model.rest.data.response.chat.OnlineChatResponse;
import com.selvetia.app.model.rest.data.response.newnotification.SportNotificationItem;
import com.selvetia.app.model.rest.data.response.supertip.SuperTipMatch;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.MatchDetailData;
import com.selvetia.app.model.websocket.data.response.PeriodData;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.app.utils.AppUrls;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.app.utils.IdMapper;
import com.selvetia.app.utils.RecyclerViewDecorations;
import com.selvetia.app.utils.ScreenUtils;
import com.selvetia.app.utils.ViewUtils;
import com.selvetia.casino.domain.entity.icons.IconData;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.configs.Config;
import com.selvetia.data.constants.SportType;
import com.selvetia.data.enums.LiveInfoProviderType;
import com.selvetia.data.prefs.SharedPrefs;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.user.UserShared;
import com.selvetia.melbetgh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Acts as the listener for its own child pages: tab pages and market pages are handed this
 * instance when they are created, so their height, period, visibility and search callbacks arrive
 * in the interface methods implemented below.
 */
public final class LiveMatchDetailsFragment extends LiveMatchDetailsHiltFragment implements
        OnLiveToggleListener, VisibilityChangeListener, LiveMatchEventListener, SearchQueryListener, LoadingListener {
    /**
     * Argument key read only on the landing path of onViewCreated; when true, setupDetailsPager
     * moves the period pager to the -23 page if one exists.
     */
    private static final String SELECT_BET_BUILDER = "selectPellaDex";
    private static final String FROM_CHEQUE_REDACT_PAGE_KEY = "is_from_cheque_redact_page_key";
    /**
     * Match id key read on the landing path of onViewCreated; the other path reads the id through
     * LiveMatchDetailsFragmentArgs.
     */
    private static final String MATCH_ID_KEY = "match_id";
    /**
     * When this flag is true, onViewCreated reads MATCH_ID_KEY and SELECT_BET_BUILDER directly,
     * and back handling calls the activity's onBackPressed instead of popping the navigation
     * stack.
     */
    private static final String FROM_LANDING_KEY = "is_from_landing_key";
    /**
     * Read in onViewCreated on both argument paths, defaulting to false; the value goes to each
     * new tab-1 page and to its live-detail updates.
     */
    private static final String FROM_E_SPORT_PAGE_KEY = "is_from_e_sport_page_key";
    /**
     * 15 * 1000 = 15000 ms, the length handed to FinishCountdownTimer when showEventFinished runs.
     */
    private static final int FINISHED_EVENT_DISMISS_DELAY_IN_MILLIS = 15 * 1000;
    /**
     * Key under which the onboarding manager records the bet builder tooltip as shown and looks up
     * its content.
     */
    private static final String BET_BUILDER_TOOLTIP_KEY = "bet_builder_tooltip";

    /**
     * Created in initViewModels; many handlers use it without a null check, so they must not run
     * before initViewModels.
     */
    private LiveMatchDetailsViewModel viewModel;
    /**
     * True when the match is pre-match or has neither a scout URL nor live TV; buildTabOrdering
     * then keeps only tab id 1. It is recomputed before each tab rebuild and forced to true by
     * showEventFinished.
     */
    private boolean isPreMatchView;
    private boolean isESportPage = false;
    /**
     * Set from the "isSuperTip" argument; it picks findSuperTipMatch over SocketDataManager and is
     * passed to selectMatch.
     */
    private boolean isSuperTip;
    /**
     * Adapter of the secondary period pager. Several paths set it to null so that the next
     * bindMatchDetails creates fresh pages, including the PellaDexFragment for -23.
     */
    private PeriodPagerAdapter periodPagerAdapter;
    private TabLayout tabLayout;
    private NonSwipeViewPager viewPager;
    private Tournament tournament;
    private MatchPagerAdapter pagerAdapter;
    /**
     * Top pager pages in display order, built by createTabs; a position here equals the tab
     * position, which updateTabTitles, findTabIndex and getTabType rely on.
     */
    private List tabFragments;
    /**
     * Position of the selected top tab; onTabSelected and onScoreChanged act only when their
     * position equals it.
     */
    private int selectedTab;
    private BoostAdapter matchesAdapter = null;
    /**
     * Sport header color set by applyThemeColors; openCustomTab uses it as the custom tab toolbar
     * color, so it is 0 until a sport has been found.
     */
    private int headerColor;
    private MatchTabChangeListener tabChangeListener;
    private Match match;
    /**
     * Last list from the details LiveData, kept so the period pager's page listener can look up
     * the details for the period just shown.
     */
    private final List liveDetailsList = new ArrayList<>();
    private NotificationViewModel notificationViewModel;
    /**
     * null when notifications are enabled but no match or an outright match was found; empty when
     * the user is logged out or notifications are off. A non-empty list switches the favorite
     * icons to the match-details set.
     */
    private List sportNotifications;
    /**
     * Ids last sent as enabled to updateNotifications; hide() compares the current enabled ids
     * with this list to decide whether an update is needed.
     */
    private final List enabledNotificationIds = new ArrayList<>();
    /**
     * Registered in onViewCreated only for logged-out users and removed by onUserChanged after it
     * sees the first non-null user.
     */
    private Observer<UserShared> userObserver;
    private int appBarOffset;
    private boolean isFromLanding = false;
    /**
     * Started by showEventFinished and cancelled in both onDestroyView and onDestroy.
     */
    private CountDownTimer finishTimer = null;

    @Inject
    SharedPrefs sharedPrefs;

    /**
     * Holds the last value of the loading LiveData through setEventFinished; showEmptyState shows
     * nothing while it is false.
     */
    private Boolean isMatchEnded = false;

    // Bet builder
    private PellaDexDialog pellaDexDialog = null;
    /**
     * Comes from the arguments; when true, setupDetailsPager jumps to the -23 period page.
     */
    private boolean selectPellaDex = false;

    private LastMessageViewBinding chatBannerBinding;
    private Snackbar chatSnackbar;
    /**
     * Set by the host through setJalveDorHost; onDestroyView calls its onClose when
     * JalveDorManager holds no stakes.
     */
    private OnCloseListener jalveDorHost;
    /**
     * Keeps openOnlineChat from loading the chat URL into the WebView again after the first open.
     */
    private boolean isChatLoaded = false;
    /**
     * True while the chat WebView is shown; incoming chat messages then dismiss the preview banner
     * instead of showing it.
     */
    private boolean isChatOpen = false;
    /**
     * Cleared by bindMatchDetails whenever a period page is included; onTabsLoaded collapses the
     * app bar while it is set.
     */
    private boolean pendingRefresh;

    /**
     * Builds the right-hand toolbar items used when the bottom bar is hidden: one favorite item
     * whose busy flag is forceBusy when given, otherwise whether the match or its tournament is a
     * favorite or a notification is newly on. Returns an empty list when there is no match.
     */
    private ArrayList buildRightItems(Boolean forceBusy) {
        ArrayList rightItems = new ArrayList<>();
        if (match == null) return rightItems;

        int matchId = match.getId();
        BaseData tournament = SocketDataManager.getInstance().getTournamentByItemId(matchId);
        // A match whose tournament is not found checks tournament id 0 for the favorite state.
        int tournamentId = tournament != null ? tournament.getId() : 0;

        boolean isBusy = false;
        if (forceBusy != null) {
            isBusy = forceBusy;
        } else if (viewModel.isFavoriteMatch(matchId)
                || viewModel.isFavoriteTournament(tournamentId)
                || hasNewNotifications()) {
            isBusy = true;
        }

        // A non-empty notification list selects the match-details favorite icons; a null or empty
        // one selects the generic pair.
        IconData icons =  sportNotifications != null && !sportNotifications.isEmpty() ?
                new IconData(R.drawable.ic_match_details_favorite_outlined, R.drawable.ic_match_details_favorite_filled, R.drawable.ic_match_details_favorite_filled)
                : new IconData(R.drawable.ic_favorite_outlined, R.drawable.ic_new_favorite, R.drawable.ic_new_favorite);

        int textColor = ThemeWrapper.getSportColors().getPrimary();
        rightItems.add(FavoriteItemFactory.createFavoriteItem(textColor, isBusy, icons, this::onFavoriteClicked));

        return rightItems;
    }

    /**
     * Kotlin callback for the favorite item; returning Unit.INSTANCE satisfies the Kotlin function
     * type.
     */
    private Unit onFavoriteClicked() {
        showFavoriteSheet();
        return Unit.INSTANCE;
    }

    /**
     * Builds a non-landing instance; onViewCreated then reads the arguments through
     * LiveMatchDetailsFragmentArgs rather than through MATCH_ID_KEY.
     */
    public static LiveMatchDetailsFragment newInstance(boolean isFromDraveNorCashOut, int matchId) {
        Bundle bundle = new Bundle(2);
        bundle.putInt(MATCH_ID_KEY, matchId);
        bundle.putBoolean(FROM_CHEQUE_REDACT_PAGE_KEY, isFromDraveNorCashOut);

        LiveMatchDetailsFragment fragment = new LiveMatchDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Login gate used by chat, favorites and stake pinning when no user is signed in.
     */
    private void openLogin() {
        AuthenticationActivity.launchKeepingPrevious(requireContext(), AuthenticationScreen.Login, true);
    }

    /**
     * Marks the instance as opened from landing, so onViewCreated reads MATCH_ID_KEY directly and
     * back navigation goes through the activity.
     */
    public static LiveMatchDetailsFragment newLandingInstance(boolean isFromDraveNorCashOut, int matchId) {
        Bundle bundle = new Bundle(3);
        bundle.putInt(MATCH_ID_KEY, matchId);
        bundle.putBoolean(FROM_LANDING_KEY, true);
        bundle.putBoolean(FROM_CHEQUE_REDACT_PAGE_KEY, isFromDraveNorCashOut);

        LiveMatchDetailsFragment fragment = new LiveMatchDetailsFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Runs when the bet builder dialog closes. It does nothing unless the host activity implements
     * JalveDorData.
     */
    private void selectMainTab() {
        // requireActivity throws when the fragment is not attached, so the dialog callbacks must
        // arrive while it still is.
        if (requireActivity() instanceof JalveDorData) {
            ((JalveDorData) requireActivity()).selectTab(3);
        }
    }

    /**
     * Colors the header views from the match's sport and tints toolbar icons, tabs, divider and
     * search view from ThemeWrapper's sport colors. It returns before any change when match,
     * binding or the sport lookup is missing, leaving headerColor as it was.
     */
    private void applyThemeColors() {
        if (match == null || binding == null) return;

        // The sport is found by the match's item id, and SportColorMap gives the color resource
        // for that sport id.
        BaseData baseData = SocketDataManager.getInstance().getSportByItemId(match.getId());
        if (baseData == null) return;
        int sportId = baseData.getId();
        int gradientKey = SportColorMap.sportColorFor(sportId);
        int headeColor = ContextCompat.getColor(requireContext(), gradientKey);
        headerColor = headeColor;
        ActivityUtilsKt.setStatusBarColor(requireActivity(), headeColor, ThemeWrapper.isDarkMode());
        ((MatchDetailsBinding) binding).getRoot().setBackgroundColor(headeColor);
        ((MatchDetailsBinding) binding).tabLayout.setBackgroundColor(headeColor);
        ((MatchDetailsBinding) binding).headerLayout.setBackgroundColor(headeColor);
        ((MatchDetailsBinding) binding).appBar.setBackgroundColor(headeColor);
        // With the bottom bar hidden the custom toolbar is shown instead of toolbarBinding, so it
        // gets the header color too.
        if (BottomNavState.INSTANCE.shouldHideBar()) {
            ((MatchDetailsBinding) binding).toolbar.setBackgroundColorApp(headeColor);
        }

        int accentColor = ThemeWrapper.getSportColors().getAccentColor();
        // An alpha of 40 out of 255 makes the search hint a faint version of the surface tone.
        int textColorSecondaryBg = androidx.core.graphics.ColorUtils.setAlphaComponent(ThemeWrapper.getSportColors().getSurfaceTone12(), 40);
        int tabIndicatorColor = ThemeWrapper.getSportColors().getEnabledColor();


        ((MatchDetailsBinding) binding).toolbarBinding.toolbar.setBackgroundColor(headeColor);

        // The icon selector follows the same empty-or-not rule as buildRightItems.
        if (sportNotifications != null && !sportNotifications.isEmpty()) {
            ((MatchDetailsBinding) binding).toolbarBinding.thirdIcon.setImageResource(R.drawable.selector_match_details_favorite);
        } else {
            ((MatchDetailsBinding) binding).toolbarBinding.thirdIcon.setImageResource(R.drawable.selector_favorite);
        }
        ((MatchDetailsBinding) binding).toolbarBinding.thirdIcon.setImageTintList(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), tabIndicatorColor, accentColor));
        ((MatchDetailsBinding) binding).toolbarBinding.secondIcon.setImageTintList(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), tabIndicatorColor, accentColor));

        int tabTextColor = ThemeWrapper.getSportColors().getTextColor();
        int tabTextColorSecondary = androidx.core.graphics.ColorUtils.setAlphaComponent(ThemeWrapper.getSportColors().getTextColor(), 95);
        int indicatorColor = ThemeWrapper.getSportColors().getAccentColor();

        // Update tab indicator color
        Drawable tabIndicator = ContextCompat.getDrawable(requireContext(), R.drawable.background_with_radius);
        // getDrawable can return null; the tab indicator is then left as it was.
        if (tabIndicator != null) {
            tabIndicator.setColorFilter(ThemeWrapper.getSportColors().getAccentColor(), (PorterDuff.Mode.MULTIPLY));
            ((MatchDetailsBinding) binding).secondaryTabs.setSelectedTabIndicator(tabIndicator);
        }

        // Two alpha variants of the main color, drawn left to right as the divider background.
        int[] gradientColors = new int[]{ColorUtils.withAlphaPercent(ThemeWrapper.getSportColors().getMain(), 0), ColorUtils.withAlphaPercent(ThemeWrapper.getSportColors().getMain(), 90)};

        GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors);
        ((MatchDetailsBinding) binding).divider.setBackground(backgroundDrawable);

        // Search bar
        View searchPlate = ((MatchDetailsBinding) binding).searchView.findViewById(com.appsflyer.R.id.search_plate);
        // These are SearchView's internal views: closeButton holds the query text view found by
        // search_src_text, and searchImageBtn the close button, so the hint and text colors go to
        // the query field.
        ImageView searchButton = ((MatchDetailsBinding) binding).searchView.findViewById(com.appsflyer.R.id.search_button);
        TextView closeButton = ((MatchDetailsBinding) binding).searchView.findViewById(com.appsflyer.R.id.search_src_text);
        ImageView searchImageBtn = ((MatchDetailsBinding) binding).searchView.findViewById(com.appsflyer.R.id.search_close_btn);
        searchButton.setImageTintList(ColorUtils.checkedColorStateList(accentColor));
        searchImageBtn.setImageTintList(ColorUtils.checkedColorStateList(accentColor));
        closeButton.setHintTextColor(ColorUtils.selectedColorStateList(textColorSecondaryBg));
        closeButton.setTextColor(ThemeWrapper.getSportColors().getTextColor());
        searchPlate.setBackgroundTintList(ColorUtils.checkedColorStateList(ThemeWrapper.getSportColors().getSurfaceTone12b()));

        // Tabs color
        ((MatchDetailsBinding) binding).secondaryTabs.setTabTextColors(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), tabTextColor, indicatorColor));
        ((MatchDetailsBinding) binding).tabLayout.setTabIconTint(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), tabTextColor, tabTextColorSecondary));
    }

    /**
     * Shows the chat panel in place of the pager. Logged-out users go to login; without a chat URL
     * in the chat response nothing opens, though the FAB view has already been hidden and the
     * banner dismissed.
     */
    private void openOnlineChat() {
        ((MatchDetailsBinding) binding).jalveDor.setVisibility(View.GONE);

        dismissChatSnackbar();
        if (!FeatureFlags.isLoggedIn()) {
            openLogin();
        } else if (viewModel.getChatResponseLiveData().getValue() != null
                && ((OnlineChatResponse) viewModel.getChatResponseLiveData().getValue()).getOnlineChatUrl() != null) {
            ((MatchDetailsBinding) binding).toolbarBinding.secondIcon.setSelected(true);
            isChatOpen = true;

            // Solo mode and the hidden bottom nav are undone in closeChatPanel, and solo mode also
            // in onDestroyView.
            JalveDorManager.getInstance().setSoloMode(true);
            if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).hideBottomNav();
            }
            ((MatchDetailsBinding) binding).appBar.setExpanded(true , true);
            ((MatchDetailsBinding) binding).fragmentContainer.setVisibility(View.VISIBLE);
            ((MatchDetailsBinding) binding).webView.setVisibility(View.VISIBLE);
            ((MatchDetailsBinding) binding).pager.setVisibility(View.INVISIBLE);
            ((MatchDetailsBinding) binding).infoLayout.setVisibility(View.GONE);

            if (!isChatLoaded) {
                ((MatchDetailsBinding) binding).webView.loadUrl(((OnlineChatResponse) viewModel.getChatResponseLiveData().getValue()).getOnlineChatUrl());
                isChatLoaded = true;
            }
        }
    }

    /**
     * A tab with a matching page gets that page's icon, but only the selected tab gets its text;
     * onPageSelected keeps the same rule when the selection moves.
     */
    private void updateTabTitles() {
        if (tabLayout == null) {
            return;
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab == null) {
                continue;
            }
            if (i == tabLayout.getSelectedTabPosition()
                    && tabFragments != null
                    && tabFragments.size() > i) {
                tab.setText(((BaseLiveFragment) tabFragments.get(i)).getScreenName());
            }
            if (tabFragments != null && tabFragments.size() > i) {
                tab.setIcon(((BaseLiveFragment) tabFragments.get(i)).getLayoutResId());
            }
        }
    }

    /**
     * Rebuilds the top pager and, when there is a match, registers a bets-update observer for it;
     * each such call adds one more observer.
     */
    private void setupTabs() {
        setupViewPager((MatchDetailsBinding) binding);
        if (match != null) {
            observeLiveState(match);
        }
    }

    /**
     * Opens the notification sheet for the match behind the login gate; without a match nothing
     * opens.
     */
    private void showFavoriteSheet() {
        if (!FeatureFlags.isLoggedIn()) {
            openLogin();
        } else if (match != null) {
            NotificationsBottomSheet.show(match.getId(), getChildFragmentManager(), sportNotifications, this);
        }
    }

    /**
     * Runs only when online chat is enabled in Config: shows the chat icon, configures the WebView
     * and routes its link clicks, and starts watching last chat messages for the preview banner.
     */
    private void setupOnlineChat() {
        if (Config.isOnlineChatEnabled()) {
            ((MatchDetailsBinding) binding).toolbarBinding.secondIcon.setVisibility(View.VISIBLE);
            setupWebView();

            ((MatchDetailsBinding) binding).webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Chat-origin URLs are loaded into the same WebView.
                    if (isChatOrigin(url)) {
                        view.loadUrl(url);
                        return false;
                    }
                    // Other http and https links open in a custom tab; returning true cancels the
                    // WebView load, so links with any other scheme go nowhere.
                    Uri target = Uri.parse(url);
                    if ("http".equalsIgnoreCase(target.getScheme()) || "https".equalsIgnoreCase(target.getScheme())) {
                        openCustomTab(target);
                    }
                    return true;
                }
            });

            ((MatchDetailsBinding) binding).toolbarBinding.secondIcon.setOnClickListener(this::onChatClicked);
            ((MatchDetailsBinding) binding).backButton.setOnClickListener(this::onMoreClicked);

            // LiveData delivers only once the view lifecycle has started, after onViewCreated has
            // also run setupChatSnackbar, so showChatPreview finds its banner.
            viewModel.getChatMessageLiveData().observe(getViewLifecycleOwner(), this::onChatMessage);
        }
    }

    /**
     * Treats a URL as chat-origin when its scheme and host (ignoring case) and its port equal
     * those of the chat URL; paths are not compared. An explicit port on one side and none on the
     * other compares a number with -1 and fails. A null URL or a missing chat URL gives false.
     */
    private boolean isChatOrigin(String url) {
        Object value = viewModel.getChatResponseLiveData().getValue();
        if (url == null || value == null || ((OnlineChatResponse) value).getOnlineChatUrl() == null) {
            return false;
        }
        Uri chat = Uri.parse(((OnlineChatResponse) value).getOnlineChatUrl());
        Uri target = Uri.parse(url);
        return chat.getHost() != null
                && chat.getHost().equalsIgnoreCase(target.getHost())
                && chat.getScheme() != null
                && chat.getScheme().equalsIgnoreCase(target.getScheme())
                && chat.getPort() == target.getPort();
    }

    /**
     * Takes the tabs LiveData list, finds the entry with tab id 1 (the last one wins when several
     * match), gives it to the pages of title id 1 and turns its periods into secondary pager
     * pages. Nothing changes when no entry has tab id 1 or it has no period list.
     */
    private void bindMatchDetails(List list) {
        boolean noMarkets = true;
        MatchDetailData marketTab = null;
        for (Object i : list) {
            MatchDetailData matchDetailData = (MatchDetailData) i;
            if (matchDetailData.getTabId() == 1) {
                marketTab = matchDetailData;
            }
        }
        if (marketTab != null) {
            if (tabFragments != null && !tabFragments.isEmpty()) {
                for (int i = 0; i < tabFragments.size(); i++) {
                    BaseLiveFragment fragment = (BaseLiveFragment) tabFragments.get(i);
                    if (fragment.getTitleResId() == 1) {
                        ((LiveMatchDetailsFragment2) fragment).setMatchDetails(marketTab);
                    }
                }
            }
            List<PeriodData> list2 = marketTab.getPeriods();
            if (list2 != null) {
                int size = list2.size();
                ArrayList periodPagerFragments = new ArrayList<>(size);
                ArrayList fragmentsData = new ArrayList<>();
                // Set from the period whose id equals the match id; it only affects periods after
                // it in the list, so list order matters for the -23 check.
                boolean containsNoPremium = false;
                for (int i = 0; i < list2.size(); i++) {
                    PeriodData periodsData = list2.get(i);
                    if (periodsData.getPeriodId() == match.getId()) {
                        containsNoPremium = periodsData.getMatchDetailDataList().isEmpty();
                    }
                    // -23 is the bet builder period
                    if (!periodsData.getMatchDetailDataList().isEmpty() || periodsData.getPeriodId() == -23 && !containsNoPremium) {
                        // Each included period is also stored in AppSessionHolder under its period
                        // id.
                        AppSessionHolder.getInstance().putPeriod(periodsData, periodsData.getPeriodId());
                        // When an adapter exists, pages are reused by period id. Missing pages are
                        // created as MarketDetailsFragment for every id, including -23.
                        // PellaDexFragment is created only on the path without an adapter, which
                        // handleDetailsList forces.
                        if (periodPagerAdapter != null) {
                            BaseViewModelFragment savedFragment = periodPagerAdapter.findFragmentById(periodsData.getPeriodId());
                            if (savedFragment != null) {
                                periodPagerFragments.add(savedFragment);
                            } else {
                                MarketDetailsFragment marketsFragment = MarketDetailsFragment.newInstance(match, periodsData.getPeriodId());
                                marketsFragment.setDetailsListener(this);
                                marketsFragment.setVisibilityListener(this);
                                periodPagerFragments.add(marketsFragment);
                            }
                        } else {
                            BaseViewModelFragment newFragment;
                            if (periodsData.getPeriodId() == -23) {
                                newFragment = PellaDexFragment.newInstance(match.getId(), match, match.isLiveNow());
                            } else {
                                MarketDetailsFragment marketsFragment = MarketDetailsFragment.newInstance(match, periodsData.getPeriodId());
                                newFragment = marketsFragment;
                                marketsFragment.setDetailsListener(this);
                                marketsFragment.setVisibilityListener(this);
                            }
                            periodPagerFragments.add(newFragment);
                        }
                        pendingRefresh = false;
                        fragmentsData.add(periodsData);
                        noMarkets = false;
                    }
                }
                // Example: periods A with entries and B empty give one page, A, and hide the empty
                // state; periods that are all empty give no pages and show it, once the match has
                // ended.
                setNoMarketsVisible(noMarkets);
                setupDetailsPager((MatchDetailsBinding) binding, periodPagerFragments, fragmentsData);
            }
        }
    }

    /**
     * Rebuilds the top pages with a new MatchPagerAdapter, applies the default tab colors, links
     * the TabLayout and adds a page listener. Each call adds its own listener to the pager, and
     * the pager is moved to position 0 while selectedTab keeps its value.
     */
    private void setupViewPager(MatchDetailsBinding binding) {
        if (match == null) return;
        loadTabs();

        viewPager = binding.nonSwipePager;
        pagerAdapter = new MatchPagerAdapter(getChildFragmentManager(), tabFragments);
        if (viewPager != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        tabLayout = binding.tabLayout;
        // Selected and unselected text share the default color, so only the icon tint marks the
        // selected tab.
        int cM = ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color);
        tabLayout.setTabTextColors(ColorUtils.createColorStateList(ColorUtils.createSelectedStates(), cM, ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color)));

        // Set the TabLayout's icon colors
        ColorStateList iconColor = new ColorStateList(
                new int[][] {
                        new int[] { android.R.attr.state_selected },   // selected state
                        new int[] { -android.R.attr.state_selected }   // unselected state
                },
                new int[] {
                        ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color),   // tab color when selected
                        ContextCompat.getColor(getContext(), R.color.match_detail_default_text_color_tertiary)           // Default tab color when not selected
                }
        );
        tabLayout.setTabIconTint(iconColor);

        tabLayout.setupWithViewPager(viewPager);
        updateTabTitles();

        if (tabFragments != null && viewPager != null) {
            // With the limit equal to the page count, every top page stays attached while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(tabFragments.size());
        }

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {
                    // not used
                }

                @Override
                public void onPageSelected(int i) {
                    // Clears the old tab's text before the new tab gets its name, so only the
                    // selected tab shows text; selectedTab must still hold the old position here.
                    tabLayout.getTabAt(selectedTab).setText(null);
                    selectedTab = i;
                    tabLayout.getTabAt(i).setText(((BaseLiveFragment) tabFragments.get(i)).getScreenName());
                    refreshSelectedTab();
                    onTabSelected(i);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // not used
                }
            });
        }
        findTabIndex(selectedTab);
        findTabIndex(2);
        // The pager starts on the first page, and onTabSelected then sizes it for the type of the
        // page at selectedTab.
        viewPager.setCurrentItem(0);
        onTabSelected(selectedTab);
    }

    /**
     * An empty list shows the no-markets state when the match has no stakes. A non-empty one
     * clears AppSessionHolder's period data and drops the period adapter, so bindMatchDetails
     * takes the path that builds a PellaDexFragment for -23.
     */
    private void handleDetailsList(List list) {
        if (list.isEmpty()) {
            setNoMarketsVisible(match != null && CollectionsUtils.isNullOrEmpty(match.getStakes()));
        } else {
            AppSessionHolder.getInstance().setPeriodData(null);
            periodPagerAdapter = null;
            if (binding != null) {
                ((MatchDetailsBinding) binding).pager.requestLayout();
            }
            bindMatchDetails(list);
        }
    }

    /**
     * Loads tab pages.
     */
    private List loadTabs() {
        // Without a match it returns a new empty list and leaves tabFragments as it was.
        if (match == null) {
            return new ArrayList();
        }
        // createTabs reads this tournament for the live info and live TV titles, so it must be set
        // before the pages are built.
        tournament = SocketDataManager.getInstance().getTournamentByItemId(match.getId());

        AppSessionHolder.getInstance().setMatch(match);
        List tabsOrdering = buildTabOrdering(isPreMatchView);
        tabFragments = createTabs(tabsOrdering);
        return tabFragments;
    }

    /**
     * Refresh tab pages and markets list when match data  or any top-level state changes.
     *
     * @param forceRefresh indicates whether the refresh should be forced.
     */
    private void refreshTabs(Boolean forceRefresh) {
        // Acts only on a true signal with a view, a match and an existing pager adapter; this
        // method posts null at its end, and that null reaches this check and stops here.
        if (match == null || binding == null || forceRefresh == null || !forceRefresh || pagerAdapter == null) {
            return;
        }

        // Example: a live match with no scout URL and no live TV becomes a pre-match view, so the
        // new pages hold only tab id 1.
        isPreMatchView = match.isPreMatch() || (!match.isHasScoutUrl() && !match.isHasLiveTv());
        // Swaps pages on the existing adapter, while onMatchRefresh builds a whole new pager
        // instead.
        pagerAdapter.setPages(loadTabs());
        updateTabTitles();

        List value = (List) viewModel.getTabsLiveData().getValue();

        if (value != null) {
            bindMatchDetails(value);
        }
        viewModel.getMarketsLiveData().postValue(null);
    }

    /**
     * Sets up the period pager: links the secondary tabs, jumps to the -23 page when editing or
     * when the arguments ask for it, tells the FAB view whether a PellaDex page is shown and
     * listens for page changes. The listener added here works on this call's list.
     */
    private void setupDetailsPager(MatchDetailsBinding detailsBinding, List list, ArrayList list2) {
        // A new adapter is made only when none exists or the pager has none; a reused adapter does
        // not receive the list and period data passed in here.
        if (binding != null && (periodPagerAdapter == null
                || ((MatchDetailsBinding) binding).pager.getAdapter() == null)) {
            periodPagerAdapter = new PeriodPagerAdapter(getChildFragmentManager(), list, list2);
        }

        ViewPager viewPager = detailsBinding.pager;

        detailsBinding.secondaryTabs.setupWithViewPager(viewPager);
        // With the limit equal to the page count, every period page stays attached.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.setAdapter(periodPagerAdapter);

        if (PellaDexStore.isEditing() && periodPagerAdapter != null) {
            // getPositionById gives -1 when there is no -23 page, which the range check skips.
            int position = periodPagerAdapter.getPositionById(-23);
            if (position > -1 && position < periodPagerAdapter.getCount()) {
                viewPager.setCurrentItem(position);

                // open bet builder state only when bet slip is not empty.
                if (!PellaDexStore.isSelectionEmpty()) {
                    // The dialog instance is reused until onPellaDexDismissed or
                    // onPellaDexClosed clears it.
                    if (pellaDexDialog == null) {
                        pellaDexDialog = PellaDexDialog.newInstance(this::onPellaDexDismissed);
                    }

                    pellaDexDialog.showDialog(getChildFragmentManager());

                }

            }
        }

        // Runs after the editing jump, so with both conditions set the pager ends on the same -23
        // page.
        if (selectPellaDex && periodPagerAdapter != null) {
            int position = periodPagerAdapter.getPositionById(-23);
            if (position > -1 && position < periodPagerAdapter.getCount()) {
                viewPager.setCurrentItem(position);
            }
        }

        try {
            // list.get(1) throws when editing with fewer than two pages; the catch keeps setup
            // going, and the FAB flag then stays unchanged.
            if (PellaDexStore.isEditing()
                    || (viewPager.getCurrentItem() == 1 && list.size() > 1 && (list.get(1) instanceof PellaDexFragment))
            ) {
                boolean isPellaDexFragmentSelected = list.get(1) instanceof PellaDexFragment;
                ((MatchDetailsBinding) binding).jalveDor.setPellaDexFragmentSelected(isPellaDexFragmentSelected);
            }
        } catch (IndexOutOfBoundsException exception) {
            exception.printStackTrace();
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // no-op
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // no-op
            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside this call's list are ignored.
                if (LiveMatchDetailsFragment.this.binding == null || position < 0 || position >= list.size()) {
                    return;
                }

                // The FAB view learns whether the period page now shown is a PellaDexFragment.
                boolean isPellaDexFragmentSelected = list.get(position) instanceof PellaDexFragment;
                ((MatchDetailsBinding) LiveMatchDetailsFragment.this.binding).jalveDor.setPellaDexFragmentSelected(isPellaDexFragmentSelected);

                if (tabFragments != null && !tabFragments.isEmpty()) {
                    for (Object item : tabFragments) {
                        BaseLiveFragment fragment = (BaseLiveFragment) item;
                        if (fragment.getTitleResId() == 1) {
                            LiveMatchDetailsFragment2 detailsFragment = (LiveMatchDetailsFragment2) fragment;
                            if (periodPagerAdapter != null && position < periodPagerAdapter.getCount()) {
                                // Looks up the cached live details for the shown period and passes
                                // them to the first title-1 page for which a match is found;
                                // nothing is sent when the lookup gives null.
                                LiveDetailsData detailsData = viewModel.findLiveDetails(periodPagerAdapter.getPeriod(position), liveDetailsList);
                                if (detailsData != null) {
                                    detailsFragment.updateLiveDetails(detailsData, LiveMatchDetailsFragment.this.isESportPage);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Grows the boost list height to fit its card types and never shrinks it: once the height
     * reaches 144dp the method returns at once. Example: a first list of single boosts sets 144dp,
     * and a later list that adds a bet builder card leaves it at 144dp.
     */
    private void adjustTopHeight(List items) {
        ViewGroup.LayoutParams params = ((MatchDetailsBinding) binding).recyclerView.getLayoutParams();
        int maxHeight = getResources().getDimensionPixelSize(R.dimen._144dp);
        if (params.height >= maxHeight) {
            return;
        }

        // Keys are card types; a repeated type keeps the last card, which is enough for the
        // presence checks below.
        Map<Object, PromotionData> itemsMap = new HashMap<>();
        for (PromotionData item : (List<PromotionData>) items) {
            itemsMap.put(item.getCardType(), item);
        }

        boolean hasSingle = itemsMap.containsKey(BoostType.SINGLE_BOOST.ordinal());
        boolean hasPellaDex = itemsMap.containsKey(BoostType.BET_BUILDER_BOOST.ordinal());

        // A bet builder card needs 212dp whether or not singles are present; singles alone need
        // 144dp; other card types leave the height as it was.
        if (hasSingle && hasPellaDex) {
            params.height = getResources().getDimensionPixelSize(R.dimen._212dp);
        } else if (hasSingle) {
            params.height = getResources().getDimensionPixelSize(R.dimen._144dp);
        } else if (hasPellaDex) {
            params.height = getResources().getDimensionPixelSize(R.dimen._212dp);
        }

        ((MatchDetailsBinding) binding).recyclerView.setLayoutParams(params);
    }

    /**
     * Builds an empty-text Snackbar on bottomCoordinator lasting 8000 ms, removes its default
     * views and background, pins it to the top at full width and puts the chat banner inside. The
     * gravity cast needs the snackbar to sit in a CoordinatorLayout.
     */
    private void setupChatSnackbar() {
        int mainColor = ThemeWrapper.getSportColors().getGreyTone();
        this.chatSnackbar = Snackbar.make(((MatchDetailsBinding) binding).bottomCoordinator,
                "", 8000);
        this.chatSnackbar.getView().setBackgroundColor(mainColor);
        this.chatBannerBinding = LastMessageViewBinding.inflate(LayoutInflater.from(requireActivity()),
                null, false);
        Snackbar.SnackbarLayout snackbarLayout =
                (Snackbar.SnackbarLayout) chatSnackbar.getView();
        ViewGroup.LayoutParams lp = snackbarLayout.getLayoutParams();

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((CoordinatorLayout.LayoutParams) lp).gravity = Gravity.TOP;
        snackbarLayout.removeAllViews();
        snackbarLayout.setBackground(null);
        snackbarLayout.setLayoutParams(lp);
        snackbarLayout.addView(chatBannerBinding.getRoot(), 0);
        snackbarLayout.setPadding(0, 0, 0, 0);

        chatBannerBinding.cardView.setOnClickListener(this::onChatPreviewClicked);
    }

    /**
     * Caches the details list and gives its first entry to the first page of title id 1. With no
     * pages the empty state is hidden, and a null list changes nothing.
     */
    private void updateLiveDetails(List list) {
        if (list == null) {
            return;
        }
        if (tabFragments == null || tabFragments.isEmpty()) {
            setNoMarketsVisible(false);
        } else {
            liveDetailsList.clear();
            liveDetailsList.addAll(list);

            for (Object i : tabFragments) {
                BaseLiveFragment fragment = (BaseLiveFragment) i;
                if (fragment.getTitleResId() == 1) {
                    LiveMatchDetailsFragment2 detailsFragment = (LiveMatchDetailsFragment2) fragment;
                    if (!list.isEmpty()) {
                        detailsFragment.updateLiveDetails((LiveDetailsData) list.get(0), isESportPage);
                        return;
                    }
                }
            }
            // Reached when no page has title id 1 or the list is empty; an empty list then shows
            // the no-markets state.
            setNoMarketsVisible(list.isEmpty());
        }
    }

    /**
     * Wires the toolbar back icon, then shows the tournament and sport names; a missing tournament
     * stops before any text is set.
     */
    private void setupTeamNames() {
        if (binding == null) return;

        ((MatchDetailsBinding) binding).toolbarBinding.firstIcon.setOnClickListener(this::onBackClicked);
        if (match != null) {
            BaseData tournament = SocketDataManager.getInstance().getTournamentByItemId(match.getId());
            BaseData regular = SocketDataManager.getInstance().getSportByItemId(match.getId());
            if (tournament == null) return;

            ((MatchDetailsBinding) binding).toolbarBinding.titleText.setText(tournament.getName());
            ((MatchDetailsBinding) binding).toolbarBinding.subtitleText.setText(regular.getName());

            // With the bottom bar hidden, the footer and subtitle views get the names as well, but
            // only when both names are non-null.
            if (BottomNavState.INSTANCE.shouldHideBar()) {
                if (tournament.getName() != null && regular.getName() != null) {
                    ((MatchDetailsBinding) binding).footerText.setText(tournament.getName());
                    ((MatchDetailsBinding) binding).subtitleText.setText(regular.getName());
                }
            }

        }

    }

    /**
     * Observer of the tabs LiveData; each emission also registers another chat-onboarding
     * observer.
     */
    private void onTabsLoaded(List list) {
        if (list != null) {
            handleDetailsList(list);
        }
        // While pendingRefresh is set, the app bar is collapsed through ViewUtils.
        if (pendingRefresh) {
            setAppBarExpanded(false);
        }

        viewModel.getChatOnboarding().observe(getViewLifecycleOwner(), this::onChatEnabledChanged);
    }

    /**
     * Wires the period search: the close icon follows whether there is text, the query goes to the
     * period adapter, focus and close switch between the search layout and the tabs layout, and
     * the title and filter button cancel the search and toggle all period tabs.
     */
    private void setupSearch() {
        ImageView searchClose = ((MatchDetailsBinding) binding).searchView.findViewById(com.appsflyer.R.id.search_close_btn);
        ((MatchDetailsBinding) binding).searchView.post(() -> collapseSearch(searchClose));
        ((MatchDetailsBinding) binding).searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(searchClose, view, hasFocus));

        ((MatchDetailsBinding) binding).searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    searchClose.setVisibility(View.GONE);
                } else {
                    searchClose.setVisibility(View.VISIBLE);
                }

                if (periodPagerAdapter != null) {
                    periodPagerAdapter.setSearchQuery(newText);
                }

                // Returning false keeps SearchView's own handling.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
        ((MatchDetailsBinding) binding).searchView.setOnCloseListener(this::onSearchClosed);

        ((MatchDetailsBinding) binding).titleText.setOnClickListener(this::onSearchCancelled);
        ((MatchDetailsBinding) binding).filterButton.setOnClickListener(this::toggleExpanded);
    }

    /**
     * Turns on JavaScript and DOM storage, fits wide pages with an initial scale of 1, appends "
     * MobApp" to the user agent and exposes LiveChatBridge to page scripts as WatchersChannel,
     * whose messages reach onWebMessage.
     */
    private void setupWebView() {
        WebSettings settings = ((MatchDetailsBinding) binding).webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        String ua = settings.getUserAgentString();
        settings.setUserAgentString(ua + " MobApp");

        ((MatchDetailsBinding) binding).webView.setInitialScale(1);
        ((MatchDetailsBinding) binding).webView.addJavascriptInterface(new LiveChatBridge(this::onWebMessage), "WatchersChannel");
    }

    /**
     * Clears search focus whenever the snackbar-visibility LiveData emits true.
     */
    private void observeOnlineStatus() {
        AppDialogManager.getSnackBarVisibilityLive().observe(getViewLifecycleOwner(), this::clearSearchFocus);
    }

    /**
     * Started only after chat onboarding is reported as off; see onChatEnabledChanged.
     */
    private void observePellaDex() {
        viewModel.getPellaDexTooltip().observe(
                getViewLifecycleOwner(),
                this::showPellaDexTooltip
        );
    }

    /**
     * Compares the name of back stack entry 0 with JalveDorFragment; an empty back stack gives
     * false.
     */
    boolean isJalveDorOnTop() {
        if (getParentFragmentManager().getBackStackEntryCount() <= 0) return false;

        return JalveDorFragment.class.getSimpleName().equals(
                getParentFragmentManager().getBackStackEntryAt(
                        0
                ).getName()
        );
    }

    /**
     * True when at least one item has its new state on; a null or empty list gives false.
     */
    private boolean hasNewNotifications() {
        if (sportNotifications == null || sportNotifications.isEmpty()) return false;

        boolean hasNewNotifications = false;
        for (SportNotificationItem item : (List<SportNotificationItem>) sportNotifications) {
            if (item.getNewState()) {
                hasNewNotifications = true;
                break;
            }
        }

        return hasNewNotifications;
    }

    /**
     * Shows the statistics button only for a positive external id with stats enabled in Config;
     * the click opens a URL built from the mapped sport id, that id and the language code. Without
     * a view or match nothing changes.
     */
    private void updateStatsVisibility(Integer streamExternalId) {
        if (binding == null || match == null) return;

        if (streamExternalId > 0 && Config.isStatsEnabled()) {
            ((MatchDetailsBinding) binding).shareButton.setVisibility(View.VISIBLE);
            String url = Config.getStatisticsUrl(IdMapper.mapId(match.getSportId()), streamExternalId, sharedPrefs.getLanguageCode());
            ((MatchDetailsBinding) binding).shareButton.setOnClickListener(v -> openStatistics(url, v));
        } else {
            ((MatchDetailsBinding) binding).shareButton.setVisibility(View.GONE);
        }
    }


    /**
     * Goes through showEmptyState, which shows the text only after the match has ended.
     */
    private void setNoMarketsVisible(boolean isNoMarketsVisible) {
        showEmptyState(isNoMarketsVisible, TranslationsPrefService.getSportTranslations().getLiveNoMarkets());
    }

    /**
     * Kotlin callbacks for BoostAdapter taps and swipes; they forward the card and return Unit.
     */
    private Unit onBetItemClicked(PromotionData cardEntity) {
        handleBetClick(cardEntity);
        return Unit.INSTANCE;
    }

    private Unit onBetItemSwiped(PromotionData cardEntity) {
        onBetItemRemoved(cardEntity);
        return Unit.INSTANCE;
    }

    /**
     * Shows or hides the empty-state stub. The request is combined with isMatchEnded, so nothing
     * shows while the match is running. The text is set only when the stub first inflates;
     * ViewStubProxy then has no ViewStub left, so later calls only change visibility and keep the
     * first text.
     */
    private void showEmptyState(boolean isEmptyStateVisible, String emptyText) {
        if (!isAdded() || binding == null) return;

        isEmptyStateVisible = isEmptyStateVisible && isMatchEnded;

        ViewStubProxy viewStub = ((MatchDetailsBinding) binding).stubLayout;
        ViewStub viewStubView = viewStub.getViewStub();

        if (viewStubView != null && isEmptyStateVisible) {
            View inflated = viewStubView.inflate();
            ((TextView) inflated.findViewById(R.id.no_score_text)).setText(emptyText);
        }

        if (viewStub.isInflated()) {
            viewStub.getRoot().setVisibility(isEmptyStateVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Both dialog callbacks clear pellaDexDialog, so the next open builds a new dialog.
     */
    private Unit onPellaDexDismissed() {
        selectMainTab();
        pellaDexDialog = null;
        return Unit.INSTANCE;
    }

    private Unit onPellaDexClosed() {
        selectMainTab();
        pellaDexDialog = null;
        return Unit.INSTANCE;
    }

    /**
     * postJS is placed into the script unchanged, so it must already be a valid JavaScript
     * expression.
     */
    private Unit postMessageToWeb(String postJS) {
        ((MatchDetailsBinding) binding).webView.evaluateJavascript("window.postMessage(" + postJS + ", '*');", null);
        return Unit.INSTANCE;
    }

    /**
     * Handles strings from the page bridge: "showList" opens the share-bet dialog, whose result is
     * posted back to the page, and a numeric string is parsed as a long and passed to
     * placeRepeatBet with 0. Other strings are ignored.
     */
    private Unit onWebMessage(String json) {
        if (json.equals("showList")) {
            ChatShareBetDialog.showDialog(requireActivity().getSupportFragmentManager(), this::postMessageToWeb);
        } else if (NumberFormatUtils.isNumeric(json)) {
            viewModel.placeRepeatBet(0, Long.parseLong(json));
        }

        return Unit.INSTANCE;
    }

    /**
     * Turns on the items whose ids are in ids (old and new state) and records each match in
     * enabledNotificationIds, then refreshes the favorite icon. An id repeated in ids is recorded
     * twice, so the list then differs from the one hide() builds and hide() sends an update.
     */
    private void markNotificationsRead(String[] ids) {

        if (sportNotifications != null) {
            for (int i = 0; i < sportNotifications.size(); i++) {
                for (String id : ids) {
                    SportNotificationItem item = (SportNotificationItem) sportNotifications.get(i);
                    if (item.getId().equals(id)) {
                        item.setOldState(true);
                        item.setNewState(true);
                        enabledNotificationIds.add(id);
                    }
                }
            }
        }

        updateFavoriteState();
    }

    /**
     * Logged-out users tapping a bet builder boost card go to login, except in project X builds;
     * multi-bet-of-the-day cards do nothing; any other card toggles its inner card entity.
     */
    private void handleBetClick(PromotionData itemEntity) {
        if (!BuildConfigApp.isProjectX()
                && !FeatureFlags.isLoggedIn()
                && itemEntity.getCardType() == BoostType.BET_BUILDER_BOOST.ordinal()) {
            AuthenticationActivity.launchSection(
                    requireContext(),
                    AuthenticationScreen.Login,
                    true
            );
            return;
        }

        if (itemEntity.getCardType() == BoostType.MULTI_BET_OF_THE_DAY.ordinal()) {
            return;
        }

        // Any card that is not multi-bet-of-the-day is assumed to be TortaTraData.
        PromotionData.TortaTraData tortaTraItemEntity = (PromotionData.TortaTraData) itemEntity;
        viewModel.toggleBoostCard(tortaTraItemEntity.getGarneBexCardEntity());
    }

    /**
     * MainActivity's visibility callback: visible collapses the app bar at once, hidden expands it
     * with animation.
     */
    private void setJalveDorVisible(boolean visible) {
        if (binding != null) {
            ((MatchDetailsBinding) binding).appBar.setExpanded(!visible, !visible);
        }
    }

    /**
     * Returns the tab ids to show, in order, starting from Config's ordering or 1, 2, 3, 4.
     * Example: a live match without a scout URL but with live TV and live streaming on turns 1, 2,
     * 3, 4 into 1, 3; with streaming off it becomes 1.
     */
    private List buildTabOrdering(boolean preMatch) {
        List orderingList = Config.getMatchDetailTabsOrdering();

        if (orderingList == null) {
            orderingList = new ArrayList();
            orderingList.add(1);
            orderingList.add(2);
            orderingList.add(3);
            orderingList.add(4);
        }

        // Project X pre-match matches with a scout URL from the provider checked here, in one of
        // four sports, keep only the ids contained in PairSets.of(1, 4).
        if (BuildConfigApp.isProjectX()
                && preMatch
                && match.isPreMatch()
                && match.isHasScoutUrl()
                && (match.getScoutProviderId() == LiveInfoProviderType.BET_RADAR.getType())
                && (match.getSportId() == SportType.BASKETBALL.getId()
                || match.getSportId() == SportType.FOOTBALL.getId()
                || match.getSportId() == SportType.TENNIS.getId()
                || match.getSportId() == SportType.VOLLEYBALL.getId())
        ) {
            Set filteredSet = PairSets.of(1, 4);
            orderingList.removeIf(item -> !filteredSet.contains(item));
            return orderingList;
        }

        // Any other pre-match view shows only id 1, whatever Config's ordering says.
        if (preMatch) {
            return CollectionsKt.listOf(1);
        }

        if (orderingList.contains(2) && (match == null || !match.isHasScoutUrl())) {
            orderingList.remove(Integer.valueOf(2));
        }

        // Id 3 is dropped when there is no live TV, or when live TV exists but the partner system
        // settings are missing or have streaming off.
        if (orderingList.contains(3) && (match == null || !match.isHasLiveTv())) {
            orderingList.remove(Integer.valueOf(3));
        } else if (Config.INSTANCE.getPartnerSettings().getSystemSettings() == null
                || !Config.INSTANCE.getPartnerSettings().getSystemSettings().isLiveStreamEnabled()) {
            orderingList.remove(Integer.valueOf(3));
        }

        if (orderingList.contains(4) && (match == null || !match.isHasScoutUrl())) {
            orderingList.remove(Integer.valueOf(4));
        }

        return orderingList;
    }

    /**
     * Adds the team-info height only for tab types 0 and 3, and only once the top pager adapter
     * exists.
     */
    private int getTeamInfoHeight(int tabType) {
        if (pagerAdapter == null) return 0;
        if (tabType != 0 && tabType != 3) {
            return 0;
        }
        return getResources().getDimensionPixelSize(R.dimen.main_tab_team_info_height);
    }

    /**
     * Opens the PellaDex dialog from the FAB view only when the selection is non-empty, first
     * giving the store this match if it holds none.
     */
    private void openPellaDexTooltip(View v) {
        if (!PellaDexStore.isSelectionEmpty()) {
            if (PellaDexStore.getMatch() == null) {
                PellaDexStore.setMatch(match);
            }
            if (pellaDexDialog == null) {
                pellaDexDialog = PellaDexDialog.newInstance(this::onPellaDexClosed);
            }
            pellaDexDialog.showDialog(getChildFragmentManager());
        }
    }

    private void onBetItemRemoved(PromotionData moneyItem) {
    }

    private void onChatFabClicked(View view) {
        openOnlineChat();
    }

    /**
     * Reconnects the search view in infoLayout with ConstraintSet sides (3 top, 4 bottom, 6 start,
     * 7 end, 0 the parent): top and bottom to the parent and end to the frame's start. Collapsed
     * also ties the start to the parent so it spans the row; otherwise the start is cleared and it
     * keeps its own width.
     */
    private void animateSearchBar(boolean isCollapsed) {
        ConstraintLayout searchContainer = ((MatchDetailsBinding) binding).infoLayout;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(searchContainer);
        constraintSet.connect(R.id.search, 4, 0, 4, 0);
        constraintSet.connect(R.id.search, 3, 0, 3, 0);
        constraintSet.connect(R.id.search, 7, R.id.frame, 6, 0);
        if (isCollapsed) {
            constraintSet.connect(R.id.search, 6, 0, 6, 0);
        } else {
            constraintSet.clear(R.id.search, 6);
        }
        constraintSet.applyTo(searchContainer);
    }

    /**
     * Toolbar back action: landing instances use the activity's back; others pop the navigation
     * stack and fall back to the dispatcher when nothing was popped.
     */
    private Unit onBackPressedAction() {
        if (getActivity() != null) {
            hideKeyboardIfShown();
            if (isFromLanding) {
                getActivity().onBackPressed();
            } else if (!Navigation.findNavController(requireView()).popBackStack()) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Restores the main status bar color when hosted in LandingActivity; exceptions are only
     * logged.
     */
    private void updateLandingFab() {
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof LandingActivity) {
                ActivityUtilsKt.setStatusBarColor(requireActivity(), ThemeWrapper.getSportColors().getMainBase(), ThemeWrapper.isDarkMode());
            }
        }
        catch (Exception exception) {
            Log.e("JALVEDOR_FAB_EX_TAG", "Exception -> " + exception.getMessage());
            exception.printStackTrace();
        }
    }

    private void onJalveDorClicked(View v) {
        showFavoriteSheet();
    }

    /**
     * One-shot: on the first non-null user it rebuilds the tabs with a fresh period adapter when
     * PellaDex should not show, then unregisters itself.
     */
    private void onUserChanged(UserShared userShared) {
        if (userShared == null) return;

        if (!viewModel.shouldShowPellaDex()) {
            ((MatchDetailsBinding) binding).jalveDor.setPellaDexFragmentSelected(false);
            periodPagerAdapter = null;
            setupTabs();
        }

        viewModel.getUserSharedLiveData().removeObserver(userObserver);
        userObserver = null;
    }

    /**
     * Handles taps in the onboarding sheet: the star item opens notifications, the chat item
     * clicks the chat icon.
     */
    private void handleSheetAction(AppNotification appNotification) {
        if (appNotification.getId() == OnboardingId.StarActionBottomSheetId) {
            // Open notifications sheet
            showFavoriteSheet();

        } else if (binding != null && appNotification.getId() == OnboardingId.ChatOnboardingId) {
            // Open online chat
            ((MatchDetailsBinding) binding).toolbarBinding.secondIcon.performClick();
        }
    }

    /**
     * True shows the onboarding sheet; false starts watching for the PellaDex tooltip instead.
     */
    private void onChatEnabledChanged(Boolean onChatEnabled) {
        if (onChatEnabled) {
            showChatOnboarding();
        } else {
            observePellaDex();
        }
    }

    /**
     * Selects the favorite icon when the match or its tournament is a favorite or a notification
     * is newly on.
     */
    private void updateFavoriteState() {
        if (binding == null || match == null) return;

        BaseData tournament = SocketDataManager.getInstance().getTournamentByItemId(match.getId());
        int tournamentId = tournament != null ? tournament.getId() : 0;
        boolean hasNewNotifications = viewModel.isFavoriteMatch(match.getId())
                || viewModel.isFavoriteTournament(tournamentId)
                || hasNewNotifications();

        ((MatchDetailsBinding) binding).toolbarBinding.thirdIcon.setSelected(hasNewNotifications);
    }

    private void clearSearchFocus(Boolean checkFocus) {
        if (binding != null && checkFocus) {
            ((MatchDetailsBinding) binding).searchView.clearFocus();
        }
    }

    /**
     * Selected when isSelected is true or a notification is newly on.
     */
    private void setFavoriteSelected(boolean isSelected) {
        if (binding == null) {
            return;
        }

        ((MatchDetailsBinding) binding).toolbarBinding.thirdIcon.setSelected(isSelected || hasNewNotifications());
    }

    /**
     * Overrides setBusy: the hidden-bar toolbar gets rebuilt items with busy forced, otherwise the
     * favorite icon shows it.
     */
    @Override
    public void setBusy(boolean busy) {
        if (BottomNavState.INSTANCE.shouldHideBar()) {
            ArrayList rightItems = buildRightItems(busy);
            ((MatchDetailsBinding) binding).toolbar.setRightItems(rightItems);
        } else {
            setFavoriteSelected(busy);
        }

    }

    @Override
    protected boolean shouldUseTransitions() {
        return true;
    }

    /**
     * With no visibility, no view or PellaDex not allowed, it falls back to the board tooltip of
     * the selected tab; otherwise the tooltip is marked shown first, then anchored on the
     * secondary tabs.
     */
    private void showPellaDexTooltip(Boolean isVisible) {
        if (!isVisible || binding == null || !viewModel.shouldShowPellaDex()) {
            refreshSelectedTab();
        } else {
            viewModel.onboardingManager.markComponentShown(BET_BUILDER_TOOLTIP_KEY);

            OnboardingTooltip tooltip = new OnboardingTooltip(
                    requireActivity(), getViewLifecycleOwner().getLifecycle(), 23, viewModel.onboardingManager.getTooltipContent(BET_BUILDER_TOOLTIP_KEY)
            );
            tooltip.showTooltip(((MatchDetailsBinding) binding).secondaryTabs, 23, false);
        }
    }

    /**
     * Reverses openOnlineChat: shows the FAB view, pager and info layout, hides the WebView, ends
     * solo mode and restores the bottom nav.
     */
    private void closeChatPanel() {
        ((MatchDetailsBinding) binding).jalveDor.setVisibility(View.VISIBLE);

        isChatOpen = false;
        ((MatchDetailsBinding) binding).toolbarBinding.secondIcon.setSelected(false);

        JalveDorManager.getInstance().setSoloMode(false);

        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showBottomNav(true, true);

        }
        hideKeyboardIfShown();
        ((MatchDetailsBinding) binding).infoLayout.setVisibility(View.VISIBLE);
        ((MatchDetailsBinding) binding).pager.setVisibility(View.VISIBLE);
        ((MatchDetailsBinding) binding).fragmentContainer.setVisibility(View.GONE);
        ((MatchDetailsBinding) binding).webView.setVisibility(View.GONE);

    }

    private void openStatistics(String url, View v) {
        openCustomTab(Uri.parse(url));
    }

    /**
     * Keeps the screen on through the selected tab page; onDestroyView calls it when a
     * picture-in-picture state sits at position 1.
     */
    private void keepSelectedTabScreenOn() {
        if (tabFragments == null) return;
        BaseLiveFragment fragment = (BaseLiveFragment) tabFragments.get(this.selectedTab);
        if (fragment != null) {
            fragment.setKeepScreenOn(true);
        }
    }

    private Unit onSheetAction(AppNotification appNotification) {
        handleSheetAction(appNotification);
        return null;
    }

    /**
     * Maps each id to a new page: 1 a LiveMatchDetailsFragment2 sharing this view model, 2 a
     * LiveInfoFragment and 3 a LiveTvFragment, both titled with the tournament name or null, and 4
     * a MatchStatisticsFragment for the match. Unknown ids add nothing, and a repeated id adds a
     * repeated page.
     */
    private List createTabs(List options) {
        List result = new ArrayList();
        Iterator iterator = options.iterator();

        while (iterator.hasNext()) {
            int i = (Integer) iterator.next();
            switch (i) {
                case 1:
                    LiveMatchDetailsFragment2 fragment2 = LiveMatchDetailsFragment2.newInstance(this.isESportPage);
                    fragment2.setListener(this);
                    fragment2.setViewModel(viewModel);
                    result.add(fragment2);
                    break;
                case 2:
                    String nameTournament = null;
                    if (tournament != null) {
                        nameTournament = tournament.getName();
                    }

                    MatchDetailLiveInfoBaseFragment liveInfoFragment = LiveInfoFragment.newInstance(nameTournament);
                    liveInfoFragment.attachPagerParamsChangeListener(this);
                    result.add(liveInfoFragment);
                    break;
                case 3:
                    String nameTournament2 = null;

                    if (tournament != null) {
                        nameTournament2 = tournament.getName();
                    }
                    LiveTvFragment liveTvFragment = LiveTvFragment.newInstance(nameTournament2);
                    liveTvFragment.setDetailsCallback(this);
                    result.add(liveTvFragment);
                    break;
                case 4:
                    MatchStatisticsFragment statisticsFragment = MatchStatisticsFragment.newInstance(this.match.getId());
                    statisticsFragment.setPagerParamsListener(this);
                    result.add(statisticsFragment);
            }
        }

        return result;
    }

    private void onChatPreviewClicked(View v) {
        openOnlineChat();
    }

    private Unit refreshTabOnDismiss() {
        refreshSelectedTab();
        return null;
    }

    /**
     * Does nothing before setupChatSnackbar has created the snackbar.
     */
    private void dismissChatSnackbar() {
        if(this.chatSnackbar != null) {
            chatSnackbar.dismiss();
        }
    }

    /**
     * Creates the boost card adapter and attaches it with a divider and no item animator;
     * updateMatchesList needs this to have run.
     */
    public void createComponentsForLive() {
        matchesAdapter = new BoostAdapter(
                false,
                this::onBetItemClicked,
                this::onBetItemSwiped,
                viewModel.getJalveDorManager().getDataStore().getEnableMelveDor()
        );
        RecyclerViewDecorations.addDividerWithDrawable(
                ((MatchDetailsBinding) binding).recyclerView,
                requireContext(),
                R.drawable.horizontal_divider_top_matches_rv
        );

        ((MatchDetailsBinding) binding).recyclerView.setAdapter(matchesAdapter);
        ((MatchDetailsBinding) binding).recyclerView.setItemAnimator(null);
    }

    /**
     * Takes the loading LiveData's value as the ended flag that showEmptyState reads.
     */
    private void setEventFinished(Boolean ts) {
        isMatchEnded = ts;
    }

    /**
     * Observer of the favorite LiveData: on a true signal it recomputes the pre-match view and
     * rebuilds the whole top pager, then rebinds the last tabs value and resets the markets
     * LiveData.
     */
    private void onMatchRefresh(Boolean forceRefresh) {
        if (match == null || binding == null || forceRefresh == null || !forceRefresh || pagerAdapter == null) {
            return;
        }

        isPreMatchView = match.isPreMatch() || (!match.isHasScoutUrl() && !match.isHasLiveTv());
        setupViewPager((MatchDetailsBinding) binding);
        List tabsList = (List) this.viewModel.getTabsLiveData().getValue();
        if (tabsList != null) {
            this.bindMatchDetails(tabsList);
        }

        viewModel.getMarketsLiveData().postValue(null);
    }

    /**
     * Forwards the tooltip LiveData's pair (Integer first, Boolean second) to the tab change
     * listener when one is set.
     */
    private void updateTabBadge(Pair isTennisView) {
        if (tabChangeListener != null) {
            tabChangeListener.onTabChanged((Integer) isTennisView.first, (Boolean) isTennisView.second);
        }
    }

    /**
     * Opens url in a Custom Tab pinned to the browser package checked below, with sharing off and
     * the header color; when that package is not enabled, a chooser for ACTION_VIEW is shown
     * instead. Without a context nothing happens.
     */
    public void openCustomTab(Uri url) {
        CustomTabsIntent.Builder customTabBuilder = new CustomTabsIntent.Builder();
        customTabBuilder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
        CustomTabColorSchemeParams customTabColorParamsMinimal = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(headerColor)
                .build();

        Context context = getContext();
        if (context != null) {
            if (IntentHelpersKt.isAppEnabled(context, "com.android.chrome")) {
                customTabBuilder.setDefaultColorSchemeParams(customTabColorParamsMinimal);
                CustomTabsIntent customTabsIntent = customTabBuilder.build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(requireActivity(), url);
            } else {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(url);
                startActivity(Intent.createChooser(intent, ""));
            }
        }
    }

    /**
     * Each true bets update sets the live TV URL on pages of title type 0 when the match is live
     * with a scout URL, then asks the view model to select the match. selectMatch gets the match
     * passed in here, not the current field.
     */
    private void observeLiveState(Match match) {
        UiStateManager.getInstance().getBetsUpdates().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean s) {
                if (s) {
                    if (LiveMatchDetailsFragment.this.match != null && LiveMatchDetailsFragment.this.match.isLiveNow() && LiveMatchDetailsFragment.this.tabFragments != null && LiveMatchDetailsFragment.this.match.isHasScoutUrl()) {
                        for (int i = 0; i < LiveMatchDetailsFragment.this.tabFragments.size(); ++i) {
                            BaseLiveFragment fragment = (BaseLiveFragment) LiveMatchDetailsFragment.this.tabFragments.get(i);
                            if (fragment.getTitleResId() == 0) {
                                String link = AppUrls.getLiveTvUrl(match.getId());
                                ((MatchDetailLiveInfoBaseFragment) fragment).setLiveUrl(link);
                            }
                        }
                    }
                    LiveMatchDetailsFragment.this.viewModel.selectMatch(match, LiveMatchDetailsFragment.this.isSuperTip);
                }
            }
        });
    }

    /**
     * Any emission of the close-chat LiveData closes the chat panel; the value is ignored.
     */
    private void updateBonusVisibility(Boolean show) {
        closeChatPanel();
    }

    /**
     * Finds the super-tip with this id and turns it into a Match using the resource id for its
     * sport's gid; returns null when the list is empty or has no such id.
     */
    private Match findSuperTipMatch(int id) {
        Match superTipsMatch = null;
        List result = (List) UiStateManager.getInstance().getSuperTipMatchesLiveData().getValue();
        if (!CollectionsUtils.isNullOrEmpty(result)) {
            Iterator iterator = result.iterator();

            while (iterator.hasNext()) {
                SuperTipMatch match = (SuperTipMatch) iterator.next();
                if (match.getId() == id) {
                    BaseData matchData = SocketDataManager.getInstance().getSportByItemId(match.getId());
                    String gid = matchData.getGId();
                    superTipsMatch = match.asMatch(CollectionsKt.listOf(StakeUtils2.getResourceId(this.requireContext(), gid)));
                    break;
                }
            }
        }

        return superTipsMatch;
    }

    /**
     * On a true finished signal it hides the page content and favorite icon, selects tab id 1,
     * switches to the pre-match tab set, shows the finished text and starts the dismiss timer.
     */
    private void showEventFinished(Boolean eventFinished) {
        if (binding != null && eventFinished) {
            ((MatchDetailsBinding) binding).infoLayout.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).pager.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).toolbarBinding.thirdIcon.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).toolbar.removeHiddenRightItems();

            // findTabIndex gives 0 when id 1 is missing, so the first tab is selected in that
            // case.
            tabLayout.selectTab(tabLayout.getTabAt(findTabIndex(1)), true);
            isPreMatchView = true;

            if (pagerAdapter != null) {
                pagerAdapter.setPages(loadTabs());
            }
            updateTabTitles();

            showEmptyState(true, TranslationsPrefService.getSportTranslations().getEventViewFinishedEventTxt());

            finishTimer = new FinishCountdownTimer(this, FINISHED_EVENT_DISMISS_DELAY_IN_MILLIS, 1000).start();
        }
    }

    /**
     * Title id of the page at position, or 1 when there are no pages; position must lie within
     * tabFragments.
     */
    private int getTabType(int position) {
        if (tabFragments != null) {
            BaseLiveFragment fragment = (BaseLiveFragment) tabFragments.get(position);
            return fragment.getTitleResId();
        } else {
            return 1;
        }
    }

    /**
     * Shows the store's info text as an error message with code 7 when the event asks for it.
     */
    private void handleNotificationEvent(PellaDexNotificationEntity event) {
        if (event != null && event.getShowNotificationMessage()) {
            showErrorMessage(ErrorInfo.newBuilder()
                    .setMessage(event.getInfoText())
                    .setCode(7)
                    .build());
        }
    }

    /**
     * Returns the first position whose page has this title id, or 0 when none has it or there are
     * no pages, so 0 does not tell "first" from "missing".
     */
    private int findTabIndex(int tabId) {
        if (this.tabFragments == null) {
            return 0;
        } else {
            for (int i = 0; i < this.tabFragments.size(); ++i) {
                BaseLiveFragment baseLiveFragment = (BaseLiveFragment) this.tabFragments.get(i);
                if (baseLiveFragment.getTitleResId() == tabId) {
                    return i;
                }
            }

            return 0;
        }
    }

    private void setAppBarExpanded(boolean withExpanding) {
        ViewUtils.setAppBarExpanded(withExpanding, ((MatchDetailsBinding) binding).appBar);
    }

    @Override
    public void onLiveToggled(boolean live) {
        setAppBarExpanded(live);
    }

    /**
     * Pinning a stake needs a logged-in user; others are sent to login.
     */
    @Override
    public void onVisibilityChanged(boolean visible, int eventId) {
        if (!FeatureFlags.isLoggedIn()) {
            openLogin();
        } else {
            viewModel.setStakePinned(visible, eventId);
        }
    }

    public void setJalveDorHost(OnCloseListener listener) {
        jalveDorHost = listener;
    }

    @Override
    protected void setActivityProgress(boolean isProgressShow) {
        if (binding != null) {
            ((MatchDetailsBinding) binding).loadingView.setCoverShown(isProgressShow);
        }
    }

    /**
     * Only height changes from the selected tab resize the pager, adding the team-info height for
     * types 0 and 3.
     */
    @Override
    public void onScoreChanged(int tabType, int height) {
        if (selectedTab == this.findTabIndex(tabType) && this.getContext() != null && this.viewPager != null) {
            this.setPagerHeight(height + this.getTeamInfoHeight(tabType));
        }
    }

    /**
     * Replaces the pager's layout params with LinearLayout params (width -1 for MATCH_PARENT, the
     * given height) and the page margins, so the pager's parent must be a LinearLayout. An equal
     * height is skipped.
     */
    private void setPagerHeight(int height) {
        android.view.View pager = this.viewPager;
        if (pager == null || pager.getLayoutParams().height == height) {
            return;
        }

        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(-1, -2);
        layoutParams.height = height;
        int paddingHorizontal = (int) this.getResources().getDimension(R.dimen.details_page_margin_horizontal);
        int paddingVertical = (int) this.getResources().getDimension(R.dimen.details_page_margin_vertical);
        layoutParams.setMargins(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        this.viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Sizes the pager only when the page with this id is the selected tab.
     */
    @Override
    public void onPeriodChanged(int tabId) {
        onTabSelected(findTabIndex(tabId));
    }

    /**
     * query must be a decimal int; Integer.parseInt throws NumberFormatException for anything
     * else.
     */
    @Override
    public void onSearchQueryChanged(String query) {
        if (viewModel != null && query != null) {
            viewModel.updateStakeById(Integer.parseInt(query));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // System back: landing instances call the activity's back; others pop the navigation stack
        // and finish the activity when nothing was popped.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                hideKeyboardIfShown();
                if (isFromLanding) {
                    getActivity().onBackPressed();
                } else if (!Navigation.findNavController(requireView()).popBackStack()) {
                    getActivity().finish();
                }
            }
        };
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = MatchDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Clears fragment state and shared singletons: the session match, the PellaDex editing state
     * (finished, then cancelled) and its mode; it also cancels the finish timer.
     */
    @Override
    public void onDestroy() {
        tabFragments = null;

        match = null;
        tournament = null;

        periodPagerAdapter = null;
        tabChangeListener = null;

        AppSessionHolder.getInstance().setMatch(null);
        if (viewModel != null) {
            PellaDexStore.finishEditing(viewModel.getJalveDorManager());
            PellaDexStore.cancelEditing(viewModel.getJalveDorManager());
        }
        PellaDexStore.INSTANCE.setMode(PellaDexStore.PellaDexMode.NORMAL);

        if (finishTimer != null) {
            finishTimer.cancel();
        }

        super.onDestroy();
    }

    /**
     * Re-enables the Telvonex popups turned off in onViewCreated and ends solo mode. It closes the
     * host's bet slip when it has no stakes and detaches the FAB attached in onViewCreated.
     */
    @Override
    public void onDestroyView() {
        setActivityProgress(false);
        dismissChatSnackbar();

        if (BuildConfigApp.hasTelvonex) {
            TelvonexClient.INSTANCE.setPopupEnabled(true);
        }

        JalveDorManager.getInstance().setSoloMode(false);

        // Example: if either PiP state is visible at position 1, the selected tab page keeps the
        // screen on after the view goes away.
        PipManager.PipState primary = PipManager.getInstance().getPrimary();
        PipManager.PipState secondary = PipManager.getInstance().getSecondary();

        final boolean pipEnabled = (primary.isVisible() && primary.getPosition() == 1) ||
                (secondary.isVisible() && secondary.getPosition() == 1);

        if (pipEnabled) {
            keepSelectedTabScreenOn();
        }


        updateLandingFab();

        if (jalveDorHost != null && JalveDorManager.getInstance().getStakeList().isEmpty()) {
            jalveDorHost.onClose();
        }

        if (binding != null) {
            ((MatchDetailsBinding) binding).jalveDor.onDestroy();
        }

        if (finishTimer != null) {
            finishTimer.cancel();
        }

        // Detaches the view-model observers registered for this fragment and drops the period
        // adapter, so a new view builds fresh pages.
        viewModel.detachObservers(this);
        periodPagerAdapter = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Passes whether JalveDorFragment heads the back stack as the summaryTab flag.
        updateJalveDorFab(false, isJalveDorOnTop());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setQuery(null, true) clears the search and submits the empty query.
        if (binding != null) {
            ((MatchDetailsBinding) binding).searchView.setQuery(null, true);
        }
        updateJalveDorFab(true, false);

        // Subscribes to chat on every resume while chat is enabled and a match exists.
        if (Config.isOnlineChatEnabled() && match != null && viewModel != null) {
            viewModel.subscribeChat(match.getId());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks picture-in-picture as inactive whenever the fragment stops.
        PipManager.getInstance().setActive(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: arguments and match are read before theming, the view models must exist
        // before setupTabs and createComponentsForLive, and the chat snackbar is built after the
        // chat observers are registered.
        super.onViewCreated(view, savedInstanceState);

        // Popups are turned back on in onDestroyView.
        if (BuildConfigApp.hasTelvonex) {
            TelvonexClient.INSTANCE.setPopupEnabled(false);
        }

        int selectedMatchId = 0;
        if (getArguments() != null) {
            // The landing path reads raw keys; the other path uses the navigation args class plus
            // the raw "isSuperTip" and "match_detail_tab" keys.
            if (getArguments().getBoolean(FROM_LANDING_KEY)) {
                selectedMatchId = getArguments().getInt(MATCH_ID_KEY);
                isFromLanding = getArguments().getBoolean(FROM_LANDING_KEY);
                selectPellaDex = getArguments().getBoolean(SELECT_BET_BUILDER, false);
            } else {
                LiveMatchDetailsFragmentArgs args = LiveMatchDetailsFragmentArgs.fromBundle(getArguments());
                selectedMatchId = args.getMatchId();
                isSuperTip = getArguments().getBoolean("isSuperTip");
                selectedTab = getArguments().getInt("match_detail_tab");
                selectPellaDex = args.isSelectPellaDex();
            }
        }
        Match responseMatch;

        if (isSuperTip) {
            responseMatch = findSuperTipMatch(selectedMatchId);
        } else {
            responseMatch = SocketDataManager.getInstance().getMatchById(selectedMatchId);
        }

        isESportPage = getArguments().getBoolean(FROM_E_SPORT_PAGE_KEY, false);


        // The screen keeps its own Match filled through updateForResult; when no match is found,
        // match stays null and much of the setup returns early.
        if (responseMatch != null) {
            match = new Match();
            match.updateForResult(responseMatch);
        }

        // Logged-out users or disabled notifications give an empty list; an outright or missing
        // match leaves it null.
        if (FeatureFlags.isLoggedIn() && Config.isMobileNotificationEnabled()) {
            if (match != null && !match.isOutRight()) {
                sportNotifications = SportNotificationFactory.INSTANCE.getNotificationsForSport(match.getSportId());
            }
        } else {
            sportNotifications = new ArrayList<>();
        }

        applyThemeColors();
        setupSearch();
        if (match != null) {
            // Must be set before initViewModels and setupTabs, since loadTabs reads it.
            isPreMatchView = match.isPreMatch() || (!match.isHasScoutUrl() && !match.isHasLiveTv());
        }
        initViewModels();
        notificationViewModel.setMatchId(selectedMatchId);

        notificationViewModel.getNotificationsLiveData().observe(getViewLifecycleOwner(), this::markNotificationsRead);
        viewModel.getHeadToHeadLiveData().observe(getViewLifecycleOwner(), this::updateStatsVisibility);

        setupTabs();
        this.createComponentsForLive();
        setupTeamNames();

        // Cards are loaded with the device's country code.
        viewModel.loadEventCards(selectedMatchId, ScreenUtils.getCountryIsoCode(getContext()));

        ((MatchDetailsBinding) binding).appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                // State 0 resizes the pager for the selected tab; state 1 calls markPipActive(1,
                // false) on the selected page unless its title type is 1.
                LiveMatchDetailsFragment.this.appBarOffset = state;
                if (state == 0) {
                    LiveMatchDetailsFragment.this.onTabSelected(LiveMatchDetailsFragment.this.selectedTab);
                } else if (state == 1) {
                    if (LiveMatchDetailsFragment.this.getTabType(LiveMatchDetailsFragment.this.selectedTab) != 1) {
                        if (LiveMatchDetailsFragment.this.tabFragments != null) {
                            ((BaseLiveFragment) LiveMatchDetailsFragment.this.tabFragments.get(LiveMatchDetailsFragment.this.selectedTab)).markPipActive(1, false);
                        }
                    }
                }

            }
        });

        this.setupOnlineChat();
        if (this.getActivity() instanceof MainActivity) {
            ((MainActivity) this.getActivity()).setJalveDorVisibilityListener(this::setJalveDorVisible);
        }
        updateFavoriteState();
        updateJalveDorFab(true, false);
        observeOnlineStatus();

        ((MatchDetailsBinding) binding).jalveDor.onStart();
        // PellaDexStore gets this match before the FAB view starts observing data.
        PellaDexStore.setMatch(match);

        ((MatchDetailsBinding) binding).jalveDor.observeData();
        ((MatchDetailsBinding) binding).jalveDor.setOnClickListener(this::openPellaDexTooltip);

        // With the bottom bar hidden, the custom toolbar replaces toolbarBinding and carries the
        // favorite item and the back action; tabsRow opens chat and shows only when chat is
        // enabled.
        if (BottomNavState.INSTANCE.shouldHideBar()) {
            ((MatchDetailsBinding) binding).toolbarBinding.getRoot().setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).toolbar.setVisibility(View.VISIBLE);

            ((MatchDetailsBinding) binding).emptyLayout.setVisibility(View.VISIBLE);
            ((MatchDetailsBinding) binding).tabsRow.setVisibility(Config.isOnlineChatEnabled() ? View.VISIBLE : View.GONE);
            ((MatchDetailsBinding) binding).tabsRow.setBackgroundTintList(ColorUtils.selectedColorStateList((androidx.core.graphics.ColorUtils.setAlphaComponent(ThemeWrapper.getSportColors().getPrimary(), 20))));
            ((MatchDetailsBinding) binding).tabsRow.setOnClickListener(this::onChatFabClicked);

            ((MatchDetailsBinding) binding).toolbar.setShowLoginButton(false);
            ((MatchDetailsBinding) binding).toolbar.setShowProfileIcon(false);

            ArrayList rightItems = buildRightItems(null);
            ((MatchDetailsBinding) binding).toolbar.setIconsTintColor(ContextCompat.getColor(
                    getContext(),
                    R.color.match_detail_default_text_color
            ));

            if (BuildConfigApp.isProjectX()) {
                ((MatchDetailsBinding) binding).toolbar.setLogoColor(ThemeWrapper.getSportColors().getPrimary());
            }

            ((MatchDetailsBinding) binding).toolbar.setRightItems(rightItems);
            ((MatchDetailsBinding) binding).toolbar.setOnBackClick(this::onBackPressedAction);
        }

        setupChatSnackbar();
        ((MatchDetailsBinding) binding).toolbarBinding.thirdIcon.setOnClickListener(this::onJalveDorClicked);
        // Logged-out users get a one-shot user observer that rebuilds the tabs after sign-in.
        if (!FeatureFlags.isLoggedIn()) {
            userObserver = this::onUserChanged;
            viewModel.getUserSharedLiveData().observe(getViewLifecycleOwner(), userObserver);
        }
    }

    /**
     * Refreshes the favorite state, through rebuilt toolbar items when the bottom bar is hidden.
     */
    @Override
    public void show() {
        if (BottomNavState.INSTANCE.shouldHideBar()) {
            ArrayList rightItems = buildRightItems(null);
            ((MatchDetailsBinding) binding).toolbar.setRightItems(rightItems);
        } else {
            updateFavoriteState();
        }
    }

    /**
     * Commits changed notification choices: each item's old state takes its new state, ids are
     * split into enabled and disabled, and updateNotifications runs only when the enabled ids
     * differ, in order, from the last list sent. Example: A on and B off against an empty last
     * list sends [A] and [B], then stores [A].
     */
    @Override
    public void hide() {
        if (FeatureFlags.isLoggedIn() && Config.isMobileNotificationEnabled() && !CollectionsUtils.isNullOrEmpty(sportNotifications)) {
            List enabledIds = new ArrayList<>();
            List disabledIds = new ArrayList<>();
            for (SportNotificationItem item : (List<SportNotificationItem>) sportNotifications) {
                if (item.getOldState() != item.getNewState()) {
                    item.setOldState(item.getNewState());
                }
                if (item.getOldState()) {
                    enabledIds.add(item.getId());
                    continue;
                }
                disabledIds.add(item.getId());
            }
            if (!enabledIds.equals(enabledNotificationIds)) {
                if (match != null) {
                    notificationViewModel.updateNotifications(enabledIds, disabledIds, match.getId());
                    enabledNotificationIds.clear();
                    enabledNotificationIds.addAll(enabledIds);
                }
            }
        }
    }

    /**
     * Offers the star and chat onboarding; dismissing the sheet refreshes the selected tab's
     * tooltip.
     */
    private void showChatOnboarding() {
        OnBoardingBottomSheetDialog.show(
                getParentFragmentManager(),
                this::onSheetAction,
                this::refreshTabOnDismiss,
                OnboardingId.StarActionBottomSheetId,
                OnboardingId.ChatOnboardingId
        );
    }

    private void onChatClicked(View v) {
        openOnlineChat();
    }

    /**
     * Fills the banner with avatar, text and formatted time and shows it; needs setupChatSnackbar
     * to have run.
     */
    private void showChatPreview(OnlineChatLastMessageResponse response) {
        Glide.with(requireContext())
                .load(response.getAvatar())
                .into(chatBannerBinding.logoImage);

        chatBannerBinding.messageText.setText(response.getNewMessage());
        chatBannerBinding.timeText.setText(DateTimeUtils.formatIsoTimeServer(response.getPostingTime()));
        chatSnackbar.show();
    }

    private void onMoreClicked(View v) {
        closeChatPanel();


    }

    /**
     * Gets the view models once per fragment and registers the LiveData handlers on the view
     * lifecycle; onViewCreated calls it, so each new view registers fresh observers.
     */
    private void initViewModels() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LiveMatchDetailsViewModel.class);
        }
        if (notificationViewModel == null) {
            notificationViewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        }

        observeViewModel(viewModel);
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), this::setEventFinished);
        viewModel.getTabsLiveData().observe(getViewLifecycleOwner(), this::onTabsLoaded);
        viewModel.getDetailsLiveData2().observe(getViewLifecycleOwner(), this::updateLiveDetails);
        viewModel.getDetailsData().observe(getViewLifecycleOwner(), this::updatePeriods);
        viewModel.getMarketsLiveData().observe(getViewLifecycleOwner(), this::refreshTabs);
        viewModel.getFavoriteLiveData().observe(getViewLifecycleOwner(), this::onMatchRefresh);
        viewModel.getTooltipLiveData().observe(getViewLifecycleOwner(), this::updateTabBadge);
        viewModel.getCloseChatLiveData().observe(getViewLifecycleOwner(), this::updateBonusVisibility);
        viewModel.getCardItems().observe(getViewLifecycleOwner(), this::updateMatchesList);
        viewModel.getFinishedLiveData().observe(getViewLifecycleOwner(), this::showEventFinished);
        PellaDexStore.INSTANCE.getMessageLiveData().observe(getViewLifecycleOwner(), this::handleNotificationEvent);
    }


    /**
     * Messages without an author are ignored; while chat is open the banner is dismissed instead
     * of shown.
     */
    private void onChatMessage(OnlineChatLastMessageResponse message) {
        if (message == null || message.getAuthor() == null) {
            return;
        }

        if (isChatOpen) {
            dismissChatSnackbar();
            return;
        }

        showChatPreview(message);
    }


    /**
     * Tells the top page at position to reset its PiP state.
     */
    private void refreshTabFragment(int position) {
        if (pagerAdapter == null) {
            return;
        }
        Fragment fragment = pagerAdapter.getItem(position);
        if (!(fragment instanceof BaseLiveFragment)) {
            return;
        }

        ((BaseLiveFragment) fragment).onPipReset();
    }

    /**
     * Shows the board tooltip when the selected top tab is a LiveMatchDetailsFragment2;
     * exceptions, such as a position outside the list, are printed and ignored.
     */
    private void refreshSelectedTab() {
        try {
            if (tabFragments == null || binding == null) return;
            if (!(tabFragments.get(((MatchDetailsBinding) binding).tabLayout.getSelectedTabPosition()) instanceof LiveMatchDetailsFragment2)) {
                return;
            }

            LiveMatchDetailsFragment2 detailsFragment = (LiveMatchDetailsFragment2) tabFragments.get(
                    ((MatchDetailsBinding) binding).tabLayout.getSelectedTabPosition()
            );
            detailsFragment.showBoardTooltip();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates MainActivity's FAB only while the cheque redact mode value is null; exceptions are
     * logged.
     */
    private void updateJalveDorFab(boolean isFabger, boolean summaryTab) {
        try {
            FragmentActivity activity = getActivity();
            if (activity instanceof MainActivity && viewModel.getChequeRedactMode().getValue() == null) {
                ((MainActivity) activity).updateJalveDorFab(isFabger, summaryTab);
            }
        }
        catch (Exception exception) {
            Log.e("JALVEDOR_FAB_EX_TAG", "Exception -> " + exception.getMessage());
            exception.printStackTrace();
        }
    }


    private void onBackClicked(View v) {
        if (getActivity() != null) {
            hideKeyboardIfShown();
            if(isFromLanding) {
                getActivity().onBackPressed();
            }
            else if (!Navigation.findNavController(requireView()).popBackStack()) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        }
    }

    /**
     * Needs createComponentsForLive to have created the adapter.
     */
    private void updateMatchesList(List list) {
        matchesAdapter.submitList(list);
        adjustTopHeight(list);
    }

    /**
     * Sizes the pager for the selected tab: type 1 uses the main tab height; type 2 uses 9/14 of
     * the screen width (1080 px gives 694) unless primary PiP is visible for this match or
     * floating, when the small live view height applies; types 0 and 3 reset the page's PiP; other
     * types and unselected positions do nothing.
     */
    private void onTabSelected(int position) {
        if (selectedTab == position && getContext() != null) {
            int tabType = getTabType(position);
            if (tabType != 0) {
                if (tabType == 1) {
                    setPagerHeight(getResources().getDimensionPixelSize(R.dimen.main_tab_height));
                    return;
                }
                if (tabType == 2) {
                    PipManager.PipState pipState = PipManager.getInstance().getPrimary();
                    if ((!pipState.isVisible() || match == null || match.getId() != pipState.getMode()) && !pipState.isFloating()) {
                        setPagerHeight(ScreenUtils.getScreenSize(getContext()).x * 9 / 14);
                        return;
                    }
                    setPagerHeight(getResources()
                            .getDimensionPixelSize(R.dimen.details_page_small_live_view_height));
                    return;
                }
                if (tabType != 3) {
                    return;
                }
            }
            refreshTabFragment(position);
        }
    }

    /**
     * Treats a width over 200 px as expanded and switches to the search layout: hides secondary
     * tabs, divider and filter, shows the title and collapses the constraints.
     */
    private void collapseSearch(ImageView searchClose) {
        if (((MatchDetailsBinding) binding).searchView.getWidth() > 200) {
            searchClose.post(() ->
                    searchClose.setVisibility(View.GONE)
            );
            ((MatchDetailsBinding) binding).secondaryTabs.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).divider.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).filterButton.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).titleText.setVisibility(View.VISIBLE);
            animateSearchBar(true);
        }
    }

    /**
     * Pushes period data to the MarketDetailsFragment pages with matching period ids; the empty
     * state follows the last matched period's list.
     */
    private void updatePeriods(IndexedMap detailsMap) {
        if (!isAdded() || detailsMap == null || detailsMap.isEmpty()) {
            return;
        }
        for (int i = 0; i < detailsMap.size(); ++i) {
            if (periodPagerAdapter != null) {
                BaseViewModelFragment fragment = periodPagerAdapter.findFragmentById((Integer) detailsMap.keyAt(i));
                if (fragment instanceof MarketDetailsFragment) {
                    MarketDetailsFragment marketDetailsFragment = (MarketDetailsFragment) fragment;
                    PeriodData periodData = (PeriodData) detailsMap.valueAt(i);
                    marketDetailsFragment.setPeriodData(periodData);
                    setNoMarketsVisible(((PeriodData) detailsMap.valueAt(i)).getMatchDetailDataList().isEmpty());
                }
            }
        }
    }

    /**
     * Gaining focus switches to the search layout; losing it changes nothing.
     */
    private void onSearchFocusChanged(ImageView searchClose, View v, boolean hasFocus) {
        if (hasFocus) {
            searchClose.post(() ->
                    searchClose.setVisibility(View.GONE)
            );
            ((MatchDetailsBinding) binding).secondaryTabs.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).divider.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).filterButton.setVisibility(View.GONE);
            ((MatchDetailsBinding) binding).titleText.setVisibility(View.VISIBLE);
            animateSearchBar(true);
        }
    }

    /**
     * Restores the tabs layout; returning false lets SearchView close as usual.
     */
    private boolean onSearchClosed() {
        animateSearchBar(true);
        ((MatchDetailsBinding) binding).secondaryTabs.setVisibility(View.VISIBLE);
        ((MatchDetailsBinding) binding).divider.setVisibility(View.VISIBLE);
        ((MatchDetailsBinding) binding).filterButton.setVisibility(View.VISIBLE);
        ((MatchDetailsBinding) binding).titleText.setVisibility(View.GONE);
        return false;
    }

    /**
     * Clears query and focus, iconifies the view and clears the search view's start constraint.
     */
    private void onSearchCancelled(View v) {
        ((MatchDetailsBinding) binding).searchView.setQuery(null, true);
        ((MatchDetailsBinding) binding).searchView.clearFocus();
        ((MatchDetailsBinding) binding).searchView.setIconified(true);
        animateSearchBar(false);
    }

    /**
     * Flips the filter button's selected state, enables all period tabs when it becomes selected,
     * and rotates it to 180 degrees, or back to 0 when deselected, over 500 ms.
     */
    private void toggleExpanded(View view) {
        boolean isSelected = view.isSelected();
        boolean newSelected = !isSelected;
        if (periodPagerAdapter != null) {
            periodPagerAdapter.setAllTabsEnabled(newSelected);
        }
        ViewPropertyAnimator animator = view.animate();
        int rotation = isSelected ? 0 : 180;
        animator.rotation((float) rotation).setDuration(500L).start();
        view.setSelected(newSelected);
    }

}
