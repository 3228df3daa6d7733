package com.selvetia.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.AutoBetOddBinding;
import app.databinding.PellaDexBottomSheetAdapterBinding;
import app.databinding.PellaDexItemBinding;
import app.databinding.BetDetailItemBinding;
import app.databinding.DraveNorItemBinding5;
import app.databinding.DraveNorOddsBinding;
import app.databinding.BetPreviewBinding;
import app.databinding.BetPreviewBinding2;
import app.databinding.BetPreviewBinding3;
import app.databinding.MivoLiaTournamentBinding;
import app.databinding.MivoLiaTournamentBinding2;
import app.databinding.JalveDorItemBinding3;
import app.databinding.JalveDorPreviewBinding;
import app.databinding.JalveDorShareItemBinding;
import app.databinding.BetStatusCardBinding;
import app.databinding.JalvedorSummaryBinding;
import app.databinding.CardTextBinding;
import app.databinding.CardsRecycleBinding;
import app.databinding.ChampionshipListBinding;
import app.databinding.CouponSummaryBinding;
import app.databinding.FragmentSportAiMatchesBinding;
import app.databinding.GroupStageLeaderboardHeaderItemBinding;
import app.databinding.HomeSportsBinding;
import app.databinding.IconTintBinding;
import app.databinding.ItemMivoLiaManyWinnersSingleItemBinding;
import app.databinding.ItemJalveDorInfoBinding;
import app.databinding.LeaguesTabsBinding;
import app.databinding.MatchDetailBinding;
import app.databinding.MatchTimeCardBinding;
import app.databinding.NavBarItemBinding2;
import app.databinding.RecyclerBinding;
import app.databinding.RecyclerBinding3;
import app.databinding.SearchLeaguesBinding;
import app.databinding.SolriRiaEventsBinding;
import app.databinding.SportImageItemBinding;
import app.databinding.SportChampionshipBinding;
import app.databinding.SportChampionshipsBinding;
import app.databinding.SportMatchesBinding;
import app.databinding.SportTournamentWinnersBinding;
import app.databinding.StakeItemBinding;
import app.databinding.TortaTraBinding;
import app.databinding.SystemCalculatorBinding;
import app.databinding.TitleSubtitleBinding;
import app.databinding.TournamentBinding;
import app.databinding.TournamentDetailBinding;
import app.databinding.TournamentLeaderboardUserCardBinding;
import app.databinding.TournamentPrizeBinding3;
import app.databinding.TournamentPrizeBinding5;
import app.databinding.TournamentRebuyBinding;
import app.databinding.ShareBetStakeBinding;

