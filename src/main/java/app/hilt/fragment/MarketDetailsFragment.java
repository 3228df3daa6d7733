/*
 * Shows the betting markets of one match period in a RecyclerView. newInstance keeps the match in
 * a field and the period id in the arguments; onResume loads that period from the AppSessionHolder
 * store, attaches promotion info to each market when a promotion response is present, and builds a
 * MarketAdapter plus an optional footer through setupRecycler. onPause drops both adapters, so
 * filterMarkets, setMarketsExpanded and setPeriodData change the list only between onResume and
 * onPause. Later period updates arrive through setPeriodData and are shown whole or filtered by
 * the active search query.
 */
package app.hilt.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.databinding.MatchDetailsPeriodChildFragmentBinding;

import app.navigation3.ActionListener;

import app.binding.views.ViewBindings;

import obnetro.JalveDorMapperKt;

import com.selvetia.app.application.betslipnew.datamodels.MatchDataTransfer;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.details.MatchInfoListener;
import com.selvetia.app.application.details.OnLiveToggleListener;
import com.selvetia.app.application.details.periods.MatchDetailsKotlinViewModel;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.rest.data.response.telvavia.TelvaViaData;
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem;
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoResponse;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.MatchDetailMarket;
import com.selvetia.app.model.websocket.data.response.PeriodData;
import com.selvetia.app.utils.CollectionsUtils;
import com.selvetia.app.utils.ViewUtils;
import com.selvetia.app.utils.NestedScrollUtils;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.routing.MenuData;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.response.telvavia.TelvaVia;

import session.AppSessionHolder;

import ui.tooltip2.ToolTipBottomSheet;

