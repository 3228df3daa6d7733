package com.selvetia.app;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.JalveDorAutobetBinding;
import app.databinding.JalveDorBinding5;
import app.databinding.JalveDorFragmentBinding2;
import app.databinding.JalveDorFreeBetBinding;
import app.databinding.JalveDorSingleBinding;
import app.databinding.BetTaxInfoBinding;
import app.databinding.ClickableTextBinding;
import app.databinding.EmptyResultBinding;
import app.databinding.IconCardBinding;
import app.databinding.ImageBinding;
import app.databinding.InputFieldBinding2;
import app.databinding.JackpotBinding;
import app.databinding.LinearLayoutBinding;
import app.databinding.LiveDetailsBoardBinding;
import app.databinding.LiveMatchesBinding2;
import app.databinding.LoginButtonsBinding;
import app.databinding.MarketSlotBinding;
import app.databinding.MatchCardBinding;
import app.databinding.MatchCardBinding2;
import app.databinding.MatchCardBinding5;
import app.databinding.MatchItemBinding2;
import app.databinding.MatchScoreBinding;
import app.databinding.MatchScoreBinding2;
import app.databinding.MatchScoreBinding3;
import app.databinding.MatchStakeBinding;
import app.databinding.MatchesLayoutBinding;
import app.databinding.TalsavoBinding;
import app.databinding.NoResultsBindingImpl;
import app.databinding.ParticipationWarningContainerBinding;
import app.databinding.PaymentInfoBinding;
import app.databinding.PreMatchSportsBinding;
import app.databinding.PromoBinding;
import app.databinding.RecommendedLeagueBinding;
import app.databinding.ScoreTextBinding2;
import app.databinding.SelectionItemBinding;
import app.databinding.SingleJalveDorBinding;
import app.databinding.SplashBinding;
import app.databinding.SportIconCardBinding;
import app.databinding.SportItemBinding2;
import app.databinding.SportNoResultBinding;
import app.databinding.SportTopLeaguesBinding;
import app.databinding.ZalraVelBinding;
import app.databinding.GarneBexBinding3;
import app.databinding.TeamNameBinding;
import app.databinding.TitleTextContainerBinding;
import app.databinding.ToolbarBinding4;
import app.databinding.TopSportItemBinding;
import app.databinding.TopSportsLiveBinding;
import app.databinding.WebPageBinding;
import app.databinding.WebViewBinding;
import app.databinding.WorldCupTimerBinding;

