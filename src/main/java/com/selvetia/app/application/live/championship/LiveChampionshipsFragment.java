/*
 * Shows the live section as a horizontal strip of sports above one vertical list of tournaments,
 * driven by LiveData from a fragment-scoped view model, an activity-scoped shared view model and
 * the socket manager singleton. In onViewCreated, setupObservers runs first and creates the view
 * models. setupMatchesList then builds a concatenated list of the tournament adapter and a compose
 * item adapter, and setupSportsList builds the sports strip. When the sport list arrives, the
 * selected sport is kept as a sport code and page number in the view model and then loaded, and
 * the resulting items are submitted to the tournament adapter. Socket update events for the
 * selected sport are routed by update type to the view model, and the list is resubmitted. Scroll
 * positions are saved on pause and restored on resume, and match subscriptions are dropped on
 * stop.
 */
package com.selvetia.app.application.live.championship;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemNewSportBinding;
import app.databinding.LiveMatchesBinding;

import app.ui.adapter.FooterSpacingDecoration;
import app.ui.adapter.SportAdapter;
import app.auth.buttons.AuthButtonsState;
import app.sports.ui.ComposeItemAdapter;
import app.sports.ui.SportSelectListener;
import app.consent2.AppDialogManager;
import app.util4.ActivityUtilsKt;
import app.util4.ViewHelpersKt;
import app.live.MatchUpdateListener;
import app.live.RefreshListener;
import listeners.LiveMatchListener;
import app.navbar2.BottomNavState;
import app.navigation3.ActionListener;
import app.fenvimex.FeatureFlags;
import app.theme.ThemeWrapper;
import app.tournament.list.TournamentAdapter;
import app.betting.stake.StakeUtils2Kt;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.details.MatchTabChangeListener;
import com.selvetia.app.application.mixedsports.MixedSportSharedViewModel;
import com.selvetia.app.application.sports.SportsFragmentDirections;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.UpdateEvent;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.RecyclerViewDecorations;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.app.utils.StickyHeaderDecoration;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.feature.authentication.buttons.AuthButtonsViewModel;
import com.selvetia.casino.routing.MenuData;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The tournament adapter gets this fragment for both of its constructor arguments, so tab changes,
 * match clicks and refresh requests from the list come back through the listener methods
 * implemented here.
 */