/**
 * Binder mapper that builds a layout binding from a layout id and the view's tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding for layout ids 101 to 150 after checking the view's tag;
   * returns null for any other id.
   */
  private final ViewDataBinding createLayoutBinding(DataBindingComponent bindingComponent, View view,
      int layoutId, Object tag) {
    // Ids 101 to 150 are covered with no gaps, one case per id. Every case either returns or
    // throws, so none falls through into the next. A new case must keep that shape, or a failed
    // tag check would run into the following case's check and report the wrong layout.
    switch(layoutId) {
        case 101: {
          // The literal is the receiver of equals, so a null tag is never dereferenced. It just
          // fails the match and reaches the throw below rather than raising a
          // NullPointerException.
          if ("layout/fragment_search_leagues_0".equals(tag)) {
            return new SearchLeaguesBinding(bindingComponent, view);
          }
          // A listed id with a wrong or missing tag is treated as an error, not a miss. It throws
          // instead of falling out to the null return, so null comes back only for ids with no
          // case. With a null tag the message ends in "Received: null", because string
          // concatenation renders null that way.
          throw new IllegalArgumentException("The tag for fragment_search_leagues is invalid. Received: " + tag);
        }
        case  102: {
          if ("layout/fragment_selected_leagues_0".equals(tag)) {
            return new LeaguesTabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_leagues is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/fragment_selected_leagues_events_0".equals(tag)) {
            return new SolriRiaEventsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_leagues_events is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/fragment_selected_leagues_outright_0".equals(tag)) {
            // The binding class is chosen per id and does not follow the layout name, so the two
            // cannot be derived from each other. A rename on either side means editing this case
            // by hand. No binding class appears under more than one id in this switch.
            return new RecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selected_leagues_outright is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/fragment_sport_ai_matches_0".equals(tag)) {
            return new FragmentSportAiMatchesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_ai_matches is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/fragment_sport_championship_main_0".equals(tag)) {
            return new SportChampionshipBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_championship_main is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/fragment_sport_championships_0".equals(tag)) {
            return new SportChampionshipsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_championships is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/fragment_sport_matches_0".equals(tag)) {
            return new SportMatchesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_matches is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/fragment_sport_matches_main_0".equals(tag)) {
            return new MatchDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_matches_main is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/fragment_sport_tournament_main_0".equals(tag)) {
            return new TournamentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_tournament_main is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/fragment_sport_tournament_rebuy_0".equals(tag)) {
            return new TournamentRebuyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_tournament_rebuy is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/fragment_sports_0".equals(tag)) {
            return new HomeSportsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sports is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/fragment_super_promotions_0".equals(tag)) {
            return new TortaTraBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_promotions is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/fragment_super_tip_matches_0".equals(tag)) {
            return new RecyclerBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_tip_matches is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/fragment_system_calculator_0".equals(tag)) {
            return new SystemCalculatorBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_calculator is invalid. Received: " + tag);
        }
        case  116: {
          // The tag is compared character for character, so it must keep exactly this spelling,
          // including the "_0" ending, for this layout to bind. Changing the spelling on only one
          // side makes this case throw.
          if ("layout/fragment_tournament_leaderboard_dailty_user_card_0".equals(tag)) {
            return new TournamentLeaderboardUserCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tournament_leaderboard_dailty_user_card is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/group_stage_leaderboard_header_item_0".equals(tag)) {
            return new GroupStageLeaderboardHeaderItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_stage_leaderboard_header_item is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/group_stage_leaderboard_user_cards_0".equals(tag)) {
            return new CardsRecycleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_stage_leaderboard_user_cards is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/group_stage_rules_item_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_stage_rules_item is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/home_page_nav_bar_item_0".equals(tag)) {
            return new NavBarItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_page_nav_bar_item is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/image_item_logo_0".equals(tag)) {
            return new IconTintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for image_item_logo is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/item_all_selected_league_0".equals(tag)) {
            return new CardTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_all_selected_league is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/item_auto_bet_detail_bottom_0".equals(tag)) {
            return new DraveNorOddsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_detail_bottom is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/item_auto_bet_detail_header_0".equals(tag)) {
            return new BetStatusCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_detail_header is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/item_auto_bet_history_0".equals(tag)) {
            return new DraveNorItemBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_history is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/item_auto_bet_odd_0".equals(tag)) {
            return new AutoBetOddBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_auto_bet_odd is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/item_autobet_detail_0".equals(tag)) {
            return new MatchTimeCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_autobet_detail is invalid. Received: " + tag);
        }
        case  128: {
          if ("layout/item_bet_builder_bet_slip_view_0".equals(tag)) {
            return new CouponSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_bet_slip_view is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/item_bet_builder_bottom_sheet_adapter_0".equals(tag)) {
            return new PellaDexBottomSheetAdapterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_bottom_sheet_adapter is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/item_bet_builder_share_stake_name_0".equals(tag)) {
            return new ShareBetStakeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_share_stake_name is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/item_bet_builder_stake_name_0".equals(tag)) {
            return new StakeItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_builder_stake_name is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/item_bet_detail_bet_builder_0".equals(tag)) {
            return new PellaDexItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_detail_bet_builder is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/item_bet_details_0".equals(tag)) {
            return new BetDetailItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details is invalid. Received: " + tag);
        }
        case  134: {
          if ("layout/item_bet_details_result_sum_0".equals(tag)) {
            return new JalvedorSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_details_result_sum is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/item_bet_preview_bet_builder_0".equals(tag)) {
            return new BetPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_bet_builder is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/item_bet_preview_footer_0".equals(tag)) {
            return new JalveDorPreviewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_footer is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/item_bet_preview_header_0".equals(tag)) {
            return new BetPreviewBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_header is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/item_bet_preview_stake_0".equals(tag)) {
            return new BetPreviewBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_preview_stake is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/item_bet_race_championship_0".equals(tag)) {
            return new ItemJalveDorInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_championship is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/item_bet_race_finished_0".equals(tag)) {
            return new MivoLiaTournamentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_finished is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/item_bet_race_leaderboard_no_winner_in_current_0".equals(tag)) {
            return new TournamentPrizeBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_leaderboard_no_winner_in_current is invalid. Received: " + tag);
        }
        case  142: {
          // This tag must match the layout's tag exactly as spelled here. Changing the spelling in
          // only one place turns every inflation of this layout into the exception below.
          if ("layout/item_bet_race_leaderbord_winners_upcoming_0".equals(tag)) {
            return new TournamentDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_leaderbord_winners_upcoming is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/item_bet_race_leagues_0".equals(tag)) {
            return new ChampionshipListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_leagues is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/item_bet_race_many_winners_0".equals(tag)) {
            return new SportTournamentWinnersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_many_winners is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/item_bet_race_many_winners_single_item_0".equals(tag)) {
            return new ItemMivoLiaManyWinnersSingleItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_many_winners_single_item is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/item_bet_race_sports_0".equals(tag)) {
            return new SportImageItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_sports is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/item_bet_race_upcoming_0".equals(tag)) {
            return new MivoLiaTournamentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_upcoming is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/item_bet_race_winners_0".equals(tag)) {
            return new TournamentPrizeBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_race_winners is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/item_bet_share_bet_builder_multi_0".equals(tag)) {
            return new JalveDorItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_share_bet_builder_multi is invalid. Received: " + tag);
        }
        case  150: {
          if ("layout/item_bet_share_multi_0".equals(tag)) {
            return new JalveDorShareItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bet_share_multi is invalid. Received: " + tag);
        }
    }
    // Unlike a bad tag on a listed id, an unlisted id is not an error here.
    return null;
  }
}
