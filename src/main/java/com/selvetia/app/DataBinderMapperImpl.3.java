package com.selvetia.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.JalveDorChildFragmentBinding;
import app.databinding.FragmentBonusSportChampionshipMainBinding;
import app.databinding.BonusSportChampionshipsBinding;
import app.databinding.FragmentBonusSportMatchesBinding;
import app.databinding.CashOutBinding;
import app.databinding.ChatShareBetBinding;
import app.databinding.CashoutHistoryBinding;
import app.databinding.DraveNorItemBinding3;
import app.databinding.CashOutJackpotBinding;
import app.databinding.MatchStakeBinding2;
import app.databinding.TelvonexPopupBinding;
import app.databinding.StreamingListBinding;
import app.databinding.LiveScreenBinding;
import app.databinding.FavoriteToolbarBinding2;
import app.databinding.FragmentESportGamePageBinding;
import app.databinding.ESportLiveMatchesBinding;
import app.databinding.FavoriteEventsBinding;
import app.databinding.FavoriteEventsBinding2;
import app.databinding.FavoriteTeamMatchesBinding;
import app.databinding.FavoriteTeamsBinding2;
import app.databinding.FavoriteToolbarBinding;
import app.databinding.JalveDorFilterBinding;
import app.databinding.ConditionsBinding;
import app.databinding.LeaderboardBinding;
import app.databinding.WcPagerBinding;
import app.databinding.GroupStageRulesBinding;
import app.databinding.GroupStageStandingsBinding2;
import app.databinding.HomeBinding;
import app.databinding.ToolbarRecyclerBinding2;
import app.databinding.SportJackpotBinding;
import app.databinding.LeagueGroupBinding2;
import app.databinding.LiveSportsBinding;
import app.databinding.HomeBinding2;
import app.databinding.LiveInfoBinding;
import app.databinding.MatchDetailsBinding3;
import app.databinding.LiveInfoBinding2;
import app.databinding.MatchDetailsLivePipBinding;
import app.databinding.LiveMatchUpdatesBinding;
import app.databinding.MatchDetailsPeriodChildFragmentBinding;
import app.databinding.LiveMatchVideoBinding;
import app.databinding.TournamentPrizesBinding;
import app.databinding.TournamentDetailsBinding;
import app.databinding.CardPagerBinding;
import app.databinding.RecycleContainerBinding;
import app.databinding.RecycleListBinding2;
import app.databinding.OutrightBinding;
import app.databinding.AutoCashOutBinding2;
import app.databinding.NoResultsBinding;
import app.databinding.SearchLayoutBinding;
import app.databinding.SearchResultsBinding2;