/**
 * Maps an internal layout id plus the root view's tag to the generated binding class for that
 * layout. Each case accepts only the tag strings listed for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding createBinding2(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each id in the range has its own case, and each case either returns a new binding or throws,
    // so no case falls through into the next one. Keep that shape when adding a case; a missing
    // return or throw would let execution run into the following case.
    switch (internalId) {
      case 301: {
        // The tag must equal the full "layout/<name>_0" string exactly. The equals call is made on
        // the literal, so a null tag returns false instead of throwing NullPointerException, and
        // the call then reaches the throw below.
        if ("layout/layout_guest_mode_0".equals(tag)) {
          return new LoginButtonsBinding(component, view);
        }
        // A wrong or missing tag fails here rather than falling through to another layout's
        // binding. The message names the expected layout and the received tag, and a null tag
        // shows as "null". This turns a view from the wrong layout into an immediate error instead
        // of a binding built on mismatched views.
        throw new IllegalArgumentException("The tag for layout_guest_mode is invalid. Received: " + tag);
      }
      case 302: {
        if ("layout/layout_home_banner_0".equals(tag)) {
          return new SportTopLeaguesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_banner is invalid. Received: " + tag);
      }
      case 303: {
        if ("layout/layout_home_expert_child_0".equals(tag)) {
          return new PreMatchSportsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_expert_child is invalid. Received: " + tag);
      }
      case 304: {
        if ("layout/layout_home_jackpot_0".equals(tag)) {
          return new JackpotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_jackpot is invalid. Received: " + tag);
      }
      case 305: {
        if ("layout/layout_home_multi_bet_header_0".equals(tag)) {
          return new TalsavoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_multi_bet_header is invalid. Received: " + tag);
      }
      case 306: {
        if ("layout/layout_home_top_five_0".equals(tag)) {
          return new LiveMatchesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_five is invalid. Received: " + tag);
      }
      case 307: {
        if ("layout/layout_home_top_live_sport_tab_0".equals(tag)) {
          return new SportIconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_live_sport_tab is invalid. Received: " + tag);
      }
      case 308: {
        if ("layout/layout_home_top_sport_0".equals(tag)) {
          return new MatchesLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_sport is invalid. Received: " + tag);
      }
      case 309: {
        if ("layout/layout_home_top_sport_child_0".equals(tag)) {
          return new TopSportsLiveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_sport_child is invalid. Received: " + tag);
      }
      case 310: {
        if ("layout/layout_home_top_sport_tab_0".equals(tag)) {
          return new TopSportItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_top_sport_tab is invalid. Received: " + tag);
      }
      case 311: {
        if ("layout/layout_home_world_cup_0".equals(tag)) {
          return new WorldCupTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_world_cup is invalid. Received: " + tag);
      }
      case 312: {
        if ("layout/layout_home_world_cup_time_0".equals(tag)) {
          return new SelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_world_cup_time is invalid. Received: " + tag);
      }
      case 313: {
        if ("layout/layout_input_0".equals(tag)) {
          return new InputFieldBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_input is invalid. Received: " + tag);
      }
      case 314: {
        if ("layout/layout_jackpot_view_0".equals(tag)) {
          return new IconCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_jackpot_view is invalid. Received: " + tag);
      }
      case 315: {
        if ("layout/layout_live_detail_team_info_0".equals(tag)) {
          return new SportItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_detail_team_info is invalid. Received: " + tag);
      }
      case 316: {
        if ("layout/layout_live_detail_team_info_one_competitor_0".equals(tag)) {
          return new TeamNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_detail_team_info_one_competitor is invalid. Received: " + tag);
      }
      case 317: {
        if ("layout/layout_live_info_overlay_view_0".equals(tag)) {
          return new ImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_info_overlay_view is invalid. Received: " + tag);
      }
      case 318: {
        if ("layout/layout_live_info_web_view_toolbar_0".equals(tag)) {
          return new MatchCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_info_web_view_toolbar is invalid. Received: " + tag);
      }
      case 319: {
        if ("layout/layout_live_info_web_view_toolbar_pip_0".equals(tag)) {
          return new MatchScoreBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_info_web_view_toolbar_pip is invalid. Received: " + tag);
      }
      case 320: {
        if ("layout/layout_live_score_text_0".equals(tag)) {
          return new ScoreTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_score_text is invalid. Received: " + tag);
      }
      case 321: {
        if ("layout/layout_match_live_updates_0".equals(tag)) {
          return new LiveDetailsBoardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_live_updates is invalid. Received: " + tag);
      }
      case 322: {
        if ("layout/layout_match_view_0".equals(tag)) {
          return new MatchCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_match_view is invalid. Received: " + tag);
      }
      case 323: {
        if ("layout/layout_material_toolbar_0".equals(tag)) {
          return new ToolbarBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_material_toolbar is invalid. Received: " + tag);
      }
      case 324: {
        if ("layout/layout_menu_items_web_page_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_menu_items_web_page is invalid. Received: " + tag);
      }
      case 325: {
        if ("layout/layout_multi_bet_slip_footer_0".equals(tag)) {
          return new JalveDorFreeBetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multi_bet_slip_footer is invalid. Received: " + tag);
      }
      case 326: {
        if ("layout/layout_multy_auto_bet_slip_footer_0".equals(tag)) {
          return new JalveDorFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_multy_auto_bet_slip_footer is invalid. Received: " + tag);
      }
      case 327: {
        if ("layout/layout_new_jackpot_view_0".equals(tag)) {
          return new PromoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_jackpot_view is invalid. Received: " + tag);
      }
      case 328: {
        if ("layout/layout_no_result_message_0".equals(tag)) {
          return new SportNoResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_result_message is invalid. Received: " + tag);
      }
      case 329: {
        if ("layout/layout_no_results_0".equals(tag)) {
          return new EmptyResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_results is invalid. Received: " + tag);
      }
      case 330: {
        if ("layout/layout_no_results_tournament_0".equals(tag)) {
          return new NoResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_results_tournament is invalid. Received: " + tag);
      }
      case 331: {
        if ("layout/layout_odds_boots_0".equals(tag)) {
          return new TitleTextContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_odds_boots is invalid. Received: " + tag);
      }
      case 332: {
        if ("layout/layout_participation_warning_dialog_0".equals(tag)) {
          return new ParticipationWarningContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_participation_warning_dialog is invalid. Received: " + tag);
      }
      case 333: {
        if ("layout/layout_pip_mode_placeholder_0".equals(tag)) {
          return new ClickableTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pip_mode_placeholder is invalid. Received: " + tag);
      }
      case 334: {
        if ("layout/layout_quick_bet_match_0".equals(tag)) {
          return new MatchStakeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_quick_bet_match is invalid. Received: " + tag);
      }
      case 335: {
        if ("layout/layout_recommended_leagues_0".equals(tag)) {
          return new RecommendedLeagueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recommended_leagues is invalid. Received: " + tag);
      }
      case 336: {
        if ("layout/layout_result_filter_view_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_result_filter_view is invalid. Received: " + tag);
      }
      case 337: {
        if ("layout/layout_share_bet_history_0".equals(tag)) {
          return new ZalraVelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_share_bet_history is invalid. Received: " + tag);
      }
      case 338: {
        if ("layout/layout_single_auto_bet_slip_footer_0".equals(tag)) {
          return new JalveDorAutobetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_auto_bet_slip_footer is invalid. Received: " + tag);
      }
      case 339: {
        if ("layout/layout_single_bet_slip_footer_0".equals(tag)) {
          return new JalveDorSingleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_bet_slip_footer is invalid. Received: " + tag);
      }
      case 340: {
        if ("layout/layout_single_jalvedor_bottom_side_0".equals(tag)) {
          // The binding class names do not follow the layout names in this range, for example
          // layout_home_banner builds SportTopLeaguesBinding. Pair each case by its tag string and
          // never infer the class from the layout name.
          return new SingleJalveDorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_single_jalvedor_bottom_side is invalid. Received: " + tag);
      }
      case 341: {
        if ("layout-fa/layout_skeleton_0".equals(tag)) {
          return new MarketSlotBinding(component, view);
        }
        if ("layout/layout_skeleton_0".equals(tag)) {
          return new MatchScoreBinding2(component, view);
        }
        // This is reached only when the tag matches neither skeleton variant, including a null
        // tag.
        throw new IllegalArgumentException("The tag for layout_skeleton is invalid. Received: " + tag);
      }
      case 342: {
        if ("layout/layout_splash_0".equals(tag)) {
          return new SplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_splash is invalid. Received: " + tag);
      }
      case 343: {
        if ("layout/layout_super_promotions_0".equals(tag)) {
          return new GarneBexBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_promotions is invalid. Received: " + tag);
      }
      case 344: {
        if ("layout/layout_system_bet_slip_footer_0".equals(tag)) {
          return new JalveDorBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_system_bet_slip_footer is invalid. Received: " + tag);
      }
      case 345: {
        if ("layout/layout_tax_info_0".equals(tag)) {
          return new PaymentInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tax_info is invalid. Received: " + tag);
      }
      case 346: {
        if ("layout/layout_tax_values_0".equals(tag)) {
          // Layout id 341 is the only one here with two tag variants, one from the layout-fa
          // folder and one from the default folder. Each variant gets its own binding class, so
          // the concrete type returned for 341 depends on which file was inflated. Code that needs
          // a specific class must check the type rather than assume one. Both strings are exact
          // and distinct, so the order of the two checks does not change the result. A new variant
          // of this layout needs its own branch before the throw.
          return new BetTaxInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tax_values is invalid. Received: " + tag);
      }
      case 347: {
        if ("layout/layout_teams_0".equals(tag)) {
          return new MatchScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_teams is invalid. Received: " + tag);
      }
      case 348: {
        if ("layout/layout_teams_vertical_0".equals(tag)) {
          return new MatchCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_teams_vertical is invalid. Received: " + tag);
      }
      case 349: {
        if ("layout/layout_third_web_page_0".equals(tag)) {
          return new WebPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_third_web_page is invalid. Received: " + tag);
      }
      case 350: {
        if ("layout/layout_top_match_of_the_day_0".equals(tag)) {
          return new MatchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_match_of_the_day is invalid. Received: " + tag);
      }
    }
    // Ids with no case fall out of the switch and return null instead of throwing. A null result
    // means "not handled by this range", not "bad tag". Only a known id with a wrong tag throws.
    return null;
  }
}
