/*
 * Supplies a fixed int identifier for each name as a public static final field; the class holds
 * nothing else and is abstract, so it is used only through its static members. Most fields are
 * blank finals assigned once in the static initializer, while a minority carry their value on the
 * declaration, which makes them compile-time constants that readers copy in. Values climb in
 * declaration order from 2131231971 to 2131234168, with gaps between some neighbors, and no two
 * fields share one.
 */
package app.resources;

public abstract class DrawableResources {
    /**
     * Lowest value in the class, 2131231971; like every field declared without an initializer, it
     * gets its value only when the static block runs.
     */
    public static final int app_logo;
    public static final int banner_bonuses_card;
    public static final int banner_promo_code_card;
    public static final int banner_promotions_card;
    public static final int bonus_contribution_arrow;
    public static final int campaign_gift_ic;
    public static final int campaign_locked_ic;
    public static final int casino_free_bet;
    public static final int casino_real_wager;
    public static final int casino_standard_wager;
    public static final int colored_casino;
    public static final int colored_esport;
    public static final int colored_sport;
    public static final int contribustion_icon;
    public static final int default_image;
    public static final int free_amount;
    public static final int free_spin;
    public static final int gamification_diamond_image;
    public static final int ic_active_session_device;
    public static final int ic_age_restriction;
    public static final int ic_arrow_down;
    /**
     * Given its value inline, unlike its neighbors ic_arrow_down (2131232082) and ic_arrow_right
     * (2131232085), so of the arrow fields only this one and ic_arrow_up can be switch case
     * labels; 2131232083 belongs to none of them.
     */
    public static final int ic_arrow_left = 2131232084;
    public static final int ic_arrow_right;
    public static final int ic_arrow_right_small;
    public static final int ic_arrow_up = 2131232087;
    public static final int ic_attachment;
    public static final int ic_back;
    public static final int ic_bank_account_oulined = 2131232113;
    public static final int ic_bonus = 2131232157;
    public static final int ic_bonus_reward;
    public static final int ic_burger_menu;
    /**
     * The five ic_casino_action_ fields are inline constants numbered 2131232213 to 2131232217,
     * and the run carries on without a break into ic_casino_bonus_1 at 2131232218, which is set in
     * the static block instead; sharing a number range does not mean sharing a way of being set.
     */
    public static final int ic_casino_action_buy_bonus = 2131232213;
    public static final int ic_casino_action_fast_games = 2131232214;
    public static final int ic_casino_action_promotion = 2131232215;
    public static final int ic_casino_action_table_games = 2131232216;
    public static final int ic_casino_action_tv_games = 2131232217;
    public static final int ic_casino_bonus_1;
    public static final int ic_casino_bonus_2;
    public static final int ic_casino_bonus_3;
    public static final int ic_casino_bonus_4;
    public static final int ic_casino_bonus_5;
    public static final int ic_casino_bonus_all_games;
    /**
     * Inline at 2131232225; ic_casino_bonus_all_games ends the previous run at 2131232223, so
     * 2131232224 is held by no field here.
     */
    public static final int ic_casino_game_jackpot = 2131232225;
    public static final int ic_check;
    public static final int ic_close;
    public static final int ic_compose_message;
    public static final int ic_copy_icon;
    /**
     * The only inline member of the three ic_copy_ fields, at 2131232275, between ic_copy_icon
     * (2131232274) and ic_copy_settings (2131232276), which the static block assigns.
     */
    public static final int ic_copy_outline = 2131232275;
    public static final int ic_copy_settings;
    public static final int ic_desktop = 2131232317;
    public static final int ic_download;
    public static final int ic_email_sent = 2131232342;
    /**
     * The ic_empty_ fields span 2131232344 to 2131232364, and all but ic_empty_game_history
     * (2131232354, inline) are set in the static block; 2131232351, 2131232352, 2131232355 and
     * 2131232361 lie inside that span but belong to none of them, so the group cannot be walked by
     * adding one to a value.
     */
    public static final int ic_empty_bonus_available;
    public static final int ic_empty_bonus_filter_result;
    public static final int ic_empty_bonus_history;
    public static final int ic_empty_cashback;
    public static final int ic_empty_casino_calendar_items;
    public static final int ic_empty_casino_filter_results;
    public static final int ic_empty_declaration;
    public static final int ic_empty_favorites_game;
    public static final int ic_empty_game_history = 2131232354;
    public static final int ic_empty_messages;
    public static final int ic_empty_notifications;
    public static final int ic_empty_promo_codes;
    public static final int ic_empty_promotions;
    public static final int ic_empty_providers;
    public static final int ic_empty_search;
    public static final int ic_empty_top_winners;
    public static final int ic_empty_transactions;
    public static final int ic_end_session = 2131232365;
    public static final int ic_error_image;
    public static final int ic_exclamation_mark;
    public static final int ic_eye;
    public static final int ic_facebook = 2131232389;
    public static final int ic_favorite_selected = 2131232407;
    public static final int ic_filter;
    /**
     * The flag fields cover 2131232635 to 2131232653 except 2131232639; six of them
     * (ic_flag_earth, ic_flag_es, ic_flag_gb, ic_flag_ir, ic_flag_sk and ic_flag_ua) are inline
     * constants, and the other twelve come from the static block, so a switch over flags can name
     * only those six as case labels.
     */
    public static final int ic_flag_am;
    public static final int ic_flag_br;
    public static final int ic_flag_ch;
    public static final int ic_flag_de;
    public static final int ic_flag_earth = 2131232640;
    public static final int ic_flag_es = 2131232641;
    public static final int ic_flag_fr;
    public static final int ic_flag_gb = 2131232643;
    public static final int ic_flag_ir = 2131232644;
    public static final int ic_flag_jp;
    public static final int ic_flag_pt;
    public static final int ic_flag_ro;
    public static final int ic_flag_ru;
    public static final int ic_flag_sk = 2131232649;
    public static final int ic_flag_sp;
    public static final int ic_flag_tr;
    public static final int ic_flag_ua = 2131232652;
    public static final int ic_flag_uk;
    public static final int ic_google_auth_app;
    public static final int ic_history;
    public static final int ic_info_small;
    public static final int ic_instagram = 2131232736;
    public static final int ic_its_me_login;
    public static final int ic_jackpot_maintenance;
    /**
     * ic_jackpots_clubs through ic_jackpots_spades take the four consecutive values 2131232767 to
     * 2131232770, just after ic_jackpot_maintenance at 2131232765.
     */
    public static final int ic_jackpots_clubs;
    public static final int ic_jackpots_diamond;
    public static final int ic_jackpots_hearts;
    public static final int ic_jackpots_spades;
    public static final int ic_live_tv = 2131232844;
    public static final int ic_location_restriction = 2131232849;
    public static final int ic_login = 2131232851;
    public static final int ic_logo;
    public static final int ic_maintenance;
    public static final int ic_menu_promotion = 2131232886;
    public static final int ic_menu_tv_games = 2131232887;
    public static final int ic_messages_unread_filled;
    /**
     * Each ic_more_menu_ name ending in _default is followed at once by its _selected partner, for
     * example casino at 2131232912 and 2131232913, up to sport at 2131232918 and 2131232919.
     */
    public static final int ic_more_menu_casino_default;
    public static final int ic_more_menu_casino_selected;
    public static final int ic_more_menu_e_sport_default;
    public static final int ic_more_menu_e_sport_selected;
    public static final int ic_more_menu_home_default;
    public static final int ic_more_menu_home_selected;
    public static final int ic_more_menu_sport_default;
    public static final int ic_more_menu_sport_selected;
    /**
     * The only inline field among the ic_more_menu_ entries; its value, 2131232920, continues the
     * run directly after ic_more_menu_sport_selected.
     */
    public static final int ic_more_menu_virtual_sport_selected = 2131232920;
    public static final int ic_more_new;
    public static final int ic_multy_select;
    public static final int ic_no_complaint_history;
    public static final int ic_no_game_history;
    /**
     * Both ic_no_location_restriction_ variants are inline, dark at 2131232967 and light at
     * 2131232968, and sit between the static-assigned ic_no_game_history (2131232966) and
     * ic_no_news (2131232969).
     */
    public static final int ic_no_location_restriction_dark = 2131232967;
    public static final int ic_no_location_restriction_light = 2131232968;
    public static final int ic_no_news;
    public static final int ic_pause;
    public static final int ic_plus_add;
    /**
     * These two inline ic_provider_ fields (2131233052 and 2131233053) are separate from the
     * provider_ fields further down, which hold 2131233613 and 2131233614 and are set in the
     * static block; using the wrong prefix gives a different identifier.
     */
    public static final int ic_provider_amusnet = 2131233052;
    public static final int ic_provider_pragmatic = 2131233053;
    /**
     * Inline at 2131233059, while ic_randomize_new, right after it, gets 2131233060 from the
     * static block.
     */
    public static final int ic_randomize = 2131233059;
    public static final int ic_randomize_new;
    public static final int ic_remove_btn;
    public static final int ic_remove_filled;
    public static final int ic_resume_outline;
    public static final int ic_search;
    public static final int ic_share;
    public static final int ic_sort;
    /**
     * The seven ic_splash_anim_ fields hold the consecutive values 2131233165 to 2131233171 in
     * declaration order, so ic_splash_anim_2_2 (2131233167) falls between _2 and _3, and
     * ic_splash_anim_4_4 (2131233170) falls between _4 and _5.
     */
    public static final int ic_splash_anim_1;
    public static final int ic_splash_anim_2;
    public static final int ic_splash_anim_2_2;
    public static final int ic_splash_anim_3;
    public static final int ic_splash_anim_4;
    public static final int ic_splash_anim_4_4;
    public static final int ic_splash_anim_5;
    /**
     * Inline, whereas ic_sport_bonus_2 to ic_sport_bonus_5 and ic_sport_bonus_all_games
     * (2131233299 to 2131233303) are static-assigned; ic_casino_bonus_1 is static-assigned too, so
     * of the two first bonus fields only this one can be a case label.
     */
    public static final int ic_sport_bonus_1 = 2131233298;
    public static final int ic_sport_bonus_2;
    public static final int ic_sport_bonus_3;
    public static final int ic_sport_bonus_4;
    public static final int ic_sport_bonus_5;
    public static final int ic_sport_bonus_all_games;
    public static final int ic_success_image;
    public static final int ic_team_default_logo;
    public static final int ic_telegram = 2131233345;
    public static final int ic_to_right_arrow;
    public static final int ic_toto_pwapp;
    public static final int ic_upload_document_placeholder;
    public static final int ic_user_profile_bonus;
    public static final int ic_user_profile_message;
    public static final int ic_user_profile_unverified;
    /**
     * The four ic_verification_ fields hold 2131233426, 2131233427 and 2131233428, then 2131233430
     * for ic_verification_mobile_light, skipping 2131233429.
     */
    public static final int ic_verification_email_dark;
    public static final int ic_verification_email_light;
    public static final int ic_verification_mobile_dark;
    public static final int ic_verification_mobile_light;
    public static final int ic_warning_2;
    public static final int ic_whatsapp = 2131233463;
    public static final int ic_zeppelin_filed = 2131233490;
    /**
     * The five image_ fields are all inline constants with the consecutive values 2131233493 to
     * 2131233497.
     */
    public static final int image_bull = 2131233493;
    public static final int image_flamingo = 2131233494;
    public static final int image_giraffe = 2131233495;
    public static final int image_lion = 2131233496;
    public static final int image_parrot = 2131233497;
    /**
     * Of the four jackpot_ fields, only jackpot_item_bg (2131233506) is set in the static block;
     * the other three are inline, at 2131233502, 2131233507 and 2131233508.
     */
    public static final int jackpot_amusnet_big = 2131233502;
    public static final int jackpot_item_bg;
    public static final int jackpot_misterybox_big = 2131233507;
    public static final int jackpot_pragmatic_big = 2131233508;
    public static final int live_matches_landing_element = 2131233511;
    public static final int my_mission_image = 2131233572;
    /**
     * offer_bet through offer_verify take the consecutive values 2131233591 to 2131233595, all of
     * them from the static block.
     */
    public static final int offer_bet;
    public static final int offer_bet_cumulative;
    public static final int offer_deposit;
    public static final int offer_see_games;
    public static final int offer_verify;
    /**
     * The five passkey_ fields follow the same pattern at 2131233601 to 2131233605.
     */
    public static final int passkey_bg_ic;
    public static final int passkey_fingerprint_ic;
    public static final int passkey_login_key_ic;
    public static final int passkey_password_ic;
    public static final int passkey_shield_ic;
    public static final int promo_multiple_bonus;
    public static final int promotion_casino_bonus;
    public static final int promotion_real_money;
    public static final int promotion_sport_bonus;
    public static final int provider_amusnet;
    public static final int provider_pragmatic;
    public static final int sport_free_bet;
    /**
     * Inline at 2131234144, a jump of 490 from sport_free_bet (2131233654); sport_real_wager and
     * sport_standard_wager then follow at 2131234145 and 2131234146 from the static block.
     */
    public static final int sport_jackpot_pager_new_bg = 2131234144;
    public static final int sport_real_wager;
    public static final int sport_standard_wager;
    public static final int uefa_euro_2024_germany;
    public static final int uefa_euro_2024_germany_toto;
    /**
     * Last and highest value, 2131234168, assigned by the final line of the static block.
     */
    public static final int wager_v2;