/**
 * Maps internal layout ids to their binding classes. The method below covers only ids 51 to 100
 * and returns null for anything else, so it must be reached only with ids in that range.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding createBindingForLayouts51To100(DataBindingComponent mergedComponent, View view, int internalLayoutId, Object tag) {
    // Each case is a self-contained block that returns or throws, so no case falls through into
    // the next. A new id added to this range needs both its own tag check and its own throw to
    // keep that rule.
    switch(internalLayoutId) {
      case  51: {
        // Calling equals on the literal keeps a null tag from causing a NullPointerException. A
        // null tag fails the match and is reported as "Received: null". The match is exact and
        // case-sensitive, so a tag for the same layout with any suffix other than _0 is rejected
        // too.
        if ("layout/fragment_jalvedor_child_0".equals(tag)) {
          // The component and the root view are passed through unchanged. The binding's
          // constructor receives the same view whose tag was just checked.
          return new JalveDorChildFragmentBinding(mergedComponent, view);
        }
        // The message names the layout without the "layout/" prefix and the "_0" suffix, then
        // shows the tag as received. This makes a mismatched or missing root tag easy to tell
        // apart from an unknown id, which returns null instead of throwing.
        throw new IllegalArgumentException("The tag for fragment_jalvedor_child is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_bonus_sport_championship_main_0".equals(tag)) {
          return new FragmentBonusSportChampionshipMainBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_sport_championship_main is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/fragment_bonus_sport_championships_0".equals(tag)) {
          return new BonusSportChampionshipsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_sport_championships is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_bonus_sport_matches_0".equals(tag)) {
          return new FragmentBonusSportMatchesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bonus_sport_matches is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_cashout_dialog_0".equals(tag)) {
          return new CashOutBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cashout_dialog is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_chat_share_bet_0".equals(tag)) {
          return new ChatShareBetBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_share_bet is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_details_cash_out_history_0".equals(tag)) {
          return new CashoutHistoryBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_cash_out_history is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_details_edited_bets_0".equals(tag)) {
          // The binding class name need not echo the layout name. The pairing of id, tag string
          // and class is fixed only by this case. Renaming or renumbering one of the three without
          // the others either throws here or builds the wrong binding type for the view.
          return new DraveNorItemBinding3(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_edited_bets is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_details_my_bets_0".equals(tag)) {
          // As with id 58, this class name differs from the layout name, so searching by name will
          // not find this pairing. Any change to it has to be made in this case.
          return new CashOutJackpotBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_details_my_bets is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_dialog_single_bet_0".equals(tag)) {
          return new MatchStakeBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_single_bet is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_dialog_telvonex_popup_0".equals(tag)) {
          return new TelvonexPopupBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_telvonex_popup is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_dialog_streaming_games_0".equals(tag)) {
          return new StreamingListBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_streaming_games is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_e_sport_championships_0".equals(tag)) {
          return new LiveScreenBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_championships is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_e_sport_favorites_0".equals(tag)) {
          return new FavoriteToolbarBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_favorites is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_e_sport_game_page_0".equals(tag)) {
          return new FragmentESportGamePageBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_game_page is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_e_sport_live_matches_0".equals(tag)) {
          return new ESportLiveMatchesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_e_sport_live_matches is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_favorite_events_0".equals(tag)) {
          return new FavoriteEventsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_events is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_favorite_leagues_0".equals(tag)) {
          return new FavoriteEventsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_leagues is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_favorite_team_detail_0".equals(tag)) {
          return new FavoriteTeamMatchesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_team_detail is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_favorite_teams_0".equals(tag)) {
          return new FavoriteTeamsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_teams is invalid. Received: " + tag);
      }
      // Both id 71 and id 64 use favorites-toolbar binding classes. They are distinct classes,
      // FavoriteToolbarBinding and FavoriteToolbarBinding2, and must not be swapped between the
      // two cases.
      case  71: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FavoriteToolbarBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_filter_bottom_sheet_0".equals(tag)) {
          return new JalveDorFilterBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_group_stage_conditions_0".equals(tag)) {
          return new ConditionsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_conditions is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_group_stage_leaderboard_0".equals(tag)) {
          return new LeaderboardBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_leaderboard is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_group_stage_main_0".equals(tag)) {
          return new WcPagerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_main is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_group_stage_rules_0".equals(tag)) {
          return new GroupStageRulesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_rules is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_group_stage_standings_0".equals(tag)) {
          return new GroupStageStandingsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_stage_standings is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_home_0".equals(tag)) {
          // Worked example: id 78 with tag "layout/fragment_home_0" yields a HomeBinding. Id 78
          // with tag "layout/fragment_home_see_all_0" throws, even though that tag is accepted
          // under id 79. The id and the tag must agree.
          return new HomeBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_home_see_all_0".equals(tag)) {
          return new ToolbarRecyclerBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_see_all is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_jackpot_details_0".equals(tag)) {
          return new SportJackpotBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jackpot_details is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_league_group_0".equals(tag)) {
          return new LeagueGroupBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_league_group is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new LiveSportsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_live_matches_0".equals(tag)) {
          return new HomeBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_matches is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_match_detail_stats_0".equals(tag)) {
          return new LiveInfoBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_detail_stats is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_match_details_0".equals(tag)) {
          return new MatchDetailsBinding3(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_match_details_live_0".equals(tag)) {
          return new LiveInfoBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_live is invalid. Received: " + tag);
      }
      // The picture-in-picture variant has its own id and tag, separate from id 86. A view
      // inflated from one of these layouts is not accepted under the other id.
      case  87: {
        if ("layout/fragment_match_details_live_pip_0".equals(tag)) {
          return new MatchDetailsLivePipBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_live_pip is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_match_details_main_0".equals(tag)) {
          return new LiveMatchUpdatesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_main is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_match_details_period_child_0".equals(tag)) {
          return new MatchDetailsPeriodChildFragmentBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_period_child is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_match_details_tv_0".equals(tag)) {
          return new LiveMatchVideoBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_match_details_tv is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_new_tournament_conditions_0".equals(tag)) {
          return new TournamentPrizesBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_conditions is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_new_tournament_details_0".equals(tag)) {
          return new TournamentDetailsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_details is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_new_tournament_leaderboard_0".equals(tag)) {
          return new CardPagerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_leaderboard is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_new_tournament_leaderboard_daily_0".equals(tag)) {
          return new RecycleContainerBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_leaderboard_daily is invalid. Received: " + tag);
      }
      case  95: {
        // The tag is compared character for character, so this string must stay identical to the
        // root tag of its layout. Changing it here alone makes every inflation of that layout
        // throw.
        if ("layout/fragment_new_tournament_leaderboard_mothly_0".equals(tag)) {
          return new RecycleListBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_tournament_leaderboard_mothly is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/fragment_outright_0".equals(tag)) {
          return new OutrightBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_outright is invalid. Received: " + tag);
      }
      case  97: {
        // As with id 95, this tag has to match the layout's root tag exactly. The spelling here
        // and in the error message stays as it stands.
        if ("layout/fragment_partial_cashot_0".equals(tag)) {
          return new AutoCashOutBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partial_cashot is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/fragment_results_0".equals(tag)) {
          return new NoResultsBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_results is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new SearchLayoutBinding(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  100: {
        if ("layout/fragment_search_events_0".equals(tag)) {
          return new SearchResultsBinding2(mergedComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_events is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100, because every case above either returns a binding or
    // throws. Callers must treat null as "not handled by this range" rather than as a bad tag.
    return null;
  }

}
