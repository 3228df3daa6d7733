package com.selvetia.app;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ItemJalveDorPellaDexMultiBindingImpl;
import app.databinding.ItemJalveDorPellaDexSingleBindingImpl;
import app.databinding.ItemJalveDorMultiBindingImpl;
import app.databinding.ItemJalveDorSingleBindingImpl;
import app.databinding.ItemJalveDorSingleFreebetBindingImpl;
import app.databinding.ItemJalveDorSliderBindingImpl;
import app.databinding.ItemJalveDorSystemBindingImpl;
import app.databinding.ItemJalveDorSystemPellaDexBindingImpl;
import app.databinding.ItemJalveDorTaxBindingImpl;
import app.databinding.ItemBetTypeFilterBindingImpl;
import app.databinding.ItemJalvedorMatchBindingImpl;
import app.databinding.ItemJalvedorMatchPellaDexBindingImpl;
import app.databinding.ItemJalvedorMatchSinglBindingImpl;
import app.databinding.ItemChampionshipTournamentBindingImpl;
import app.databinding.ItemChampionshipTournamentEsportBindingImpl;
import app.databinding.ItemChequeRedactAddBindingImpl;
import app.databinding.ItemChequeRedactMatchBindingImpl;
import app.databinding.ItemChildCashoutHistoryBindingImpl;
import app.databinding.ItemDateFilterViewBindingImpl;
import app.databinding.ItemDetailsHeaderBindingImpl;
import app.databinding.ItemESportChampionshipBindingImpl;
import app.databinding.ItemESportChampionshipTournamentBindingImpl;
import app.databinding.ItemESportFilterBindingImpl;
import app.databinding.ItemEditBetStakeBindingImpl;
import app.databinding.ItemEditsBetHeaderBindingImpl;
import app.databinding.ItemEmptyOutrightViewBindingImpl;
import app.databinding.ItemExpertWidgetBindingImpl;
import app.databinding.ItemExpertWidgetMatchBindingImpl;
import app.databinding.ItemFavoriteChampionshipBindingImpl;
import app.databinding.ItemFavoriteSportBindingImpl;
import app.databinding.ItemFavoriteTeamMatchActiveBindingImpl;
import app.databinding.ItemFavoriteTeamMatchCompletedBindingImpl;
import app.databinding.ItemFavoriteTeamMatchesCompletedBindingImpl;
import app.databinding.ItemFavoriteTeamSportBindingImpl;
import app.databinding.ItemFavorteTeamBindingImpl;
import app.databinding.ItemFreeBetAvailableBindingImpl;
import app.databinding.ItemGroupCashoutHistoryBindingImpl;
import app.databinding.ItemGroupStageBannerBindingImpl;
import app.databinding.ItemGroupStageConditionBindingImpl;
import app.databinding.ItemGroupStageConditionPrizeBindingImpl;
import app.databinding.ItemGroupStageLeaderboardBindingImpl;
import app.databinding.ItemGroupStageLeaderboardNoWinnerInCurrentBindingImpl;
import app.databinding.ItemGroupStageLeaderboardWinnersHeaderBindingImpl;
import app.databinding.ItemGroupStageManyWinnersBindingImpl;
import app.databinding.ItemGroupStageManyWinnersSingleItemBindingImpl;
import app.databinding.ItemGroupStageStandingRowBindingImpl;
import app.databinding.ItemGroupStageStandingsBindingImpl;
import app.databinding.ItemGroupStageStandingsCountryBindingImpl;
import app.databinding.ItemGroupStageStandingsHeaderBindingImpl;
import app.databinding.ItemGroupStageStandingsResultsBindingImpl;