public final class LiveChampionshipsFragment extends HiltLiveChampionshipsFragment
    implements MatchUpdateListener,
        MatchTabChangeListener,
        RefreshListener,
        LiveMatchListener {

  /**
   * Created lazily in setupObservers and scoped to the fragment, so the sport code, page number,
   * scroll-to-top flag and expandTournaments outlive a recreated view.
   */
  private LiveChampionshipsViewModel viewModel;
  /**
   * Scoped to the activity; its live expanded and live selected LiveData drive the live stream
   * icon and tournament expansion from outside this fragment.
   */
  private MixedSportSharedViewModel sharedViewModel;
  /**
   * Recreated on each view creation in setupSportsList; the selected tab index comes from the view
   * model's page number.
   */
  private SportAdapter sportsAdapter;
  /**
   * Second section of concatAdapter; updateChampionshipList may remove it, and nothing in this
   * class adds it back.
   */
  private ComposeItemAdapter championshipAdapter;
  /**
   * Both states are captured in onPause and handed back in onResume; before the first pause they
   * are null.
   */
  private Parcelable matchesLayoutState;
  private Parcelable sportsLayoutState;
  private AuthButtonsViewModel authButtonsViewModel;

  /**
   * First section of the matches list; each submission passes the current expandTournaments flag
   * so new items keep the expanded or collapsed state.
   */
  private TournamentAdapter headerAdapter;
  /**
   * The one sticky header currently drawn over the sports strip; kept so
   * updateSelectedSportDecoration can remove it before adding its replacement.
   */
  private StickyHeaderDecoration sportItemDecoration;
  /**
   * Joins headerAdapter and championshipAdapter in one RecyclerView; the header section comes
   * first.
   */
  private ConcatAdapter concatAdapter;

  /**
   * Kept in a field so every SportAdapter built in setupSportsList gets the same listener
   * instance.
   */
  private final SportSelectListener sportClickListener = this::onSportClicked;

  /**
   * Must stay the same instance because onDestroyView removes exactly the object onViewCreated
   * registered; a fresh method reference there would not match.
   */
  private final Observer<Boolean> refreshObserver = this::onLiveRefresh;

  /**
   * Handles events flagged as created: type 22 goes to onChampionshipUpdate and type 33 to
   * updateTournament, while any other type skips the switch. loadMatch runs for every type once
   * the switch is done.
   */
  private void handleMatchUpdate(UpdateEvent updateEvent) {

    if (viewModel == null) return;

    switch (updateEvent.getUpdateType()) {
      case 22:
        viewModel.onChampionshipUpdate(updateEvent);
        break;
      case 33:
        viewModel.updateTournament(updateEvent);
        break;
    }

    viewModel.loadMatch(updateEvent.getMatchId());
  }

  /**
   * Mutates the list in place, so it must be mutable and non-empty, which onSportsLoaded checks.
   * With both flags on, the For you entry is prepended unless the first sport is already an AI
   * sport, so a list that already leads with one is not given a second. Otherwise every AI sport
   * is removed.
   */
  private void applyAiSportVisibility(List<Sport> sports) {
    if (FeatureFlags.isEnabled() && Config.isAISportEnabled()) {
      if (!sports.get(0).isAiSport()) {
        addForYouSport(sports);
      }
    } else {
      sports.removeIf(Sport::isAiSport);
    }
  }

  // "-23ai" is the id of the AI "For you" pseudo-sport
  private void addForYouSport(List<Sport> sports) {
    final Sport forYouSport = new Sport();
    forYouSport.setGId("-23ai");
    // A zero count here does not hide the badge for this sport, because createSportTabView reads
    // getSettedEventCount for this id, and updateSportsAdapter writes the visible match count.
    forYouSport.setEventsCount(0);
    forYouSport.setName(TranslationsPrefService.getSportTranslations().getForYou());
    // What goes into the list is a copy made by the Sport copy constructor, placed at index 0 so
    // it becomes the first tab.
    sports.add(0, new Sport(forYouSport));
  }

  /**
   * Linear scan matching the view model's sport code against each gId; it falls back to 0 when
   * nothing matches or the view model is absent. Example: code "b" in [a, b, c] gives 1, and code
   * "z" gives 0. Callers must have a non-null sport code, because equals is called on it.
   */
  private int findSelectedSportIndex(List<Sport> sportList) {
    for (int i = 0; i < sportList.size(); i++) {
      if (viewModel != null && viewModel.getSportCode().equals(sportList.get(i).getGId())) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Builds a detached tab view for use as a sticky header. The sports RecyclerView is passed only
   * for layout params, and attach is false. Returns null when the view binding is gone.
   */
  private ItemNewSportBinding createSportTabView(Sport sport) {
    if (binding == null) return null;

    ItemNewSportBinding sportItemBinding =
        ItemNewSportBinding.inflate(
            LayoutInflater.from(getContext()),
            ((LiveMatchesBinding) binding).liveVeil.getRecyclerView(),
            false);

    sportItemBinding.countText.setTextColor(ThemeWrapper.getSportColors().getTextColor());

    sportItemBinding.setSport(sport);
    sportItemBinding.iconView.setImageResource(SportIcons.getSportIconForTheme(sport.getId()));
    StakeUtils2Kt.tintIconAccent(sportItemBinding.iconView);
    sportItemBinding.nameText.setAlpha(1f);
    sportItemBinding.countText.setAlpha(1f);
    sportItemBinding.rootLayout.setBackgroundColor(ThemeWrapper.getSportColors().getMain());

    // The AI pseudo-sport swaps in its own icon and takes its count from a different getter than
    // regular sports.
    if ("-23ai".equals(sport.getGId())) {
      sportItemBinding.iconView.setImageResource(R.drawable.ic_ai_thumb);
    }
    // Example: an AI sport with a set count of 5 shows "5", while a regular sport whose initial
    // count is 0 has its badge hidden.
    int eventCount =
        "-23ai".equals(sport.getGId())
            ? sport.getSettedEventCount()
            : sport.getInitialEventsCount();
    if (eventCount > 0) {
      sportItemBinding.countText.setVisibility(View.VISIBLE);
      sportItemBinding.countText.setText(String.valueOf(eventCount));
    } else {
      sportItemBinding.countText.setVisibility(View.GONE);
    }
    sportItemBinding.nameText.setText(sport.getName());

    return sportItemBinding;
  }

  /**
   * The container is shown when either favorite matches or favorite tournaments has entries, and
   * hidden only when both are null or empty.
   */
  private void updateEmptyView() {
    final LiveMatchesBinding binding = (LiveMatchesBinding) this.binding;
    if (binding != null) {
      View emptyContainer = binding.emptyStateBinding.emptyContainer;

      if (CollectionsUtils.isNullOrEmpty(viewModel.getFavoriteMatches())
          && CollectionsUtils.isNullOrEmpty(viewModel.getFavoriteTournaments())) {
        emptyContainer.setVisibility(View.GONE);
      } else {
        emptyContainer.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * The socket manager receives the inverse of the passed state. Example: isTvSelected true gives
   * setLiveTvMode(false). The list is then veiled with its title hidden until
   * onChampionshipsLoaded unveils it.
   */
  private void setLoadingState(boolean isTvSelected) {
    SocketDataManager.getInstance().setLiveTvMode(!isTvSelected);
    final LiveMatchesBinding binding = (LiveMatchesBinding) this.binding;
    if (binding != null) {
      binding.matchesVeil.veil();
      binding.titleText.setVisibility(View.GONE);
    }
  }

  /**
   * Resolves the controller from the parent fragment's view, not this fragment's. It returns null
   * instead of throwing when the owner, the parent or the parent's view is missing, or when
   * Navigation finds no controller and throws IllegalStateException.
   */
  private NavController findNavController(Fragment owner) {
    if (owner == null) {
      return null;
    }
    Fragment parent = owner.getParentFragment();
    if (parent == null) {
      return null;
    }
    View parentView = parent.getView();
    if (parentView == null) {
      return null;
    }
    try {
      return Navigation.findNavController(parentView);
    } catch (IllegalStateException exception) {
      return null;
    }
  }

  /**
   * Re-requests data for the current sport code without changing the selection; used after the
   * sport list arrives and on tab reselect.
   */
  private void reloadSelectedSport() {
    if (viewModel != null) {
      viewModel.onSportSelected(viewModel.getSportCode());
    }
  }

  /**
   * Builds the vertical matches list. It must run after setupObservers, because the footer branch
   * reads authButtonsViewModel.
   */
  private void setupMatchesList() {
    if (binding == null) return;

    RecyclerView recyclerView = ((LiveMatchesBinding) binding).matchesVeil.getRecyclerView();

    ((LiveMatchesBinding) binding)
        .matchesVeil
        .setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setItemAnimator(null);

    RecyclerViewDecorations.addHorizontalDivider(recyclerView, requireContext());

    headerAdapter = new TournamentAdapter(this, this);

    if (binding != null) {
      // After each full data change, a one-time global layout listener waits for the next layout
      // pass and then scrolls to the top if the view model asks for it. The listener removes
      // itself on its first call, so each change scrolls at most once, and only after the new
      // items are laid out.
      headerAdapter.registerAdapterDataObserver(
          new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
              super.onChanged();
              ((LiveMatchesBinding) binding)
                  .matchesVeil
                  .getRecyclerView()
                  .getViewTreeObserver()
                  .addOnGlobalLayoutListener(
                      new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                          ((LiveMatchesBinding) binding)
                              .matchesVeil
                              .getRecyclerView()
                              .getViewTreeObserver()
                              .removeOnGlobalLayoutListener(this);

                          if (viewModel.isScrollToTop() && binding != null) {
                            ((LiveMatchesBinding) binding)
                                .matchesVeil
                                .getRecyclerView()
                                .scrollToPosition(0);
                          }
                        }
                      });
            }
          });
    }

    // With the footer flag off, a fixed spacing of 200 is used. With it on, the footer height from
    // the auth buttons state is converted from dp to px, and no spacing is added if that state has
    // no value yet.
    if (!BuildConfigApp.getFOOTER_IN_SPORT()) {

      FooterSpacingDecoration footerDecoration = new FooterSpacingDecoration(200);
      ((LiveMatchesBinding) binding).matchesVeil.getRecyclerView().addItemDecoration(footerDecoration);

    } else {
      AuthButtonsState state = authButtonsViewModel.getState().getValue();
      if (state != null) {
        int footerHeightPx = StakeUtils2Kt.dpToPxInt(state.getFooterHeight());

        FooterSpacingDecoration footerDecoration = new FooterSpacingDecoration(footerHeightPx);
        ((LiveMatchesBinding) binding)
            .matchesVeil
            .getRecyclerView()
            .addItemDecoration(footerDecoration);
      }
    }
    // Starts empty; items arrive later through updateChampionshipList.
    List items = new ArrayList<>();

    // The compose adapter's callbacks are cast to NavigateAction and MenuData and forwarded to the
    // hosting activity.
    championshipAdapter =
        new ComposeItemAdapter(
            items,
            action -> onNavigateAction((NavigateAction) action),
            data -> onMenuNavigate((MenuData) data));

    // After the adapter is set, six veiled placeholder rows are shown and the title is hidden
    // until onChampionshipsLoaded clears the veil.
    concatAdapter = new ConcatAdapter(headerAdapter, championshipAdapter);

    ((LiveMatchesBinding) binding).matchesVeil.setAdapter(concatAdapter);

    ((LiveMatchesBinding) binding).matchesVeil.addVeiledItems(6);
    ((LiveMatchesBinding) binding).matchesVeil.veil();
    ((LiveMatchesBinding) binding).titleText.setVisibility(View.GONE);

    RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
    if (animator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
    }
  }

  /**
   * Returns early without a view model, because the adapter's initial selection comes from the
   * view model's page number. A single veiled placeholder stands in until onSportsLoaded unveils
   * the strip.
   */
  private void setupSportsList() {
    if (!isAdded() || binding == null || viewModel == null) {
      return;
    }

    RecyclerView recyclerView = ((LiveMatchesBinding) binding).liveVeil.getRecyclerView();

    ((LiveMatchesBinding) binding)
        .liveVeil
        .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

    sportsAdapter = new SportAdapter(viewModel.getPageNumber(), sportClickListener);

    ((LiveMatchesBinding) binding).liveVeil.setAdapter(sportsAdapter);
    ((LiveMatchesBinding) binding).liveVeil.addVeiledItems(1);
    ((LiveMatchesBinding) binding).liveVeil.veil();

    // The default animator is kept here, but change animations are turned off so that the
    // notifyItemChanged calls on a selection switch rebind tabs without cross-fading.
    RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
    if (animator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
    }
  }

  /**
   * Tab reselect observer: only a true value reloads the selected sport, and null or false are
   * ignored.
   */
  private void onLiveRefresh(Boolean isSportSelected) {
    if (isSportSelected != null && isSportSelected) {
      reloadSelectedSport();
    }
  }

  /**
   * Favorites are enabled only for the AI sport. Match subscriptions are dropped before the sport
   * code changes, so updates for the old sport stop first.
   */
  private void onSportClicked(Sport sport, int position) {
    headerAdapter.setFavoritesEnabled("-23ai".equals(sport.getGId()));
    viewModel.setScrollToTop(true);
    if (viewModel != null) {
      viewModel.unsubscribeAllMatches();

      viewModel.setFilterText(sport.getName());
      viewModel.setSportCode(sport.getGId());
    }

    ((LiveMatchesBinding) binding).matchesVeil.invalidate();
    ((LiveMatchesBinding) binding).matchesVeil.veil();
    ((LiveMatchesBinding) binding).titleText.setVisibility(View.GONE);

    // The page number is read before and after it is updated, so both the old and new tabs rebind.
    // Example: moving from 2 to 5 notifies item 2, stores 5, then notifies item 5.
    sportsAdapter.notifyItemChanged(viewModel.getPageNumber());
    viewModel.setPageNumber(position);
    sportsAdapter.notifyItemChanged(viewModel.getPageNumber());

    if (viewModel != null) {
      viewModel.onSportSelected(sport.getGId());
    }

    updateSelectedSportDecoration(sport, position);
  }

  /**
   * The icon's current selection state is passed as "currently selected"; the icon is not toggled
   * here, because onLiveStreamToggled sets its selection when the socket live data changes.
   */
  private void onLiveStreamClick(View view) {
    viewModel.setScrollToTop(true);
    setLoadingState(view.isSelected());
    updateLiveStreamTint();
  }

  /**
   * With the footer flag off, the compose section is removed on the first emission, and later
   * removals do nothing because it is already gone. With the flag on, a null list is ignored, a
   * non-empty list replaces the items, and an empty list removes the section.
   */
  private void updateChampionshipList(List itemList) {
    if (!BuildConfigApp.getFOOTER_IN_SPORT()) {
      concatAdapter.removeAdapter(championshipAdapter);
      return;
    }

    if (itemList == null) return;

    if (!itemList.isEmpty()) {
      championshipAdapter.setItems(itemList);
    } else concatAdapter.removeAdapter(championshipAdapter);
  }

  /**
   * With the feature flag on, the user goes to the favorites destination; otherwise the
   * authentication screen opens.
   */
  private void onAuthRequiredClick(View view) {
    if (FeatureFlags.isEnabled()) {
      navigateToSportsPage();
    } else {
      AuthenticationActivity.launchKeepingState(requireContext(), true);
    }
  }

  /**
   * Flips the view-model flag so later tournament submissions keep the choice, turns the icon 180
   * degrees when expanded, and expands or collapses all tournaments.
   */
  private void onExpandToggle(View view) {
    viewModel.expandTournaments = !viewModel.expandTournaments;
    ((LiveMatchesBinding) binding)
        .emptyStateBinding
        .expandIcon
        .setRotation(viewModel.expandTournaments ? 180f : 0f);
    headerAdapter.expandAll(viewModel.expandTournaments);
  }

  /**
   * Opens the same search destination as onSearchClick.
   */
  private void onCalendarClick(View view) {
    NavController navController = Navigation.findNavController(requireView());
    navController.navigate(LiveChampionshipDirections.actionLiveFragmentToSearchToMatches());
  }

  /**
   * Returns Unit because it is used as a Kotlin lambda; the action is dropped if the activity is
   * not an ActionListener.
   */
  private Unit onNavigateAction(NavigateAction action) {
    if (getActivity() instanceof ActionListener) {
      ActionListener listener = (ActionListener) getActivity();
      listener.onActionEvent(action, null, null);
    }
    return Unit.INSTANCE;
  }

  private Unit onMenuNavigate(MenuData data) {
    if (getActivity() instanceof NavigationActivity) {
      ((NavigationActivity) getActivity()).onMenuClick(data, false);
    }
    return Unit.INSTANCE;
  }

  /**
   * Kotlin callback for the auth buttons; it opens the login section.
   */
  private Unit navigateToLogin() {
    AuthenticationActivity.launchSection(requireContext(), AuthenticationScreen.Login, true);
    return Unit.INSTANCE;
  }

  /**
   * Records the registration click before opening the register section.
   */
  private Unit navigateToRegister() {
    authButtonsViewModel.trackRegistrationClick();
    AuthenticationActivity.launchSection(requireContext(), AuthenticationScreen.Register, true);
    return Unit.INSTANCE;
  }

  /**
   * Auth buttons are shown, with login and register callbacks, only when the state reports
   * isNotJoinType; otherwise they are hidden.
   */
  private void updateAuthButtons(AuthButtonsState state) {
    if (binding == null) return;
    if (state.isNotJoinType()) {
      ((LiveMatchesBinding) binding)
          .authButtons
          .setAuthContent(
              "Live championships",
              this::navigateToLogin,
              this::navigateToRegister);
      ((LiveMatchesBinding) binding).authButtons.setVisibility(View.VISIBLE);
    } else {
      ((LiveMatchesBinding) binding).authButtons.setVisibility(View.GONE);
    }
  }

  private Unit onSearchClick() {
    NavController navController = Navigation.findNavController(requireView());
    navController.navigate(LiveChampionshipDirections.actionLiveFragmentToSearchToMatches());
    return Unit.INSTANCE;
  }

  /**
   * Opens the favorites destination from the sports graph; used by onAuthRequiredClick when the
   * feature flag is on.
   */
  private void navigateToSportsPage() {
    NavController navController = Navigation.findNavController(requireView());
    navController.navigate(SportsFragmentDirections.actionToFavoritesFragment());
  }

  /**
   * Keeps a single sticky decoration on the sports strip: the old one is removed first, then a new
   * one built from a fresh tab view is pinned at the given position.
   */
  private void updateSelectedSportDecoration(Sport sport, int position) {
    if (binding != null) {
      ((LiveMatchesBinding) binding)
          .liveVeil
          .getRecyclerView()
          .removeItemDecoration(sportItemDecoration);
      ItemNewSportBinding sportItemView = createSportTabView(sport);
      if (sportItemView != null) {
        sportItemDecoration = new StickyHeaderDecoration(sportItemView.getRoot(), position);
        ((LiveMatchesBinding) binding)
            .liveVeil
            .getRecyclerView()
            .addItemDecoration(sportItemDecoration);
      }
    }
  }

  /**
   * In mixed-sport builds, navigation goes through the parent fragment's controller with a bundle
   * holding matchId and selectPellaDex, and only when this fragment has a parent. Other builds use
   * the generated directions on this fragment's own controller.
   */
  private void navigateToMatchDetail(int matchId, boolean isDirectNavigation) {
    if (BuildConfigApp.isMixedSport()) {
      Bundle args = new Bundle();
      args.putInt("matchId", matchId);
      args.putBoolean("selectPellaDex", isDirectNavigation);
      NavController navController =
          getParentFragment() != null ? Navigation.findNavController(requireView()) : null;
      if (navController != null) {
        findNavController(this).navigate(R.id.action_liveFragment_to_matchDetail, args);
      }
    } else {
      NavController navController = Navigation.findNavController(requireView());
      navController.navigate(
          LiveChampionshipDirections.actionLiveFragmentToMatchDetail(matchId)
              .setSelectPellaDex(isDirectNavigation));
    }
  }

  /**
   * Socket events are ignored unless they are live, the tournament adapter exists and the event's
   * sport id equals the selected sport code. Matching events go to handleMatchUpdate if created
   * and to applyUpdate otherwise.
   */
  private void onLiveUpdate(UpdateEvent updateEvent) {
    if (viewModel == null) return;
    if (updateEvent.isLive()) {
      if (headerAdapter != null) {
        if ((updateEvent.getSportId().equals(viewModel.getSportCode()))) {
          viewModel.getSocketLiveData();
          viewModel.refreshSocketData();
          if (updateEvent.isCreated()) {
            handleMatchUpdate(updateEvent);
          } else {
            applyUpdate(updateEvent);
          }
        }
      }
    }
  }

  /**
   * Routes removal-style events by type (44 to onMatchRemoved, 22 to onChampionshipRemoved, 33 to
   * onTournamentRemoved, 11 to refreshSocketData) and then resubmits the view model's current
   * items, or an empty list when there are none.
   */
  private void applyUpdate(UpdateEvent updateEvent) {
    if (viewModel == null) return;
    switch (updateEvent.getUpdateType()) {
      case 44:
        viewModel.onMatchRemoved(updateEvent);
        break;

      case 22:
        viewModel.onChampionshipRemoved(updateEvent);
        break;

      case 33:
        viewModel.onTournamentRemoved(updateEvent);
        break;

      case 11:
        viewModel.refreshSocketData();
        break;
    }
    if (headerAdapter != null) {
      headerAdapter.setFavoritesEnabled("-23ai".equals(viewModel.getSportCode()));
      if (viewModel.getItemsLiveData().getValue() != null) {
        headerAdapter.submitTournaments(
            viewModel.getItemsLiveData().getValue(), viewModel.expandTournaments);
      } else {
        headerAdapter.submitTournaments(new ArrayList<>(), viewModel.expandTournaments);
      }
    }
  }

  /**
   * The icon is tinted with the accent color while selected and with the text color otherwise.
   */
  private void updateLiveStreamTint() {
    final LiveMatchesBinding binding = (LiveMatchesBinding) this.binding;
    if (binding == null) return;

    int tintColor =
        binding.emptyStateBinding.liveStreamIcon.isSelected()
            ? ThemeWrapper.getSportColors().getAccentColor()
            : ThemeWrapper.getSportColors().getTextColor();

    binding.emptyStateBinding.liveStreamIcon.setImageTintList(ColorStateList.valueOf(tintColor));
  }

  /**
   * Opens match detail with isDirectNavigation true; onMatchUpdated opens the same screen with
   * false.
   */
  @Override
  public void onMatchCountChanged(int matchId) {
    navigateToMatchDetail(matchId, true);
  }

  /**
   * Forwards the favorite toggle and its position to the view model.
   */
  @Override
  public void onTabChanged(int pos, boolean favorite) {
    if (viewModel != null) {
      viewModel.setFavoriteFromUser(favorite, pos);
    }
  }

  @Override
  public void onMatchUpdated(Match match) {
    navigateToMatchDetail(match.getId(), /* isDirectNavigation */ false);
  }

  @Override
  public void onRefresh() {
    updateEmptyView();
  }

  /**
   * Stores the inflated binding in the inherited binding field, which the rest of this class casts
   * to LiveMatchesBinding.
   */
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    binding = LiveMatchesBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  /**
   * On final destruction, the view model re-subscribes all matches, clears them and drops
   * observers owned by this fragment before the superclass runs.
   */
  @Override
  public void onDestroy() {
    if (viewModel != null) {
      viewModel.subscribeAllMatches();
      viewModel.clearMatches();
      viewModel.removeObservers(this);
      viewModel.subscribeAllMatches();
    }
    super.onDestroy();
  }

  /**
   * Removes the refresh observer registered in onViewCreated, using the same field instance.
   */
  @Override
  public void onDestroyView() {
    app.navigation.TabReselect.removeRefreshObserver(refreshObserver);
    super.onDestroyView();
  }

  /**
   * Saves the scroll state of both lists so onResume can restore it.
   */
  @Override
  public void onPause() {
    super.onPause();
    final LiveMatchesBinding binding = (LiveMatchesBinding) this.binding;
    if (binding != null) {
      RecyclerView.LayoutManager manager = binding.matchesVeil.getRecyclerView().getLayoutManager();
      if (manager != null) {
        matchesLayoutState = manager.onSaveInstanceState();
      }
      RecyclerView.LayoutManager sportManager = binding.liveVeil.getRecyclerView().getLayoutManager();
      if (sportManager != null) {
        sportsLayoutState = sportManager.onSaveInstanceState();
      }
    }
  }

  /**
   * Gives the states saved in onPause back to each list's layout manager.
   */
  @Override
  public void onResume() {
    super.onResume();
    final LiveMatchesBinding binding = (LiveMatchesBinding) this.binding;
    if (binding != null) {
      RecyclerView.LayoutManager manager = binding.matchesVeil.getRecyclerView().getLayoutManager();
      if (manager != null) {
        manager.onRestoreInstanceState(matchesLayoutState);
      }
      RecyclerView.LayoutManager sportManager = binding.liveVeil.getRecyclerView().getLayoutManager();
      if (sportManager != null) {
        sportManager.onRestoreInstanceState(sportsLayoutState);
      }
    }
  }

  /**
   * Drops all match and socket subscriptions while the fragment is not visible.
   */
  @Override
  public void onStop() {
    super.onStop();
    if (viewModel != null) {
      viewModel.unsubscribeAllMatches();
      viewModel.unsubscribeAll();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    ActivityUtilsKt.setStatusBarColor(
        requireActivity(), AppDialogManager.INSTANCE.getBottomBarOffset(), ThemeWrapper.isDarkMode());

    // Order matters: setupObservers creates the view models that setupMatchesList and
    // setupSportsList read.
    setupObservers();
    setupMatchesList();
    setupSportsList();

    if (authButtonsViewModel != null) authButtonsViewModel.trackPageOpen("Sports Live");

    if (binding != null) {
      if (BuildConfigApp.isMixedSport()) {
        ((LiveMatchesBinding) binding).emptyStateBinding.getRoot().setVisibility(View.GONE);
      }

    }

    // The expand icon rotation is restored from the view-model flag, so a recreated view matches
    // the current expansion state.
    if (binding != null) {
      ((LiveMatchesBinding) binding)
          .emptyStateBinding
          .expandIcon
          .setRotation(viewModel.expandTournaments ? 180f : 0f);
      // The live stream icon appears and gets a click handler only when live stream is enabled.
      if (Config.isLiveStreamEnabled()) {
        ((LiveMatchesBinding) binding).emptyStateBinding.liveStreamIcon.setVisibility(View.VISIBLE);
        ((LiveMatchesBinding) binding)
            .emptyStateBinding
            .liveStreamIcon
            .setOnClickListener(this::onLiveStreamClick);
      } else {
        ((LiveMatchesBinding) binding).emptyStateBinding.liveStreamIcon.setVisibility(View.GONE);
      }

      ((LiveMatchesBinding) binding)
          .emptyStateBinding
          .authButton
          .setOnClickListener(this::onAuthRequiredClick);

      ((LiveMatchesBinding) binding).emptyStateBinding.expandIcon.setOnClickListener(this::onExpandToggle);

      ((LiveMatchesBinding) binding)
          .emptyStateBinding
          .calendarButton
          .setOnClickListener(this::onCalendarClick);

      // When the bottom bar is hidden, the app bar takes over from the empty state panel, offering
      // search, favorites, live TV and expand with the same view-model state.
      if (BottomNavState.shouldHideBar()) {
        if (binding != null) {
          ((LiveMatchesBinding) binding).emptyStateBinding.getRoot().setVisibility(View.GONE);

          ((LiveMatchesBinding) binding).appBar.setVisibility(View.VISIBLE);
          ((LiveMatchesBinding) binding).appBar.setInitialTvState(viewModel.getLiveTvStateData());

          ((LiveMatchesBinding) binding).appBar.setOnSearchClick(this::onSearchClick);

          ((LiveMatchesBinding) binding).appBar.setOnFavoriteClick(this::onFavoritesClick);

          ((LiveMatchesBinding) binding).appBar.setOnLiveTvClick(this::onLiveTvClick);

          ((LiveMatchesBinding) binding).appBar.setExpanded(viewModel.expandTournaments);
          ((LiveMatchesBinding) binding).appBar.setOnExpandClick(this::onExpandChanged);
        }
      }
      // Mixed-sport builds hide the container as well as the empty state panel.
      if (BuildConfigApp.isMixedSport()) {
        if (binding != null) {
          ((LiveMatchesBinding) binding).container.setVisibility(View.GONE);
        }
      }
    }

    if (binding != null && viewModel != null && viewModel.getFilterText() != null) {
      ((LiveMatchesBinding) binding).setSearchText(viewModel.getFilterText());
    }

    // Socket update events and the loading flag are tied to the view lifecycle, so they stop when
    // the view is destroyed.
    app.navigation.TabReselect.addRefreshObserver(this, refreshObserver);
    SocketDataManager.getInstance()
        .getUpdateEvents()
        .observe(getViewLifecycleOwner(), event -> onLiveUpdate((UpdateEvent) event));

    AppDialogManager.getLoadingLiveData().observe(getViewLifecycleOwner(), this::scrollToTop);

    updateEmptyView();

    // The view model is reset before the championships observer is attached.
    if (viewModel != null) {
      viewModel.resetViewModel();

      viewModel
          .getChampionshipsLiveData()
          .observe(getViewLifecycleOwner(), this::updateChampionshipList);
    }
  }

  /**
   * With the feature flag on, the user goes to favorites; otherwise the authentication screen
   * opens.
   */
  private Unit onFavoritesClick() {
    if (FeatureFlags.isEnabled()) {
      NavController navController = Navigation.findNavController(requireView());
      navController.navigate(LiveChampionshipDirections.actionToFavoritesFragment());
    } else AuthenticationActivity.launchKeepingState(requireContext(), true);
    return Unit.INSTANCE;
  }

  /**
   * A missing or null TV state counts as not selected. The current state goes to setLoadingState,
   * and the inverse is posted to both the view model and the app bar. Example: current true calls
   * setLiveTvMode(false) and posts false.
   */
  private Unit onLiveTvClick() {
    boolean isTvSelected =
        viewModel != null
            && viewModel.getLiveTvStateData().getValue() != null
            && (Boolean) viewModel.getLiveTvStateData().getValue();
    if (viewModel != null) {
      viewModel.setScrollToTop(true);
    }
    setLoadingState(isTvSelected);
    viewModel.getLiveTvStateData().postValue(!isTvSelected);
    ((LiveMatchesBinding) binding).appBar.getLiveTvSelected().postValue(!isTvSelected);
    return Unit.INSTANCE;
  }

  /**
   * App bar expand callback: stores the choice in the view model and applies it to all
   * tournaments.
   */
  private Unit onExpandChanged(Boolean isExpanded) {
    viewModel.expandTournaments = isExpanded;
    headerAdapter.expandAll(isExpanded);
    return Unit.INSTANCE;
  }

  /**
   * On true, scrolls to the top and posts false back, so each loading signal scrolls only once.
   */
  private void scrollToTop(Boolean isVisible) {
    if (isVisible) {
      if (binding != null) {
        ViewHelpersKt.scrollRecyclerToTop(((LiveMatchesBinding) binding).matchesVeil.getRecyclerView());
      }
      AppDialogManager.postLoadingVisibility(false);
    }
  }

  /**
   * The passed value is ignored; a click on the live stream icon is simulated, which runs
   * onLiveStreamClick only when that listener was set.
   */
  private void triggerLiveStreamClick(Boolean isSelected) {
    if (binding != null) {
      ((LiveMatchesBinding) binding).emptyStateBinding.liveStreamIcon.performClick();
    }
  }

  /**
   * Shared live selected state sets the expand flag and expands or collapses all tournaments, but
   * only while a view exists.
   */
  private void onTvStateChanged(Boolean isSelected) {
    if (binding != null) {
      viewModel.expandTournaments = isSelected;

      headerAdapter.expandAll(isSelected);

    }
  }

  /**
   * Delayed callback from onChampionshipsLoaded; it checks the binding because the view may be
   * gone by then.
   */
  private void clearLoadingVeil() {
    if (binding != null && ((LiveMatchesBinding) binding).matchesVeil != null) {
      ((LiveMatchesBinding) binding).matchesVeil.unVeil();
    }
  }

  /**
   * A non-empty list is submitted and the title hidden. A null or empty list submits an empty list
   * and shows the title. The veil is cleared 500 ms later in either case.
   */
  private void onChampionshipsLoaded(List list) {
    if (!CollectionsUtils.isNullOrEmpty(list)) {
      updateSportsAdapter(list);
      ((LiveMatchesBinding) binding).titleText.setVisibility(View.GONE);
    } else {
      updateSportsAdapter(new ArrayList<>());
      ((LiveMatchesBinding) binding).titleText.setVisibility(View.VISIBLE);
    }

    ((LiveMatchesBinding) binding).matchesVeil.postDelayed(this::clearLoadingVeil, 500);
  }

  /**
   * The single championship replaces the whole tournament list, the scroll-to-top request is
   * cleared, and the veil is removed at once. Events that arrive after the fragment is detached,
   * or that carry null, are ignored.
   */
  private void onChampionshipUpdated(
      VeilRecyclerFrameView matchesVeil, Championship championship) {
    if (!isAdded() || championship == null) {
      return;
    }

    List<Championship> updatedList = new ArrayList<>();
    updatedList.add(championship);

    headerAdapter.submitTournaments(
        viewModel.buildChampionshipItems(updatedList), viewModel.expandTournaments);

    viewModel.setScrollToTop(false);

    matchesVeil.unVeil();
  }

  /**
   * With no sport code yet, the first sport is chosen and the page number is left as it is.
   * Otherwise the stored code is looked up, falling back to index 0, and code, name, page number
   * and adapter selection are all updated. Then the strip is unveiled and filled, the selection is
   * reloaded and the sticky header is placed.
   */
  private void onSportsLoaded(List<Sport> sportList) {
    if (!CollectionsUtils.isNullOrEmpty(sportList)) {
      applyAiSportVisibility(sportList);

      if (viewModel.getSportCode() == null) {
        viewModel.setSportCode(sportList.get(0).getGId());
        viewModel.setFilterText(sportList.get(0).getName());
      } else {
        int selectedPosition = findSelectedSportIndex(sportList);
        viewModel.setSportCode(sportList.get(selectedPosition).getGId());
        viewModel.setFilterText(sportList.get(selectedPosition).getName());
        viewModel.setPageNumber(selectedPosition);
        sportsAdapter.setSelectedPosition(selectedPosition);
      }

      ((LiveMatchesBinding) binding).liveVeil.unVeil();

      sportsAdapter.setData(sportList);
      reloadSelectedSport();
      if (!sportList.isEmpty()) {
        updateSelectedSportDecoration(sportList.get(viewModel.getPageNumber()), viewModel.getPageNumber());
      }
    }
  }

  /**
   * Applies the live TV filter and syncs the icon's selection and tint with the value from the
   * socket live data.
   */
  private void onLiveStreamToggled(Boolean isEnabled) {
    if (binding != null) {
      viewModel.applyLiveTvFilter(isEnabled);
      ((LiveMatchesBinding) binding).emptyStateBinding.liveStreamIcon.setSelected(isEnabled);
      updateLiveStreamTint();
    }
  }

  /**
   * View models are created only once, but observers are attached to each new view lifecycle
   * owner.
   */
  private void setupObservers() {

    if (viewModel == null) {
      viewModel = new ViewModelProvider(this).get(LiveChampionshipsViewModel.class);
    }

    if (sharedViewModel == null) {
      sharedViewModel = new ViewModelProvider(requireActivity()).get(MixedSportSharedViewModel.class);
    }
    sharedViewModel.getLiveExpanded().observe(getViewLifecycleOwner(), this::triggerLiveStreamClick);
    sharedViewModel.getLiveSelected().observe(getViewLifecycleOwner(), this::onTvStateChanged);

    if (binding != null) {
      VeilRecyclerFrameView matchesVeil = ((LiveMatchesBinding) binding).matchesVeil;
      // With the bottom bar hidden, each vertical scroll delta is pushed to the app bar's scroll
      // LiveData.
      if (BottomNavState.shouldHideBar()) {
        matchesVeil
            .getRecyclerView()
            .addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                  @Override
                  public void onScrolled(RecyclerView rv, int dx, int dy) {
                    super.onScrolled(rv, dx, dy);
                    ((LiveMatchesBinding) binding).appBar.getScroll().setValue(dy);
                  }
                });
      }
      viewModel.getItemsLiveData().observe(getViewLifecycleOwner(), this::onChampionshipsLoaded);

      viewModel
          .getChampionshipLiveData()
          .observe(
              getViewLifecycleOwner(),
              championship -> onChampionshipUpdated(matchesVeil, championship));
    }

    observeViewModel(viewModel);

    SocketDataManager.getInstance()
        .getSportListLiveData()
        .observe(getViewLifecycleOwner(), sports -> onSportsLoaded((List<Sport>) sports));

    viewModel.getSocketLiveData().observe(getViewLifecycleOwner(), this::onLiveStreamToggled);

    // Any observers on the auth state for this view's owner are cleared before updateAuthButtons
    // is attached.
    authButtonsViewModel = new ViewModelProvider(this).get(AuthButtonsViewModel.class);
    authButtonsViewModel.getState().removeObservers(getViewLifecycleOwner());
    authButtonsViewModel
        .getState()
        .observe(getViewLifecycleOwner(), this::updateAuthButtons);

  }

  /**
   * Submits tournaments to the header adapter. When the AI sport is selected, the strip has items,
   * the feature flag is on and there are visible matches, the first tab's count is set to the
   * number of visible matches. Example: 7 visible matches gives a count of 7.
   */
  private void updateSportsAdapter(List championships) {
    if (headerAdapter == null || !isAdded() || viewModel == null) {
      return;
    }

    headerAdapter.submitTournaments(championships, viewModel.expandTournaments);

    final String sportCode = viewModel.getSportCode();
    if (sportCode != null && "-23ai".equals(sportCode)) {
      if (sportsAdapter != null
          && sportsAdapter.getItemCount() > 0
          && FeatureFlags.isEnabled()) {

        if (!CollectionsUtils.isNullOrEmpty(viewModel.getVisibleMatches())) {

          final List<Sport> sports = sportsAdapter.getItems();

          if (sports != null && !sports.isEmpty()) {
            final Sport aiSport = sports.get(0);
            aiSport.setEventsCount(viewModel.getVisibleMatches().size());
            sportsAdapter.setData(sports);
          }

          if (binding != null) {
            ((LiveMatchesBinding) binding).executePendingBindings();
          }
        }
      }
    }

    // The scroll to the top is posted 200 ms later so it runs after the new items are applied, and
    // the flag is cleared right away so later submissions do not scroll again.
    if (viewModel.isScrollToTop()) {
      if (binding != null) {

        VeilRecyclerFrameView matchesVeil = ((LiveMatchesBinding) binding).matchesVeil;
        matchesVeil.postDelayed(
            () -> {
              if (matchesVeil != null) {
                matchesVeil.getRecyclerView().scrollToPosition(0);
              }
            },
            200);

        viewModel.setScrollToTop(false);
      }
    }
  }
}
