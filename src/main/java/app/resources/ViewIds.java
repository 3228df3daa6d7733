/*
 * Holds named int constants read as ViewIds fields, each a compile-time constant that the compiler
 * copies into every class using it, so new values reach callers only after they are recompiled.
 * Values run from 2131361795 to 2131362050, and no two fields share one. Several simple names also
 * appear in StringIds with different values, so code that statically imports both classes on
 * demand must qualify those names to avoid an ambiguity error.
 */
package app.resources;

/**
 * Abstract with only static members, so it cannot be created with new; the fields are reached
 * through the class name or a subclass.
 */
public abstract class ViewIds {

    /**
     * The first part of the list is not sorted by value: articles at 2131361796 is followed by
     * gamification at 2131361848 and then my_mission at 2131361972.
     */
    public final static int articles = 2131361796;
    public final static int gamification = 2131361848;
    public final static int my_mission = 2131361972;
    public final static int prize_history = 2131361984;
    public final static int tv_games = 2131362027;
    public final static int favorites = 2131361844;
    public final static int bonuses = 2131361804;
    public final static int responsible_gaming = 2131361990;
    public final static int sports_virtual_sports = 2131362009;
    public final static int settings = 2131361999;
    public final static int logout = 2131361904;
    public final static int security = 2131361996;
    public final static int documents = 2131361835;
    public final static int mobile_verify = 2131361946;
    public final static int kyc_aid = 2131361876;
    public final static int change_password = 2131361820;
    public final static int notification_history = 2131361974;
    public final static int more = 2131361947;
    public final static int sport_bonus = 2131362003;
    /**
     * virtual_sports at 2131362030 and web_view at 2131362047 bracket the wallet_ block further
     * down, which fills 2131362031 through 2131362046.
     */
    public final static int virtual_sports= 2131362030;
    public final static int web_view =2131362047;
    public final static int custom_web_page=2131361828;
    public final static int sport_main=2131362004;
    /**
     * sport at 2131362002, sport_bonus at 2131362003 and sport_main at 2131362004 are consecutive
     * in value though declared in another order.
     */
    public final static int sport = 2131362002;
    public final static int faq_id = 2131361841;
    public final static int story = 2131362015;
    public final static int bet_race = 2131361801;
    public final static int live_score = 2131361898;
    public final static int custom_switcher =2131361826;
    public final static int live = 2131361896;
    public final static int games = 2131361846;
    public final static int promo = 2131361986;
    public final static int deposit = 2131361831;
    public final static int transactions = 2131362026;
    public final static int banner = 2131361800;
    public final static int crash = 2131361825;
    public final static int fast_games = 2131361842;
    public final static int identification = 2131361873;
    public final static int top_slots = 2131362021;
    public final static int casino_section = 2131361817;

    public final static int sport_matches = 2131362005;
    public final static int go_to_casino = 2131361851;
    public final static int most_liked = 2131361949;
    public final static int group_games = 2131361853;
    public final static int top_winners = 2131362022;
    public final static int landing_home = 2131361885;
    public final static int casino_web = 2131361819;
    public final static int story_item_corner_radius = 2131362016;
    public final static int cashback_request=2131361814;
    public final static int declaration = 2131361830;
    public final static int payments = 2131361978;
    public final static int top_providers = 2131362020;
    public final static int sport_promotions = 2131362006;
    public final static int personal_details = 2131361981;
    /**
     * The five lobby_ ids hold 2131361899 through 2131361903 in alphabetical order, though they
     * are declared in the order casino, fast games, tv games, live casino, virtual sport.
     */
    public final static int lobby_casino_id = 2131361899;
    public final static int jackpot = 2131361875;
    public final static int penalty = 2131361980;
    public final static int promotions = 2131361988;
    public final static int top_live_casino_games = 2131362019;
    public final static int results = 2131361994;
    public final static int custom_web_info = 2131361827;
    public final static int cash_show = 2131361813;
    public final static int lobby_fast_games_id = 2131361900;
    public final static int book_a_call = 2131361806;
    public final static int lobby_tv_games_id = 2131361902;
    public final static int lobby_live_casino_id = 2131361901;
    public final static int rocketon = 2131361995;
    /**
     * wallet_booking, at 2131362031, is the lowest of the sixteen consecutive wallet_ values, yet
     * it is declared here, apart from the other fifteen at the end of the class.
     */
    public final static int wallet_booking = 2131362031;
    public final static int casino= 2131361815;
    public final static int notification_settings = 2131361975;
    public final static int lobby_virtual_sport_id = 2131361903;
    public final static int open_match_detail = 2131361976;
    public final static int group_stage = 2131361854;
    public final static int statistics = 2131362012;
    public final static int campaign_offers = 2131361811;
    /**
     * aviator here is 2131361797 while StringIds.aviator is 2131886121; the two are unrelated
     * fields, so the class name decides which number a call site gets.
     */
    public final static int aviator= 2131361797;
    public final static int games24_7 = 2131361847;
    public final static int messaging = 2131361943;
    public final static int vip = 2131362029;
    public final static int black_jack = 2131361803;
    public final static int thunder_bite = 2131362018;
    public final static int backgammon_menu = 2131361799;
    public final static int complaints = 2131361821;
    public final static int more_menu = 2131361948;
    /**
     * The e_sport_ ids hold 2131361836 to 2131361839 in alphabetical order, so e_sport_live at
     * 2131361838 is declared before e_sport_favorite at 2131361837 though it is one higher;
     * e_sport_section completes the run further down.
     */
    public final static int e_sport = 2131361836;
    public final static int e_sport_live = 2131361838;
    public final static int e_sport_favorite = 2131361837;

