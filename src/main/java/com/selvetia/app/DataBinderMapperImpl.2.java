package com.selvetia.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DraveNorBinding;
import app.databinding.MivoLiaLeaderboardBinding;
import app.databinding.LoginContainerBinding;
import app.databinding.BottomSheetBinding;
import app.databinding.BottomSheetRecyclerBinding;
import app.databinding.DoubleBetSheetBindingImpl;
import app.databinding.NotificationSettingsBinding;
import app.databinding.TabbedMivoLiaBinding;
import app.databinding.MainJalvedorBinding;
import app.databinding.ThreeTextCardBinding;
import app.databinding.TabsDateBinding;
import app.databinding.JalvedorTaxInfoBinding;
import app.databinding.DetailsToolbarBinding;
import app.databinding.RecycleListBinding;
import app.databinding.MainContentBinding;
import app.databinding.JalveDorCardBindingImpl;
import app.databinding.JalveDorFragmentBinding;
import app.databinding.TournamentsBinding;
import app.databinding.JalvedorContainerBinding2;
import app.databinding.CashoutAutoBinding;
import app.databinding.JalveDorSheetBinding;
import app.databinding.LiveTvBinding2;
import app.databinding.FreeBetsAvailableBinding;
import app.databinding.AutoJalveDorBinding2;
import app.databinding.TalsaVoSlipBinding;
import app.databinding.LoadingScreenBinding;
import app.databinding.MatchInfoBinding;
import app.databinding.SingleJalveDorBinding2;
import app.databinding.JalveDorBinding4;
import app.databinding.GoToDraveNorBinding;
import app.databinding.CardBackgroundBinding;
import app.databinding.PellaDexMatchBinding2;
import app.databinding.SingleJalveDorBinding3;
import app.databinding.BetFactorBinding;
import app.databinding.SingleBoostBinding;
import app.databinding.JalveDorStakeBinding;
import app.databinding.SystemJalveDorBinding;
import app.databinding.ItemJalveDorTitleBinding;
import app.databinding.BetStatusBinding;
import app.databinding.CashoutMineTiaBinding;
import app.databinding.DraveNorBinding4;
import app.databinding.OddsRangeBottomSheetBinding;
import app.databinding.BetStakeCardBinding;
import app.databinding.DraveNorBinding5;
import app.databinding.MegaBetBinding;
import app.databinding.BetDetailBottomSheetBinding;
import app.databinding.LiveStreamPlayerBinding;
import app.databinding.MivoLiaDetailsBinding2;
import app.databinding.PlaceBetPreviewBinding;
import app.databinding.JalvedorContainerBinding;

