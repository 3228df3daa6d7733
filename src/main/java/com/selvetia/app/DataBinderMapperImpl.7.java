package com.selvetia.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.ItemSportNotificationBinding;
import app.databinding.ItemMarketTabsBinding;
import app.databinding.LiveMatchItemBinding;
import app.databinding.PlaceholderItemBinding;
import app.databinding.TournamentItemBinding;
import app.databinding.LiveTopEventBinding2;
import app.databinding.PellaDexBinding;
import app.databinding.SportTranslationBinding;
import app.databinding.SportTournamentBinding;
import app.databinding.RennoRioBinding;
import app.databinding.DraveNorItemBinding2;
import app.databinding.BetsUnavailableBinding;
import app.databinding.PrizeAmountBinding;
import app.databinding.SportTournamentDetailBinding;
import app.databinding.PrizesBinding;
import app.databinding.ToggleIconBinding;
import app.databinding.WinLayoutBinding;
import app.databinding.TournamentPrizeBinding;
import app.databinding.JalvedorTaxBinding;
import app.databinding.SingleTextBinding4;
import app.databinding.SportItemBinding;
import app.databinding.TournamentPrizeBinding2;
import app.databinding.ChequeRedactItemBinding;
import app.databinding.SingleTextBinding5;
import app.databinding.MarketPellaDexBinding;
import app.databinding.TournamentPrizeBinding4;
import app.databinding.JalveDorBinding2;
import app.databinding.MatchTeamsBinding;
import app.databinding.RadioItemBinding2;
import app.databinding.JalvedorDeleteAllBinding;
import app.databinding.ShareSystemDraveNorBinding;
import app.databinding.PellaDexBinding2;
import app.databinding.SportItemBinding3;
import app.databinding.MatchCardBinding4;
import app.databinding.DraveNorItemBinding6;
import app.databinding.SingleBoostBinding2;
import app.databinding.ToggleTitleBinding;
import app.databinding.JalvedorSummaryBinding3;
import app.databinding.DraveNorShareBinding3;
import app.databinding.DraveNorDetailsBinding;
import app.databinding.JackpotBinding2;
import app.databinding.JalvedorTotalsBinding;
import app.databinding.AppIconCardBinding;
import app.databinding.SportOutcomeBinding;
import app.databinding.SportJackpotBinding2;
import app.databinding.InternetOffBinding;
import app.databinding.MatchStakeBinding5;
import app.databinding.SportTitleBinding2;
import app.databinding.ChatListItemBinding;
import app.databinding.MessageItemBinding;