    static {
        // Runs once, when the class is first initialized, and assigns every blank final above in
        // declaration order; a field added without an initializer needs its own line here, since
        // the compiler rejects a static final that is left unassigned or assigned twice.
        app_logo = 2131231971;
        banner_bonuses_card = 2131231979;
        banner_promo_code_card = 2131231980;
        banner_promotions_card = 2131231981;
        bonus_contribution_arrow = 2131231995;
        campaign_gift_ic = 2131232004;
        campaign_locked_ic = 2131232005;
        casino_free_bet = 2131232006;
        casino_real_wager = 2131232007;
        casino_standard_wager = 2131232008;
        colored_casino = 2131232014;
        colored_esport = 2131232015;
        colored_sport = 2131232016;
        contribustion_icon = 2131232037;
        default_image = 2131232042;
        free_amount = 2131232060;
        free_spin = 2131232061;
        gamification_diamond_image = 2131232062;
        ic_active_session_device = 2131232072;
        ic_age_restriction = 2131232073;
        ic_arrow_down = 2131232082;
        ic_arrow_right = 2131232085;
        ic_arrow_right_small = 2131232086;
        ic_attachment = 2131232091;
        ic_back = 2131232104;
        ic_bonus_reward = 2131232165;
        ic_burger_menu = 2131232173;
        ic_casino_bonus_1 = 2131232218;
        ic_casino_bonus_2 = 2131232219;
        ic_casino_bonus_3 = 2131232220;
        ic_casino_bonus_4 = 2131232221;
        ic_casino_bonus_5 = 2131232222;
        ic_casino_bonus_all_games = 2131232223;
        ic_check = 2131232235;
        ic_close = 2131232253;
        ic_compose_message = 2131232265;
        ic_copy_icon = 2131232274;
        ic_copy_settings = 2131232276;
        ic_download = 2131232336;
        ic_empty_bonus_available = 2131232344;
        ic_empty_bonus_filter_result = 2131232345;
        ic_empty_bonus_history = 2131232346;
        ic_empty_cashback = 2131232347;
        ic_empty_casino_calendar_items = 2131232348;
        ic_empty_casino_filter_results = 2131232349;
        ic_empty_declaration = 2131232350;
        ic_empty_favorites_game = 2131232353;
        ic_empty_messages = 2131232356;
        ic_empty_notifications = 2131232357;
        ic_empty_promo_codes = 2131232358;
        ic_empty_promotions = 2131232359;
        ic_empty_providers = 2131232360;
        ic_empty_search = 2131232362;
        ic_empty_top_winners = 2131232363;
        ic_empty_transactions = 2131232364;
        ic_error_image = 2131232369;
        ic_exclamation_mark = 2131232377;
        ic_eye = 2131232382;
        ic_filter = 2131232411;
        ic_flag_am = 2131232635;
        ic_flag_br = 2131232636;
        ic_flag_ch = 2131232637;
        ic_flag_de = 2131232638;
        ic_flag_fr = 2131232642;
        ic_flag_jp = 2131232645;
        ic_flag_pt = 2131232646;
        ic_flag_ro = 2131232647;
        ic_flag_ru = 2131232648;
        ic_flag_sp = 2131232650;
        ic_flag_tr = 2131232651;
        ic_flag_uk = 2131232653;
        ic_google_auth_app = 2131232678;
        ic_history = 2131232705;
        ic_info_small = 2131232732;
        ic_its_me_login = 2131232745;
        ic_jackpot_maintenance = 2131232765;
        ic_jackpots_clubs = 2131232767;
        ic_jackpots_diamond = 2131232768;
        ic_jackpots_hearts = 2131232769;
        ic_jackpots_spades = 2131232770;
        ic_logo = 2131232852;
        ic_maintenance = 2131232869;
        ic_messages_unread_filled = 2131232890;
        ic_more_menu_casino_default = 2131232912;
        ic_more_menu_casino_selected = 2131232913;
        ic_more_menu_e_sport_default = 2131232914;
        ic_more_menu_e_sport_selected = 2131232915;
        ic_more_menu_home_default = 2131232916;
        ic_more_menu_home_selected = 2131232917;
        ic_more_menu_sport_default = 2131232918;
        ic_more_menu_sport_selected = 2131232919;
        ic_more_new = 2131232921;
        ic_multy_select = 2131232941;
        ic_no_complaint_history = 2131232965;
        ic_no_game_history = 2131232966;
        ic_no_news = 2131232969;
        ic_pause = 2131232990;
        ic_plus_add = 2131233019;
        ic_randomize_new = 2131233060;
        ic_remove_btn = 2131233076;
        ic_remove_filled = 2131233078;
        ic_resume_outline = 2131233092;
        ic_search = 2131233118;
        ic_share = 2131233130;
        ic_sort = 2131233159;
        ic_splash_anim_1 = 2131233165;
        ic_splash_anim_2 = 2131233166;
        ic_splash_anim_2_2 = 2131233167;
        ic_splash_anim_3 = 2131233168;
        ic_splash_anim_4 = 2131233169;
        ic_splash_anim_4_4 = 2131233170;
        ic_splash_anim_5 = 2131233171;
        ic_sport_bonus_2 = 2131233299;
        ic_sport_bonus_3 = 2131233300;
        ic_sport_bonus_4 = 2131233301;
        ic_sport_bonus_5 = 2131233302;
        ic_sport_bonus_all_games = 2131233303;
        ic_success_image = 2131233329;
        ic_team_default_logo = 2131233344;
        ic_to_right_arrow = 2131233355;
        ic_toto_pwapp = 2131233378;
        ic_upload_document_placeholder = 2131233415;
        ic_user_profile_bonus = 2131233421;
        ic_user_profile_message = 2131233423;
        ic_user_profile_unverified = 2131233425;
        ic_verification_email_dark = 2131233426;
        ic_verification_email_light = 2131233427;
        ic_verification_mobile_dark = 2131233428;
        ic_verification_mobile_light = 2131233430;
        ic_warning_2 = 2131233460;
        jackpot_item_bg = 2131233506;
        offer_bet = 2131233591;
        offer_bet_cumulative = 2131233592;
        offer_deposit = 2131233593;
        offer_see_games = 2131233594;
        offer_verify = 2131233595;
        passkey_bg_ic = 2131233601;
        passkey_fingerprint_ic = 2131233602;
        passkey_login_key_ic = 2131233603;
        passkey_password_ic = 2131233604;
        passkey_shield_ic = 2131233605;
        promo_multiple_bonus = 2131233608;
        promotion_casino_bonus = 2131233609;
        promotion_real_money = 2131233611;
        promotion_sport_bonus = 2131233612;
        provider_amusnet = 2131233613;
        provider_pragmatic = 2131233614;
        sport_free_bet = 2131233654;
        sport_real_wager = 2131234145;
        sport_standard_wager = 2131234146;
        uefa_euro_2024_germany = 2131234165;
        uefa_euro_2024_germany_toto = 2131234166;
        wager_v2 = 2131234168;
    }
}
