/*
 * Stand-in for the operator's back end (not the operator's code): the operator's settings data
 * that the small server in stubs/server answers from. Everything else it answers is built from
 * the request.
 */
package operator;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OperatorSettings {

    static final int PARTNER_ID = 3000061;
    static final String PARTNER_NAME = "Selvetia";
    /** The config's version and the oldest app version that may run (the app is version 35). */
    static final int VERSION = 35;
    static final int MIN_VERSION = 35;
    static final int DEFAULT_ODDS_FORMAT = 0;
    static final int RESTRICTION_TYPE = 0;
    static final boolean UNDER_MAINTENANCE = false;
    static final boolean CURRENCY_SYMBOL_ENABLED = false;
    static final String DEFAULT_LANGUAGE = "en";

    /**
     * What a run may set, as app.server is set: system properties read at each request, in place of
     * the values above. The config's version (app.stand-in.version; above 35 the start offers the
     * update) and the oldest version that may run (app.stand-in.min-version; above 35 the update is
     * forced), maintenance (app.stand-in.maintenance=true; cleared, it ends) and the restriction type
     * (app.stand-in.restriction; 1 blocks the country, 2 login, 3 registration, 4 both).
     */
    static int version() {
        return Integer.getInteger("app.stand-in.version", VERSION);
    }

    static int minVersion() {
        return Integer.getInteger("app.stand-in.min-version", MIN_VERSION);
    }

    static boolean underMaintenance() {
        return Boolean.parseBoolean(System.getProperty("app.stand-in.maintenance", String.valueOf(UNDER_MAINTENANCE)));
    }

    static int restrictionType() {
        return Integer.getInteger("app.stand-in.restriction", RESTRICTION_TYPE);
    }

    /**
     * Language iso code to the back end's language id (the ids of the app's AppLanguages), in the
     * order the app lists them.
     */
    static final Map<String, Integer> LANGUAGES = new LinkedHashMap<>();
    static final Map<String, String> LANGUAGE_NAMES = Map.of("en", "English", "fr", "Français");

    /**
     * The brand's settings for the settings screens: the channels each notification topic goes out
     * on (topic to channel to on), the ui setting mode (2: the player may switch the theme) and the
     * features the operator runs.
     */
    static final Map<String, Map<String, Boolean>> NOTIFICATION_CHANNELS = Map.of(
            "deposit", Map.of("sms", false, "email", true, "pushNotification", true),
            "withdrawal", Map.of("sms", false, "email", true, "pushNotification", true),
            "promotion", Map.of("sms", false, "email", true, "pushNotification", false),
            "bonus", Map.of("sms", false, "email", false, "pushNotification", false));
    static final int UI_SETTING_MODE = 2;
    static final Map<String, Boolean> FEATURES = Map.of("depositLimit", true, "betLimit", true,
            "lossLimit", true, "timeLimit", true, "timeout", true, "elroRo", true, "accountClosure", true,
            "enableComposeMessage", true, "twoFALogin", true, "totalNetBalance", false);
    /** The reality check's brand features: on for the player (AlraDorStatus.Enabled), counted on session time. */
    static final Map<String, Integer> ALRADOR_FEATURES = Map.of("alraDorStatus", 1, "alraDorCalculationType", 1);

    /** Language iso code to section to key to text. */
    static final Map<String, Map<String, Map<String, String>>> TRANSLATIONS = new LinkedHashMap<>();

    /** The sportsbook's sports, most bet on first: sport id to language iso code to name. */
    static final Map<Integer, Map<String, String>> SPORTS = new LinkedHashMap<>();

    /**
     * The partner's sportsbook settings (LoadPartnerToCache's SystemSettings): every text, number
     * and list the app's model requires, since it is built through its constructor.
     */
    static final Map<String, Object> SYSTEM_SETTINGS = new LinkedHashMap<>();

    /** The home web page that the landing is built from (the app's home page id, 1). */
    static final int HOME_PAGE_ID = 1;
    static final String HOME_PAGE_NAME = "Home";
    static final String HOME_LOBBY_URL = "home";

    /**
     * The home page's items, top to bottom: item type (1 banner group, 2 widget, 3 game group)
     * and the id of the group or widget it shows.
     */
    static final List<int[]> HOME_ITEMS = List.of(new int[] {1, 10}, new int[] {2, 20}, new int[] {3, 30});

    /** The home page's widgets: widget id to widget type (8: live top matches). */
    static final Map<Integer, Integer> HOME_WIDGETS = Map.of(20, 8);

    /** The home page's banner groups: group id to its blocks, one banner each. */
    static final Map<Integer, List<Integer>> BANNER_GROUPS = Map.of(10, List.of(101, 102));

    /**
     * The home lobby on the dynamics back end: its alias, and its image sections (section key to
     * the ids of the banners it shows).
     */
    static final String HOME_LOBBY_ALIAS = "main";
    static final Map<String, List<Integer>> IMAGE_SECTIONS = Map.of("home_page_main_section", List.of(101, 102));
    /**
     * The casino lobby on the dynamics back end (its alias, and its id there, 2) and its game
     * groups: group id to its unique url name ("all" and "lastPlayed" are the groups the app looks
     * for by name) and its name.
     */
    static final String CASINO_LOBBY_ALIAS = "casino-lobby";
    static final int CASINO_LOBBY_ID = 2;
    static final Map<Integer, List<String>> CASINO_GROUPS = Map.of(
            1, List.of("all", "All games"), 2, List.of("lastPlayed", "Last played"), 3, List.of("favorites", "Favourites"));
    /**
     * The fast games lobby on the dynamics back end (its id there, 5) and its game groups, those
     * that the lobby looks up by name: group id to its unique url name and its name.
     */
    static final int FAST_GAMES_LOBBY_ID = 5;
    static final Map<Integer, List<String>> FAST_GAMES_GROUPS = Map.of(21, List.of("all", "All games"),
            22, List.of("top", "Top games"), 23, List.of("favorites", "Favourites"), 24, List.of("lastPlayed", "Last played"),
            25, List.of("mostLikedGames", "Most liked"));
    /**
     * The live casino (1), TV games (3) and virtual sport (4) lobbies on the dynamics back end: the
     * ids of the catalogue's games (Casino.GAMES and FAST_GAMES) that each lists. Each has the fast
     * games lobby's groups under its own ids, the lobby id times ten plus the fast games group's last digit.
     */
    static final Map<Integer, List<Long>> LOBBY_GAMES = Map.of(1, List.of(103L, 104L), 3, List.of(104L, 201L), 4, List.of(203L));

    /** The game groups of a lobby, by its id as the app sends it: group id to its unique url name and its name; none for another. */
    static Map<Integer, List<String>> lobbyGroups(String lobby) {
        if (String.valueOf(CASINO_LOBBY_ID).equals(lobby)) return CASINO_GROUPS;
        if (String.valueOf(FAST_GAMES_LOBBY_ID).equals(lobby)) return FAST_GAMES_GROUPS;
        Map<Integer, List<String>> groups = new java.util.TreeMap<>();
        LOBBY_GAMES.keySet().stream().filter(id -> String.valueOf(id).equals(lobby))
                .forEach(id -> FAST_GAMES_GROUPS.forEach((group, names) -> groups.put(id * 10 + group % 10, names)));
        return groups;
    }
    /**
     * The casino's bottom menu: menu ids (23 casino, 61 a game group, 105 live casino, 235 TV
     * games, 51 crash games, 193 profile, 155 more); the side menu's lobbies open as its tabs.
     */
    static final List<Map<String, Object>> CASINO_BOTTOM_NAV = List.of(Map.of("menuId", 23),
            Map.of("menuId", 61, "lobbyTypeAlias", CASINO_LOBBY_ALIAS, "gameGroupId", 2),
            Map.of("menuId", 105), Map.of("menuId", 235), Map.of("menuId", 51), Map.of("menuId", 193), Map.of("menuId", 155));

    /** The home page's game groups: widget id to the game group it shows and its name. */
    static final Map<Integer, Map<String, Object>> GAME_GROUPS = Map.of(30, Map.of("GroupId", 1, "DefaultName", "Top games", "LobbyUniqueUrl", HOME_LOBBY_URL));

    /** The accounts area's currency, and the player it knows from the start (data in the player data response's fields). */
    static final String CURRENCY = "EUR";
    /** The euro's digits after the point, that amounts are shown and typed with. */
    static final int CURRENCY_ROUNDING = 2;
    static final long KNOWN_PLAYER_ID = 1001;
    static final String KNOWN_PLAYER_PASSWORD = "Secret123";
    static final double KNOWN_PLAYER_BALANCE = 250.0;
    static final Map<String, Object> KNOWN_PLAYER = new LinkedHashMap<>();
    /** The names of the passkeys that the known player holds. */
    static final List<String> KNOWN_PLAYER_PASSKEYS = List.of("Laptop passkey");
    /** The player data fields that Account/EditProfile may change. */
    static final List<String> EDITABLE_FIELDS = List.of("firstName", "lastName", "middleName", "email", "mobileNumber",
            "birthDate", "gender", "address", "zipCode", "countryCode", "cityId", "regionId", "nationality", "languageId");
    /** The profile form's choices: gender id to name, country code to name. */
    static final Map<Integer, String> GENDERS = Map.of(1, "Male", 2, "Female");
    static final Map<String, String> COUNTRIES = Map.of("FR", "France", "GB", "United Kingdom");
    /** The sections that the app asks for by id (the new platform's topSection) and their names. */
    static final Map<String, String> SECTION_IDS = Map.of("12", "loginForm", "15", "account", "16", "changePasswordForm",
            "13", "forgotPasswordForm", "14", "recoverPasswordForm", "24", "forgotUsernameForm");
    /**
     * The forms built from the control trees, by top section: each field's name, control type (6 a
     * text input), label and input type.
     */
    static final Map<String, List<String[]>> FORMS = Map.of(
            "registrationForm", List.of(new String[] {"UserName", "6", "User name", "text"},
                    new String[] {"Email", "6", "Email", "email"},
                    new String[] {"Password", "6", "Password", "password"}),
            "loginForm", List.of(new String[] {"UserName", "6", "User name", "text"},
                    new String[] {"Password", "6", "Password", "password"}),
            "account", List.of(new String[] {"FirstName", "6", "First name", "text"},
                    new String[] {"LastName", "6", "Last name", "text"},
                    new String[] {"Email", "6", "Email", "email"},
                    new String[] {"MobileNumber", "6", "Mobile number", "tel"},
                    new String[] {"Address", "6", "Address", "text"}),
            "changePasswordForm", List.of(new String[] {"CurrentPassword", "6", "Current password", "password"},
                    new String[] {"NewPassword", "6", "New password", "password"},
                    new String[] {"ConfirmPassword", "6", "Confirm password", "password"}),
            "oneClickForm", List.<String[]>of(new String[] {"TermsAndConditions", "8", "I accept the terms", "checkbox"}),
            "forgotPasswordForm", List.<String[]>of(new String[] {"EmailOrMobile", "6", "Email or mobile number", "text"}),
            "forgotUsernameForm", List.<String[]>of(new String[] {"EmailOrMobile", "6", "Email or mobile number", "text"}),
            "recoverPasswordForm", List.of(new String[] {"ResetCode", "6", "Reset code", "text"},
                    new String[] {"Password", "6", "New password", "password"},
                    new String[] {"ConfirmPassword", "6", "Confirm password", "password"}));

    static {
        LANGUAGES.put("en", 2);
        LANGUAGES.put("fr", 16);

        SYSTEM_SETTINGS.put("UserSystemName", PARTNER_NAME);
        SYSTEM_SETTINGS.put("DefaultOddsFormat", DEFAULT_ODDS_FORMAT);
        SYSTEM_SETTINGS.put("AutoBetType", "");
        SYSTEM_SETTINGS.put("DefaultWalletType", "");
        SYSTEM_SETTINGS.put("MaxExpressFactor", 1000);
        SYSTEM_SETTINGS.put("MaxOddFactor", 1000);
        SYSTEM_SETTINGS.put("CouldBetPlus", true); // open bets may be edited
        SYSTEM_SETTINGS.put("TalsaVoMaxTotalOdd", 1000);
        SYSTEM_SETTINGS.put("TalsaVoBonusByPercent", "");
        SYSTEM_SETTINGS.put("FailedLoginAttemptsCount", "5");
        SYSTEM_SETTINGS.put("TimeZoneOffset", "0");
        SYSTEM_SETTINGS.put("MainLiveInfoTVOrdering", "1,2,3,4"); // match details tabs, in their order
        SYSTEM_SETTINGS.put("AsianStakeTypesDisplayStyle", "");
        SYSTEM_SETTINGS.put("StatsUrl", ""); // OperatorServer answers with its own statistics pages
        SYSTEM_SETTINGS.put("StakeIds", Map.of());
        SYSTEM_SETTINGS.put("ChampionshipGUIds", List.of());
        SYSTEM_SETTINGS.put("IsLiveStreamEnabled", true); // live TV: the Live section's Live TV button, a match's TV page (Sportsbook.STREAMS)
        SYSTEM_SETTINGS.put("IsBookBetEnabled", true); // the sport menu's booked bets (Bookings)
        SYSTEM_SETTINGS.put("IsMobileNotificationEnabled", true); // a match's notifications sheet (MatchNotifications)
        SYSTEM_SETTINGS.put("IsJackpotEnabled", true); // the home's sport jackpot widget and its socket (SportJackpots)
        SYSTEM_SETTINGS.put("CurrencyRounding", CURRENCY_ROUNDING);
        SYSTEM_SETTINGS.put("CurrencyRoundingInput", CURRENCY_ROUNDING);
        // The home's super promotions (HomePromotions' tabs and cards) and their accumulator of the day (Sportsbook's GetMBODay)
        SYSTEM_SETTINGS.put("IsDynamicWidgetsEnabled", true);
        SYSTEM_SETTINGS.put("IsTalsaVoOfDayEnabled", true);

        KNOWN_PLAYER.put("userName", "alice");
        KNOWN_PLAYER.put("firstName", "Alice");
        KNOWN_PLAYER.put("lastName", "Martin");
        KNOWN_PLAYER.put("email", "alice@example.com");
        KNOWN_PLAYER.put("isEmailVerified", true);
        KNOWN_PLAYER.put("mobileNumber", "+33600000001");
        KNOWN_PLAYER.put("isMobileNumberVerified", true);
        KNOWN_PLAYER.put("birthDate", "1990-05-17T00:00:00");
        KNOWN_PLAYER.put("gender", 2);
        KNOWN_PLAYER.put("countryCode", "FR");
        KNOWN_PLAYER.put("address", "1 rue de la Paix, Paris");
        KNOWN_PLAYER.put("zipCode", "75002");

        SPORTS.put(1, Map.of("en", "Football", "fr", "Football"));
        SPORTS.put(3, Map.of("en", "Basketball", "fr", "Basket-ball"));
        SPORTS.put(4, Map.of("en", "Tennis", "fr", "Tennis"));
        SPORTS.put(8392736, Map.of("en", "eSports", "fr", "eSports"));

        TRANSLATIONS.put("en", Map.of(
                "general", Map.ofEntries(
                        Map.entry("okButton", "OK"),
                        Map.entry("join", "Join"),
                        Map.entry("loginButton", "Log in"),
                        Map.entry("registrationButton", "Register"),
                        Map.entry("topMatchesLive", "Top live matches"),
                        Map.entry("sessionExpired", "Your session has expired. Please log in again."),
                        Map.entry("clientNotFound", "No account has this user name."),
                        Map.entry("changeButtonTitle", "Change"), Map.entry("updateButton", "Update"),
                        Map.entry("confirmButton", "Confirm"), Map.entry("cancelButton", "Cancel"),
                        Map.entry("gameLaunchFailedAccountBlocked", "Your account is blocked."), Map.entry("sendButton", "Send"),
                        Map.entry("openLiveChat", "Live chat")),
                "account", Map.ofEntries(Map.entry("account", "Account"), Map.entry("logoutHint", "You have been logged out."),
                        Map.entry("quickLogin", "Quick login"), Map.entry("quickLoginHint", "How should the app sign you in next time?"),
                        Map.entry("stayLoggedIn", "Stay logged in"), Map.entry("loginWithPassword", "Log in with password"),
                        Map.entry("loginWithBiometrics", "Log in with biometrics"), Map.entry("securitySection", "Security"),
                        Map.entry("twoFactor", "Two-factor authentication"), Map.entry("passkeySectionTitle", "Passkeys"),
                        Map.entry("activityLog", "Security history"), Map.entry("activeSessions", "Active sessions"),
                        Map.entry("deleteDocumentButton", "Delete"), Map.entry("deletePasskeyButton", "Delete passkey"),
                        Map.entry("time", "Time"), Map.entry("orderCallBackButton", "Call me back"),
                        Map.entry("successfulCallback", "We will call you back."), Map.entry("oddFormat", "Odds format"),
                        Map.entry("oddFormatDecimal", "Decimal"), Map.entry("oddFormatFractional", "Fractional"),
                        Map.entry("oddFormatAmerican", "American"), Map.entry("oddFormatHongkong", "Hong Kong"),
                        Map.entry("oddFormatMalay", "Malay"), Map.entry("oddFormatIndo", "Indonesian"),
                        Map.entry("notifications", "Notifications")),
                "messages", Map.of("messagesSection", "Messages", "unreadKey", "Unread:", "composeButton", "Compose",
                        "replyButton", "Reply", "subject", "Subject", "typeMessageHere", "Type your message here",
                        "supportTeam", "Support team", "me", "Me", "noMessages", "No messages"),
                "mainMenu", Map.ofEntries(Map.entry("home", "Home"), Map.entry("sports", "Sports"),
                        Map.entry("casino", "Casino"), Map.entry("esport", "Esports"),
                        Map.entry("liveCasino", "Live casino"), Map.entry("tvGames", "TV games"),
                        Map.entry("virtualSport", "Virtual sport"), Map.entry("fastGames", "Fast games"),
                        Map.entry("tournament", "Tournaments"), Map.entry("information", "Information"),
                        Map.entry("live", "Live")),
                "footerMenu", Map.of("sports", "Sports", "casino", "Casino"),
                "mobileNavBar", Map.of("menu", "Menu", "promotions", "Promotions"),
                "sport", Map.of("home", "Home", "live", "Live", "sports", "Sports", "sportsMainSection", "Prematch",
                        "favoriteNav", "Favourites", "results", "Results", "liveScore", "Live score",
                        "eventViewStatisticsTab", "Statistics", "jalvedorPlaceBet", "Place bet",
                        "jalvedorAcceptChanges", "Accept changes")));
        TRANSLATIONS.put("fr", Map.of(
                "general", Map.of(
                        "okButton", "OK",
                        "join", "Rejoindre",
                        "loginButton", "Connexion",
                        "registrationButton", "Inscription",
                        "topMatchesLive", "Meilleurs matchs en direct",
                        "sessionExpired", "Votre session a expiré. Veuillez vous reconnecter.",
                        "clientNotFound", "Aucun compte n'a ce nom d'utilisateur.",
                        "changeButtonTitle", "Modifier",
                        "gameLaunchFailedAccountBlocked", "Votre compte est bloqué."),
                "account", Map.ofEntries(Map.entry("account", "Compte"), Map.entry("logoutHint", "Vous avez été déconnecté."),
                        Map.entry("quickLogin", "Connexion rapide"), Map.entry("quickLoginHint", "Comment l'application doit-elle vous connecter la prochaine fois ?"),
                        Map.entry("stayLoggedIn", "Rester connecté"), Map.entry("loginWithPassword", "Connexion avec mot de passe"),
                        Map.entry("loginWithBiometrics", "Connexion biométrique"), Map.entry("securitySection", "Sécurité"),
                        Map.entry("twoFactor", "Authentification à deux facteurs"), Map.entry("passkeySectionTitle", "Clés d'accès"),
                        Map.entry("activityLog", "Historique de sécurité"), Map.entry("activeSessions", "Sessions actives")),
                "mainMenu", Map.ofEntries(Map.entry("home", "Accueil"), Map.entry("sports", "Sports"),
                        Map.entry("casino", "Casino"), Map.entry("esport", "E-sport"),
                        Map.entry("liveCasino", "Casino en direct"), Map.entry("tvGames", "Jeux TV"),
                        Map.entry("virtualSport", "Sport virtuel"), Map.entry("fastGames", "Jeux rapides"),
                        Map.entry("tournament", "Tournois"), Map.entry("information", "Informations"),
                        Map.entry("live", "En direct")),
                "footerMenu", Map.of("sports", "Sports", "casino", "Casino"),
                "mobileNavBar", Map.of("menu", "Menu", "promotions", "Promotions"),
                "sport", Map.of("home", "Accueil", "live", "En direct", "sports", "Sports", "sportsMainSection", "Avant-match",
                        "favoriteNav", "Favoris", "results", "Résultats", "liveScore", "Scores en direct",
                        "eventViewStatisticsTab", "Statistiques", "jalvedorPlaceBet", "Placer le pari",
                        "jalvedorAcceptChanges", "Accepter les changements")));
    }

    static List<String> languageCodes() {
        return List.copyOf(LANGUAGES.keySet());
    }

    private OperatorSettings() {
    }
}
