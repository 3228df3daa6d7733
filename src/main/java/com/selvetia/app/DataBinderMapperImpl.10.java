package com.selvetia.app;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

import com.selvetia.melbetgh.R;
import java.util.HashMap;

/**
 * The mapper relates string keys to layout resource ids for the data binding base class. The ids
 * come from the R class of package com.selvetia.melbetgh, not from this class's own package. A new
 * entry therefore needs its layout file to exist under that package's resources before R.layout
 * will have a matching field.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The constructor argument 412 only sets the starting capacity. The array still grows beyond 412
   * entries and begins empty, and nothing in this file adds to it. The number equals the count of
   * distinct layout ids below, which is one less than the 413 string keys.
   */
  private static final SparseIntArray keyIdArray = new SparseIntArray(412);

  // Maps generated layout tag keys to their layout resource ids.
  private abstract static class LayoutIdMap {
    /**
     * There is one entry per put below, 413 in total. HashMap rounds a requested capacity of 413
     * up to 512 buckets. With the default 0.75 load factor the resize threshold is 384, so the
     * table doubles to 1024 when the 385th entry is added in the static block. The field is
     * declared as a raw HashMap, so get returns Object and the value must be cast to Integer. A
     * missing key returns null rather than a default, so unboxing that result straight to int
     * throws NullPointerException. The static block runs when LayoutIdMap is first initialized,
     * not when the outer class loads. The JVM finishes class initialization before another thread
     * can read layoutIds, so any reader sees all 413 entries. Nothing else in this file writes to
     * the map.
     */
    static final HashMap layoutIds = new HashMap<String, Integer>(413);
    static {
      // Entries are listed in resource-name order. HashMap keeps no order, so position has no
      // runtime effect and a new entry can go anywhere. Putting the same key twice would keep only
      // the later value and lose the earlier one without any error. No key here is repeated.
      layoutIds.put("layout/activity_authentication_0", R.layout.activity_authentication);
      // Every key is the folder name, a slash, the layout file name and "_0". The value is the
      // R.layout field with that same file name. If a layout file is renamed, both halves must
      // change together. A stale R reference fails the build, but a stale key string still
      // compiles and simply stops matching. A lookup string with any other suffix, or with no
      // folder prefix, finds no entry.
      layoutIds.put("layout/activity_e_sport_0", R.layout.activity_e_sport);
      layoutIds.put("layout/activity_landing_0", R.layout.activity_landing);
      layoutIds.put("layout/activity_main_0", R.layout.activity_main);
      layoutIds.put("layout/activity_more_0", R.layout.activity_more);
      // Both the key and the R field spell the name "activtiy", and a lookup must use exactly that
      // string. If the spelling is changed in the key only, or in the layout file only, the
      // entries no longer match. The same applies to "dooble", "mothly", "cashot", "dailty",
      // "leaderbord", "singl", "favorte", "tournamnt", "multy", "boots" and "pointst".
      layoutIds.put("layout/activity_pip_live_tv_activtiy_0", R.layout.activity_pip_live_tv_activtiy);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/bet_history_settled_footer_0", R.layout.bet_history_settled_footer);
      layoutIds.put("layout/bet_history_user_winning_card_0", R.layout.bet_history_user_winning_card);
      layoutIds.put("layout/bet_race_details_item_0", R.layout.bet_race_details_item);
      layoutIds.put("layout/bottom_sheet_auto_bet_odds_0", R.layout.bottom_sheet_auto_bet_odds);
      layoutIds.put("layout/bottom_sheet_bet_detail_0", R.layout.bottom_sheet_bet_detail);
      layoutIds.put("layout/bottom_sheet_bet_preview_0", R.layout.bottom_sheet_bet_preview);
      layoutIds.put("layout/bottom_sheet_bet_slip_system_variant_choose_0", R.layout.bottom_sheet_bet_slip_system_variant_choose);
      layoutIds.put("layout/bottom_sheet_bet_slip_type_0", R.layout.bottom_sheet_bet_slip_type);
      layoutIds.put("layout/bottom_sheet_dialog_tax_0", R.layout.bottom_sheet_dialog_tax);
      layoutIds.put("layout/bottom_sheet_dialog_tool_tip_0", R.layout.bottom_sheet_dialog_tool_tip);
      layoutIds.put("layout/bottom_sheet_double_dooble_0", R.layout.bottom_sheet_double_dooble);
      layoutIds.put("layout/bottom_sheet_freebets_available_0", R.layout.bottom_sheet_freebets_available);
      layoutIds.put("layout/bottom_sheet_match_and_tournament_info_0", R.layout.bottom_sheet_match_and_tournament_info);
      layoutIds.put("layout/bottom_sheet_multi_bet_0", R.layout.bottom_sheet_multi_bet);
      layoutIds.put("layout/bottom_sheet_talsavo_show_more_0", R.layout.bottom_sheet_talsavo_show_more);
      layoutIds.put("layout/bottom_sheet_share_bet_0", R.layout.bottom_sheet_share_bet);
      layoutIds.put("layout/custom_floating_action_button_0", R.layout.custom_floating_action_button);
      layoutIds.put("layout/custom_player_view_wrapper_0", R.layout.custom_player_view_wrapper);
      layoutIds.put("layout/dialog_bet_history_more_menu_0", R.layout.dialog_bet_history_more_menu);
      layoutIds.put("layout/dialog_sport_notification_0", R.layout.dialog_sport_notification);
      layoutIds.put("layout/dialog_tournament_you_win_0", R.layout.dialog_tournament_you_win);
      layoutIds.put("layout/fragment_auto_bet_detail_0", R.layout.fragment_auto_bet_detail);
      layoutIds.put("layout/fragment_auto_bet_slip_0", R.layout.fragment_auto_bet_slip);
      layoutIds.put("layout/fragment_auto_cashout_0", R.layout.fragment_auto_cashout);
      layoutIds.put("layout/fragment_auto_multi_bet_slip_0", R.layout.fragment_auto_multi_bet_slip);
      layoutIds.put("layout/fragment_auto_single_bet_slip_0", R.layout.fragment_auto_single_bet_slip);
      layoutIds.put("layout/fragment_bet_builder_0", R.layout.fragment_bet_builder);
      layoutIds.put("layout/fragment_bet_builder_bottom_sheet_0", R.layout.fragment_bet_builder_bottom_sheet);
      layoutIds.put("layout/fragment_bet_details_0", R.layout.fragment_bet_details);
      layoutIds.put("layout/fragment_bet_history_0", R.layout.fragment_bet_history);
      layoutIds.put("layout/fragment_bet_race_conditions_0", R.layout.fragment_bet_race_conditions);
      layoutIds.put("layout/fragment_bet_race_current_0", R.layout.fragment_bet_race_current);
      layoutIds.put("layout/fragment_bet_race_details_main_0", R.layout.fragment_bet_race_details_main);
      layoutIds.put("layout/fragment_bet_race_leaderboard_0", R.layout.fragment_bet_race_leaderboard);
      layoutIds.put("layout/fragment_bet_race_leaderboard_daily_0", R.layout.fragment_bet_race_leaderboard_daily);
      layoutIds.put("layout/fragment_bet_race_main_0", R.layout.fragment_bet_race_main);
      layoutIds.put("layout/fragment_bet_slip_bottom_sheet_0", R.layout.fragment_bet_slip_bottom_sheet);
      layoutIds.put("layout/fragment_bet_slip_multi_0", R.layout.fragment_bet_slip_multi);
      layoutIds.put("layout/fragment_bet_slip_new_0", R.layout.fragment_bet_slip_new);
      layoutIds.put("layout/fragment_bet_slip_single_0", R.layout.fragment_bet_slip_single);
      layoutIds.put("layout/fragment_bet_slip_system_0", R.layout.fragment_bet_slip_system);
      layoutIds.put("layout/fragment_bets_0", R.layout.fragment_bets);
      layoutIds.put("layout/fragment_jalvedor_0", R.layout.fragment_jalvedor);
      layoutIds.put("layout/fragment_jalvedor_child_0", R.layout.fragment_jalvedor_child);
      layoutIds.put("layout/fragment_bonus_sport_championship_main_0", R.layout.fragment_bonus_sport_championship_main);
      layoutIds.put("layout/fragment_bonus_sport_championships_0", R.layout.fragment_bonus_sport_championships);
      layoutIds.put("layout/fragment_bonus_sport_matches_0", R.layout.fragment_bonus_sport_matches);
      layoutIds.put("layout/fragment_cashout_dialog_0", R.layout.fragment_cashout_dialog);
      layoutIds.put("layout/fragment_chat_share_bet_0", R.layout.fragment_chat_share_bet);
      layoutIds.put("layout/fragment_details_cash_out_history_0", R.layout.fragment_details_cash_out_history);
      layoutIds.put("layout/fragment_details_edited_bets_0", R.layout.fragment_details_edited_bets);
      layoutIds.put("layout/fragment_details_my_bets_0", R.layout.fragment_details_my_bets);
      layoutIds.put("layout/fragment_dialog_single_bet_0", R.layout.fragment_dialog_single_bet);
      layoutIds.put("layout/fragment_dialog_telvonex_popup_0", R.layout.fragment_dialog_telvonex_popup);
      layoutIds.put("layout/fragment_dialog_streaming_games_0", R.layout.fragment_dialog_streaming_games);
      layoutIds.put("layout/fragment_e_sport_championships_0", R.layout.fragment_e_sport_championships);
      layoutIds.put("layout/fragment_e_sport_favorites_0", R.layout.fragment_e_sport_favorites);
      layoutIds.put("layout/fragment_e_sport_game_page_0", R.layout.fragment_e_sport_game_page);
      layoutIds.put("layout/fragment_e_sport_live_matches_0", R.layout.fragment_e_sport_live_matches);
      layoutIds.put("layout/fragment_favorite_events_0", R.layout.fragment_favorite_events);
      layoutIds.put("layout/fragment_favorite_leagues_0", R.layout.fragment_favorite_leagues);
      layoutIds.put("layout/fragment_favorite_team_detail_0", R.layout.fragment_favorite_team_detail);
      layoutIds.put("layout/fragment_favorite_teams_0", R.layout.fragment_favorite_teams);
      layoutIds.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      layoutIds.put("layout/fragment_filter_bottom_sheet_0", R.layout.fragment_filter_bottom_sheet);
      layoutIds.put("layout/fragment_group_stage_conditions_0", R.layout.fragment_group_stage_conditions);
      layoutIds.put("layout/fragment_group_stage_leaderboard_0", R.layout.fragment_group_stage_leaderboard);
      layoutIds.put("layout/fragment_group_stage_main_0", R.layout.fragment_group_stage_main);
      layoutIds.put("layout/fragment_group_stage_rules_0", R.layout.fragment_group_stage_rules);
      layoutIds.put("layout/fragment_group_stage_standings_0", R.layout.fragment_group_stage_standings);
      layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutIds.put("layout/fragment_home_see_all_0", R.layout.fragment_home_see_all);
      layoutIds.put("layout/fragment_jackpot_details_0", R.layout.fragment_jackpot_details);
      layoutIds.put("layout/fragment_league_group_0", R.layout.fragment_league_group);
      layoutIds.put("layout/fragment_live_0", R.layout.fragment_live);
      layoutIds.put("layout/fragment_live_matches_0", R.layout.fragment_live_matches);
      layoutIds.put("layout/fragment_match_detail_stats_0", R.layout.fragment_match_detail_stats);
      layoutIds.put("layout/fragment_match_details_0", R.layout.fragment_match_details);
      layoutIds.put("layout/fragment_match_details_live_0", R.layout.fragment_match_details_live);
      layoutIds.put("layout/fragment_match_details_live_pip_0", R.layout.fragment_match_details_live_pip);
      layoutIds.put("layout/fragment_match_details_main_0", R.layout.fragment_match_details_main);
      layoutIds.put("layout/fragment_match_details_period_child_0", R.layout.fragment_match_details_period_child);
      layoutIds.put("layout/fragment_match_details_tv_0", R.layout.fragment_match_details_tv);
      layoutIds.put("layout/fragment_new_tournament_conditions_0", R.layout.fragment_new_tournament_conditions);
      layoutIds.put("layout/fragment_new_tournament_details_0", R.layout.fragment_new_tournament_details);
      layoutIds.put("layout/fragment_new_tournament_leaderboard_0", R.layout.fragment_new_tournament_leaderboard);
      layoutIds.put("layout/fragment_new_tournament_leaderboard_daily_0", R.layout.fragment_new_tournament_leaderboard_daily);
      layoutIds.put("layout/fragment_new_tournament_leaderboard_mothly_0", R.layout.fragment_new_tournament_leaderboard_mothly);
      layoutIds.put("layout/fragment_outright_0", R.layout.fragment_outright);
      layoutIds.put("layout/fragment_partial_cashot_0", R.layout.fragment_partial_cashot);
      layoutIds.put("layout/fragment_results_0", R.layout.fragment_results);
      layoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
      layoutIds.put("layout/fragment_search_events_0", R.layout.fragment_search_events);
      layoutIds.put("layout/fragment_search_leagues_0", R.layout.fragment_search_leagues);
      layoutIds.put("layout/fragment_selected_leagues_0", R.layout.fragment_selected_leagues);
      layoutIds.put("layout/fragment_selected_leagues_events_0", R.layout.fragment_selected_leagues_events);
      layoutIds.put("layout/fragment_selected_leagues_outright_0", R.layout.fragment_selected_leagues_outright);
      layoutIds.put("layout/fragment_sport_ai_matches_0", R.layout.fragment_sport_ai_matches);
      layoutIds.put("layout/fragment_sport_championship_main_0", R.layout.fragment_sport_championship_main);
      layoutIds.put("layout/fragment_sport_championships_0", R.layout.fragment_sport_championships);
      layoutIds.put("layout/fragment_sport_matches_0", R.layout.fragment_sport_matches);
      layoutIds.put("layout/fragment_sport_matches_main_0", R.layout.fragment_sport_matches_main);
      layoutIds.put("layout/fragment_sport_tournament_main_0", R.layout.fragment_sport_tournament_main);
      layoutIds.put("layout/fragment_sport_tournament_rebuy_0", R.layout.fragment_sport_tournament_rebuy);
      layoutIds.put("layout/fragment_sports_0", R.layout.fragment_sports);
      layoutIds.put("layout/fragment_super_promotions_0", R.layout.fragment_super_promotions);
      layoutIds.put("layout/fragment_super_tip_matches_0", R.layout.fragment_super_tip_matches);
      layoutIds.put("layout/fragment_system_calculator_0", R.layout.fragment_system_calculator);
      layoutIds.put("layout/fragment_tournament_leaderboard_dailty_user_card_0", R.layout.fragment_tournament_leaderboard_dailty_user_card);
      layoutIds.put("layout/group_stage_leaderboard_header_item_0", R.layout.group_stage_leaderboard_header_item);
      layoutIds.put("layout/group_stage_leaderboard_user_cards_0", R.layout.group_stage_leaderboard_user_cards);
      layoutIds.put("layout/group_stage_rules_item_0", R.layout.group_stage_rules_item);
      layoutIds.put("layout/home_page_nav_bar_item_0", R.layout.home_page_nav_bar_item);
      layoutIds.put("layout/image_item_logo_0", R.layout.image_item_logo);
      layoutIds.put("layout/item_all_selected_league_0", R.layout.item_all_selected_league);
      layoutIds.put("layout/item_auto_bet_detail_bottom_0", R.layout.item_auto_bet_detail_bottom);
      layoutIds.put("layout/item_auto_bet_detail_header_0", R.layout.item_auto_bet_detail_header);
      layoutIds.put("layout/item_auto_bet_history_0", R.layout.item_auto_bet_history);
      layoutIds.put("layout/item_auto_bet_odd_0", R.layout.item_auto_bet_odd);
      layoutIds.put("layout/item_autobet_detail_0", R.layout.item_autobet_detail);
      layoutIds.put("layout/item_bet_builder_bet_slip_view_0", R.layout.item_bet_builder_bet_slip_view);
      layoutIds.put("layout/item_bet_builder_bottom_sheet_adapter_0", R.layout.item_bet_builder_bottom_sheet_adapter);
      layoutIds.put("layout/item_bet_builder_share_stake_name_0", R.layout.item_bet_builder_share_stake_name);
      layoutIds.put("layout/item_bet_builder_stake_name_0", R.layout.item_bet_builder_stake_name);
      layoutIds.put("layout/item_bet_detail_bet_builder_0", R.layout.item_bet_detail_bet_builder);
      layoutIds.put("layout/item_bet_details_0", R.layout.item_bet_details);
      layoutIds.put("layout/item_bet_details_result_sum_0", R.layout.item_bet_details_result_sum);
      layoutIds.put("layout/item_bet_preview_bet_builder_0", R.layout.item_bet_preview_bet_builder);
      layoutIds.put("layout/item_bet_preview_footer_0", R.layout.item_bet_preview_footer);
      layoutIds.put("layout/item_bet_preview_header_0", R.layout.item_bet_preview_header);
      layoutIds.put("layout/item_bet_preview_stake_0", R.layout.item_bet_preview_stake);
      layoutIds.put("layout/item_bet_race_championship_0", R.layout.item_bet_race_championship);
      layoutIds.put("layout/item_bet_race_finished_0", R.layout.item_bet_race_finished);
      layoutIds.put("layout/item_bet_race_leaderboard_no_winner_in_current_0", R.layout.item_bet_race_leaderboard_no_winner_in_current);
      layoutIds.put("layout/item_bet_race_leaderbord_winners_upcoming_0", R.layout.item_bet_race_leaderbord_winners_upcoming);
      layoutIds.put("layout/item_bet_race_leagues_0", R.layout.item_bet_race_leagues);
      layoutIds.put("layout/item_bet_race_many_winners_0", R.layout.item_bet_race_many_winners);
      layoutIds.put("layout/item_bet_race_many_winners_single_item_0", R.layout.item_bet_race_many_winners_single_item);
      layoutIds.put("layout/item_bet_race_sports_0", R.layout.item_bet_race_sports);
      layoutIds.put("layout/item_bet_race_upcoming_0", R.layout.item_bet_race_upcoming);
      layoutIds.put("layout/item_bet_race_winners_0", R.layout.item_bet_race_winners);
      layoutIds.put("layout/item_bet_share_bet_builder_multi_0", R.layout.item_bet_share_bet_builder_multi);
      layoutIds.put("layout/item_bet_share_multi_0", R.layout.item_bet_share_multi);
      layoutIds.put("layout/item_bet_slip_bet_builder_multi_0", R.layout.item_bet_slip_bet_builder_multi);
      layoutIds.put("layout/item_bet_slip_bet_builder_single_0", R.layout.item_bet_slip_bet_builder_single);
      layoutIds.put("layout/item_bet_slip_multi_0", R.layout.item_bet_slip_multi);
      layoutIds.put("layout/item_bet_slip_single_0", R.layout.item_bet_slip_single);
      layoutIds.put("layout/item_bet_slip_single_freebet_0", R.layout.item_bet_slip_single_freebet);
      layoutIds.put("layout/item_bet_slip_slider_0", R.layout.item_bet_slip_slider);
      layoutIds.put("layout/item_bet_slip_system_0", R.layout.item_bet_slip_system);
      layoutIds.put("layout/item_bet_slip_system_bet_builder_0", R.layout.item_bet_slip_system_bet_builder);
      layoutIds.put("layout/item_bet_slip_tax_0", R.layout.item_bet_slip_tax);
      layoutIds.put("layout/item_bet_type_filter_0", R.layout.item_bet_type_filter);
      layoutIds.put("layout/item_jalvedor_match_0", R.layout.item_jalvedor_match);
      layoutIds.put("layout/item_jalvedor_match_bet_builder_0", R.layout.item_jalvedor_match_bet_builder);
      layoutIds.put("layout/item_jalvedor_match_singl_0", R.layout.item_jalvedor_match_singl);
      layoutIds.put("layout/item_championship_tournament_0", R.layout.item_championship_tournament);
      layoutIds.put("layout/item_championship_tournament_esport_0", R.layout.item_championship_tournament_esport);
      layoutIds.put("layout/item_cheque_redact_add_0", R.layout.item_cheque_redact_add);
      layoutIds.put("layout/item_cheque_redact_match_0", R.layout.item_cheque_redact_match);
      layoutIds.put("layout/item_child_cashout_history_0", R.layout.item_child_cashout_history);
      layoutIds.put("layout/item_date_filter_view_0", R.layout.item_date_filter_view);
      layoutIds.put("layout/item_details_header_0", R.layout.item_details_header);
      layoutIds.put("layout/item_e_sport_championship_0", R.layout.item_e_sport_championship);
      layoutIds.put("layout/item_e_sport_championship_tournament_0", R.layout.item_e_sport_championship_tournament);
      layoutIds.put("layout/item_e_sport_filter_0", R.layout.item_e_sport_filter);
      layoutIds.put("layout/item_edit_bet_stake_0", R.layout.item_edit_bet_stake);
      layoutIds.put("layout/item_edits_bet_header_0", R.layout.item_edits_bet_header);
      layoutIds.put("layout/item_empty_outright_view_0", R.layout.item_empty_outright_view);
      layoutIds.put("layout/item_expert_widget_0", R.layout.item_expert_widget);
      layoutIds.put("layout/item_expert_widget_match_0", R.layout.item_expert_widget_match);
      layoutIds.put("layout/item_favorite_championship_0", R.layout.item_favorite_championship);
      layoutIds.put("layout/item_favorite_sport_0", R.layout.item_favorite_sport);
      layoutIds.put("layout/item_favorite_team_match_active_0", R.layout.item_favorite_team_match_active);
      layoutIds.put("layout/item_favorite_team_match_completed_0", R.layout.item_favorite_team_match_completed);
      layoutIds.put("layout/item_favorite_team_matches_completed_0", R.layout.item_favorite_team_matches_completed);
      layoutIds.put("layout/item_favorite_team_sport_0", R.layout.item_favorite_team_sport);
      layoutIds.put("layout/item_favorte_team_0", R.layout.item_favorte_team);
      layoutIds.put("layout/item_free_bet_available_0", R.layout.item_free_bet_available);
      layoutIds.put("layout/item_group_cashout_history_0", R.layout.item_group_cashout_history);
      layoutIds.put("layout/item_group_stage_banner_0", R.layout.item_group_stage_banner);
      layoutIds.put("layout/item_group_stage_condition_0", R.layout.item_group_stage_condition);
      layoutIds.put("layout/item_group_stage_condition_prize_0", R.layout.item_group_stage_condition_prize);
      layoutIds.put("layout/item_group_stage_leaderboard_0", R.layout.item_group_stage_leaderboard);
      layoutIds.put("layout/item_group_stage_leaderboard_no_winner_in_current_0", R.layout.item_group_stage_leaderboard_no_winner_in_current);
      layoutIds.put("layout/item_group_stage_leaderboard_winners_header_0", R.layout.item_group_stage_leaderboard_winners_header);
      layoutIds.put("layout/item_group_stage_many_winners_0", R.layout.item_group_stage_many_winners);
      layoutIds.put("layout/item_group_stage_many_winners_single_item_0", R.layout.item_group_stage_many_winners_single_item);
      layoutIds.put("layout/item_group_stage_standing_row_0", R.layout.item_group_stage_standing_row);
      layoutIds.put("layout/item_group_stage_standings_0", R.layout.item_group_stage_standings);
      layoutIds.put("layout/item_group_stage_standings_country_0", R.layout.item_group_stage_standings_country);
      layoutIds.put("layout/item_group_stage_standings_header_0", R.layout.item_group_stage_standings_header);
      layoutIds.put("layout/item_group_stage_standings_results_0", R.layout.item_group_stage_standings_results);
      layoutIds.put("layout/item_group_stage_winners_0", R.layout.item_group_stage_winners);
      layoutIds.put("layout/item_home_banner_multi_bet_boost_0", R.layout.item_home_banner_multi_bet_boost);
      layoutIds.put("layout/item_home_bet_builder_banner_0", R.layout.item_home_bet_builder_banner);
      layoutIds.put("layout/item_home_multi_bet_banner_0", R.layout.item_home_multi_bet_banner);
      layoutIds.put("layout/item_home_single_boost_banner_0", R.layout.item_home_single_boost_banner);
      layoutIds.put("layout/item_home_top_match_banner_0", R.layout.item_home_top_match_banner);
      layoutIds.put("layout/item_home_top_match_navigator_0", R.layout.item_home_top_match_navigator);
      layoutIds.put("layout/item_jackpot_0", R.layout.item_jackpot);
      layoutIds.put("layout/item_jackpot_details_0", R.layout.item_jackpot_details);
      layoutIds.put("layout/item_jackpot_details_win_0", R.layout.item_jackpot_details_win);
      layoutIds.put("layout/item_live_championship_0", R.layout.item_live_championship);
      layoutIds.put("layout/item_live_championship_header_0", R.layout.item_live_championship_header);
      layoutIds.put("layout/item_market_0", R.layout.item_market);
      layoutIds.put("layout/item_market_default_type_empty_0", R.layout.item_market_default_type_empty);
      layoutIds.put("layout/item_market_single_0", R.layout.item_market_single);
      layoutIds.put("layout/item_market_single_bet_builder_0", R.layout.item_market_single_bet_builder);
      layoutIds.put("layout/item_market_single_detail_0", R.layout.item_market_single_detail);
      layoutIds.put("layout/item_market_type_empty_card_0", R.layout.item_market_type_empty_card);
      layoutIds.put("layout/item_match_detail_market_0", R.layout.item_match_detail_market);
      layoutIds.put("layout/item_match_detail_market_bet_builder_0", R.layout.item_match_detail_market_bet_builder);
      layoutIds.put("layout/item_match_detail_period_bet_builder_0", R.layout.item_match_detail_period_bet_builder);
      layoutIds.put("layout/item_match_detail_scores_0", R.layout.item_match_detail_scores);
      layoutIds.put("layout/item_match_detail_stakes_0", R.layout.item_match_detail_stakes);
      layoutIds.put("layout/item_match_detail_stakes_bet_builder_0", R.layout.item_match_detail_stakes_bet_builder);
      layoutIds.put("layout/item_match_details_factor_0", R.layout.item_match_details_factor);
      layoutIds.put("layout/item_match_tournament_name_0", R.layout.item_match_tournament_name);
      layoutIds.put("layout/item_multi_bet_history_0", R.layout.item_multi_bet_history);
      layoutIds.put("layout/item_talsavo_off_the_day_0", R.layout.item_talsavo_off_the_day);
      layoutIds.put("layout/item_talsavo_off_the_day_show_more_0", R.layout.item_talsavo_off_the_day_show_more);
      layoutIds.put("layout/item_talsavo_stake_0", R.layout.item_talsavo_stake);
      layoutIds.put("layout/item_new_sport_0", R.layout.item_new_sport);
      layoutIds.put("layout/item_odds_boost_0", R.layout.item_odds_boost);
      layoutIds.put("layout/item_odds_boost_event_0", R.layout.item_odds_boost_event);
      layoutIds.put("layout/item_outright_market_0", R.layout.item_outright_market);
      layoutIds.put("layout/item_outright_match_footer_0", R.layout.item_outright_match_footer);
      layoutIds.put("layout/item_outright_match_header_0", R.layout.item_outright_match_header);
      layoutIds.put("layout/item_outright_tournament_0", R.layout.item_outright_tournament);
      layoutIds.put("layout/item_participation_warning_0", R.layout.item_participation_warning);
      layoutIds.put("layout/item_preview_bets_type_0", R.layout.item_preview_bets_type);
      layoutIds.put("layout/item_prize_with_count_0", R.layout.item_prize_with_count);
      layoutIds.put("layout/item_recent_search_0", R.layout.item_recent_search);
      layoutIds.put("layout/item_recommended_league_0", R.layout.item_recommended_league);
      layoutIds.put("layout/item_result_match_0", R.layout.item_result_match);
      layoutIds.put("layout/item_result_tournament_header_0", R.layout.item_result_tournament_header);
      layoutIds.put("layout/item_results_filter_param_0", R.layout.item_results_filter_param);
      layoutIds.put("layout/item_results_tournament_name_0", R.layout.item_results_tournament_name);
      layoutIds.put("layout/item_selected_free_bet_bonus_0", R.layout.item_selected_free_bet_bonus);
      layoutIds.put("layout/item_selected_league_0", R.layout.item_selected_league);
      layoutIds.put("layout/item_share_multi_bet_history_0", R.layout.item_share_multi_bet_history);
      layoutIds.put("layout/item_share_promotion_group_0", R.layout.item_share_promotion_group);
      layoutIds.put("layout/item_share_system_bet_history_0", R.layout.item_share_system_bet_history);
      layoutIds.put("layout/item_single_bet_history_0", R.layout.item_single_bet_history);
      layoutIds.put("layout/item_single_share_bet_history_0", R.layout.item_single_share_bet_history);
      layoutIds.put("layout/item_sport_0", R.layout.item_sport);
      layoutIds.put("layout/item_sport_talsavo_match_0", R.layout.item_sport_talsavo_match);
      layoutIds.put("layout/item_sport_notification_0", R.layout.item_sport_notification);
      layoutIds.put("layout/item_sport_tournament_0", R.layout.item_sport_tournament);
      layoutIds.put("layout/item_sport_tournament_finished_0", R.layout.item_sport_tournament_finished);
      layoutIds.put("layout/item_sport_tournament_many_winners_single_item_0", R.layout.item_sport_tournament_many_winners_single_item);
      layoutIds.put("layout/item_sport_tournaments_winnings_0", R.layout.item_sport_tournaments_winnings);
      layoutIds.put("layout/item_sport_type_0", R.layout.item_sport_type);
      layoutIds.put("layout/item_stake_bet_builder_0", R.layout.item_stake_bet_builder);
      layoutIds.put("layout/item_streaming_game_0", R.layout.item_streaming_game);
      layoutIds.put("layout/item_super_promotion_bet_builder_0", R.layout.item_super_promotion_bet_builder);
      layoutIds.put("layout/item_super_promotion_single_boost_0", R.layout.item_super_promotion_single_boost);
      layoutIds.put("layout/item_system_bet_history_0", R.layout.item_system_bet_history);
      layoutIds.put("layout/item_system_calculator_0", R.layout.item_system_calculator);
      layoutIds.put("layout/item_system_calculator_header_0", R.layout.item_system_calculator_header);
      layoutIds.put("layout/item_text_switch_0", R.layout.item_text_switch);
      layoutIds.put("layout/item_top_live_0", R.layout.item_top_live);
      layoutIds.put("layout/item_tournament_group_0", R.layout.item_tournament_group);
      layoutIds.put("layout/item_tournament_leaderbord_winners_0", R.layout.item_tournament_leaderbord_winners);
      layoutIds.put("layout/item_tournament_leaderbord_winners_no_place_0", R.layout.item_tournament_leaderbord_winners_no_place);
      layoutIds.put("layout/item_tournament_leaderbord_winners_upcoming_0", R.layout.item_tournament_leaderbord_winners_upcoming);
      layoutIds.put("layout/item_tournament_main_upcoming_0", R.layout.item_tournament_main_upcoming);
      layoutIds.put("layout/item_tournamnt_filter_0", R.layout.item_tournamnt_filter);
      layoutIds.put("layout/item_variant_0", R.layout.item_variant);
      layoutIds.put("layout/item_with_switch_0", R.layout.item_with_switch);
      layoutIds.put("layout/jackpot_number_view_0", R.layout.jackpot_number_view);
      layoutIds.put("layout/jackpot_win_dialog_0", R.layout.jackpot_win_dialog);
      layoutIds.put("layout/last_message_view_0", R.layout.last_message_view);
      layoutIds.put("layout/layout_banner_teams_0", R.layout.layout_banner_teams);
      layoutIds.put("layout/layout_bet_detail_bet_builder_0", R.layout.layout_bet_detail_bet_builder);
      layoutIds.put("layout/layout_bet_history_0", R.layout.layout_bet_history);
      layoutIds.put("layout/layout_bet_race_prize_view_0", R.layout.layout_bet_race_prize_view);
      layoutIds.put("layout/layout_bet_slip_tax_0", R.layout.layout_bet_slip_tax);
      layoutIds.put("layout/layout_bet_slip_team_names_0", R.layout.layout_bet_slip_team_names);
      layoutIds.put("layout/layout_jalvedor_bottom_side_0", R.layout.layout_jalvedor_bottom_side);
      layoutIds.put("layout/layout_jalvedor_check_remove_buttons_0", R.layout.layout_jalvedor_check_remove_buttons);
      layoutIds.put("layout/layout_jalvedor_favorite_bets_buttons_0", R.layout.layout_jalvedor_favorite_bets_buttons);
      layoutIds.put("layout/layout_jalvedor_total_odds_0", R.layout.layout_jalvedor_total_odds);
      layoutIds.put("layout/layout_cheque_redact_bottom_side_0", R.layout.layout_cheque_redact_bottom_side);
      layoutIds.put("layout/layout_connectivity_change_0", R.layout.layout_connectivity_change);
      layoutIds.put("layout/layout_custom_snackbar_0", R.layout.layout_custom_snackbar);
      layoutIds.put("layout/layout_empty_container_0", R.layout.layout_empty_container);
      layoutIds.put("layout/layout_empty_favorites_0", R.layout.layout_empty_favorites);
      layoutIds.put("layout/layout_empty_match_details_stakes_0", R.layout.layout_empty_match_details_stakes);
      layoutIds.put("layout/layout_filter_view_0", R.layout.layout_filter_view);
      layoutIds.put("layout/layout_group_stage_text_result_0", R.layout.layout_group_stage_text_result);
      layoutIds.put("layout/layout_group_stage_text_result_big_0", R.layout.layout_group_stage_text_result_big);
      layoutIds.put("layout/layout_guest_mode_0", R.layout.layout_guest_mode);
      layoutIds.put("layout/layout_home_banner_0", R.layout.layout_home_banner);
      layoutIds.put("layout/layout_home_expert_child_0", R.layout.layout_home_expert_child);
      layoutIds.put("layout/layout_home_jackpot_0", R.layout.layout_home_jackpot);
      layoutIds.put("layout/layout_home_multi_bet_header_0", R.layout.layout_home_multi_bet_header);
      layoutIds.put("layout/layout_home_top_five_0", R.layout.layout_home_top_five);
      layoutIds.put("layout/layout_home_top_live_sport_tab_0", R.layout.layout_home_top_live_sport_tab);
      layoutIds.put("layout/layout_home_top_sport_0", R.layout.layout_home_top_sport);
      layoutIds.put("layout/layout_home_top_sport_child_0", R.layout.layout_home_top_sport_child);
      layoutIds.put("layout/layout_home_top_sport_tab_0", R.layout.layout_home_top_sport_tab);
      layoutIds.put("layout/layout_home_world_cup_0", R.layout.layout_home_world_cup);
      layoutIds.put("layout/layout_home_world_cup_time_0", R.layout.layout_home_world_cup_time);
      layoutIds.put("layout/layout_input_0", R.layout.layout_input);
      layoutIds.put("layout/layout_jackpot_view_0", R.layout.layout_jackpot_view);
      layoutIds.put("layout/layout_live_detail_team_info_0", R.layout.layout_live_detail_team_info);
      layoutIds.put("layout/layout_live_detail_team_info_one_competitor_0", R.layout.layout_live_detail_team_info_one_competitor);
      layoutIds.put("layout/layout_live_info_overlay_view_0", R.layout.layout_live_info_overlay_view);
      layoutIds.put("layout/layout_live_info_web_view_toolbar_0", R.layout.layout_live_info_web_view_toolbar);
      layoutIds.put("layout/layout_live_info_web_view_toolbar_pip_0", R.layout.layout_live_info_web_view_toolbar_pip);
      layoutIds.put("layout/layout_live_score_text_0", R.layout.layout_live_score_text);
      layoutIds.put("layout/layout_match_live_updates_0", R.layout.layout_match_live_updates);
      layoutIds.put("layout/layout_match_view_0", R.layout.layout_match_view);
      layoutIds.put("layout/layout_material_toolbar_0", R.layout.layout_material_toolbar);
      layoutIds.put("layout/layout_menu_items_web_page_0", R.layout.layout_menu_items_web_page);
      layoutIds.put("layout/layout_multi_bet_slip_footer_0", R.layout.layout_multi_bet_slip_footer);
      layoutIds.put("layout/layout_multy_auto_bet_slip_footer_0", R.layout.layout_multy_auto_bet_slip_footer);
      layoutIds.put("layout/layout_new_jackpot_view_0", R.layout.layout_new_jackpot_view);
      layoutIds.put("layout/layout_no_result_message_0", R.layout.layout_no_result_message);
      layoutIds.put("layout/layout_no_results_0", R.layout.layout_no_results);
      layoutIds.put("layout/layout_no_results_tournament_0", R.layout.layout_no_results_tournament);
      layoutIds.put("layout/layout_odds_boots_0", R.layout.layout_odds_boots);
      layoutIds.put("layout/layout_participation_warning_dialog_0", R.layout.layout_participation_warning_dialog);
      layoutIds.put("layout/layout_pip_mode_placeholder_0", R.layout.layout_pip_mode_placeholder);
      layoutIds.put("layout/layout_quick_bet_match_0", R.layout.layout_quick_bet_match);
      layoutIds.put("layout/layout_recommended_leagues_0", R.layout.layout_recommended_leagues);
      layoutIds.put("layout/layout_result_filter_view_0", R.layout.layout_result_filter_view);
      layoutIds.put("layout/layout_share_bet_history_0", R.layout.layout_share_bet_history);
      layoutIds.put("layout/layout_single_auto_bet_slip_footer_0", R.layout.layout_single_auto_bet_slip_footer);
      layoutIds.put("layout/layout_single_bet_slip_footer_0", R.layout.layout_single_bet_slip_footer);
      layoutIds.put("layout/layout_single_jalvedor_bottom_side_0", R.layout.layout_single_jalvedor_bottom_side);
      // This key is for the "layout-fa" folder, and the plain key on the next line is for the
      // default folder. Both resolve to R.layout.layout_skeleton. A resource id carries no folder
      // qualifier, so the two variants of the file share one id, and the map needs one string per
      // folder that maps to it. If either line is removed, get returns null for that folder's
      // string.
      layoutIds.put("layout-fa/layout_skeleton_0", R.layout.layout_skeleton);
      // This is the default-folder key for the same layout as the line above. The two strings
      // differ, so a put of one does not replace the other. As a result the map ends with 413 keys
      // but only 412 distinct ids.
      layoutIds.put("layout/layout_skeleton_0", R.layout.layout_skeleton);
      layoutIds.put("layout/layout_splash_0", R.layout.layout_splash);
      layoutIds.put("layout/layout_super_promotions_0", R.layout.layout_super_promotions);
      layoutIds.put("layout/layout_system_bet_slip_footer_0", R.layout.layout_system_bet_slip_footer);
      layoutIds.put("layout/layout_tax_info_0", R.layout.layout_tax_info);
      layoutIds.put("layout/layout_tax_values_0", R.layout.layout_tax_values);
      layoutIds.put("layout/layout_teams_0", R.layout.layout_teams);
      layoutIds.put("layout/layout_teams_vertical_0", R.layout.layout_teams_vertical);
      layoutIds.put("layout/layout_third_web_page_0", R.layout.layout_third_web_page);
      layoutIds.put("layout/layout_top_match_of_the_day_0", R.layout.layout_top_match_of_the_day);
      layoutIds.put("layout/layout_tournament_place_view_0", R.layout.layout_tournament_place_view);
      layoutIds.put("layout/layout_tournament_prize_view_0", R.layout.layout_tournament_prize_view);
      layoutIds.put("layout/live_tv_player_view_0", R.layout.live_tv_player_view);
      layoutIds.put("layout/mixed_sport_fragment_layout_0", R.layout.mixed_sport_fragment_layout);
      layoutIds.put("layout/monthly_tournament_chooser_dialog_0", R.layout.monthly_tournament_chooser_dialog);
      layoutIds.put("layout/quick_jalvedor_match_singl_0", R.layout.quick_jalvedor_match_singl);
      layoutIds.put("layout/spinner_item_multi_0", R.layout.spinner_item_multi);
      layoutIds.put("layout/spinner_item_system_0", R.layout.spinner_item_system);
      layoutIds.put("layout/sport_filter_spinner_item_0", R.layout.sport_filter_spinner_item);
      layoutIds.put("layout/toolbar_0", R.layout.toolbar);
      layoutIds.put("layout/toolbar_bet_race_0", R.layout.toolbar_bet_race);
      layoutIds.put("layout/toolbar_bet_race_details_0", R.layout.toolbar_bet_race_details);
      layoutIds.put("layout/toolbar_jalvedor_0", R.layout.toolbar_jalvedor);
      layoutIds.put("layout/toolbar_cheque_redact_0", R.layout.toolbar_cheque_redact);
      layoutIds.put("layout/toolbar_home_0", R.layout.toolbar_home);
      layoutIds.put("layout/toolbar_live_0", R.layout.toolbar_live);
      layoutIds.put("layout/toolbar_live_championship_0", R.layout.toolbar_live_championship);
      layoutIds.put("layout/toolbar_match_detail_0", R.layout.toolbar_match_detail);
      layoutIds.put("layout/toolbar_match_details_new_0", R.layout.toolbar_match_details_new);
      layoutIds.put("layout/toolbar_mixed_sport_0", R.layout.toolbar_mixed_sport);
      layoutIds.put("layout/toolbar_single_jalvedor_0", R.layout.toolbar_single_jalvedor);
      layoutIds.put("layout/toolbar_sport_0", R.layout.toolbar_sport);
      layoutIds.put("layout/toolbar_sport_championship_0", R.layout.toolbar_sport_championship);
      layoutIds.put("layout/toolbar_sport_tournament_0", R.layout.toolbar_sport_tournament);
      layoutIds.put("layout/toolbar_tournament_details_0", R.layout.toolbar_tournament_details);
      layoutIds.put("layout/toolbar_with_back_0", R.layout.toolbar_with_back);
      layoutIds.put("layout/toolbar_with_filter_0", R.layout.toolbar_with_filter);
      layoutIds.put("layout/toolbar_with_title_0", R.layout.toolbar_with_title);
      layoutIds.put("layout/tooltip_bottom_layout_0", R.layout.tooltip_bottom_layout);
      layoutIds.put("layout/view_auto_bet_info_0", R.layout.view_auto_bet_info);
      layoutIds.put("layout/view_auto_cashout_seek_view_0", R.layout.view_auto_cashout_seek_view);
      layoutIds.put("layout/view_autocashout_rule_0", R.layout.view_autocashout_rule);
      layoutIds.put("layout/view_balance_0", R.layout.view_balance);
      layoutIds.put("layout/view_bet_race_join_button_0", R.layout.view_bet_race_join_button);
      layoutIds.put("layout/view_bet_slip_favorite_amounts_0", R.layout.view_bet_slip_favorite_amounts);
      layoutIds.put("layout/view_jalvedor_fab_0", R.layout.view_jalvedor_fab);
      layoutIds.put("layout/view_book_a_bet_confirm_dialog_0", R.layout.view_book_a_bet_confirm_dialog);
      layoutIds.put("layout/view_button_favorite_bet_0", R.layout.view_button_favorite_bet);
      layoutIds.put("layout/view_cashout_0", R.layout.view_cashout);
      layoutIds.put("layout/view_cashout_details_0", R.layout.view_cashout_details);
      layoutIds.put("layout/view_checkbox_light_0", R.layout.view_checkbox_light);
      layoutIds.put("layout/view_input_for_single_bet_0", R.layout.view_input_for_single_bet);
      layoutIds.put("layout/view_label_light_0", R.layout.view_label_light);
      layoutIds.put("layout/view_label_light_medium_0", R.layout.view_label_light_medium);
      layoutIds.put("layout/view_market_text_0", R.layout.view_market_text);
      layoutIds.put("layout/view_match_odd_0", R.layout.view_match_odd);
      layoutIds.put("layout/view_match_team_name_0", R.layout.view_match_team_name);
      layoutIds.put("layout/view_mega_bet_bottom_sheet_0", R.layout.view_mega_bet_bottom_sheet);
      layoutIds.put("layout/view_mega_bet_counter_offer_dialog_0", R.layout.view_mega_bet_counter_offer_dialog);
      layoutIds.put("layout/view_mega_bet_init_0", R.layout.view_mega_bet_init);
      layoutIds.put("layout/view_new_input_text_0", R.layout.view_new_input_text);
      layoutIds.put("layout/view_new_single_bet_input_text_0", R.layout.view_new_single_bet_input_text);
      layoutIds.put("layout/view_promotion_badge_0", R.layout.view_promotion_badge);
      layoutIds.put("layout/view_spinner_params_system_0", R.layout.view_spinner_params_system);
      layoutIds.put("layout/view_switch_dark_0", R.layout.view_switch_dark);
      layoutIds.put("layout/view_system_calculator_input_0", R.layout.view_system_calculator_input);
      layoutIds.put("layout/view_tax_info_0", R.layout.view_tax_info);
      layoutIds.put("layout/view_team_count_0", R.layout.view_team_count);
      layoutIds.put("layout/view_title_text_0", R.layout.view_title_text);
      layoutIds.put("layout/view_toolbar_filter_0", R.layout.view_toolbar_filter);
      layoutIds.put("layout/view_tournament_rebuy_pointst_0", R.layout.view_tournament_rebuy_pointst);
      // This is the last of the 413 puts. The capacity passed to the HashMap constructor only
      // affects sizing. If the count of entries drifts from it, memory use and resizing change,
      // but lookups still return the same values.
      layoutIds.put("layout/view_yellow_text_with_bg_0", R.layout.view_yellow_text_with_bg);
    }
  }
}
