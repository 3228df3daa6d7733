/*
 * Holds the string constants used as analytics event names and page or section labels, grouped by
 * the comment headers into interaction events, page-open labels, sources, lobby screens and
 * profile screens. The values are plain strings with no normalisation in this code, so snake_case
 * identifiers and spaced, capitalised labels are both sent exactly as written. Several constants
 * share one value, and a receiver cannot tell them apart. The lobby click, deposit, look-all and
 * jackpot names feed LobbyTypeForAnalytics. USER_ID is the Bundle key that
 * FirebaseAnalyticsEventsImpl adds in its three-argument sendEvent.
 */
package com.selvetia.data.analytics

object CasinoAnalyticEventsName {
    /**
     * Fallback returned by every LobbyTypeForAnalytics lookup when no entry has the given id, and
     * also set directly in two TVGames slots.
     */
    const val NOT_DESCRIBED = "not_described"

    const val BOTTOM_NAVIGATION_SWITCHER = "bottom_navigation_switcher"

    const val BANNER_CLICKS = "banner_clicks"
    const val STORIES_CLICK = "stories_click"
    const val STORIES_CLICK_INSIDE = "stories_click_inside"
    const val GROUP_CLICKS = "group_clicks"
    const val FAV_BUTTON_CLICKS = "fav_button_clicks"
    const val PROVIDER_LIST_CLICKS = "provider_list_clicks"
    const val PLAY_BUTTON_CLICKS = "play_button_clicks"
    const val DEMO_BUTTON_CLICKS = "demo_button_clicks"
    /**
     * Unlike most names here, this value has spaces and capitals; it is sent exactly as written,
     * so changing the value makes it report as a different name.
     */
    const val DEPOSIT_BUTTON_CLICKS = "Deposit button clicks"
    const val LIKE_BUTTON_CLICKS = "like_button_clicks"
    const val LOGIN_BUTTON_CLICKS = "login_button_clicks"
    const val REGISTER_BUTTON_CLICKS = "register_button_clicks"
    const val PROMO_CAMPAIGN_CLICK_INSIDE = "promo_campaign_click_inside"
    const val SIDE_NAV_BAR_CLICKS = "side_nav_bar_clicks"
    const val PROFILE_NAV_BAR_CLICKS = "profile_nav_bar_clicks"
    const val BOTTOM_FIXED_NAV_BAR_CLICKS = "bottom_fixed_nav_bar_clicks"
    const val BONUS_HISTORY_BUTTON_FILTER = "bonus_history_button_filter"
    const val REG_SMS_VALIDATION = "reg_sms_validation"
    const val PROFILE_SMS_VALIDATION = "profile_sms_validation"
    const val PROMO_CODES_SUCCESS = "promocodes_success"
    const val PROMO_CODES_ERROR = "promocodes_error"

    const val DEPOSIT_SUCCESS = "return_deposit_success"
    const val FIRST_DEPOSIT_SUCCESS = "ftd_success"
    const val PAYDROM_DEPOSIT_CLICK = "deposit_click"

    /**
     * Form names use spaced, capitalised labels rather than snake_case; keep the exact text,
     * including case, when comparing or renaming.
     */
    const val REGISTRATION_FORM = "Registration form"
    const val LOGIN_FORM = "Login form"
    const val LOGIN_FORM_ITS_ME = "Login form ItsMe"
    const val REG_FORM_CLOSE = "reg_form_close"
    const val LOGIN_FORM_CLOSE = "login_form_close"
    const val REGISTRATION_BUTTON_HEADER = "registration_button_header"
    const val REGISTRATION_METHOD = "registration_method"
    const val DOC_VERIF_STATUS = "doc_verif_status"
    const val EMAIL_VERIF_STATUS = "email_verif_status"
    const val PHONE_VERIF_STATUS = "PHONE verif status"




    const val PAGE_OPEN = "page_open"