/**
 * Maps layout ids to their binding classes. In this block the ids follow the alphabetical order of
 * the layout names, from item_share_system_bet_history at 251 to
 * layout_group_stage_text_result_big at 300, with one case per id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Creates the binding for layout ids 251..300 after checking the view's layout tag.
    private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view,
                                                       int localizedLayoutId, Object tag) {
          // Every case ends in either a return or a throw, so no case falls through into the next.
          // A new case has to keep that shape, or control would run into the following case's tag
          // check.
          switch (localizedLayoutId) {
            case 251: {
              // The literal comes first in the comparison, so a null tag gives false and reaches
              // the throw with "Received: null" rather than a NullPointerException. The expected
              // tag is "layout/" plus the layout name plus "_0", and both the id and the tag must
              // match before a binding is built.
              if ("layout/item_share_system_bet_history_0".equals(tag)) {
                return new ShareSystemDraveNorBinding(bindingComponent, view);
              }
              // The message names the layout without the "layout/" prefix and the "_0" suffix. For
              // example, the expected tag "layout/item_share_system_bet_history_0" shows up as
              // item_share_system_bet_history, followed by whatever tag was actually received.
              throw new IllegalArgumentException("The tag for item_share_system_bet_history is invalid. Received: " + tag);
            }
            // Bet history appears under several ids (251, 252, 253, 266, 284), each with its own
            // layout and class. Matching a history view to its binding depends on the exact layout
            // name, not on the similar wording.
            case 252: {
              if ("layout/item_single_bet_history_0".equals(tag)) {
                return new DraveNorItemBinding6(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_single_bet_history is invalid. Received: " + tag);
            }
            case 253: {
              if ("layout/item_single_share_bet_history_0".equals(tag)) {
                return new DraveNorShareBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_single_share_bet_history is invalid. Received: " + tag);
            }
            case 254: {
              if ("layout/item_sport_0".equals(tag)) {
                // Binding class names do not follow layout names here: item_sport builds
                // AppIconCardBinding. Renaming a layout means changing the tag literal and the
                // message together, while the constructor stays as it is.
                return new AppIconCardBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport is invalid. Received: " + tag);
            }
            case 255: {
              if ("layout/item_sport_talsavo_match_0".equals(tag)) {
                return new MatchStakeBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_talsavo_match is invalid. Received: " + tag);
            }
            case 256: {
              if ("layout/item_sport_notification_0".equals(tag)) {
                return new ItemSportNotificationBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_notification is invalid. Received: " + tag);
            }
            case 257: {
              if ("layout/item_sport_tournament_0".equals(tag)) {
                return new TournamentItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournament is invalid. Received: " + tag);
            }
            case 258: {
              if ("layout/item_sport_tournament_finished_0".equals(tag)) {
                return new SportTournamentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournament_finished is invalid. Received: " + tag);
            }
            case 259: {
              if ("layout/item_sport_tournament_many_winners_single_item_0".equals(tag)) {
                return new PrizeAmountBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournament_many_winners_single_item is invalid. Received: " + tag);
            }
            case 260: {
              if ("layout/item_sport_tournaments_winnings_0".equals(tag)) {
                return new WinLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_tournaments_winnings is invalid. Received: " + tag);
            }
            case 261: {
              if ("layout/item_sport_type_0".equals(tag)) {
                return new SportItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_sport_type is invalid. Received: " + tag);
            }
            case 262: {
              if ("layout/item_stake_bet_builder_0".equals(tag)) {
                return new MarketPellaDexBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_stake_bet_builder is invalid. Received: " + tag);
            }
            case 263: {
              if ("layout/item_streaming_game_0".equals(tag)) {
                return new MatchTeamsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_streaming_game is invalid. Received: " + tag);
            }
            // item_super_promotion_bet_builder builds PellaDexBinding2, while
            // layout_bet_detail_bet_builder at 283 builds PellaDexBinding. The two are not
            // interchangeable, and each stays tied to its own tag.
            case 264: {
              if ("layout/item_super_promotion_bet_builder_0".equals(tag)) {
                return new PellaDexBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_super_promotion_bet_builder is invalid. Received: " + tag);
            }
            case 265: {
              if ("layout/item_super_promotion_single_boost_0".equals(tag)) {
                return new SingleBoostBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_super_promotion_single_boost is invalid. Received: " + tag);
            }
            case 266: {
              if ("layout/item_system_bet_history_0".equals(tag)) {
                return new DraveNorDetailsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_system_bet_history is invalid. Received: " + tag);
            }
            case 267: {
              if ("layout/item_system_calculator_0".equals(tag)) {
                return new SportOutcomeBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_system_calculator is invalid. Received: " + tag);
            }
            case 268: {
              if ("layout/item_system_calculator_header_0".equals(tag)) {
                return new SportTitleBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_system_calculator_header is invalid. Received: " + tag);
            }
            case 269: {
              if ("layout/item_text_switch_0".equals(tag)) {
                return new ItemMarketTabsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_text_switch is invalid. Received: " + tag);
            }
            case 270: {
              if ("layout/item_top_live_0".equals(tag)) {
                return new LiveTopEventBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_top_live is invalid. Received: " + tag);
            }
            case 271: {
              if ("layout/item_tournament_group_0".equals(tag)) {
                return new RennoRioBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_group is invalid. Received: " + tag);
            }
            // The three item_tournament_leaderbord_winners layouts (272, 273, 274) each build a
            // different class. Because each tag is compared exactly, a view from one of them
            // passed with a sibling's id throws instead of binding with the wrong class.
            case 272: {
              if ("layout/item_tournament_leaderbord_winners_0".equals(tag)) {
                return new SportTournamentDetailBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_leaderbord_winners is invalid. Received: " + tag);
            }
            case 273: {
              if ("layout/item_tournament_leaderbord_winners_no_place_0".equals(tag)) {
                return new TournamentPrizeBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_leaderbord_winners_no_place is invalid. Received: " + tag);
            }
            case 274: {
              if ("layout/item_tournament_leaderbord_winners_upcoming_0".equals(tag)) {
                return new TournamentPrizeBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_leaderbord_winners_upcoming is invalid. Received: " + tag);
            }
            case 275: {
              if ("layout/item_tournament_main_upcoming_0".equals(tag)) {
                return new TournamentPrizeBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournament_main_upcoming is invalid. Received: " + tag);
            }
            // The layout name is item_tournamnt_filter, spelled as written. The tag literal and
            // the message must keep that exact spelling for views from that layout to match.
            case 276: {
              if ("layout/item_tournamnt_filter_0".equals(tag)) {
                return new RadioItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_tournamnt_filter is invalid. Received: " + tag);
            }
            case 277: {
              if ("layout/item_variant_0".equals(tag)) {
                return new SportItemBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_variant is invalid. Received: " + tag);
            }
            case 278: {
              if ("layout/item_with_switch_0".equals(tag)) {
                return new ToggleTitleBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for item_with_switch is invalid. Received: " + tag);
            }
            case 279: {
              if ("layout/jackpot_number_view_0".equals(tag)) {
                return new JackpotBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for jackpot_number_view is invalid. Received: " + tag);
            }
            case 280: {
              if ("layout/jackpot_win_dialog_0".equals(tag)) {
                return new SportJackpotBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for jackpot_win_dialog is invalid. Received: " + tag);
            }
            case 281: {
              if ("layout/last_message_view_0".equals(tag)) {
                return new ChatListItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for last_message_view is invalid. Received: " + tag);
            }
            case 282: {
              if ("layout/layout_banner_teams_0".equals(tag)) {
                return new LiveMatchItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_banner_teams is invalid. Received: " + tag);
            }
            case 283: {
              if ("layout/layout_bet_detail_bet_builder_0".equals(tag)) {
                return new PellaDexBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_detail_bet_builder is invalid. Received: " + tag);
            }
            // This id and 265 cover the super promotion layouts. Each one pairs with a single
            // class, and a tag from the other of the two layouts is rejected.
            case 284: {
              if ("layout/layout_bet_history_0".equals(tag)) {
                return new DraveNorItemBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_history is invalid. Received: " + tag);
            }
            case 285: {
              if ("layout/layout_bet_race_prize_view_0".equals(tag)) {
                return new PrizesBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_race_prize_view is invalid. Received: " + tag);
            }
            case 286: {
              if ("layout/layout_bet_slip_tax_0".equals(tag)) {
                return new JalvedorTaxBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_slip_tax is invalid. Received: " + tag);
            }
            // layout_banner_teams builds LiveMatchItemBinding, another case where the class name
            // has nothing to do with the layout name.
            case 287: {
              if ("layout/layout_bet_slip_team_names_0".equals(tag)) {
                return new ChequeRedactItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_bet_slip_team_names is invalid. Received: " + tag);
            }
            case 288: {
              if ("layout/layout_jalvedor_bottom_side_0".equals(tag)) {
                return new JalveDorBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_bottom_side is invalid. Received: " + tag);
            }
            // layout_custom_snackbar builds MessageItemBinding. The bindingComponent and view are
            // passed to the constructor unchanged, as in every case here.
            case 289: {
              if ("layout/layout_jalvedor_check_remove_buttons_0".equals(tag)) {
                return new JalvedorDeleteAllBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_check_remove_buttons is invalid. Received: " + tag);
            }
            // Last id handled in this block. Anything above 300 goes to the null return.
            case 290: {
              if ("layout/layout_jalvedor_favorite_bets_buttons_0".equals(tag)) {
                return new MatchCardBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_favorite_bets_buttons is invalid. Received: " + tag);
            }
            case 291: {
              if ("layout/layout_jalvedor_total_odds_0".equals(tag)) {
                return new JalvedorSummaryBinding3(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_jalvedor_total_odds is invalid. Received: " + tag);
            }
            case 292: {
              if ("layout/layout_cheque_redact_bottom_side_0".equals(tag)) {
                return new JalvedorTotalsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_cheque_redact_bottom_side is invalid. Received: " + tag);
            }
            case 293: {
              if ("layout/layout_connectivity_change_0".equals(tag)) {
                return new InternetOffBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_connectivity_change is invalid. Received: " + tag);
            }
            case 294: {
              if ("layout/layout_custom_snackbar_0".equals(tag)) {
                return new MessageItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_custom_snackbar is invalid. Received: " + tag);
            }
            case 295: {
              if ("layout/layout_empty_container_0".equals(tag)) {
                return new PlaceholderItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_empty_container is invalid. Received: " + tag);
            }
            case 296: {
              if ("layout/layout_empty_favorites_0".equals(tag)) {
                return new SportTranslationBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_empty_favorites is invalid. Received: " + tag);
            }
            case 297: {
              if ("layout/layout_empty_match_details_stakes_0".equals(tag)) {
                return new BetsUnavailableBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_empty_match_details_stakes is invalid. Received: " + tag);
            }
            case 298: {
              if ("layout/layout_filter_view_0".equals(tag)) {
                return new ToggleIconBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_filter_view is invalid. Received: " + tag);
            }
            // layout_group_stage_text_result at 299 and its _big form at 300 are separate layouts
            // with separate classes, SingleTextBinding5 and SingleTextBinding4. The number in a
            // class name does not follow id order.
            case 299: {
              if ("layout/layout_group_stage_text_result_0".equals(tag)) {
                return new SingleTextBinding5(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_group_stage_text_result is invalid. Received: " + tag);
            }
            case 300: {
              if ("layout/layout_group_stage_text_result_big_0".equals(tag)) {
                return new SingleTextBinding4(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for layout_group_stage_text_result_big is invalid. Received: " + tag);
            }
          }
          // An id outside 251..300 matches no case and returns null instead of throwing. A null
          // result therefore means the id is not handled here, while a known id with a wrong tag
          // always throws.
          return null;
    }
}