    public final static int support = 2131362017;
    public final static int call_us = 2131361809;
    public final static int my_bets = 2131361971;
    public final static int profile = 2131361985;

    /**
     * These four are not sorted by value either: 2131361977, 2131361802, 2131361808 and
     * 2131361810.
     */
    public final static int pass                          =         2131361977;
    public final static int birthdate                     =         2131361802;
    public final static int calendar_selectable_months    =         2131361808;
    public final static int campaign                      =         2131361810;

    public final static int extend_limits =         2131361840;

    /**
     * From here to the end the entries are in alphabetical order and their values ascend, from
     * 2131361795, the lowest in the class, to 2131362050, the highest.
     */
    public final static int article_details = 2131361795;
    public final static int aviator_spribe = 2131361798;
    public final static int book_a_bet = 2131361805;
    public final static int casino_calendar = 2131361816;
    public final static int casino_tournaments = 2131361818;
    public final static int custom_web_rule = 2131361829;
    public final static int deposit_history = 2131361832;
    public final static int e_sport_section = 2131361839;
    public final static int fast_games_crash = 2131361843;
    public final static int game_history = 2131361845;
    public final static int get_promo_max_chars_count = 2131361849;
    public final static int get_promo_min_chars_count = 2131361850;
    public final static int hi_lo = 2131361858;
    public final static int information = 2131361874;
    public final static int live_casino = 2131361897;
    public final static int metamap_start_flow = 2131361944;
    public final static int mixed_sport = 2131361945;
    public final static int player_recommended = 2131361982;
    public final static int promo_codes = 2131361987;
    public final static int refer_a_friend = 2131361989;
    public final static int self_assessment = 2131361997;
    public final static int sicbo = 2131362001;
    public final static int sport_section = 2131362007;
    public final static int sport_tournaments = 2131362008;
    public final static int verification_sr = 2131362028;
    /**
     * The wallet_ fields from here run one apart with wallet_booking as the base, so
     * wallet_rollover, at position 6 counting wallet_booking as 0, is 2131362031 plus 6, which is
     * 2131362037.
     */
    public final static int wallet_casino_bonus = 2131362032;
    public final static int wallet_free_bet = 2131362033;
    public final static int wallet_free_bet_count = 2131362034;
    public final static int wallet_free_spin = 2131362035;
    public final static int wallet_free_spin_count = 2131362036;
    public final static int wallet_rollover = 2131362037;
    public final static int wallet_sport_bonus = 2131362038;
    public final static int wallet_sport_tournament = 2131362039;
    public final static int wallet_total_net = 2131362040;
    public final static int wallet_total_with_bonus = 2131362041;
    public final static int wallet_unused = 2131362042;
    public final static int wallet_used = 2131362043;
    public final static int wallet_wager_real = 2131362044;
    public final static int wallet_wager_standard = 2131362045;
    public final static int wallet_withdrawable = 2131362046;
    /**
     * withdrawal_history is also a StringIds field, and sport_bonus is in both classes too; each
     * pair holds different numbers, here 2131362049 against 2131886685.
     */
    public final static int withdrawal_history = 2131362049;
    public final static int withdrawals = 2131362050;
}
