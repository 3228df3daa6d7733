/*
 * Supplies a fixed int identifier for each name as a public static final field, with no other
 * state or behavior. Seven fields carry inline values, and the remaining thirty-one are blank
 * finals assigned once in the static initializer; all values rise in declaration order from
 * 2130903042 to 2130903126.
 */
package app.resources;

public abstract class MenuResources {
    public static final int call_back_time_periods;
    public static final int casino_bottom_nav_menu;
    public static final int casino_menu;
    public static final int cyber_sports_menu;
    public static final int e_sport_nav_menu;
    public static final int exclusively_menu;
    public static final int fast_games_menu;
    public static final int home_group_casino;
    /**
     * Each home_group_ field is set in the static block, and its inline _ids partner holds the
     * next number: home_group_casino is 2130903053 and home_group_casino_ids is 2130903054, and so
     * on through home_group_virtual_sport at 2130903061 and 2130903062.
     */
    public static final int home_group_casino_ids = 2130903054;
    public static final int home_group_fast_games;
    public static final int home_group_fast_games_ids = 2130903056;
    public static final int home_group_live_casino;
    public static final int home_group_live_casino_ids = 2130903058;
    public static final int home_group_tv_games;
    public static final int home_group_tv_games_ids = 2130903060;
    public static final int home_group_virtual_sport;
    public static final int home_group_virtual_sport_ids = 2130903062;
    /**
     * information_menu (2130903098) follows home_group_virtual_sport_ids (2130903062), and the 35
     * numbers in between are held by no field here.
     */
    public static final int information_menu;
    public static final int infos_order;
    public static final int landing_nav_menu;
    public static final int main_menu;
    public static final int main_nav_menu;
    public static final int missions_menu_ids;
    public static final int more_menu_order;
    /**
     * only_landscape_game_ids (2130903105) and only_portrait_game_ids (2130903106) are the other
     * inline constants; they are adjacent and can be switch case labels, unlike their
     * static-assigned neighbors more_menu_order and profile_account_menu_ids.
     */
    public static final int only_landscape_game_ids = 2130903105;
    public static final int only_portrait_game_ids = 2130903106;
    public static final int profile_account_menu_ids;
    public static final int profile_configs_menu_ids;
    public static final int profile_history_menu_ids;
    public static final int profile_menu_order;
    public static final int profile_offers_menu_ids;
    public static final int profile_payments_menu_ids;
    public static final int profile_support_menu_ids;
    public static final int skill_games_menu;
    public static final int sport_menu;
    public static final int sport_nav_menu;
    public static final int unnamed_menu;
    public static final int wallets_order;

    static {
        // Assigns the thirty-one blank finals in declaration order; each new field without an
        // initializer needs a line here.
        call_back_time_periods = 2130903042;
        casino_bottom_nav_menu = 2130903043;
        casino_menu = 2130903044;
        cyber_sports_menu = 2130903047;
        e_sport_nav_menu = 2130903049;
        exclusively_menu = 2130903050;
        fast_games_menu = 2130903051;
        home_group_casino = 2130903053;
        home_group_fast_games = 2130903055;
        home_group_live_casino = 2130903057;
        home_group_tv_games = 2130903059;
        home_group_virtual_sport = 2130903061;
        information_menu = 2130903098;
        infos_order = 2130903099;
        landing_nav_menu = 2130903100;
        main_menu = 2130903101;
        main_nav_menu = 2130903102;
        missions_menu_ids = 2130903103;
        more_menu_order = 2130903104;
        profile_account_menu_ids = 2130903107;
        profile_configs_menu_ids = 2130903108;
        profile_history_menu_ids = 2130903109;
        profile_menu_order = 2130903110;
        profile_offers_menu_ids = 2130903111;
        profile_payments_menu_ids = 2130903112;
        profile_support_menu_ids = 2130903113;
        skill_games_menu = 2130903114;
        sport_menu = 2130903115;
        sport_nav_menu = 2130903116;
        unnamed_menu = 2130903125;
        wallets_order = 2130903126;
    }
}