    /////////// PAGE OPEN EVENTS///////////////////
    //1. Page name
    const val LANDING = "Landing"
    /**
     * HOME has the same value as LANDING_ACTIVITY, so the two cannot be told apart once sent.
     */
    const val HOME = "Home"
    const val CASINO = "Casino"
    const val PROMOTIONS = "Promotions"
    const val E_SPORTS = "Esports"
    const val SPLASH = "Splash"
    const val NEWS = "News"
    const val GAME_VIEW = "Game view"
    const val TOP_SLOTS = "Top slots"
    const val TOP_LIVE_CASINO_GAMES = "Top live casino games"
    //1.1 Profile events===================
    const val PROFILE = "Profile"
    const val PERSONAL_DETAILS = "Personal details"
    const val SECURITY = "Security"
    const val VERIFY_MOBILE = "Verify mobile"
    const val VERIFY_EMAIL = "Verify email"
    const val UPDATE_VERIFY_MOBILE = "Update verify mobile"
    const val UPDATE_VERIFY_EMAIL = "Update verify email status"
    const val VERIFIED = "Verified"
    const val NOT_VERIFIED = "Not verified"
    const val BIRTH_DATE = "Birth date"
    const val DOCUMENTS = "Documents"
    const val DORMANT_ACCOUNT = "Dormant account"
    const val RESPONSIBLE_GAMING = "Responsible gaming"
    const val EXTEND_LIMITS = "Extend limits"
    const val CASHBACK_REQUEST = "Cashback request"
    const val PRIZE_HISTORY = "Prize history"
    const val LOG_IN = "Log in"
    const val ONE_CLICK = "One click"
    //1.2 Account verification===================
    const val ACCOUNT_VERIFICATION = "Account verification"
    const val CHOOSE_VERIFY_TYPE = "Chooser verify type"
    const val IDENTIFICATION = "Identification"
    const val DEPOSIT = "Deposit"
    //1.2 Payments===================
    const val PAYMENTS = "Payments"

    //2. Source
    const val MAIN = "Main"
    const val BACKGAMMON = "Backgammon"
    const val MY_BETS = "My Bets"
    const val LIVE_CASINO = "Live casino"
    const val TV_GAMES = "Tv games"
    const val VIRTUAL_SPORTS = "Virtual sport"
    const val FAST_GAMES = "Fast games"
    const val LIVE_SPORTS = "Live Sports"
    const val VIP = "Vip"
    const val LIVE_CHAMPIONSHIPS = "Live championships"
    /**
     * From here the Source group mixes spaced labels with snake_case my_bonus_* names, and each
     * one is used as written.
     */
    const val MY_BONUS_HISTORY = "my_bonus_history"
    const val MY_BONUS_FILTER = "my_bonus_filter"
    const val MY_BONUS_ACTIVATION_YES = "my_bonus_activation_yes"
    const val MY_BONUS_ACTIVATION_NO = "my_bonus_activation_no"
    const val MY_BONUS_CANCEL_YES = "my_bonus_cancel_yes"
    const val MY_BONUS_CANCEL_NO = "my_bonus_cancel_no"
    const val MY_BONUS_BUTTON_ACTIVATION = "my_bonus_button_activation"
    const val MY_BONUS_BUTTON_CANCEL = "my_bonus_button_cancel"
    const val PROFILE_HOME = "profile home"

    //BOOK A CALL
    const val BOOK_A_CALL = "Book a call"


    ///LOBBY///
    const val SPORTS = "Sports"
    /**
     * SPORTS_ACTIVITY repeats SPORTS, and E_SPORTS_ACTIVITY, CASINO_ACTIVITY and PROFILE_ACTIVITY
     * repeat E_SPORTS, CASINO and PROFILE; each pair sends an identical string, so changing one
     * value splits what is currently reported as one name.
     */
    const val SPORTS_ACTIVITY = "Sports"
    const val LIVE_SCORE = "Live score"
    const val E_SPORTS_ACTIVITY = "Esports"
    const val CASINO_ACTIVITY = "Casino"
    const val PROFILE_ACTIVITY = "Profile"
    const val LANDING_ACTIVITY = "Home"
    const val COMPLAINT = "Complaint"
    const val CAMPAIGN = "Campaign"
    const val FORM_TYPE = "Form type"
    const val KYC_TOOL_START_FLOW = "Kyc tool start flow"
    const val BASE_WEB_VIEW = "Base web view"
    ///LOBBY///



    ///////////ENND PAGE OPEN EVENTS///////////////////

    const val LOGIN_SUCCESS = "login_success"
    const val REGISTER_SUCCESS = "register_success"
    /**
     * REGISTRATION_SUCCESS and APPS_FLYER_REGISTER_SUCCESS_EVENT share the value registration,
     * while REGISTER_SUCCESS is the separate register_success name.
     */
    const val REGISTRATION_SUCCESS = "registration"

    const val APPS_FLYER_REGISTER_SUCCESS_EVENT = "registration"