import app.sports.ui.ComposeItemAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class MarketDetailsFragment
  extends HiltFragmentBase
  implements MatchInfoListener
{
  /**
   * Rebuilt on every onResume and nulled on onPause and onDestroy; callers check it for null
   * before use.
   */
  private MarketAdapter marketsAdapter;
  private ConcatAdapter concatAdapter;
  private Match match;
  private PeriodData periodData;
  private VisibilityChangeListener visibilityListener;
  private OnLiveToggleListener detailsListener;
  /**
   * Both lambdas return Unit so they fit the Kotlin function types the footer adapter takes; the
   * casts assume the footer emits only NavigateAction and MenuData.
   */
  private final ComposeItemAdapter footerAdapter = new ComposeItemAdapter(new ArrayList<>(),
      action -> navigateFromAction((NavigateAction) action), menu -> openMenu((MenuData) menu));

  /**
   * Package-private so MarketDetailsBindings can set it; onResume reads it for every period load.
   */
  TelvaViaData telvaViaData;
  private MatchDetailsKotlinViewModel viewModel;
  /**
   * Written by setupRecycler from the list's screen Y before the adapter is replaced.
   */
  private int savedScrollOffset = 0;

  /**
   * Reports the same flag to the details listener and to the list's visibility, so both stay in
   * step.
   */
  private void setProgressVisible(boolean show) {
    if (detailsListener != null) {
      detailsListener.onLiveToggled(show);
    }
    ViewBindings.setVisibleFlag(((MatchDetailsPeriodChildFragmentBinding) binding).listEvents, show);

  }

  private void setupRecycler(List<MatchDetailMarket> eventMarkets, TelvaViaData telvaVia) {
    if (!isAdded()) {
      return;
    }
    // Also skips setup before the view exists or when newInstance received no match.
    if (binding == null || match == null) return;

    savedScrollOffset = ViewUtils.getScreenY(((MatchDetailsPeriodChildFragmentBinding) binding).listEvents);

    // A period whose id differs from the match id gets the match id as parent, e.g. period 5 of
    // match 42 gives 42; period 42 gives 0, so no parent id is written onto stakes.
    int matchId = periodData != null && periodData.getPeriodId() != match.getId() ? match.getId() : 0;
    int periodTypeId = periodData.getMatchPeriodTypeId();
    BaseData tournament = SocketDataManager.getInstance().getTournamentByItemId(match.getId());
    int competitionId = tournament != null ? tournament.getId() : 0;
    // Live only when the tournament is known; an unknown tournament gives competition id 0 and not
    // live.
    boolean isLive = tournament != null && match.isLiveNow();
    marketsAdapter = new MarketAdapter(eventMarkets, visibilityListener,
        matchId, getPeriodName(), periodTypeId, telvaVia,
        competitionId, isLive, JalveDorMapperKt.toDataTransfer(match),
        this::smoothScrollToItem, this);

    // The footer follows the markets in one scrolling list only when the build flag enables it.
    if (BuildConfigApp.getFOOTER_IN_SPORT()) {
      concatAdapter = new ConcatAdapter(marketsAdapter, footerAdapter);
    } else {
      concatAdapter = new ConcatAdapter(marketsAdapter);
    }

    // The empty-state callback feeds updateProgress, which inverts its flag before showing or
    // hiding the list.
    ViewUtils.observeEmptyState(marketsAdapter, this::updateProgress);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

    ((MatchDetailsPeriodChildFragmentBinding) binding).listEvents.setAdapter(concatAdapter);
    ((MatchDetailsPeriodChildFragmentBinding) binding).listEvents.setLayoutManager(layoutManager);
    ((MatchDetailsPeriodChildFragmentBinding) binding).listEvents.setHasFixedSize(false);
    // Change animations are off so rebinding a row after a stake update does not cross-fade it.
    SimpleItemAnimator animator = (SimpleItemAnimator) ((MatchDetailsPeriodChildFragmentBinding) binding).listEvents.getItemAnimator();
    if (animator != null) {
      animator.setSupportsChangeAnimations(false);
    }

  }

  private void updateProgress(boolean shown) {
    setProgressVisible(!shown);
  }

  private kotlin.Unit navigateFromAction(NavigateAction action) {
    if (getActivity() instanceof ActionListener) {
      ((ActionListener) getActivity()).onActionEvent(action, null, null);
    }
    return kotlin.Unit.INSTANCE;
  }

  private kotlin.Unit openMenu(MenuData menu) {
    if (getActivity() instanceof NavigationActivity) {
      ((NavigationActivity)getActivity()).onMenuClick(menu, false);
    }

    return kotlin.Unit.INSTANCE;
  }

  /**
   * Only the period id goes into the arguments; the match is set directly on the instance.
   */
  public static MarketDetailsFragment newInstance(Match match, int periodId) {
    MarketDetailsFragment fragment = new MarketDetailsFragment();
    Bundle data = new Bundle(2);
    data.putInt("period_id", periodId);

    fragment.match = match;
    fragment.setArguments(data);
    return fragment;
  }

  /**
   * A non-empty list shows the market list and hides the periods layout; null or empty does the
   * reverse.
   */
  private void updateContent(List<MatchDetailMarket> eventMarkets, boolean async) {
    if(null != marketsAdapter && null != binding) {
      marketsAdapter.setMarkets(eventMarkets, async);

      if (!CollectionsUtils.isNullOrEmpty(eventMarkets)) {
        ((MatchDetailsPeriodChildFragmentBinding) binding).layoutPeriods.setVisibility(View.GONE);
        ((MatchDetailsPeriodChildFragmentBinding) binding).listEvents.setVisibility(View.VISIBLE);
      } else {
        ((MatchDetailsPeriodChildFragmentBinding) binding).layoutPeriods.setVisibility(View.VISIBLE);
        ((MatchDetailsPeriodChildFragmentBinding) binding).listEvents.setVisibility(View.GONE);
      }
    }
  }

  private void refreshContent(List<MatchDetailMarket> eventMarkets, boolean async) {
    if (!isAdded()) {
      return;
    }
    if(null != marketsAdapter) {
      // With an active search the new data is not shown directly; filterMarkets rereads periodData
      // and applies the query.
      if (searchQuery.isEmpty()) {
        updateContent(eventMarkets, async);
      } else {
        filterMarkets(searchQuery);
      }
    }
    // Runs even without an adapter so the binding's match stays current.
    if (binding != null) {
      ((MatchDetailsPeriodChildFragmentBinding) binding).setMatch(match);
    }
  }

  @Override
  public void onMatchInfoUpdated(String mtchInfo, String matchTime,
                                 String tournamentName, String tournamentId) {
    ToolTipBottomSheet.Companion.show(getChildFragmentManager(), mtchInfo, matchTime, tournamentName, tournamentId);
  }

  public void setMarketsExpanded(boolean expanded) {
    if (marketsAdapter != null) {
      marketsAdapter.setAllExpanded(expanded);
    }
  }

  public int getCurrentPeriodId() {
    if(periodData != null)
    {
      return periodData.getPeriodId();
    }

    // -1 means no period data is loaded.
    return -1;
  }

  public String getPeriodName() {
    return periodData != null ? periodData.getPeriodName() : "";
  }

  @Override
  public boolean getUserVisibleHint() {
    return super.getUserVisibleHint();
  }

  public void smoothScrollToItem(int minusMarketIndex, int currentExpandedMarketIndex, int marketItemHeight, int toolTipHeight) {
    // Scrolls only when a tab is selected and the expanded index plus twice the item height passes
    // it; the distance is item height times tooltip height.
    if(getSelectedTab() != -1 && currentExpandedMarketIndex + (marketItemHeight * 2) > getSelectedTab()) {
      NestedScrollUtils.scrollNested(((MatchDetailsPeriodChildFragmentBinding) binding).listEvents, (marketItemHeight * toolTipHeight) , minusMarketIndex + 1);
    }
  }

  /**
   * Kept across refreshes so that new period data is filtered by the same query.
   */
  private String searchQuery = "";

  public void filterMarkets(String query) {
    searchQuery = query;
    // The query is stored before this check, so a query set while paused applies once the adapter
    // is rebuilt.
    if (marketsAdapter == null) return;
    if (null != periodData) {
      List<MatchDetailMarket> eventMarkets = periodData.getMatchDetailDataList();

      // Matching is a case-insensitive substring test on the market name, e.g. "goal" matches
      // "Total Goals"; unnamed markets never match.
      if (!TextUtils.isEmpty(query)) {
        List<MatchDetailMarket> filteredList = new ArrayList<>();

        for (int i = 0; i < eventMarkets.size(); i++) {
          MatchDetailMarket market = eventMarkets.get(i);
          if (market.getName() != null &&
              market.getName().toLowerCase().contains(query.toLowerCase())) {
            filteredList.add(market);
          }
        }
        eventMarkets = filteredList;
      }

      updateContent(eventMarkets,true);
    }
  }

  /**
   * Left empty, so the binding is kept and onCreateView inflates only when none exists yet.
   */
  @Override
  protected void clearBinding() {
  }

  public void setVisibilityListener(VisibilityChangeListener listener) {
    visibilityListener = listener;
  }

  public void setDetailsListener(OnLiveToggleListener listener) {
    this.detailsListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    if(binding == null) {
      binding = MatchDetailsPeriodChildFragmentBinding.inflate(inflater, container, false);
    }

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    visibilityListener = null;
    detailsListener = null;
    periodData = null;
    marketsAdapter = null;
    // Clears the period data held in the shared session so a later fragment does not read this
    // one's state.
    AppSessionHolder.getInstance().setPeriodData(null);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Both adapters are dropped here and recreated in onResume from the session's period data.
    marketsAdapter = null;
    concatAdapter = null;
  }

  @Override
  public void onResume() {
    super.onResume();
    Bundle bundle = getArguments();
    if(null != binding) {
      ((MatchDetailsPeriodChildFragmentBinding) binding).setMatch(match);
    }

    if (bundle != null) {
      int periodId = getArguments().getInt("period_id");
      // Period data comes from the session store by id; if the store has none, the list is not set
      // up.
      periodData = AppSessionHolder.getInstance().getPeriodData(periodId);
      if(periodData != null) {
        // Promotion info is attached only once a promotion response has arrived.
        if (match != null && telvaViaData.getPromotionInfoItem().getValue() != null) {
          for (MatchDetailMarket marketData : periodData.getMatchDetailDataList()) {
            if (match != null) {
              BaseData tournament = SocketDataManager.getInstance().getTournamentByItemId(match.getId());
              if(tournament != null && null != match) {
                // Sets each market's promotion item from the response for this tournament, market,
                // match, teams, live state, sport and period type.
                marketData.setPromotionInfoItem(((PromotionInfoResponse) telvaViaData.getPromotionInfoItem().getValue()).getPromotionInfoItem(tournament.getId(), marketData.getId(), match.getId(), match.getHomeTeamCompetitorId(), match.getAwayTeamCompetitorId(), match.isLiveNow(), match.getSportId(), periodData.getMatchPeriodTypeId(), null));
              }
            }

            if (match != null) {
              BaseData tournament = SocketDataManager.getInstance().getTournamentByItemId(match.getId());
              PromotionInfoResponse promotionInfoResponse = (PromotionInfoResponse) telvaViaData.getPromotionInfoItem().getValue();
              if (tournament != null && promotionInfoResponse != null) {
                // The bore draw check uses the market's stakes turned into stake codes.
                TelvaVia telvaVia = promotionInfoResponse.isTelvaViaEnabledForPlayers(tournament.getId(),
                        periodData.getMatchPeriodTypeId(), match.isLiveNow(), promotionInfoResponse.stakeToStakeCodes(marketData.getStakeArray()), null);
                if (telvaVia != null) {
                  PromotionInfoItem promotionInfoItem = marketData.getPromotionInfoItem();
                  // A market without a promotion item gets a new one holding just the bore draw;
                  // otherwise the existing item is updated.
                  if (promotionInfoItem == null) {
                    marketData.setPromotionInfoItem(new PromotionInfoItem(telvaVia, null));
                  } else {
                    promotionInfoItem.setTelvaVia(telvaVia);
                  }
                }
              }
            }
          }
        }
        // Setup runs after the markets are enriched so the adapter sees their promotion items.
        setupRecycler(periodData.getMatchDetailDataList(), telvaViaData);
      }
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((MatchDetailsPeriodChildFragmentBinding) binding).dividerView.setOnTouchListener((v, event) -> onRecyclerTouch(v, event));
    viewModel = new ViewModelProvider(this).get(MatchDetailsKotlinViewModel.class);
  }

  /**
   * Touches on the divider are forwarded to the list and consumed by returning true.
   */
  private boolean onRecyclerTouch(View v, MotionEvent event) {
    ((MatchDetailsPeriodChildFragmentBinding) binding).listEvents.onTouchEvent(event);
    return true;
  }

  public void setPeriodData(PeriodData periodData) {
    this.periodData = periodData;
    // A null period is stored but triggers no refresh.
    if (periodData != null) {
      refreshContent(periodData.getMatchDetailDataList(), true);
    }
  }

}
