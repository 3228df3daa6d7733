/*
 * Holds a flat table of int constants that the class comment calls drawable resource ids, one per
 * icon, so other code can refer to an icon by name instead of by a raw number. Most names are a
 * base name plus a style suffix (_filled, _outlined or _colored), sometimes with a numeric variant
 * in between. The names are sorted in ASCII order and the values rise in the same order. Nothing
 * is computed at run time, and the class has no methods, no instance state and no required call
 * order.
 */
package app.icons5;

// Drawable resource ids of the icon set.
public abstract class IconIds {
    /**
     * Each field is public static final with a constant initializer, which makes it a constant
     * variable in Java. The compiler copies the number into every class that reads it, so changing
     * a value here only reaches already-compiled readers once they are recompiled. Being
     * constants, these fields can also serve as switch case labels. The class is abstract and
     * declares no constructor, so it is read through its name, e.g. IconIds.ic_all_games_colored
     * gives 2131232075.
     */
    public static final int ic_all_games_colored = 2131232075;
    public static final int ic_all_games_filled = 2131232076;
    public static final int ic_all_games_outlined = 2131232077;
    /**
     * The android base has only filled and outlined styles. Its two values are adjacent
     * (2131232078, 2131232079), but the next field jumps to 2131232089. The ids are therefore not
     * one contiguous run, and no id can be found by adding an offset to another.
     */
    public static final int ic_android_filled = 2131232078;
    public static final int ic_android_outlined = 2131232079;
    public static final int ic_atlantis_filled = 2131232089;
    public static final int ic_atlantis_outlined = 2131232090;
    public static final int ic_aviator_colored = 2131232096;
    public static final int ic_aviator_filled = 2131232097;
    public static final int ic_aviator_outlined = 2131232098;
    /**
     * Within a base, the styles sort as colored, filled, outlined because 'c' < 'f' < 'o'. Here
     * that gives 2131232101, 2131232102 and 2131232103 in that order.
     */
    public static final int ic_baccarat_colored = 2131232101;
    public static final int ic_baccarat_filled = 2131232102;
    public static final int ic_baccarat_outlined = 2131232103;
    /**
     * Numbered variants sort ahead of the plain base's styles because '1' sorts before letters. So
     * ic_backgammon_1_filled (2131232106) precedes ic_backgammon_colored (2131232108).
     */
    public static final int ic_backgammon_1_filled = 2131232106;
    public static final int ic_backgammon_1_outlined = 2131232107;
    public static final int ic_backgammon_colored = 2131232108;
    public static final int ic_backgammon_filled = 2131232109;
    /**
     * This field carries menu instead of a style suffix. It sits between the filled and outlined
     * backgammon entries because 'm' falls between 'f' and 'o', and its value, 2131232110, lies
     * between theirs.
     */
    public static final int ic_backgammon_menu = 2131232110;
    public static final int ic_backgammon_outlined = 2131232111;
    /**
     * Only a filled style exists for this base, so code that asks for another style of it has no
     * field to use.
     */
    public static final int ic_bank_account_filled = 2131232112;
    /**
     * The numbered belote variants 1 to 3 carry only filled and outlined. A colored style appears
     * only for the plain belote base.
     */
    public static final int ic_belote_1_filled = 2131232115;
    public static final int ic_belote_1_outlined = 2131232116;
    public static final int ic_belote_2_filled = 2131232117;
    public static final int ic_belote_2_outlined = 2131232118;
    public static final int ic_belote_3_filled = 2131232119;
    public static final int ic_belote_3_outlined = 2131232120;
    public static final int ic_belote_colored = 2131232121;
    public static final int ic_belote_filled = 2131232122;
    public static final int ic_belote_outlined = 2131232123;
    /**
     * This base has a colored style only.
     */
    public static final int ic_betradar_baseball_colored = 2131232138;
    public static final int ic_bingo_star_filled = 2131232147;
    public static final int ic_bingo_star_outlined = 2131232148;
    /**
     * Same layout as belote: one numbered variant with two styles, then the plain base with all
     * three, five consecutive values from 2131232149 to 2131232153.
     */
    public static final int ic_blackjack_1_filled = 2131232149;
    public static final int ic_blackjack_1_outlined = 2131232150;
    public static final int ic_blackjack_colored = 2131232151;
    public static final int ic_blackjack_filled = 2131232152;
    public static final int ic_blackjack_outlined = 2131232153;
    public static final int ic_blot_filled = 2131232154;
    public static final int ic_blot_outlined = 2131232155;
    /**
     * ic_bonus_history sorts between ic_bonus_filled and ic_bonus_outlined ('f' < 'h' < 'o'). So a
     * neighbouring name does not mean the same icon, and grouping must use the exact base name.
     */
    public static final int ic_bonus_1_filled = 2131232158;
    public static final int ic_bonus_1_outlined = 2131232159;
    public static final int ic_bonus_colored = 2131232160;
    public static final int ic_bonus_filled = 2131232161;
    public static final int ic_bonus_history_filled = 2131232162;
    public static final int ic_bonus_history_outlined = 2131232163;
    public static final int ic_bonus_outlined = 2131232164;
    public static final int ic_book_a_bet_filled = 2131232168;
    public static final int ic_book_a_bet_outlined = 2131232169;
    /**
     * buy_bonus is its own base with all three styles, separate from the bonus group above.
     */
    public static final int ic_buy_bonus_colored = 2131232174;
    public static final int ic_buy_bonus_filled = 2131232175;
    public static final int ic_buy_bonus_outlined = 2131232176;
    /**
     * Only a colored style exists here. ic_input_calendar and ic_summer_calendar further down are
     * separate names with their own values.
     */
    public static final int ic_calendar_colored = 2131232179;
    public static final int ic_campaign_filled = 2131232188;
    public static final int ic_campaign_outlined = 2131232189;
    /**
     * Numbered variant plus three plain styles, five contiguous values from 2131232191 to
     * 2131232195; the cashshow group below follows the same five-field pattern.
     */
    public static final int ic_cashback_1_filled = 2131232191;
    public static final int ic_cashback_1_outlined = 2131232192;
    public static final int ic_cashback_colored = 2131232193;
    public static final int ic_cashback_filled = 2131232194;
    public static final int ic_cashback_outlined = 2131232195;
    public static final int ic_cashshow_1_filled = 2131232204;
    public static final int ic_cashshow_1_outlined = 2131232205;
    public static final int ic_cashshow_colored = 2131232206;
    public static final int ic_cashshow_filled = 2131232207;
    public static final int ic_cashshow_outlined = 2131232208;
    public static final int ic_casino_1_filled = 2131232209;
    public static final int ic_casino_1_outlined = 2131232210;
    public static final int ic_casino_2_filled = 2131232211;
    public static final int ic_casino_2_outlined = 2131232212;
    /**
     * The plain casino styles differ by 2 (2131232224, 2131232226), unlike the +1 step for
     * android. A filled-to-outlined offset therefore cannot be assumed.
     */
    public static final int ic_casino_filled = 2131232224;
    public static final int ic_casino_outlined = 2131232226;
    /**
     * Colored style only.
     */
    public static final int ic_cat_colored = 2131232227;
    /**
     * The numbered variant comes first (2131232229, 2131232230), then the plain filled and
     * outlined (2131232231, 2131232232); this base has no colored style.
     */
    public static final int ic_change_password_1_filled = 2131232229;
    public static final int ic_change_password_1_outlined = 2131232230;
    public static final int ic_change_password_filled = 2131232231;
    public static final int ic_change_password_outlined = 2131232232;
    public static final int ic_chingachong_1_filled = 2131232245;
    public static final int ic_chingachong_1_outlined = 2131232246;
    public static final int ic_chingachong_colored = 2131232247;
    public static final int ic_chingachong_filled = 2131232248;
    public static final int ic_chingachong_outlined = 2131232249;
    /**
     * ic_coin_flip sorts before ic_coins because '_' (0x5F) is below 's' (0x73). The two are
     * separate bases: coin_flip has two styles and coins has three.
     */
    public static final int ic_coin_flip_filled = 2131232255;
    public static final int ic_coin_flip_outlined = 2131232256;
    public static final int ic_coins_colored = 2131232257;
    public static final int ic_coins_filled = 2131232258;
    public static final int ic_coins_outlined = 2131232259;
    public static final int ic_communications_filled = 2131232261;
    public static final int ic_communications_outlined = 2131232262;
    public static final int ic_compliants_filled = 2131232263;
    public static final int ic_compliants_outlined = 2131232264;
    /**
     * All three styles, contiguous from 2131232267 to 2131232269.
     */
    public static final int ic_confetti_colored = 2131232267;
    public static final int ic_confetti_filled = 2131232268;
    public static final int ic_confetti_outlined = 2131232269;
    public static final int ic_cosmo_saga_filled = 2131232277;
    public static final int ic_cosmo_saga_outlined = 2131232278;
    /**
     * The crash group has two numbered variants and three plain styles, seven fields from
     * 2131232279 to 2131232285. ic_crasher follows because "crash_" sorts before "crasher" ('_' <
     * 'e').
     */
    public static final int ic_crash_1_filled = 2131232279;
    public static final int ic_crash_1_outlined = 2131232280;
    public static final int ic_crash_2_filled = 2131232281;
    public static final int ic_crash_2_outlined = 2131232282;
    public static final int ic_crash_colored = 2131232283;
    public static final int ic_crash_filled = 2131232284;
    public static final int ic_crash_outlined = 2131232285;
    public static final int ic_crasher_filled = 2131232286;
    public static final int ic_crasher_outlined = 2131232287;
    public static final int ic_cricket_filled = 2131232288;
    public static final int ic_cricket_outlined = 2131232289;
    public static final int ic_crown_filled = 2131232290;
    public static final int ic_crown_outlined = 2131232291;
    public static final int ic_cu_like_filled = 2131232292;
    public static final int ic_cu_like_outlined = 2131232293;
    /**
     * customer_service (with a numbered variant) and customer_support are distinct bases with
     * separate values, 2131232294 to 2131232297 versus 2131232298 and 2131232299.
     */
    public static final int ic_customer_service_1_filled = 2131232294;
    public static final int ic_customer_service_1_outlined = 2131232295;
    public static final int ic_customer_service_filled = 2131232296;
    public static final int ic_customer_service_outlined = 2131232297;
    public static final int ic_customer_support_filled = 2131232298;
    public static final int ic_customer_support_outlined = 2131232299;
    public static final int ic_declaration_filled = 2131232300;
    public static final int ic_declaration_outlined = 2131232301;
    /**
     * The plain default styles skip a value: colored is 2131232304 and filled is 2131232306.
     */
    public static final int ic_default_1_filled = 2131232302;
    public static final int ic_default_1_outlined = 2131232303;
    public static final int ic_default_colored = 2131232304;
    public static final int ic_default_filled = 2131232306;
    public static final int ic_default_outlined = 2131232307;
    /**
     * ic_deposit_* and ic_deposits_* are separate bases. The singular sorts first because '_' is
     * below 's', so 2131232314 is followed by 2131232315.
     */
    public static final int ic_deposit_1_filled = 2131232311;
    public static final int ic_deposit_1_outlined = 2131232312;
    public static final int ic_deposit_filled = 2131232313;
    public static final int ic_deposit_outlined = 2131232314;
    public static final int ic_deposits_filled = 2131232315;
    public static final int ic_deposits_outlined = 2131232316;
    public static final int ic_desktop_filled = 2131232318;
    public static final int ic_desktop_outlined = 2131232319;
    public static final int ic_digg_filled = 2131232320;
    public static final int ic_digg_outlined = 2131232321;
    public static final int ic_discord_filled = 2131232323;
    public static final int ic_discord_outlined = 2131232324;
    public static final int ic_documents_filled = 2131232325;
    public static final int ic_documents_outlined = 2131232326;
    public static final int ic_domino_1_filled = 2131232327;
    public static final int ic_domino_1_outlined = 2131232328;
    public static final int ic_domino_2_filled = 2131232329;
    public static final int ic_domino_2_outlined = 2131232330;
    public static final int ic_domino_colored = 2131232331;
    public static final int ic_domino_filled = 2131232332;
    public static final int ic_domino_outlined = 2131232333;
    public static final int ic_dr_shocker_filled = 2131232337;
    public static final int ic_dr_shocker_outlined = 2131232338;
    /**
     * The values jump from 2131232338 to 2131232370 here, another gap in the sequence.
     */
    public static final int ic_esport_1_filled = 2131232370;
    public static final int ic_esport_1_outlined = 2131232371;
    public static final int ic_esport_colored = 2131232372;
    public static final int ic_esport_filled = 2131232373;
    public static final int ic_esport_outlined = 2131232374;
    public static final int ic_exclusive_colored = 2131232379;
    public static final int ic_exclusive_filled = 2131232380;
    public static final int ic_exclusive_outlined = 2131232381;
    /**
     * This base and its numbered variant have filled and outlined only.
     */
    public static final int ic_f_mines_1_filled = 2131232385;
    public static final int ic_f_mines_1_outlined = 2131232386;
    public static final int ic_f_mines_filled = 2131232387;
    public static final int ic_f_mines_outlined = 2131232388;
    public static final int ic_facebook_1_filled = 2131232390;
    public static final int ic_facebook_1_outlined = 2131232391;
    public static final int ic_facebook_filled = 2131232392;
    public static final int ic_facebook_outlined = 2131232393;
    /**
     * Three numbered variants with two styles each, then the plain base with three styles. That
     * makes nine fields with contiguous values, 2131232394 to 2131232402.
     */
    public static final int ic_fast_games_1_filled = 2131232394;
    public static final int ic_fast_games_1_outlined = 2131232395;
    public static final int ic_fast_games_2_filled = 2131232396;
    public static final int ic_fast_games_2_outlined = 2131232397;
    public static final int ic_fast_games_3_filled = 2131232398;
    public static final int ic_fast_games_3_outlined = 2131232399;
    public static final int ic_fast_games_colored = 2131232400;
    public static final int ic_fast_games_filled = 2131232401;
    public static final int ic_fast_games_outlined = 2131232402;
    /**
     * Colored and filled are adjacent (2131232403, 2131232404), but outlined is 2131232406.
     */
    public static final int ic_favorite_colored = 2131232403;
    public static final int ic_favorite_filled = 2131232404;
    public static final int ic_favorite_outlined = 2131232406;
    public static final int ic_figoal_filled = 2131232409;
    public static final int ic_figoal_outlined = 2131232410;
    /**
     * The values jump from 2131232410 to 2131232654, a gap of 244 between neighbouring fields.
     */
    public static final int ic_football_filled = 2131232654;
    public static final int ic_football_outlined = 2131232655;
    /**
     * ic_game24_filled sorts before ic_game_21_1_filled because '2' (0x32) is below '_' (0x5F).
     * Its value, 2131232660, is one below 2131232661.
     */
    public static final int ic_game24_filled = 2131232660;
    public static final int ic_game_21_1_filled = 2131232661;
    public static final int ic_game_21_1_outlined = 2131232662;
    public static final int ic_game_21_2_filled = 2131232663;
    public static final int ic_game_21_2_outlined = 2131232664;
    /**
     * The plain game_21 base has filled and outlined only; its two numbered variants likewise.
     */
    public static final int ic_game_21_filled = 2131232665;
    public static final int ic_game_21_outlined = 2131232666;
    /**
     * game_history and gamification are separate bases, each with filled and outlined only.
     */
    public static final int ic_game_history_filled = 2131232667;
    public static final int ic_game_history_outlined = 2131232668;
    public static final int ic_gamification_filled = 2131232670;
    public static final int ic_gamification_outlined = 2131232671;
    public static final int ic_golden_ra_1_filled = 2131232673;
    public static final int ic_golden_ra_1_outlined = 2131232674;
    public static final int ic_golden_ra_colored = 2131232675;
    public static final int ic_golden_ra_filled = 2131232676;
    public static final int ic_golden_ra_outlined = 2131232677;
    /**
     * All three styles, contiguous from 2131232679 to 2131232681; the greyhounds group that
     * follows does the same.
     */
    public static final int ic_grand_colored = 2131232679;
    public static final int ic_grand_filled = 2131232680;
    public static final int ic_grand_outlined = 2131232681;
    public static final int ic_greyhounds_colored = 2131232682;
    public static final int ic_greyhounds_filled = 2131232683;
    public static final int ic_greyhounds_outlined = 2131232684;
    public static final int ic_hamster_mania_filled = 2131232691;
    public static final int ic_hamster_mania_outlined = 2131232692;
    /**
     * Colored style only, with no filled or outlined counterpart.
     */
    public static final int ic_heart_colored = 2131232694;
    /**
     * One numbered variant and three plain styles, five fields from 2131232695 to 2131232699.
     */
    public static final int ic_hexagon_1_filled = 2131232695;
    public static final int ic_hexagon_1_outlined = 2131232696;
    public static final int ic_hexagon_colored = 2131232697;
    public static final int ic_hexagon_filled = 2131232698;
    public static final int ic_hexagon_outlined = 2131232699;
    public static final int ic_hi_lo_1_filled = 2131232700;
    public static final int ic_hi_lo_1_outlined = 2131232701;
    public static final int ic_hi_lo_colored = 2131232702;
    public static final int ic_hi_lo_filled = 2131232703;
    public static final int ic_hi_lo_outlined = 2131232704;
    /**
     * Two numbered variants, then all three plain styles: seven fields from 2131232706 to
     * 2131232712.
     */
    public static final int ic_hokm_1_filled = 2131232706;
    public static final int ic_hokm_1_outlined = 2131232707;
    public static final int ic_hokm_2_filled = 2131232708;
    public static final int ic_hokm_2_outlined = 2131232709;
    public static final int ic_hokm_colored = 2131232710;
    public static final int ic_hokm_filled = 2131232711;
    public static final int ic_hokm_outlined = 2131232712;
    /**
     * The numbered home variant is contiguous (2131232713, 2131232714), but the plain filled and
     * outlined are 2131232716 and 2131232718, steps of two.
     */
    public static final int ic_home_1_filled = 2131232713;
    public static final int ic_home_1_outlined = 2131232714;
    public static final int ic_home_filled = 2131232716;
    public static final int ic_home_outlined = 2131232718;
    public static final int ic_horseracing_colored = 2131232719;
    public static final int ic_horseracing_filled = 2131232720;
    public static final int ic_horseracing_outlined = 2131232721;
    /**
     * ic_hot_colored and ic_hot_gear are different bases. hot has only colored, while hot_gear has
     * filled and outlined.
     */
    public static final int ic_hot_colored = 2131232722;
    public static final int ic_hot_gear_filled = 2131232723;
    public static final int ic_hot_gear_outlined = 2131232724;
    public static final int ic_ice_filled = 2131232725;
    public static final int ic_ice_outlined = 2131232726;
    public static final int ic_inbox_filled = 2131232727;
    public static final int ic_inbox_outlined = 2131232728;
    public static final int ic_info_filled = 2131232730;
    public static final int ic_info_outlined = 2131232731;
    public static final int ic_input_calendar_filled = 2131232734;
    public static final int ic_input_calendar_outlined = 2131232735;
    public static final int ic_instagram_1_filled = 2131232737;
    public static final int ic_instagram_1_outlined = 2131232738;
    public static final int ic_instagram_filled = 2131232739;
    public static final int ic_instagram_outlined = 2131232740;
    public static final int ic_ios_filled = 2131232743;
    public static final int ic_ios_outlined = 2131232744;
    /**
     * ic_jackpot_diamond_colored sits between ic_jackpot_colored and ic_jackpot_filled because 'd'
     * < 'f'. ic_jackpot_outlined, at 2131232766, is 18 above ic_jackpot_filled at 2131232748.
     */
    public static final int ic_jackpot_colored = 2131232746;
    public static final int ic_jackpot_diamond_colored = 2131232747;
    public static final int ic_jackpot_filled = 2131232748;
    public static final int ic_jackpot_outlined = 2131232766;
    /**
     * Two numbered variants and three plain styles, seven contiguous values from 2131232771 to
     * 2131232777.
     */
    public static final int ic_joker_1_filled = 2131232771;
    public static final int ic_joker_1_outlined = 2131232772;
    public static final int ic_joker_2_filled = 2131232773;
    public static final int ic_joker_2_outlined = 2131232774;
    public static final int ic_joker_colored = 2131232775;
    public static final int ic_joker_filled = 2131232776;
    public static final int ic_joker_outlined = 2131232777;
    public static final int ic_jungle_wheel_filled = 2131232778;
    public static final int ic_jungle_wheel_outlined = 2131232779;
    public static final int ic_kakao_talk_filled = 2131232780;
    public static final int ic_kakao_talk_outlined = 2131232781;
    /**
     * The keno_express base and its numbered variant (2131232787 to 2131232790) sit between
     * ic_keno_colored (2131232786) and ic_keno_filled (2131232791), because 'e' sorts before 'f'.
     */
    public static final int ic_keno_1_filled = 2131232782;
    public static final int ic_keno_1_outlined = 2131232783;
    public static final int ic_keno_2_filled = 2131232784;
    public static final int ic_keno_2_outlined = 2131232785;
    public static final int ic_keno_colored = 2131232786;
    public static final int ic_keno_express_1_filled = 2131232787;
    public static final int ic_keno_express_1_outlined = 2131232788;
    public static final int ic_keno_express_filled = 2131232789;
    public static final int ic_keno_express_outlined = 2131232790;
    public static final int ic_keno_filled = 2131232791;
    public static final int ic_keno_outlined = 2131232792;
    /**
     * All three styles, contiguous from 2131232796 to 2131232798.
     */
    public static final int ic_last_played_colored = 2131232796;
    public static final int ic_last_played_filled = 2131232797;
    public static final int ic_last_played_outlined = 2131232798;
    public static final int ic_like_filled = 2131232802;
    public static final int ic_like_outlined = 2131232803;
    /**
     * limbo_crash is separate from the crash group above and has filled and outlined only.
     */
    public static final int ic_limbo_crash_filled = 2131232804;
    public static final int ic_limbo_crash_outlined = 2131232805;
    public static final int ic_line_filled = 2131232806;
    public static final int ic_line_outlined = 2131232807;
    public static final int ic_linkedin_1_filled = 2131232808;
    public static final int ic_linkedin_1_outlined = 2131232809;
    public static final int ic_linkedin_filled = 2131232810;
    public static final int ic_linkedin_outlined = 2131232811;
    /**
     * Three numbered variants with two styles each plus three plain styles: nine fields,
     * contiguous from 2131232812 to 2131232820.
     */
    public static final int ic_live_casino_1_filled = 2131232812;
    public static final int ic_live_casino_1_outlined = 2131232813;
    public static final int ic_live_casino_2_filled = 2131232814;
    public static final int ic_live_casino_2_outlined = 2131232815;
    public static final int ic_live_casino_3_filled = 2131232816;
    public static final int ic_live_casino_3_outlined = 2131232817;
    public static final int ic_live_casino_colored = 2131232818;
    public static final int ic_live_casino_filled = 2131232819;
    public static final int ic_live_casino_outlined = 2131232820;
    /**
     * live_games has filled and outlined only, for the plain base and its numbered variant.
     */
    public static final int ic_live_games_1_filled = 2131232821;
    public static final int ic_live_games_1_outlined = 2131232822;
    public static final int ic_live_games_filled = 2131232823;
    public static final int ic_live_games_outlined = 2131232824;
    /**
     * Three numbered variants and the plain base, all with filled and outlined only: eight
     * contiguous values from 2131232828 to 2131232835.
     */
    public static final int ic_live_score_1_filled = 2131232828;
    public static final int ic_live_score_1_outlined = 2131232829;
    public static final int ic_live_score_2_filled = 2131232830;
    public static final int ic_live_score_2_outlined = 2131232831;
    public static final int ic_live_score_3_filled = 2131232832;
    public static final int ic_live_score_3_outlined = 2131232833;
    public static final int ic_live_score_filled = 2131232834;
    public static final int ic_live_score_outlined = 2131232835;
    /**
     * Same layout as live_score: eight fields from 2131232836 to 2131232843, with no colored
     * style.
     */
    public static final int ic_live_sport_1_filled = 2131232836;
    public static final int ic_live_sport_1_outlined = 2131232837;
    public static final int ic_live_sport_2_filled = 2131232838;
    public static final int ic_live_sport_2_outlined = 2131232839;
    public static final int ic_live_sport_3_filled = 2131232840;
    public static final int ic_live_sport_3_outlined = 2131232841;
    public static final int ic_live_sport_filled = 2131232842;
    public static final int ic_live_sport_outlined = 2131232843;
    /**
     * The filled and outlined values differ by 2 (2131232845, 2131232847).
     */
    public static final int ic_live_tv_filled = 2131232845;
    public static final int ic_live_tv_outlined = 2131232847;
    /**
     * There is a numbered variant 2 for logout but no variant 1. Numbered variants are therefore
     * not always consecutive from 1.
     */
    public static final int ic_logout_2_filled = 2131232853;
    public static final int ic_logout_2_outlined = 2131232854;
    public static final int ic_logout_filled = 2131232855;
    public static final int ic_logout_outlined = 2131232856;
    /**
     * ic_lotto_boom sorts ahead of ic_lotto_colored because 'b' < 'c'. It is a separate base with
     * two styles.
     */
    public static final int ic_lotto_boom_filled = 2131232857;
    public static final int ic_lotto_boom_outlined = 2131232858;
    public static final int ic_lotto_colored = 2131232859;
    public static final int ic_lotto_filled = 2131232860;
    public static final int ic_lotto_outlined = 2131232861;
    public static final int ic_maestro_filled = 2131232865;
    public static final int ic_maestro_outlined = 2131232866;
    public static final int ic_magic_dice_filled = 2131232867;
    public static final int ic_magic_dice_outlined = 2131232868;
    public static final int ic_megaways_colored = 2131232877;
    public static final int ic_megaways_filled = 2131232878;
    public static final int ic_megaways_outlined = 2131232879;
    /**
     * Two numbered variants and the plain base, filled and outlined only, six contiguous values
     * from 2131232880 to 2131232885.
     */
    public static final int ic_menu_1_filled = 2131232880;
    public static final int ic_menu_1_outlined = 2131232881;
    public static final int ic_menu_2_filled = 2131232882;
    public static final int ic_menu_2_outlined = 2131232883;
    public static final int ic_menu_filled = 2131232884;
    public static final int ic_menu_outlined = 2131232885;
    public static final int ic_messages_unread_filled = 2131232890;
    public static final int ic_messages_unread_outlined = 2131232891;
    public static final int ic_messenger_1_filled = 2131232892;
    public static final int ic_messenger_1_outlined = 2131232893;
    public static final int ic_messenger_filled = 2131232894;
    public static final int ic_messenger_outlined = 2131232895;
    /**
     * The ic_minesweaper_ names spelled with "ae" and those spelled with "ee" are separate fields
     * with different values: 2131232897 for the first colored one and 2131232908 for the second. A
     * caller must use the exact name it means.
     */
    public static final int ic_minesweaper_colored = 2131232897;
    public static final int ic_minesweaper_filled = 2131232898;
    public static final int ic_minesweaper_outlined = 2131232899;
    /**
     * Four numbered variants with two styles each, followed by the three plain styles: eleven
     * fields from 2131232900 to 2131232910.
     */
    public static final int ic_minesweeper_1_filled = 2131232900;
    public static final int ic_minesweeper_1_outlined = 2131232901;
    public static final int ic_minesweeper_2_filled = 2131232902;
    public static final int ic_minesweeper_2_outlined = 2131232903;
    public static final int ic_minesweeper_3_filled = 2131232904;
    public static final int ic_minesweeper_3_outlined = 2131232905;
    public static final int ic_minesweeper_4_filled = 2131232906;
    public static final int ic_minesweeper_4_outlined = 2131232907;
    public static final int ic_minesweeper_colored = 2131232908;
    public static final int ic_minesweeper_filled = 2131232909;
    public static final int ic_minesweeper_outlined = 2131232910;
    /**
     * One numbered variant and three plain styles, contiguous from 2131232922 to 2131232926; the
     * mr_thimble group below has the same shape.
     */
    public static final int ic_most_liked_1_filled = 2131232922;
    public static final int ic_most_liked_1_outlined = 2131232923;
    public static final int ic_most_liked_colored = 2131232924;
    public static final int ic_most_liked_filled = 2131232925;
    public static final int ic_most_liked_outlined = 2131232926;
    public static final int ic_mr_thimble_1_filled = 2131232927;
    public static final int ic_mr_thimble_1_outlined = 2131232928;
    public static final int ic_mr_thimble_colored = 2131232929;
    public static final int ic_mr_thimble_filled = 2131232930;
    public static final int ic_mr_thimble_outlined = 2131232931;
    public static final int ic_multipliers_colored = 2131232938;
    public static final int ic_multipliers_filled = 2131232939;
    public static final int ic_multipliers_outlined = 2131232940;
    /**
     * Filled style only.
     */
    public static final int ic_nards_filled = 2131232942;
    /**
     * The three new styles step by two: 2131232947, 2131232949 and 2131232951. ic_newyear is a
     * separate base that sorts after them because '_' < 'y'.
     */
    public static final int ic_new_colored = 2131232947;
    public static final int ic_new_filled = 2131232949;
    public static final int ic_new_outlined = 2131232951;
    public static final int ic_newyear_colored = 2131232954;
    public static final int ic_newyear_filled = 2131232955;
    public static final int ic_newyear_outlined = 2131232956;
    /**
     * ic_ninja_crash_500 precedes ic_ninja_crash_filled because '5' sorts before 'f'. Neither base
     * has a colored style.
     */
    public static final int ic_ninja_crash_500_filled = 2131232961;
    public static final int ic_ninja_crash_500_outlined = 2131232962;
    public static final int ic_ninja_crash_filled = 2131232963;
    public static final int ic_ninja_crash_outlined = 2131232964;
    /**
     * Outlined style only.
     */
    public static final int ic_notification_outlined = 2131232971;
    public static final int ic_offers_colored = 2131232975;
    public static final int ic_offers_filled = 2131232976;
    public static final int ic_offers_outlined = 2131232977;
    /**
     * ok and other_games are unrelated bases, each with filled and outlined only.
     */
    public static final int ic_ok_filled = 2131232978;
    public static final int ic_ok_outlined = 2131232979;
    public static final int ic_other_games_filled = 2131232980;
    public static final int ic_other_games_outlined = 2131232981;
    /**
     * One numbered variant and three plain styles, five values from 2131232983 to 2131232987.
     */
    public static final int ic_pasoor_1_filled = 2131232983;
    public static final int ic_pasoor_1_outlined = 2131232984;
    public static final int ic_pasoor_colored = 2131232985;
    public static final int ic_pasoor_filled = 2131232986;
    public static final int ic_pasoor_outlined = 2131232987;
    /**
     * Four numbered variants and the plain base with three styles: eleven fields from 2131232991
     * to 2131233001.
     */
    public static final int ic_penalty_1_filled = 2131232991;
    public static final int ic_penalty_1_outlined = 2131232992;
    public static final int ic_penalty_2_filled = 2131232993;
    public static final int ic_penalty_2_outlined = 2131232994;
    public static final int ic_penalty_3_filled = 2131232995;
    public static final int ic_penalty_3_outlined = 2131232996;
    public static final int ic_penalty_4_filled = 2131232997;
    public static final int ic_penalty_4_outlined = 2131232998;
    public static final int ic_penalty_colored = 2131232999;
    public static final int ic_penalty_filled = 2131233000;
    public static final int ic_penalty_outlined = 2131233001;
    public static final int ic_phone_filled = 2131233002;
    public static final int ic_phone_outlined = 2131233003;
    public static final int ic_pinterest_filled = 2131233005;
    public static final int ic_pinterest_outlined = 2131233006;
    /**
     * ic_play_me_filled and ic_play_me_outlined form their own base. They sit between
     * ic_play_filled and the last play entry because 'm' sorts after 'f'.
     */
    public static final int ic_play_colored = 2131233008;
    public static final int ic_play_filled = 2131233009;
    public static final int ic_play_me_filled = 2131233010;
    public static final int ic_play_me_outlined = 2131233011;
    public static final int ic_play_oulined = 2131233012;
    /**
     * One numbered variant and three plain styles, five contiguous values from 2131233013 to
     * 2131233017.
     */
    public static final int ic_plinkoman_1_filled = 2131233013;
    public static final int ic_plinkoman_1_outlined = 2131233014;
    public static final int ic_plinkoman_colored = 2131233015;
    public static final int ic_plinkoman_filled = 2131233016;
    public static final int ic_plinkoman_outlined = 2131233017;
    /**
     * Four numbered variants and three plain styles, eleven fields contiguous from 2131233020 to
     * 2131233030.
     */
    public static final int ic_poker_1_filled = 2131233020;
    public static final int ic_poker_1_outlined = 2131233021;
    public static final int ic_poker_2_filled = 2131233022;
    public static final int ic_poker_2_outlined = 2131233023;
    public static final int ic_poker_3_filled = 2131233024;
    public static final int ic_poker_3_outlined = 2131233025;
    public static final int ic_poker_4_filled = 2131233026;
    public static final int ic_poker_4_outlined = 2131233027;
    public static final int ic_poker_colored = 2131233028;
    public static final int ic_poker_filled = 2131233029;
    public static final int ic_poker_outlined = 2131233030;
    public static final int ic_popular_colored = 2131233031;
    public static final int ic_popular_filled = 2131233032;
    public static final int ic_popular_outlined = 2131233033;
    /**
     * prize_history has filled and outlined only.
     */
    public static final int ic_prize_history_filled = 2131233037;
    public static final int ic_prize_history_outlined = 2131233038;
    /**
     * Filled only. ic_user_profile further down is a separate base with its own values.
     */
    public static final int ic_profile_filled = 2131233040;
    /**
     * ic_promotion_highlights sits inside the singular promotion group, between filled and
     * outlined. The plural promotions base follows ('_' < 's'), and it has numbered variants 2 and
     * 3 but no 1.
     */
    public static final int ic_promotion_colored = 2131233041;
    public static final int ic_promotion_filled = 2131233042;
    public static final int ic_promotion_highlights_filled = 2131233043;
    public static final int ic_promotion_highlights_outlined = 2131233044;
    public static final int ic_promotion_outlined = 2131233045;
    public static final int ic_promotions_2_filled = 2131233046;
    public static final int ic_promotions_2_outlined = 2131233047;
    public static final int ic_promotions_3_filled = 2131233048;
    public static final int ic_promotions_3_outlined = 2131233049;
    public static final int ic_promotions_filled = 2131233050;
    public static final int ic_promotions_outlined = 2131233051;
    /**
     * The filled and outlined values are two apart, 2131233056 and 2131233058.
     */
    public static final int ic_question_filled = 2131233056;
    public static final int ic_question_outlined = 2131233058;
    public static final int ic_recomended_colored = 2131233061;
    public static final int ic_recomended_filled = 2131233062;
    public static final int ic_recomended_outlined = 2131233063;
    public static final int ic_reddit_filled = 2131233064;
    public static final int ic_reddit_outlined = 2131233065;
    /**
     * refer_friend has filled and outlined only.
     */
    public static final int ic_refer_friend_filled = 2131233066;
    public static final int ic_refer_friend_outlined = 2131233067;
    /**
     * Two numbered variants and the plain base, filled and outlined only, six values from
     * 2131233068 to 2131233073.
     */
    public static final int ic_regulation_1_filled = 2131233068;
    public static final int ic_regulation_1_outlined = 2131233069;
    public static final int ic_regulation_2_filled = 2131233070;
    public static final int ic_regulation_2_outlined = 2131233071;
    public static final int ic_regulation_filled = 2131233072;
    public static final int ic_regulation_outlined = 2131233073;
    /**
     * One numbered variant and the plain base, two styles each, four values from 2131233080 to
     * 2131233083.
     */
    public static final int ic_request_callback_1_filled = 2131233080;
    public static final int ic_request_callback_1_outlined = 2131233081;
    public static final int ic_request_callback_filled = 2131233082;
    public static final int ic_request_callback_outlined = 2131233083;
    /**
     * Same four-field shape as request_callback, from 2131233085 to 2131233088.
     */
    public static final int ic_responsible_gaming_1_filled = 2131233085;
    public static final int ic_responsible_gaming_1_outlined = 2131233086;
    public static final int ic_responsible_gaming_filled = 2131233087;
    public static final int ic_responsible_gaming_outlined = 2131233088;
    /**
     * results has both filled and outlined, while resume below has filled only.
     */
    public static final int ic_results_filled = 2131233089;
    public static final int ic_results_outlined = 2131233090;
    public static final int ic_resume_filled = 2131233091;
    /**
     * ic_rocketcoin is a separate base that sorts before ic_rocketon ('c' < 'o'). It has two
     * styles.
     */
    public static final int ic_rocketcoin_filled = 2131233093;
    public static final int ic_rocketcoin_outlined = 2131233094;
    /**
     * Three numbered variants and three plain styles, nine values contiguous from 2131233095 to
     * 2131233103.
     */
    public static final int ic_rocketon_1_filled = 2131233095;
    public static final int ic_rocketon_1_outlined = 2131233096;
    public static final int ic_rocketon_2_filled = 2131233097;
    public static final int ic_rocketon_2_outlined = 2131233098;
    public static final int ic_rocketon_3_filled = 2131233099;
    public static final int ic_rocketon_3_outlined = 2131233100;
    public static final int ic_rocketon_colored = 2131233101;
    public static final int ic_rocketon_filled = 2131233102;
    public static final int ic_rocketon_outlined = 2131233103;
    /**
     * ic_roulette_x_* are separate fields that follow ic_roulette_outlined because 'o' < 'x'. The
     * x base has numbered variants only.
     */
    public static final int ic_roulette_colored = 2131233106;
    public static final int ic_roulette_filled = 2131233107;
    public static final int ic_roulette_outlined = 2131233108;
    public static final int ic_roulette_x_1_filled = 2131233109;
    public static final int ic_roulette_x_1_outlined = 2131233110;
    public static final int ic_roulette_x_2_filled = 2131233111;
    public static final int ic_roulette_x_2_outlined = 2131233112;
    /**
     * ic_scratch_map_1 sits between ic_scratch_filled and ic_scratch_outlined because 'm' lies
     * between 'f' and 'o'. Its values, 2131233115 and 2131233116, sit between 2131233114 and
     * 2131233117.
     */
    public static final int ic_scratch_colored = 2131233113;
    public static final int ic_scratch_filled = 2131233114;
    public static final int ic_scratch_map_1_filled = 2131233115;
    public static final int ic_scratch_map_1_outlined = 2131233116;
    public static final int ic_scratch_outlined = 2131233117;
    /**
     * One numbered variant and the plain base, filled and outlined only, four values from
     * 2131233120 to 2131233123.
     */
    public static final int ic_security_1_filled = 2131233120;
    public static final int ic_security_1_outlined = 2131233121;
    public static final int ic_security_filled = 2131233122;
    public static final int ic_security_outlined = 2131233123;
    /**
     * self_assessment and settings are unrelated bases with two styles each.
     */
    public static final int ic_self_assessment_filled = 2131233124;
    public static final int ic_self_assessment_outlined = 2131233125;
    public static final int ic_settings_filled = 2131233128;
    public static final int ic_settings_outlined = 2131233129;
    /**
     * All three styles, contiguous from 2131233133 to 2131233135.
     */
    public static final int ic_shutter_colored = 2131233133;
    public static final int ic_shutter_filled = 2131233134;
    public static final int ic_shutter_outlined = 2131233135;
    /**
     * Two numbered variants and three plain styles, seven fields from 2131233136 to 2131233142.
     */
    public static final int ic_sicbo_1_filled = 2131233136;
    public static final int ic_sicbo_1_outlined = 2131233137;
    public static final int ic_sicbo_2_filled = 2131233138;
    public static final int ic_sicbo_2_outlined = 2131233139;
    public static final int ic_sicbo_colored = 2131233140;
    public static final int ic_sicbo_filled = 2131233141;
    public static final int ic_sicbo_outlined = 2131233142;
    public static final int ic_slap_shot_filled = 2131233145;
    public static final int ic_slap_shot_outlined = 2131233146;
    /**
     * Numbered variant 3 has a colored style but the plain slots base does not. The set of styles
     * varies per name.
     */
    public static final int ic_slots_1_filled = 2131233147;
    public static final int ic_slots_1_outlined = 2131233148;
    public static final int ic_slots_2_filled = 2131233149;
    public static final int ic_slots_2_outlined = 2131233150;
    public static final int ic_slots_3_colored = 2131233151;
    public static final int ic_slots_3_filled = 2131233152;
    public static final int ic_slots_3_outlined = 2131233153;
    public static final int ic_slots_filled = 2131233154;
    public static final int ic_slots_outlined = 2131233155;
    public static final int ic_snapchat_filled = 2131233157;
    public static final int ic_snapchat_outlined = 2131233158;
    /**
     * special has two styles, while speedway below has all three.
     */
    public static final int ic_special_filled = 2131233160;
    public static final int ic_special_outlined = 2131233161;
    public static final int ic_speedway_colored = 2131233162;
    public static final int ic_speedway_filled = 2131233163;
    public static final int ic_speedway_outlined = 2131233164;
    /**
     * sport_1 has three styles, sport_2 two and sport_3 only filled. The values then jump from
     * 2131233177 to 2131233294 at the bet history entries.
     */
    public static final int ic_sport_1_colored = 2131233172;
    public static final int ic_sport_1_filled = 2131233173;
    public static final int ic_sport_1_outlined = 2131233174;
    public static final int ic_sport_2_filled = 2131233175;
    public static final int ic_sport_2_outlined = 2131233176;
    public static final int ic_sport_3_filled = 2131233177;
    /**
     * One numbered variant and the plain base, two styles each, four values from 2131233294 to
     * 2131233297.
     */
    public static final int ic_sport_bet_history_1_filled = 2131233294;
    public static final int ic_sport_bet_history_1_outlined = 2131233295;
    public static final int ic_sport_bet_history_filled = 2131233296;
    public static final int ic_sport_bet_history_outlined = 2131233297;
    /**
     * ic_sport_live and ic_sport_main sit between ic_sport_filled (2131233305) and
     * ic_sport_outlined (2131233314) by sort order. The plain sport styles are therefore far
     * apart.
     */
    public static final int ic_sport_colored = 2131233304;
    public static final int ic_sport_filled = 2131233305;
    public static final int ic_sport_live_filled = 2131233308;
    public static final int ic_sport_live_outlined = 2131233309;
    public static final int ic_sport_main_colored = 2131233310;
    public static final int ic_sport_main_filled = 2131233311;
    public static final int ic_sport_main_outlined = 2131233312;
    public static final int ic_sport_outlined = 2131233314;
    /**
     * starlight has filled and outlined only.
     */
    public static final int ic_starlight_filled = 2131233318;
    public static final int ic_starlight_outlined = 2131233319;
    /**
     * Two numbered variants and the plain base, filled and outlined only, six values from
     * 2131233321 to 2131233326.
     */
    public static final int ic_statistics_1_filled = 2131233321;
    public static final int ic_statistics_1_outlined = 2131233322;
    public static final int ic_statistics_2_filled = 2131233323;
    public static final int ic_statistics_2_outlined = 2131233324;
    public static final int ic_statistics_filled = 2131233325;
    public static final int ic_statistics_outlined = 2131233326;
    /**
     * This field and ic_system_mode have no style suffix at all, unlike most entries.
     */
    public static final int ic_summer_calendar = 2131233330;
    public static final int ic_support_filled = 2131233332;
    public static final int ic_support_outlined = 2131233333;
    public static final int ic_system_mode = 2131233335;
    /**
     * One numbered variant and three plain styles, five contiguous values from 2131233339 to
     * 2131233343.
     */
    public static final int ic_table_games_1_filled = 2131233339;
    public static final int ic_table_games_1_outlined = 2131233340;
    public static final int ic_table_games_colored = 2131233341;
    public static final int ic_table_games_filled = 2131233342;
    public static final int ic_table_games_outlined = 2131233343;
    public static final int ic_telegram_1_filled = 2131233346;
    public static final int ic_telegram_1_outlined = 2131233347;
    public static final int ic_telegram_filled = 2131233348;
    public static final int ic_telegram_outlined = 2131233349;
    public static final int ic_tiktok_1_filled = 2131233351;
    public static final int ic_tiktok_1_outlined = 2131233352;
    public static final int ic_tiktok_filled = 2131233353;
    public static final int ic_tiktok_outlined = 2131233354;
    /**
     * Three numbered variants and three plain styles, nine values from 2131233356 to 2131233364.
     */
    public static final int ic_tombala_1_filled = 2131233356;
    public static final int ic_tombala_1_outlined = 2131233357;
    public static final int ic_tombala_2_filled = 2131233358;
    public static final int ic_tombala_2_outlined = 2131233359;
    public static final int ic_tombala_3_filled = 2131233360;
    public static final int ic_tombala_3_outlined = 2131233361;
    public static final int ic_tombala_colored = 2131233362;
    public static final int ic_tombala_filled = 2131233363;
    public static final int ic_tombala_outlined = 2131233364;
    /**
     * top_colored and top_filled are adjacent, but top_outlined is 2131233370. The top_providers
     * and top_winners bases have colored and outlined but no filled.
     */
    public static final int ic_top_colored = 2131233365;
    public static final int ic_top_filled = 2131233366;
    public static final int ic_top_outlined = 2131233370;
    public static final int ic_top_providers_colored = 2131233371;
    public static final int ic_top_providers_outlined = 2131233372;
    public static final int ic_top_winners_colored = 2131233373;
    public static final int ic_top_winners_outlined = 2131233374;
    /**
     * totem has two styles, and ic_toto_21_colored is a separate base with colored only.
     */
    public static final int ic_totem_filled = 2131233375;
    public static final int ic_totem_outlined = 2131233376;
    public static final int ic_toto_21_colored = 2131233377;
    /**
     * Two numbered variants and the plain base, no colored style. The plain filled and outlined
     * are 2131233385 and 2131233387.
     */
    public static final int ic_tournament_1_filled = 2131233379;
    public static final int ic_tournament_1_outlined = 2131233380;
    public static final int ic_tournament_2_filled = 2131233381;
    public static final int ic_tournament_2_outlined = 2131233382;
    public static final int ic_tournament_filled = 2131233385;
    public static final int ic_tournament_outlined = 2131233387;
    /**
     * tower_rush has two styles, and the transactions base that follows has a numbered variant
     * plus two plain styles.
     */
    public static final int ic_tower_rush_filled = 2131233388;
    public static final int ic_tower_rush_outlined = 2131233389;
    public static final int ic_transactions_1_filled = 2131233390;
    public static final int ic_transactions_1_outlined = 2131233391;
    public static final int ic_transactions_filled = 2131233392;
    public static final int ic_transactions_outlined = 2131233393;
    /**
     * trending has filled and outlined only.
     */
    public static final int ic_trending_filled = 2131233394;
    public static final int ic_trending_outlined = 2131233395;
    public static final int ic_tumblr_filled = 2131233396;
    public static final int ic_tumblr_outlined = 2131233397;
    /**
     * turbo_mines is a base distinct from f_mines and the minesweeper names, with two styles.
     */
    public static final int ic_turbo_mines_filled = 2131233398;
    public static final int ic_turbo_mines_outlined = 2131233399;
    /**
     * The tv_games_3_1 base has two numeric parts and sorts before ic_tv_games_3_filled because
     * '1' < 'f'. The group runs from 2131233400 to 2131233408.
     */
    public static final int ic_tv_games_1_filled = 2131233400;
    public static final int ic_tv_games_1_outlined = 2131233401;
    public static final int ic_tv_games_3_1_filled = 2131233402;
    public static final int ic_tv_games_3_1_outlined = 2131233403;
    public static final int ic_tv_games_3_filled = 2131233404;
    public static final int ic_tv_games_3_outlined = 2131233405;
    public static final int ic_tv_games_colored = 2131233406;
    public static final int ic_tv_games_filled = 2131233407;
    public static final int ic_tv_games_outlined = 2131233408;
    public static final int ic_twitter_1_filled = 2131233409;
    public static final int ic_twitter_1_outlined = 2131233410;
    public static final int ic_twitter_filled = 2131233411;
    public static final int ic_twitter_outlined = 2131233412;
    /**
     * ic_user_profile follows ic_user_outlined because 'o' < 'p'. Its styles are 2131233422 and
     * 2131233424, two apart.
     */
    public static final int ic_user_1_filled = 2131233417;
    public static final int ic_user_1_outlined = 2131233418;
    public static final int ic_user_filled = 2131233419;
    public static final int ic_user_outlined = 2131233420;
    public static final int ic_user_profile_filled = 2131233422;
    public static final int ic_user_profile_outlined = 2131233424;
    /**
     * The filled and outlined values differ by 2, 2131233429 and 2131233431.
     */
    public static final int ic_verification_mobile_filled = 2131233429;
    public static final int ic_verification_mobile_outlined = 2131233431;
    public static final int ic_viber_1_filled = 2131233432;
    public static final int ic_viber_1_outlined = 2131233433;
    public static final int ic_viber_filled = 2131233434;
    public static final int ic_viber_outlined = 2131233435;
    /**
     * Two numbered variants and three plain styles, seven fields from 2131233437 to 2131233443.
     */
    public static final int ic_video_poker_1_filled = 2131233437;
    public static final int ic_video_poker_1_outlined = 2131233438;
    public static final int ic_video_poker_2_filled = 2131233439;
    public static final int ic_video_poker_2_outlined = 2131233440;
    public static final int ic_video_poker_colored = 2131233441;
    public static final int ic_video_poker_filled = 2131233442;
    public static final int ic_video_poker_outlined = 2131233443;
    public static final int ic_vimeo_filled = 2131233444;
    public static final int ic_vimeo_outlined = 2131233445;
    /**
     * vip has filled and outlined only.
     */
    public static final int ic_vip_filled = 2131233446;
    public static final int ic_vip_outlined = 2131233447;
    /**
     * The singular virtual_game base has filled and outlined, while the plural
     * ic_virtual_games_colored is a separate base with colored only.
     */
    public static final int ic_virtual_game_filled = 2131233448;
    public static final int ic_virtual_game_outlined = 2131233449;
    public static final int ic_virtual_games_colored = 2131233450;
    /**
     * Two numbered variants and the plain base, filled and outlined only, six values from
     * 2131233451 to 2131233456.
     */
    public static final int ic_virtual_sport_1_filled = 2131233451;
    public static final int ic_virtual_sport_1_outlined = 2131233452;
    public static final int ic_virtual_sport_2_filled = 2131233453;
    public static final int ic_virtual_sport_2_outlined = 2131233454;
    public static final int ic_virtual_sport_filled = 2131233455;
    public static final int ic_virtual_sport_outlined = 2131233456;
    public static final int ic_vk_filled = 2131233457;
    public static final int ic_vk_outlined = 2131233458;
    public static final int ic_wechat_filled = 2131233461;
    public static final int ic_wechat_outlined = 2131233462;
    public static final int ic_whatsapp_1_filled = 2131233464;
    public static final int ic_whatsapp_1_outlined = 2131233465;
    public static final int ic_whatsapp_filled = 2131233466;
    public static final int ic_whatsapp_outlined = 2131233467;
    /**
     * One numbered variant and three plain styles, five values from 2131233468 to 2131233472.
     */
    public static final int ic_wheel_1_filled = 2131233468;
    public static final int ic_wheel_1_outlined = 2131233469;
    public static final int ic_wheel_colored = 2131233470;
    public static final int ic_wheel_filled = 2131233471;
    public static final int ic_wheel_outlined = 2131233472;
    /**
     * One numbered variant and the plain base, two styles each, four values from 2131233474 to
     * 2131233477.
     */
    public static final int ic_withdrawal_1_filled = 2131233474;
    public static final int ic_withdrawal_1_outlined = 2131233475;
    public static final int ic_withdrawal_filled = 2131233476;
    public static final int ic_withdrawal_outlined = 2131233477;
    /**
     * wm_megabonus is separate from the bonus groups near the top and has two styles.
     */
    public static final int ic_wm_megabonus_filled = 2131233478;
    public static final int ic_wm_megabonus_outlined = 2131233479;
    public static final int ic_youtube_1_filled = 2131233481;
    public static final int ic_youtube_1_outlined = 2131233482;
    public static final int ic_youtube_filled = 2131233483;
    public static final int ic_youtube_outlined = 2131233484;
    /**
     * Two numbered variants and three plain styles close the table. The plain filled is
     * 2131233491, two above colored at 2131233489.
     */
    public static final int ic_zeppelin_1_filled = 2131233485;
    public static final int ic_zeppelin_1_outlined = 2131233486;
    public static final int ic_zeppelin_2_filled = 2131233487;
    public static final int ic_zeppelin_2_outlined = 2131233488;
    public static final int ic_zeppelin_colored = 2131233489;
    public static final int ic_zeppelin_filled = 2131233491;
    /**
     * This last field holds the largest value, 2131233492. The 685 fields span 2131232075 to
     * 2131233492, a range of 1418 numbers, so the values are sparse within it.
     */
    public static final int ic_zeppelin_outlined = 2131233492;
}