    ///////////AFTER FIRST SPORT EVENT///////////////////
    const val SPORTS_MAIN = "Sports Main"
    const val PREMATCH = "Prematch"
    const val LIVE_E_SPORTS = "Live Esports"
    const val STATISTICS = "Statistics"
    const val STANDARD = "Standart"

    ////////SPORT LOBBY///////////////////
    const val SPORT_BET_HISTORY = "Sport bet history"
    const val SPORT_RESULTS = "Sport Results"
    const val SPORT_TOURNAMENT = "Sport tournament"
    const val SPORT_BONUS = "Sport bonus"

    ////////UPCOMING SPORT BETS///////////////////
    const val BOOK_A_BET = "Book a bet"
    const val PLACE = "Place"
    const val JALVEDOR = "Jalvedor"
    const val BASE = "Base"
    const val BIG_PROMO = "Big promo"
    const val PASS = "Pass"
    const val INFORMATION = "Information"
    const val MESSAGES = "Messages"

    ///////////PROFILE///////////////////////
    const val QUICK_SIGN_IN = "Quick sign in"
    const val SETTINGS = "Settings"
    const val CHANGE_PASSWORD = "Change password"
    const val PROMO_CODES = "Promo codes"
    const val DEPOSIT_HISTORY = "Deposit History"
    const val WITHDRAWAL_HISTORY = "Withdrawal History"
    const val GAME_HISTORY = "Game history"
    const val TRANSACTIONS = "Transactions"
    const val SUPPORT = "Support"
    const val CALL_US = "Call us"
    const val REFER_A_FRIEND = "Refer a Friend"
    const val FAVORITE = "Favorite"
    const val BONUSES = "Bonuses"
    const val WITHDRAWAL = "Withdrawal"
    const val GAMIFICATION = "Gamification"
    const val CASINO_TOURNAMENTS = "Casino tournaments"
    const val BET_RACE = "Bet race"
    const val LOGOUT = "Logout"
    const val RIGHT_MENU = "Right menu"
    const val DRAWER_MENU = "More menu"

    //lobby
    const val FAST_GAMES_LOOK_ALL = "fast_games_look_all"
    /**
     * These fast-games names, along with the tv games, virtual sport, live casino and slots names
     * below, are referenced by LobbyTypeForAnalytics entries, which return them by lobby id;
     * renaming a constant means updating the enum too.
     */
    const val FAST_GAMES_BUTTON_MAKE_DEPOSIT = "fast_games_button_make_deposit"
    const val FAST_GAMES_JACKPOTS = "fast_games_jackpots"


    const val TV_GAMES_CLICK = "tv_games_click"
    const val TV_GAMES_BUTTON_MAKE_DEPOSIT = "tv_games_button_make_deposit"


    const val VIRTUAL_SPORT_CLICK = "virtual_sport_click"
    const val VIRTUAL_SPORT_BUTTON_MAKE_DEPOSIT = "virtual_sport_button_make_deposit"
    const val VIRTUAL_SPORT_LOOK_ALL = "virtual_sport_look_all"
    const val VIRTUAL_SPORT_JACKPOTS = "virtual_sport_jackpots"

    const val LIVE_CASINO_CLICK = "live_casino_click"
    const val LIVE_CASINO_BUTTON_MAKE_DEPOSIT = "live_casino_button_make_deposit"
    const val LIVE_CASINO_LOOK_ALL = "live_casino_look_all"
    const val LIVE_CASINO_JACKPOTS = "live_casino_jackpots"


    /**
     * The slots names back the LobbyTypeForAnalytics.Casino entry (id 2).
     */
    const val SLOTS_CLICK = "slots_click"
    const val SLOTS_BUTTON_MAKE_DEPOSIT = "slots_button_make_deposit"
    const val SLOTS_LOOK_ALL = "slots_look_all"
    const val SLOTS_JACKPOTS = "slots_jackpots"

    /**
     * The value is the upper-case constant name itself, unlike the lower-case names around it.
     */
    const val SLOTS_THEME = "SLOTS_THEME"

    /**
     * FirebaseAnalyticsEventsImpl writes this key into every Bundle built by its three-argument
     * sendEvent, holding the user id or -1.
     */
    const val USER_ID = "user_id"
    /**
     * The value playerid differs from CasinoAnalyticsEventParameter.PLAYER_ID (playerId) and
     * PLAYER_ID_TEXT (player_id), so the three are distinct keys.
     */
    const val PLAYER_ID = "playerid"

    const val PROMOTIONS_ACTION = "promotions_action"
}