/**
 * Maps an internal layout id to the generated binding class for that layout. Each id in the switch
 * is tied to one tag string and one binding class. Nothing else in this class links the three, so
 * they must be changed together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 1..50 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinder(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only ids 1 through 50 are handled. Any other value falls out of the switch and reaches the
    // final return, so the caller gets null rather than an exception and must treat null as a
    // layout this mapper does not know.
    switch(internalId) {
      // Case numbers follow the alphabetical order of the layout names: activity_*, then bet_*,
      // bottom_sheet_*, custom_*, dialog_*, fragment_*. If a new layout keeps that order, every
      // later case number must shift, along with whatever supplies internalId.
      case  1: {
        // The root view's tag must equal this string exactly, including the "layout/" prefix and
        // the "_0" suffix. Because equals is called on the literal, a null tag raises no
        // NullPointerException. It just fails the match and reaches the throw below.
        if ("layout/activity_authentication_0".equals(tag)) {
          // This method keeps no cache, so each call builds a new binding object, even for a view
          // that was already bound.
          return new LoginContainerBinding(component, view);
        }
        // A known id with a different tag means the view was not inflated from the expected
        // layout. Throwing here stops a binding from being built over a view tree it does not
        // describe, where its field lookups would point at the wrong views. The message includes
        // the received tag, which prints as "null" when the view had none.
        throw new IllegalArgumentException("The tag for activity_authentication is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_e_sport_0".equals(tag)) {
          // The binding class chosen for a case does not follow the layout's name:
          // activity_e_sport builds MainJalvedorBinding. The case body alone decides which binding
          // a layout gets. When a binding class is renamed or moved, the constructor call in its
          // case must change with it.
          return new MainJalvedorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_e_sport is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_landing_0".equals(tag)) {
          return new JalvedorContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_more_0".equals(tag)) {
          return new JalvedorContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
      }
      case  6: {
        // The tag is compared character by character, so this string must match the layout
        // resource name exactly as spelled. Changing the spelling here without renaming the layout
        // would make every inflation of that layout throw.
        if ("layout/activity_pip_live_tv_activtiy_0".equals(tag)) {
          return new LiveTvBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pip_live_tv_activtiy is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new LoadingScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/bet_history_settled_footer_0".equals(tag)) {
          return new GoToDraveNorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_history_settled_footer is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/bet_history_user_winning_card_0".equals(tag)) {
          return new BetFactorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_history_user_winning_card is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/bet_race_details_item_0".equals(tag)) {
          return new ItemJalveDorTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bet_race_details_item is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/bottom_sheet_auto_bet_odds_0".equals(tag)) {
          return new OddsRangeBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_auto_bet_odds is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/bottom_sheet_bet_detail_0".equals(tag)) {
          return new BetDetailBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_detail is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/bottom_sheet_bet_preview_0".equals(tag)) {
          return new PlaceBetPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_preview is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/bottom_sheet_bet_slip_system_variant_choose_0".equals(tag)) {
          return new BottomSheetRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_slip_system_variant_choose is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/bottom_sheet_bet_slip_type_0".equals(tag)) {
          return new BottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_bet_slip_type is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/bottom_sheet_dialog_tax_0".equals(tag)) {
          return new JalvedorTaxInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_tax is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/bottom_sheet_dialog_tool_tip_0".equals(tag)) {
          return new JalveDorCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_dialog_tool_tip is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/bottom_sheet_double_dooble_0".equals(tag)) {
          return new DoubleBetSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_double_dooble is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/bottom_sheet_freebets_available_0".equals(tag)) {
          return new FreeBetsAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_freebets_available is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/bottom_sheet_match_and_tournament_info_0".equals(tag)) {
          return new MatchInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_match_and_tournament_info is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/bottom_sheet_multi_bet_0".equals(tag)) {
          return new CardBackgroundBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_multi_bet is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/bottom_sheet_talsavo_show_more_0".equals(tag)) {
          return new SingleBoostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_talsavo_show_more is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/bottom_sheet_share_bet_0".equals(tag)) {
          return new BetStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_share_bet is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/custom_floating_action_button_0".equals(tag)) {
          return new BetStakeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_floating_action_button is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/custom_player_view_wrapper_0".equals(tag)) {
          return new LiveStreamPlayerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_player_view_wrapper is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/dialog_bet_history_more_menu_0".equals(tag)) {
          return new DraveNorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bet_history_more_menu is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/dialog_sport_notification_0".equals(tag)) {
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sport_notification is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/dialog_tournament_you_win_0".equals(tag)) {
          return new ThreeTextCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tournament_you_win is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/fragment_auto_bet_detail_0".equals(tag)) {
          return new DetailsToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_bet_detail is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/fragment_auto_bet_slip_0".equals(tag)) {
          return new JalveDorFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_bet_slip is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/fragment_auto_cashout_0".equals(tag)) {
          return new CashoutAutoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_cashout is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/fragment_auto_multi_bet_slip_0".equals(tag)) {
          return new AutoJalveDorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_multi_bet_slip is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/fragment_auto_single_bet_slip_0".equals(tag)) {
          return new SingleJalveDorBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_auto_single_bet_slip is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/fragment_bet_builder_0".equals(tag)) {
          return new PellaDexMatchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_builder is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/fragment_bet_builder_bottom_sheet_0".equals(tag)) {
          return new JalveDorStakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_builder_bottom_sheet is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/fragment_bet_details_0".equals(tag)) {
          return new CashoutMineTiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_details is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/fragment_bet_history_0".equals(tag)) {
          return new DraveNorBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_history is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/fragment_bet_race_conditions_0".equals(tag)) {
          return new MivoLiaDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_conditions is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/fragment_bet_race_current_0".equals(tag)) {
          return new MivoLiaLeaderboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_current is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/fragment_bet_race_details_main_0".equals(tag)) {
          return new TabbedMivoLiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_details_main is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/fragment_bet_race_leaderboard_0".equals(tag)) {
          return new TabsDateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_leaderboard is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/fragment_bet_race_leaderboard_daily_0".equals(tag)) {
          return new RecycleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_leaderboard_daily is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/fragment_bet_race_main_0".equals(tag)) {
          return new TournamentsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_race_main is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/fragment_bet_slip_bottom_sheet_0".equals(tag)) {
          return new JalveDorSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_bottom_sheet is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/fragment_bet_slip_multi_0".equals(tag)) {
          return new TalsaVoSlipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_multi is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/fragment_bet_slip_new_0".equals(tag)) {
          return new JalveDorBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_new is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/fragment_bet_slip_single_0".equals(tag)) {
          return new SingleJalveDorBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_single is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/fragment_bet_slip_system_0".equals(tag)) {
          return new SystemJalveDorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bet_slip_system is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/fragment_bets_0".equals(tag)) {
          return new DraveNorBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bets is invalid. Received: " + tag);
      }
      case  50: {
        if ("layout/fragment_jalvedor_0".equals(tag)) {
          return new MegaBetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jalvedor is invalid. Received: " + tag);
      }
    }
    return null;
  }

}
