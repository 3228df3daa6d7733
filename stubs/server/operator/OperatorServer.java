/*
 * Stand-in for the operator's back end (not the operator's code): a small HTTP server, on the
 * JDK's com.sun.net.httpserver, for what the app's start fetches: the general config, the
 * partner's settings, the translations and static content, the brand settings, the
 * sportsbook's top sports and live events, the landing's web pages, lobbies, widgets, game
 * groups and banners, and the dynamics lobby's image sections, game groups and games, and the
 * side menu's live score and statistics pages (Sportsbook.liveScores, statisticsIndex). Answers
 * are built from each request (host, partner, language, posted body) and the operator's settings
 * in OperatorSettings. Run:
 * java operator.OperatorServer [port] (8080 by default); tests call start(port), with 0 for a
 * free port.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OperatorServer {

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<String> served = Collections.synchronizedList(new ArrayList<>());
    private final Accounts accounts = new Accounts();
    private final Limits limits = new Limits(accounts);
    private final Bets bets = new Bets(accounts, limits);
    private final Payments payments = new Payments(accounts, limits, bets);
    private final Declarations declarations = new Declarations(accounts, payments);
    private final Messages messages = new Messages(accounts);
    private final Support support = new Support(accounts);
    private final Complaints complaints = new Complaints(accounts);
    private final Campaigns campaigns = new Campaigns(accounts);
    private final Notifications notifications = new Notifications(accounts);
    private final Terms terms = new Terms(accounts);
    /** The path of the partner's StatsUrl: the matches' statistics pages. */
    private static final String STATISTICS = "/statistics";
    /** The path of the app's live score page (action_live_score). */
    private static final String LIVE_SCORE = "/livescore";
    /** The path of the general config's liveTvUrl: the live matches' stream pages. */
    private static final String LIVE_TV = "/livetv";
    private final Sportsbook sportsbook = new Sportsbook();
    private final Bookings bookings = new Bookings(sportsbook);
    private final BetRace betRace = new BetRace(bets);
    private final SportTournaments sportTournaments = new SportTournaments(bets);
    private final Predictions predictions = new Predictions();
    private final Cashback cashback = new Cashback(accounts, bets);
    private final SportJackpots sportJackpots = new SportJackpots(bets);
    private final MatchNotifications matchNotifications = new MatchNotifications(bets);
    private final MatchChats matchChats = new MatchChats(bets);
    /** The gamification socket, on the port after the server's (a free one for a free server port). */
    private final Telvonex telvonex;

    private OperatorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        telvonex = new Telvonex(accounts, baseUrl(), port == 0 ? 0 : port + 1);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        sportsbook.jackpots = sportJackpots;
        bets.sportsbook = sportsbook;
    }

    public static OperatorServer start(int port) throws IOException {
        OperatorServer operator = new OperatorServer(port);
        operator.server.start();
        operator.sportsbook.start();
        operator.telvonex.start();
        return operator;
    }

    public static void main(String[] args) throws IOException {
        OperatorServer operator = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("operator stand-in listening on " + operator.baseUrl() + ", odds socket at " + operator.sportsbook.socketUrl()
                + ", gamification socket at " + operator.telvonex.socketUrl());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's "server" setting (the app.server system property). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** For tests: the back office corrects the player's balance by the amount (Payments.correct). */
    public void correctBalance(String userName, double amount) {
        payments.correct(userName, amount);
    }

    /** The paths answered so far with 200, oldest first. */
    public List<String> served() {
        synchronized (served) {
            return new ArrayList<>(served);
        }
    }

    /** The value for the app's TELVONEX_PARAMETERS (the app.telvonex system property). */
    public String telvonexUrl() {
        return telvonex.socketUrl();
    }

    public void stop() {
        server.stop(0);
        sportsbook.stop();
        telvonex.stop();
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String posted = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (Registration.serve(exchange, path, posted, accounts)) return;
        if (Recovery.serve(exchange, path, posted, accounts)) return;
        if (Closure.serve(exchange, path, posted, accounts)) return;
        if (Verification.serve(exchange, path, posted, accounts)) return;
        if (Kyc.serve(exchange, path, posted, query, accounts)) return;
        if (path.equals("/apk/app.apk")) {
            // The update's download: the stand-in has no newer build, so it serves an empty archive.
            byte[] apk = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
            served.add(path);
            return;
        }
        byte[] banner = HomePromotions.bannerImage(path);
        if (banner != null) { // the sportsbook home's banners
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, banner.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(banner);
            }
            served.add(path);
            return;
        }
        if (accounts.handle(exchange, path, query, posted, served)) return;
        if (payments.handle(exchange, path, query, posted, served)) return;
        if (messages.handle(exchange, path, posted, served)) return;
        if (InfoPages.handle(exchange, path, query, base, served)) return;
        if (support.handle(exchange, path, query, posted, served)) return;
        if (complaints.handle(exchange, path, query, posted, served)) return;
        if (campaigns.handle(exchange, path, query, served)) return;
        if (notifications.handle(exchange, path, posted, served)) return;
        if (terms.handle(exchange, path, posted, served)) return;
        if (Rules.handle(exchange, path, query, served)) return;
        if (Gdpr.handle(exchange, path, posted, accounts, served)) return;
        if (limits.handle(exchange, path, query, posted, served)) return;
        if (SelfAssessments.handle(exchange, path, posted, served)) return;
        if (declarations.handle(exchange, path, posted, served)) return;
        if (Casino.handle(exchange, path, query, posted, accounts, served)) return;
        if (path.equals(STATISTICS + "/stats") || path.equals(LIVE_SCORE + "/live")) { // the side menu's Statistics and Live score
            html(exchange, 200, path.startsWith(STATISTICS) ? sportsbook.statisticsIndex(STATISTICS) : sportsbook.liveScores());
            served.add(path);
            return;
        }
        if (path.matches(STATISTICS + "/stats/\\d+/g/\\d+")) { // a match's statistics page, at the partner's StatsUrl
            String page = sportsbook.statistics(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            html(exchange, page == null ? 404 : 200, String.valueOf(page));
            if (page != null) served.add(path);
            return;
        }
        if (matchChats.handle(exchange, path, query, posted, base, served)) return;
        if (path.matches(LIVE_TV + "/\\d+")) { // a live match's stream page, at the general config's liveTvUrl
            String page = sportsbook.stream(Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            html(exchange, page == null ? 404 : 200, String.valueOf(page));
            if (page != null) served.add(path);
            return;
        }
        Object sportsbookAnswer = sportsbook.answer(path, query, posted,
                String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
        if (sportsbookAnswer != null) {
            served.add(path);
            send(exchange, 200, sportsbookAnswer);
            return;
        }
        if (bets.handle(exchange, path, query, posted, served)) return;
        if (bookings.handle(exchange, path, posted, served)) return;
        if (betRace.handle(exchange, path, query, served)) return;
        if (sportTournaments.handle(exchange, path, query, served)) return;
        if (predictions.handle(exchange, path, query, posted, served)) return;
        if (cashback.handle(exchange, path, served)) return;
        if (Jackpots.handle(exchange, path, query, served)) return;
        if (sportJackpots.handle(exchange, path, served)) return;
        if (matchNotifications.handle(exchange, path, query, posted, served)) return;
        Object body;
        try {
            body = answer(path, query, posted.isBlank() ? Map.of() : (Map<?, ?>) Json.read(posted), base);
        } catch (RuntimeException e) {
            body = null;
        }
        if (body == null) {
            send(exchange, 404, Map.of("message", "Not found: " + path));
        } else {
            served.add(path);
            send(exchange, 200, body);
        }
    }

    /** The answer to one request, or null when there is none (an unknown path or partner). */
    private Object answer(String path, Map<String, String> query, Map<?, ?> posted, String base) {
        if (path.endsWith(".json") && path.contains("/config/")) {
            String file = path.substring(path.lastIndexOf('/') + 1);
            return file.equals("config_partner_" + OperatorSettings.PARTNER_ID + ".json") ? generalConfig(base) : null;
        }
        if (path.endsWith("/CommonService/LoadPartnerToCache")) {
            return isPartner(query.get("partnerId")) ? partner(base) : null;
        }
        if (path.endsWith("/CommonService/GetJs")) {
            return isPartner(query.get("partnerId")) ? staticContent(language(query.get("language"))) : null;
        }
        if (path.endsWith("/CommonService/GetStaticContentForPartner")) {
            String language = languageById(query.get("languageId"));
            return isPartner(query.get("systemId")) && language != null
                    ? Bookings.withTexts(language, LobbyTexts.withSportTexts(language, Predictions.withTexts(language, OperatorSettings.TRANSLATIONS.get(language).get("sport")))) : null;
        }
        if (path.endsWith("/Translation/GetTranslations")) {
            return translations(language(query.getOrDefault("l", query.get("lang"))));
        }
        if (path.endsWith("/ProjectSettings/GetSettings")) {
            return brandSettings(base);
        }
        if (path.endsWith("/ProjectSettings/CheckMaintenance")) {
            return OperatorSettings.underMaintenance();
        }
        Object promotions = HomePromotions.answer(path, query, base, sportsbook);
        if (promotions != null) return promotions;
        if (path.endsWith("/LorveBexService/GetTopSportsList")) {
            String language = languageById(number(posted.get("langId")));
            return isPartner(number(posted.get("partnerId"))) && language != null ? sportsbook(topSports(language)) : null;
        }
        if (path.endsWith("/LiveFeedService/GetTopEventsLive")) {
            return isPartner(number(posted.get("partnerId"))) ? sportsbook(sportsbook.liveEvents()) : null;
        }
        if (path.endsWith("/WebPage/GetWebPages")) {
            return platform(List.of(Map.of("Id", OperatorSettings.HOME_PAGE_ID, "Name", OperatorSettings.HOME_PAGE_NAME)));
        }
        if (path.endsWith("/Lobby/GetPartnerLobbies")) {
            return platform(List.of(homeLobby()));
        }
        Object widget = Casino.widget(path, posted);
        if (widget != null) return platform(widget);
        Object products = Casino.partnerLobbyProducts(path, posted);
        if (products != null) return platform(products);
        if (path.endsWith("/WebPage/GetWebPageBadges")) return platform(Casino.badges());
        // The page calls answer the home page's items; any other page has none.
        boolean home = String.valueOf(OperatorSettings.HOME_PAGE_ID).equals(number(posted.get("PageId")))
                || String.valueOf(OperatorSettings.HOME_PAGE_ID).equals(number(posted.get("WebPageId")));
        int deviceType = posted.get("DeviceType") instanceof Number ? ((Number) posted.get("DeviceType")).intValue() : 2;
        if (path.endsWith("/WebPage/GetWebPageItems")) {
            return platform(home ? homeItems() : List.of());
        }
        if (path.endsWith("/WebPage/GetWebPageWidgets")) {
            List<Object> widgets = new ArrayList<>();
            OperatorSettings.HOME_WIDGETS.forEach((id, type) -> widgets.add(
                    Map.of("Id", id, "WidgetType", type, "DeviceType", deviceType)));
            return platform(home ? widgets : List.of());
        }
        if (path.endsWith("/WebPage/GetWebPageLobbyGroups")) {
            List<Object> groups = new ArrayList<>();
            OperatorSettings.GAME_GROUPS.forEach((id, group) -> {
                Map<String, Object> item = new LinkedHashMap<>(group);
                item.put("Id", id);
                item.put("WebPageLobbyGroupWidgetId", id);
                item.put("DisplayOption", 1);
                groups.add(item);
            });
            return platform(home ? groups : List.of());
        }
        if (path.endsWith("/Cms/GetBannerGroups")) {
            return platform(home ? homeLobby().get("Groups") : List.of());
        }
        if (path.endsWith("/Cms/GetPartnerBanner")) {
            return platform(home ? banners(base, deviceType) : List.of());
        }
        // The dynamics (CD) image service: the lobby's sections by key; other lobbies have none.
        if (path.endsWith("/Image/GetImages")) {
            return OperatorSettings.HOME_LOBBY_ALIAS.equals(query.get("alias")) ? imageSections() : Map.of();
        }
        // The dynamics lobby's games and providers: the casino area.
        Object casino = Casino.answer(path, query);
        if (casino != null) return casino;
        // The dynamics lobby's game groups, by the lobby's id (OperatorSettings.lobbyGroups); other lobbies have none.
        if (path.endsWith("/LobbyMobile/GetGroups")) {
            List<Object> groups = new ArrayList<>();
            OperatorSettings.lobbyGroups(query.get("lobbyName")).forEach((id, names) -> groups.add(Map.of(
                    "id", id, "name", names.get(1), "defaultName", names.get(1), "uniqueUrlName", names.get(0), "languageId", language(query.get("l")))));
            return groups;
        }
        return null;
    }

    /** The home lobby's image sections, each with its banners as images under the section. */
    private static Map<String, Object> imageSections() {
        Map<String, Object> sections = new LinkedHashMap<>();
        OperatorSettings.IMAGE_SECTIONS.forEach((key, ids) -> {
            List<Object> banners = new ArrayList<>();
            for (int id : ids) {
                banners.add(Map.of("id", id, "name", OperatorSettings.HOME_PAGE_NAME + " " + id, "extension", ".png"));
            }
            Map<String, Object> section = new LinkedHashMap<>();
            section.put("id", sections.size() + 1);
            section.put("name", key);
            section.put("pageId", OperatorSettings.HOME_PAGE_ID);
            section.put("banners", banners);
            sections.put(key, section);
        });
        return sections;
    }

    /** The universal API's envelope: ResponseCode 0 is success, the answer goes in ResponseObject. */
    static Map<String, Object> platform(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ResponseCode", 0);
        envelope.put("ResponseObject", data);
        return envelope;
    }

    /** The envelope with its code: a message goes in Message and Description, an answer (if any) in ResponseObject. */
    static Map<String, Object> platform(int code, String message, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("ResponseCode", code);
        if (message != null) {
            envelope.put("Message", message);
            envelope.put("Description", List.of(message));
        }
        if (data != null) envelope.put("ResponseObject", data);
        return envelope;
    }

    /** The lobby of the home page, carrying its banner groups. */
    private static Map<String, Object> homeLobby() {
        List<Object> groups = new ArrayList<>();
        OperatorSettings.BANNER_GROUPS.forEach((id, blocks) ->
                groups.add(Map.of("BannerId", id, "BlockIds", blocks, "BannerGroupTypeId", 1)));
        Map<String, Object> lobby = new LinkedHashMap<>();
        lobby.put("Id", OperatorSettings.HOME_PAGE_ID);
        lobby.put("Name", OperatorSettings.HOME_PAGE_NAME);
        lobby.put("UniqueUrlName", OperatorSettings.HOME_LOBBY_URL);
        lobby.put("WebPageId", OperatorSettings.HOME_PAGE_ID);
        lobby.put("Groups", groups);
        return lobby;
    }

    /** The home page's items, in order. */
    private static List<Object> homeItems() {
        List<Object> items = new ArrayList<>();
        for (int[] item : OperatorSettings.HOME_ITEMS) {
            items.add(Map.of("ItemType", item[0], "ItemId", item[1], "Order", items.size() + 1));
        }
        return items;
    }

    /** One banner per block of the home page's banner groups, shown to every player. */
    private static List<Object> banners(String base, int deviceType) {
        List<Object> banners = new ArrayList<>();
        OperatorSettings.BANNER_GROUPS.forEach((group, blocks) -> {
            for (int block : blocks) {
                Map<String, Object> banner = new LinkedHashMap<>();
                banner.put("Id", block);
                banner.put("BannerId", group);
                banner.put("BannerGroupsBlockId", block);
                banner.put("Name", OperatorSettings.HOME_PAGE_NAME + " " + block);
                banner.put("BannerUrl", base + "/images/banners/" + block + ".png");
                banner.put("Order", blocks.indexOf(block) + 1);
                banner.put("WebPageId", OperatorSettings.HOME_PAGE_ID);
                banner.put("PartnerId", OperatorSettings.PARTNER_ID);
                banner.put("DeviceType", deviceType);
                banner.put("ClientLoginState", 3);
                banners.add(banner);
            }
        });
        return banners;
    }

    /** The sportsbook's envelope: Result 1 is success, the answer goes in Data. */
    static Map<String, Object> sportsbook(Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("Result", 1);
        envelope.put("Data", data);
        return envelope;
    }

    /** The operator's sports, named in the language. */
    private static List<Object> topSports(String language) {
        List<Object> sports = new ArrayList<>();
        OperatorSettings.SPORTS.forEach((id, names) -> sports.add(Map.of("Id", id, "N", names.get(language))));
        return sports;
    }

    private Map<String, Object> generalConfig(String base) {
        Map<String, Object> urls = new LinkedHashMap<>();
        urls.put("platformUrl", base + "/platform/");
        urls.put("webApiUrl", base + "/webapi/");
        urls.put("webApiUT", base + "/webapi/");
        urls.put("builderUrl", base + "/builder/");
        urls.put("imageUrl", base + "/images/");
        urls.put("origin", base + "/");
        urls.put("originSport", base);
        urls.put("apkDownloadUrl", base + "/apk/app.apk");
        urls.put("paymentUrl", base + Payments.CASHIER);
        // The odds socket the start opens: the sportsbook's, on a port of its own.
        urls.put("webSocketUrl", sportsbook.socketUrl());
        // The sport jackpot's socket, beside the odds.
        urls.put("jackpotUrl", sportsbook.jackpotUrl());
        // The live matches' stream pages (Sportsbook.stream), served here.
        urls.put("liveTvUrl", base + LIVE_TV);
        List<Object> languages = new ArrayList<>();
        for (String iso : OperatorSettings.languageCodes()) {
            Map<String, Object> language = new LinkedHashMap<>();
            language.put("id", OperatorSettings.LANGUAGES.get(iso));
            language.put("iso", iso);
            language.put("name", OperatorSettings.LANGUAGE_NAMES.get(iso));
            language.put("isDefault", iso.equals(OperatorSettings.DEFAULT_LANGUAGE));
            languages.add(language);
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("urls", urls);
        config.put("languages", languages);
        config.put("casinoBottomNavItems", OperatorSettings.CASINO_BOTTOM_NAV);
        config.put("partnerName", OperatorSettings.PARTNER_NAME);
        config.put("version", OperatorSettings.version());
        config.put("minVersion", OperatorSettings.minVersion());
        config.put("isForceUpdate", false);
        // The support chat opens in the app's web page (type 6, a custom chat page), served by Support.
        config.put("liveChat", Map.of("type", 6, "url", base + Support.CHAT + "?partnerId=" + OperatorSettings.PARTNER_ID));
        return config;
    }

    private Map<String, Object> partner(String base) {
        Map<String, Object> partner = new LinkedHashMap<>();
        partner.put("Id", OperatorSettings.PARTNER_ID);
        partner.put("GuId", String.valueOf(OperatorSettings.PARTNER_ID));
        partner.put("LanguageIds", List.copyOf(OperatorSettings.LANGUAGES.values()));
        partner.put("SystemSettings", systemSettings(base));
        return partner;
    }

    /** The partner's sportsbook settings, which a player's own start from (Sportsbook's GetUserSettings). */
    static Map<String, Object> systemSettings(String base) {
        Map<String, Object> settings = new LinkedHashMap<>(OperatorSettings.SYSTEM_SETTINGS);
        settings.put("StatsUrl", base + STATISTICS); // the matches' statistics pages, served here
        settings.put("IsAutobetEnabled", Boolean.getBoolean("app.stand-in.auto-bet")); // auto bets, when a run offers them (Bets)
        settings.put("IsAutoCashoutEnabled", Boolean.getBoolean("app.stand-in.auto-cash-out")); // auto cash-out, when a run offers it (Bets)
        settings.put("IsEnabledPartialCashout", Boolean.getBoolean("app.stand-in.partial-cash-out")); // partial cash-out's page, when a run offers it
        settings.put("IsPellaDexEnabled", true); // the bet builder (Sportsbook)
        settings.put("IsLivePellaDexEnabled", true);
        settings.put("PellaDexQuantityInExpress", Sportsbook.BET_BUILDER_PICKS);
        settings.put("PellaDexLiveQuantityInExpress", Sportsbook.BET_BUILDER_PICKS);
        settings.put("IsOnlineChatEnabled", Boolean.getBoolean("app.stand-in.match-chat")); // a match's chat, when a run offers it (MatchChats)
        // For you (Sportsbook's GetRecommendedEvents), when a run offers it: its entry heads the sports and live lists
        settings.put("IsAISportEnabled", Boolean.getBoolean("app.stand-in.for-you"));
        return settings;
    }

    /** Every text of the language as one flat map of "section.key" to text. */
    private Map<String, String> staticContent(String language) {
        Map<String, String> content = new LinkedHashMap<>();
        OperatorSettings.TRANSLATIONS.get(language).forEach((section, texts) ->
                texts.forEach((key, text) -> content.put(section + "." + key, text)));
        return content;
    }

    /** The casino sections of the language; the sport section goes out as static content. */
    private Map<String, Object> translations(String language) {
        Map<String, Object> sections = new LinkedHashMap<>(OperatorSettings.TRANSLATIONS.get(language));
        sections.remove("sport");
        Casino.addTexts(language, sections);
        Terms.addTexts(language, sections);
        Support.addTexts(language, sections);
        Complaints.addTexts(language, sections);
        Registration.addTexts(language, sections);
        Verification.addTexts(language, sections);
        Kyc.addTexts(language, sections);
        Limits.addTexts(language, sections);
        SelfAssessments.addTexts(language, sections);
        Declarations.addTexts(language, sections);
        Campaigns.addTexts(language, sections);
        Payments.addTexts(language, sections);
        Closure.addTexts(language, sections);
        Cashback.addTexts(language, sections);
        Jackpots.addTexts(language, sections);
        LobbyTexts.addTexts(language, sections);
        AccountTexts.addTexts(language, sections);
        return sections;
    }

    /** Puts each text of an area's table (section, key, English, French) into the language's sections. */
    static void addTexts(String[][] texts, String language, Map<String, Object> sections) {
        for (String[] text : texts) {
            @SuppressWarnings("unchecked")
            Map<String, Object> section = new LinkedHashMap<>((Map<String, Object>) sections.getOrDefault(text[0], Map.of()));
            section.put(text[1], language.equals("fr") ? text[3] : text[2]);
            sections.put(text[0], section);
        }
    }

    private Map<String, Object> brandSettings(String base) {
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("restrictionType", OperatorSettings.restrictionType());
        settings.put("isUnderMaintenance", OperatorSettings.underMaintenance());
        settings.put("cdnUrl", base + "/cdn/");
        settings.put("isCurrencySymbolEnabled", OperatorSettings.CURRENCY_SYMBOL_ENABLED);
        settings.put("oneClickRegistrationEnabled", Registration.oneClickEnabled());
        settings.putAll(Accounts.brandSettings());
        settings.putAll(Terms.brandSettings());
        settings.putAll(Payments.brandSettings());
        Kyc.addFeatures(settings);
        return settings;
    }

    private static boolean isPartner(String id) {
        return String.valueOf(OperatorSettings.PARTNER_ID).equals(id);
    }

    /** The requested language when the operator has it, else the operator's default. */
    private static String language(String iso) {
        return iso != null && OperatorSettings.LANGUAGES.containsKey(iso) ? iso : OperatorSettings.DEFAULT_LANGUAGE;
    }

    /** A posted number as the text a query would carry it in, or null. */
    private static String number(Object value) {
        return value instanceof Number ? String.valueOf(((Number) value).intValue()) : null;
    }

    private static String languageById(String id) {
        for (Map.Entry<String, Integer> language : OperatorSettings.LANGUAGES.entrySet()) {
            if (String.valueOf(language.getValue()).equals(id)) {
                return language.getKey();
            }
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An HTML page as the answer. */
    static void html(HttpExchange exchange, int status, String page) throws IOException {
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
