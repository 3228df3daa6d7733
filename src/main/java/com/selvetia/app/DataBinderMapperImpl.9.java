package com.selvetia.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.TextImageItemBinding;
import app.databinding.ToolbarFilterBinding;
import app.databinding.StatsTextBinding;
import app.databinding.HighlightTextBinding;
import app.databinding.CardItemBinding;
import app.databinding.ToolbarBinding2;
import app.databinding.ToolbarFilterBinding2;
import app.databinding.JalveDorFabBinding2;
import app.databinding.MegabetBetCardBinding;
import app.databinding.RadioItemBinding;
import app.databinding.MivoLiaHeaderBinding;
import app.databinding.RebuyBalanceBinding;
import app.databinding.MegabetConfirmBinding;
import app.databinding.SingleTextBinding3;
import app.databinding.BetSharePopUpBinding;
import app.databinding.BalanceToolbarBinding2;
import app.databinding.BackToolbarBinding;
import app.databinding.MegabetInfoBinding;
import app.databinding.MaterialTextBindingImpl;
import app.databinding.ToolbarSearchBinding;
import app.databinding.ToolbarFilterBinding3;
import app.databinding.StakeInputBinding;
import app.databinding.PlayerPlaceBinding;
import app.databinding.ToolbarTranslatedBinding;
import app.databinding.SportToolbarBinding;
import app.databinding.CashoutDialogBinding2;
import app.databinding.StakeInputBinding2;
import app.databinding.PrizeListBinding;
import app.databinding.SportsbookToolbarBinding;
import app.databinding.ToolbarIconsBinding;
import app.databinding.CashoutCardBinding;
import app.databinding.LottieCardBinding;
import app.databinding.FullScreenImageBinding;
import app.databinding.ToolbarFilterBinding5;
import app.databinding.TooltipBinding;
import app.databinding.CheckBoxItemBinding;
import app.databinding.AccumulatorBinding;
import app.databinding.MainToolbarBinding;
import app.databinding.TournamentLiveHeaderBinding;
import app.databinding.AutobetOnboardingBinding;
import app.databinding.TextInputBinding2;
import app.databinding.LabelSwitchBinding;
import app.databinding.CardBinding;
import app.databinding.ToolbarBinding5;
import app.databinding.JalvedorSettingsBinding;
import app.databinding.LabelBinding;
import app.databinding.BetAmountBinding;
import app.databinding.MatchStakeBinding4;
import app.databinding.ToolbarBinding6;
import app.databinding.AutoCashOutBinding4;
import app.databinding.TextBinding;
import app.databinding.TitleSubtitleBinding4;
import app.databinding.TitleTextBinding2;
import app.databinding.SportsToolbarBinding;
import app.databinding.BalanceCardBinding;
import app.databinding.TextValueBinding3;
import app.databinding.ScoreTextBinding;
import app.databinding.SingleTextBinding7;
import app.databinding.JalvedorHeaderBinding;
import app.databinding.ButtonContainerBinding;
import app.databinding.StakeItemBinding7;
import app.databinding.PickedForYouBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps the layout id passed to getDataBinder to the internal id used by the switch cases,
   * despite the field name. The capacity of 412 equals the highest internal id handled below
   * (412).
   */
  private static final SparseIntArray keyToLayoutId = new SparseIntArray(412);

  /**
   * Builds the binding for internal ids 351 to 400, which is block index 7 in getDataBinder. The
   * tag has already been checked as non-null by the caller. It returns null only for an id outside
   * this range.
   */
  private final ViewDataBinding createToolbarAndViewBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case accepts exactly one tag string, "layout/<name>_0", for its internal id. Any other
    // tag on the view means the view does not match the layout the id names. Such a mismatch
    // throws IllegalArgumentException with the received tag, and never falls through to another
    // case.
    switch (internalId) {
      case 351: {
        if ("layout/layout_tournament_place_view_0".equals(tag)) {
          return new PlayerPlaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tournament_place_view is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/layout_tournament_prize_view_0".equals(tag)) {
          return new PrizeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tournament_prize_view is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/live_tv_player_view_0".equals(tag)) {
          return new FullScreenImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for live_tv_player_view is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/mixed_sport_fragment_layout_0".equals(tag)) {
          return new MainToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for mixed_sport_fragment_layout is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/monthly_tournament_chooser_dialog_0".equals(tag)) {
          return new CardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for monthly_tournament_chooser_dialog is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/quick_jalvedor_match_singl_0".equals(tag)) {
          return new MatchStakeBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for quick_jalvedor_match_singl is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/spinner_item_multi_0".equals(tag)) {
          return new TitleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item_multi is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/spinner_item_system_0".equals(tag)) {
          return new SingleTextBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for spinner_item_system is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/sport_filter_spinner_item_0".equals(tag)) {
          return new TextImageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sport_filter_spinner_item is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/toolbar_bet_race_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bet_race is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/toolbar_bet_race_details_0".equals(tag)) {
          return new MivoLiaHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_bet_race_details is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/toolbar_jalvedor_0".equals(tag)) {
          return new BalanceToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_jalvedor is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/toolbar_cheque_redact_0".equals(tag)) {
          return new ToolbarTranslatedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_cheque_redact is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/toolbar_home_0".equals(tag)) {
          return new SportsbookToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/toolbar_live_0".equals(tag)) {
          return new ToolbarFilterBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_live is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/toolbar_live_championship_0".equals(tag)) {
          return new TournamentLiveHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_live_championship is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/toolbar_match_detail_0".equals(tag)) {
          return new ToolbarBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_match_detail is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/toolbar_match_details_new_0".equals(tag)) {
          return new ToolbarBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_match_details_new is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/toolbar_mixed_sport_0".equals(tag)) {
          return new SportsToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_mixed_sport is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/toolbar_single_jalvedor_0".equals(tag)) {
          return new JalvedorHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_single_jalvedor is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout/toolbar_sport_0".equals(tag)) {
          return new ToolbarFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sport is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/toolbar_sport_championship_0".equals(tag)) {
          return new ToolbarFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sport_championship is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/toolbar_sport_tournament_0".equals(tag)) {
          return new RebuyBalanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_sport_tournament is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/toolbar_tournament_details_0".equals(tag)) {
          return new BackToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_tournament_details is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/toolbar_with_back_0".equals(tag)) {
          return new ToolbarFilterBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_back is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/toolbar_with_filter_0".equals(tag)) {
          return new SportToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_filter is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/toolbar_with_title_0".equals(tag)) {
          return new ToolbarIconsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_with_title is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/tooltip_bottom_layout_0".equals(tag)) {
          return new TooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_bottom_layout is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/view_auto_bet_info_0".equals(tag)) {
          return new AutobetOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_bet_info is invalid. Received: " + tag);
      }
      case 381: {
        if ("layout/view_auto_cashout_seek_view_0".equals(tag)) {
          return new JalvedorSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_auto_cashout_seek_view is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/view_autocashout_rule_0".equals(tag)) {
          return new AutoCashOutBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_autocashout_rule is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/view_balance_0".equals(tag)) {
          return new BalanceCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_balance is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/view_bet_race_join_button_0".equals(tag)) {
          return new ButtonContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bet_race_join_button is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/view_bet_slip_favorite_amounts_0".equals(tag)) {
          return new StatsTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bet_slip_favorite_amounts is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/view_jalvedor_fab_0".equals(tag)) {
          return new JalveDorFabBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_jalvedor_fab is invalid. Received: " + tag);
      }
      case 387: {
        if ("layout/view_book_a_bet_confirm_dialog_0".equals(tag)) {
          return new BetSharePopUpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_book_a_bet_confirm_dialog is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/view_button_favorite_bet_0".equals(tag)) {
          return new MaterialTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_button_favorite_bet is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/view_cashout_0".equals(tag)) {
          return new CashoutDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cashout is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/view_cashout_details_0".equals(tag)) {
          return new CashoutCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_cashout_details is invalid. Received: " + tag);
      }
      case 391: {
        if ("layout/view_checkbox_light_0".equals(tag)) {
          return new CheckBoxItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_checkbox_light is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/view_input_for_single_bet_0".equals(tag)) {
          return new TextInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_input_for_single_bet is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/view_label_light_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label_light is invalid. Received: " + tag);
      }
      case 394: {
        if ("layout/view_label_light_medium_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_label_light_medium is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/view_market_text_0".equals(tag)) {
          return new TextValueBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_market_text is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/view_match_odd_0".equals(tag)) {
          return new StakeItemBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for view_match_odd is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/view_match_team_name_0".equals(tag)) {
          return new HighlightTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_match_team_name is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/view_mega_bet_bottom_sheet_0".equals(tag)) {
          return new MegabetBetCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mega_bet_bottom_sheet is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/view_mega_bet_counter_offer_dialog_0".equals(tag)) {
          return new MegabetConfirmBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mega_bet_counter_offer_dialog is invalid. Received: " + tag);
      }
      case 400: {
        if ("layout/view_mega_bet_init_0".equals(tag)) {
          return new MegabetInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mega_bet_init is invalid. Received: " + tag);
      }
    }
    // An internal id with no case here returns null. getDataBinder passes this null straight back
    // to its own caller.
    return null;
  }

  /**
   * Builds the binding for internal ids 401 to 412, which is block index 8 in getDataBinder. Ids
   * 413 to 450 also reach this method through the block arithmetic, but match no case here.
   */
  private final ViewDataBinding createMiscViewBinding(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch (internalId) {
      case 401: {
        if ("layout/view_new_input_text_0".equals(tag)) {
          return new StakeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_input_text is invalid. Received: " + tag);
      }
      case 402: {
        if ("layout/view_new_single_bet_input_text_0".equals(tag)) {
          return new StakeInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_new_single_bet_input_text is invalid. Received: " + tag);
      }
      case 403: {
        if ("layout/view_promotion_badge_0".equals(tag)) {
          return new LottieCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_promotion_badge is invalid. Received: " + tag);
      }
      case 404: {
        if ("layout/view_spinner_params_system_0".equals(tag)) {
          return new AccumulatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_spinner_params_system is invalid. Received: " + tag);
      }
      case 405: {
        if ("layout/view_switch_dark_0".equals(tag)) {
          return new LabelSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_switch_dark is invalid. Received: " + tag);
      }
      case 406: {
        if ("layout/view_system_calculator_input_0".equals(tag)) {
          return new BetAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_system_calculator_input is invalid. Received: " + tag);
      }
      case 407: {
        if ("layout/view_tax_info_0".equals(tag)) {
          return new TitleSubtitleBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tax_info is invalid. Received: " + tag);
      }
      case 408: {
        if ("layout/view_team_count_0".equals(tag)) {
          return new ScoreTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_team_count is invalid. Received: " + tag);
      }
      case 409: {
        if ("layout/view_title_text_0".equals(tag)) {
          return new PickedForYouBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title_text is invalid. Received: " + tag);
      }
      case 410: {
        if ("layout/view_toolbar_filter_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_toolbar_filter is invalid. Received: " + tag);
      }
      case 411: {
        if ("layout/view_tournament_rebuy_pointst_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tournament_rebuy_pointst is invalid. Received: " + tag);
      }
      case 412: {
        if ("layout/view_yellow_text_with_bg_0".equals(tag)) {
          return new SingleTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for view_yellow_text_with_bg is invalid. Received: " + tag);
      }
    }
    // Same rule as the other helper: an id with no case returns null rather than throwing.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds exactly one entry, so the capacity is set to 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Registers the base adapters mapper as a dependency. Layouts and binding ids from that
    // library then resolve alongside the ones in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // keyToLayoutId answers 0 for a layout id it does not hold, so 0 means "not handled here".
    // Internal ids start at 1, so the check below rejects unknown layouts without a separate
    // lookup. An unknown layout id returns null and never reads the view's tag.
    int internalId = keyToLayoutId.get(layoutId);
    if(internalId > 0) {
      Object tag = view.getTag();
      // The tag is the only input the per-layout cases compare against. A view with no tag cannot
      // be matched, so this fails before any helper is chosen. Only the view passed in is checked;
      // no child views are.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles one block of 50 internal layout ids, starting at 1.
      switch((internalId - 1) / 50) {
        case 0:
          // Blocks 0 to 6 cover internal ids 1-50, 51-100, 101-150, 151-200, 201-250, 251-300 and
          // 301-350, in that order. Adding a layout with a new internal id means adding its case
          // to the helper for that block.
          return createLayoutBinder(component, view, internalId, tag);
        case 1:
          return inflateLayoutBinding(component, view, internalId, tag);
        case 2:
          return createLayoutBinding(component, view, internalId, tag);
        case 3:
          return createLayoutBinding3(component, view, internalId, tag);
        case 4:
          return createBinding(component, view, internalId, tag);
        case 5:
          return createLayoutBinding2(component, view, internalId, tag);
        case 6:
          return createBinding2(component, view, internalId, tag);
        case 7:
          return createToolbarAndViewBinding(component, view, internalId, tag);
        case 8:
          return createMiscViewBinding(component, view, internalId, tag);
        // Internal ids of 451 and above give a block index of 9 or more. They land here and the
        // method returns null, so no exception is thrown for them.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = keyToLayoutId.get(layoutId);
    if(internalId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 and is never looked up. Callers must treat 0 as "no layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null check avoids a NullPointerException from unboxing a missing Integer. An
    // unregistered tag therefore gives 0, the same "unknown" value that keyToLayoutId uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  private abstract static class InnerLayoutIdLookup {
    /**
     * Maps tag strings to layout ids for getLayoutId. The capacity is one above the 412 internal
     * ids handled by the switches.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(413);
  }
}