/**
 * Maps a layout id and the tag on an inflated view to the binding class for that layout. Each case
 * keeps three things in step: the numeric id, the expected tag string and the binding class.
 * Changing one without the others either throws on a valid view or builds the wrong binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Checks the view's layout tag and creates the binding for layout ids 151 to 200.
  private final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Each id that matches a case either returns a new binding or throws. The method never returns
    // a binding for a view whose tag differs from the one expected for that id.
    switch (layoutId) {
      case 151:
        // The literal sits on the left of equals, so a null tag gives false and takes the throw
        // path with "Received: null" instead of a NullPointerException. Any other object that is
        // not this exact string also throws, including a tag with a suffix other than "_0".
        if (!"layout/item_bet_slip_bet_builder_multi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_bet_builder_multi is invalid. Received: "
              + tag);
        }
        // Construction happens only after the tag check passes, so the binding is never built over
        // a view inflated from a different layout.
        return new ItemJalveDorPellaDexMultiBindingImpl(bindingComponent, view);
      case 152:
        if (!"layout/item_bet_slip_bet_builder_single_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_bet_builder_single is invalid. Received: "
              + tag);
        }
        return new ItemJalveDorPellaDexSingleBindingImpl(bindingComponent, view);
      case 153:
        if (!"layout/item_bet_slip_multi_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_multi is invalid. Received: " + tag);
        }
        return new ItemJalveDorMultiBindingImpl(bindingComponent, view);
      case 154:
        if (!"layout/item_bet_slip_single_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_single is invalid. Received: " + tag);
        }
        return new ItemJalveDorSingleBindingImpl(bindingComponent, view);
      case 155:
        if (!"layout/item_bet_slip_single_freebet_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_single_freebet is invalid. Received: "
              + tag);
        }
        return new ItemJalveDorSingleFreebetBindingImpl(bindingComponent, view);
      case 156:
        if (!"layout/item_bet_slip_slider_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_slider is invalid. Received: " + tag);
        }
        return new ItemJalveDorSliderBindingImpl(bindingComponent, view);
      case 157:
        if (!"layout/item_bet_slip_system_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_system is invalid. Received: " + tag);
        }
        return new ItemJalveDorSystemBindingImpl(bindingComponent, view);
      case 158:
        if (!"layout/item_bet_slip_system_bet_builder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_system_bet_builder is invalid. Received: "
              + tag);
        }
        return new ItemJalveDorSystemPellaDexBindingImpl(bindingComponent, view);
      case 159:
        if (!"layout/item_bet_slip_tax_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_slip_tax is invalid. Received: " + tag);
        }
        return new ItemJalveDorTaxBindingImpl(bindingComponent, view);
      case 160:
        if (!"layout/item_bet_type_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_bet_type_filter is invalid. Received: " + tag);
        }
        return new ItemBetTypeFilterBindingImpl(bindingComponent, view);
      case 161:
        if (!"layout/item_jalvedor_match_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_jalvedor_match is invalid. Received: " + tag);
        }
        return new ItemJalvedorMatchBindingImpl(bindingComponent, view);
      case 162:
        if (!"layout/item_jalvedor_match_bet_builder_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_jalvedor_match_bet_builder is invalid. Received: "
              + tag);
        }
        return new ItemJalvedorMatchPellaDexBindingImpl(bindingComponent, view);
      case 163:
        // The expected string must match the layout name character for character, as spelled here.
        // Renaming the layout means updating this tag, the message and the binding class together.
        if (!"layout/item_jalvedor_match_singl_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_jalvedor_match_singl is invalid. Received: " + tag);
        }
        return new ItemJalvedorMatchSinglBindingImpl(bindingComponent, view);
      case 164:
        if (!"layout/item_championship_tournament_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_championship_tournament is invalid. Received: "
              + tag);
        }
        return new ItemChampionshipTournamentBindingImpl(bindingComponent, view);
      case 165:
        if (!"layout/item_championship_tournament_esport_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_championship_tournament_esport is invalid. Received: "
              + tag);
        }
        return new ItemChampionshipTournamentEsportBindingImpl(bindingComponent, view);
      case 166:
        if (!"layout/item_cheque_redact_add_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_cheque_redact_add is invalid. Received: " + tag);
        }
        return new ItemChequeRedactAddBindingImpl(bindingComponent, view);
      case 167:
        if (!"layout/item_cheque_redact_match_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_cheque_redact_match is invalid. Received: " + tag);
        }
        return new ItemChequeRedactMatchBindingImpl(bindingComponent, view);
      case 168:
        if (!"layout/item_child_cashout_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_child_cashout_history is invalid. Received: "
              + tag);
        }
        return new ItemChildCashoutHistoryBindingImpl(bindingComponent, view);
      case 169:
        if (!"layout/item_date_filter_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_date_filter_view is invalid. Received: " + tag);
        }
        return new ItemDateFilterViewBindingImpl(bindingComponent, view);
      case 170:
        if (!"layout/item_details_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_details_header is invalid. Received: " + tag);
        }
        return new ItemDetailsHeaderBindingImpl(bindingComponent, view);
      case 171:
        if (!"layout/item_e_sport_championship_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_e_sport_championship is invalid. Received: "
              + tag);
        }
        return new ItemESportChampionshipBindingImpl(bindingComponent, view);
      case 172:
        if (!"layout/item_e_sport_championship_tournament_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_e_sport_championship_tournament is invalid. Received: "
              + tag);
        }
        return new ItemESportChampionshipTournamentBindingImpl(bindingComponent, view);
      case 173:
        if (!"layout/item_e_sport_filter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_e_sport_filter is invalid. Received: " + tag);
        }
        return new ItemESportFilterBindingImpl(bindingComponent, view);
      case 174:
        if (!"layout/item_edit_bet_stake_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_edit_bet_stake is invalid. Received: " + tag);
        }
        return new ItemEditBetStakeBindingImpl(bindingComponent, view);
      // Cases 194 and 195 are distinct layouts even though one name extends the other. Each id
      // accepts only its own full tag.
      case 175:
        if (!"layout/item_edits_bet_header_0".equals(tag)) {
          // Case 196 ("standing_row") and case 197 ("standings") differ by more than a plural.
          // Each id checks its own exact string.
          throw new IllegalArgumentException("The tag for item_edits_bet_header is invalid. Received: " + tag);
        }
        return new ItemEditsBetHeaderBindingImpl(bindingComponent, view);
      case 176:
        if (!"layout/item_empty_outright_view_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_empty_outright_view is invalid. Received: " + tag);
        }
        return new ItemEmptyOutrightViewBindingImpl(bindingComponent, view);
      case 177:
        if (!"layout/item_expert_widget_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_expert_widget is invalid. Received: " + tag);
        }
        return new ItemExpertWidgetBindingImpl(bindingComponent, view);
      case 178:
        if (!"layout/item_expert_widget_match_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_expert_widget_match is invalid. Received: " + tag);
        }
        return new ItemExpertWidgetMatchBindingImpl(bindingComponent, view);
      case 179:
        if (!"layout/item_favorite_championship_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_championship is invalid. Received: "
              + tag);
        }
        return new ItemFavoriteChampionshipBindingImpl(bindingComponent, view);
      case 180:
        if (!"layout/item_favorite_sport_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_sport is invalid. Received: " + tag);
        }
        return new ItemFavoriteSportBindingImpl(bindingComponent, view);
      case 181:
        if (!"layout/item_favorite_team_match_active_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_match_active is invalid. Received: "
              + tag);
        }
        return new ItemFavoriteTeamMatchActiveBindingImpl(bindingComponent, view);
      case 182:
        if (!"layout/item_favorite_team_match_completed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_match_completed is invalid. Received: "
              + tag);
        }
        return new ItemFavoriteTeamMatchCompletedBindingImpl(bindingComponent, view);
      case 183:
        if (!"layout/item_favorite_team_matches_completed_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_matches_completed is invalid. Received: "
              + tag);
        }
        return new ItemFavoriteTeamMatchesCompletedBindingImpl(bindingComponent, view);
      case 184:
        if (!"layout/item_favorite_team_sport_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorite_team_sport is invalid. Received: " + tag);
        }
        return new ItemFavoriteTeamSportBindingImpl(bindingComponent, view);
      case 185:
        // This tag is matched exactly as written. A view carrying any other spelling of this name
        // falls into the throw below.
        if (!"layout/item_favorte_team_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_favorte_team is invalid. Received: " + tag);
        }
        return new ItemFavorteTeamBindingImpl(bindingComponent, view);
      case 186:
        if (!"layout/item_free_bet_available_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_free_bet_available is invalid. Received: " + tag);
        }
        return new ItemFreeBetAvailableBindingImpl(bindingComponent, view);
      case 187:
        if (!"layout/item_group_cashout_history_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_cashout_history is invalid. Received: "
              + tag);
        }
        return new ItemGroupCashoutHistoryBindingImpl(bindingComponent, view);
      case 188:
        if (!"layout/item_group_stage_banner_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_banner is invalid. Received: " + tag);
        }
        return new ItemGroupStageBannerBindingImpl(bindingComponent, view);
      case 189:
        if (!"layout/item_group_stage_condition_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_condition is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageConditionBindingImpl(bindingComponent, view);
      case 190:
        if (!"layout/item_group_stage_condition_prize_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_condition_prize is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageConditionPrizeBindingImpl(bindingComponent, view);
      case 191:
        if (!"layout/item_group_stage_leaderboard_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_leaderboard is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageLeaderboardBindingImpl(bindingComponent, view);
      case 192:
        // Long tags are compared whole. A tag that shares a prefix with another case, such as the
        // leaderboard tags at 191 to 193, still matches only its own id.
        if (!"layout/item_group_stage_leaderboard_no_winner_in_current_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_leaderboard_no_winner_in_current is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageLeaderboardNoWinnerInCurrentBindingImpl(bindingComponent, view);
      case 193:
        if (!"layout/item_group_stage_leaderboard_winners_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_leaderboard_winners_header is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageLeaderboardWinnersHeaderBindingImpl(bindingComponent, view);
      case 194:
        if (!"layout/item_group_stage_many_winners_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_many_winners is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageManyWinnersBindingImpl(bindingComponent, view);
      case 195:
        if (!"layout/item_group_stage_many_winners_single_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_many_winners_single_item is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageManyWinnersSingleItemBindingImpl(bindingComponent, view);
      case 196:
        if (!"layout/item_group_stage_standing_row_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standing_row is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageStandingRowBindingImpl(bindingComponent, view);
      case 197:
        if (!"layout/item_group_stage_standings_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageStandingsBindingImpl(bindingComponent, view);
      case 198:
        if (!"layout/item_group_stage_standings_country_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings_country is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageStandingsCountryBindingImpl(bindingComponent, view);
      case 199:
        if (!"layout/item_group_stage_standings_header_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings_header is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageStandingsHeaderBindingImpl(bindingComponent, view);
      case 200:
        if (!"layout/item_group_stage_standings_results_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_group_stage_standings_results is invalid. Received: "
              + tag);
        }
        return new ItemGroupStageStandingsResultsBindingImpl(bindingComponent, view);
      // Any id outside 151 to 200 returns null without looking at the tag. Callers must treat null
      // as "not handled here" rather than as a failed binding.
      default:
        return null;
    }
  }
}
