/*
 * Stand-in for the operator back end's casino lobby calls (not the operator's code): the casino
 * lobby's games, filtered by game group, provider, theme and name and paged as the request asks,
 * and searched by name, with the count of games in each group, and the lobby's providers with
 * their game counts. The catalogue is the small one below. OperatorServer hands each lobby request
 * to answer() first.
 * A game's launch (Game/LaunchDemo for anyone, Game/Launch for a signed-in player) answers the
 * address of a plain page here that names the game and the mode: the game itself is the game
 * provider's, which isn't here; a real game's page has a form that plays a round for the player's
 * stake (her balance pays it; the stand-in's rounds win nothing), and her rounds make up her game
 * history (Transaction/GetBetsHistory, and a round's operations, GetTransactionInfo). A signed-in player's favourites (AddFavoriteProduct,
 * RemoveFavoriteProduct) and the games launched for real are kept for the run and make up the
 * "favorites" and "lastPlayed" game groups; the lobby reads the favourites (GetPlayerLikeFavoriteGames). A signed-in player activates a promo code of the
 * catalogue below once (BonusService/PromoCode/ActivateBonusByPromoCode): it grants its bonus, and
 * an unknown or used code is refused. The bonuses granted so are the player's bonus list
 * (Bonus/GetClientBonusCampaigns, by family), each new until the player activates it
 * (Bonus/ActivateClientBonusCampaign). The casino tournaments' page (the operator's web page, which
 * the app shows in a web view at origin/{language}/casino/tournaments) is a plain page here that
 * lists the tournaments below; the missions' page (ThunderBite's, at origin/{language}/thunderbite,
 * whose host isn't here) is a plain page that lists the missions below. The news (Article/categories, articles by category and paged,
 * highlighted and latest) come from the articles below, and an article's web page
 * (origin/{language}/news/{category}/{article}) is a plain page that names it. The home page's stories
 * (UiBuilderService/StoryManagement, by the lobby's alias) come from the story below. The casino's
 * texts are added to the translations. The home lobby's widget-based page (WidgetBasedHomepage) has
 * one widget, the providers with their game counts; the dynamic casino lobby's home
 * (LobbyHomeWidgets) has two, the top winners of the day and the month, and its providers. The casino lobby's filters
 * (LobbyMobile/GetFilters) are the themes of its games, and its widgets (LobbyMobile/GetWidgets) the
 * day's and the month's top winners. A signed-in player's recommended games
 * (RecommendedGame/GetPlayerRecommendedGames) are the games she hasn't played of the providers whose
 * games she played or marked a favourite. The universal lobby's products (Lobby/GetPartnerLobbyProducts,
 * which Games 24/7 asks by provider) are its fast games below, the partner's game badges
 * (WebPage/GetWebPageBadges) its badges below, and the skill games' backgammon page
 * (origin/{language}/games/backgammon, whose host isn't here) is a plain page that names the game.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Casino {

    /** The dynamic casino lobby's top winners widget. */
    private static final long TOP_WINS_WIDGET = 71;
    private static final long PROVIDERS_WIDGET = 72;

    /** The "all" game group of the casino lobby (OperatorSettings.CASINO_GROUPS): it holds every game. */
    private static final long ALL_GAMES = 1;

    /** The "favorites" game group: the signed-in player's favourite games. */
    private static final long FAVOURITES = 3;

    /** Each player's favourite games: user name (lower case) to game ids, for the run. */
    private static final Map<String, Set<Long>> FAVOURITE_IDS = new ConcurrentHashMap<>();

    /** The "lastPlayed" game group: the games the signed-in player launched for real. */
    private static final long LAST_PLAYED = 2;

    /** Each player's games launched for real: user name (lower case) to game ids, for the run. */
    private static final Map<String, Set<Long>> PLAYED_IDS = new ConcurrentHashMap<>();

    /** The path under a game's page that its form posts a round to. */
    private static final String ROUND = "/round";

    /** Each player's rounds played for real, newest last: user name (lower case) to rounds (GetBetsHistory items with their balances). */
    private static final Map<String, List<Map<String, Object>>> ROUNDS = new ConcurrentHashMap<>();

    /** The providers: id to name. */
    static final Map<Long, String> PROVIDERS = Map.of(11L, "Northern Reels", 12L, "Table Masters");

    /** The games' themes: id to name. */
    static final Map<Long, String> THEMES = Map.of(1L, "Sea", 2L, "Winter", 3L, "Table games");

    /** The games: id, provider id, name, theme id, has a demo. */
    static final List<Object[]> GAMES = List.of(
            new Object[] {101L, 11L, "Golden Harbour", 1L, true},
            new Object[] {102L, 11L, "Frost Fortune", 2L, true},
            new Object[] {103L, 12L, "Classic Blackjack", 3L, false},
            new Object[] {104L, 12L, "Royal Roulette", 3L, true});

    /** The fast games of the universal lobby (Games 24/7 asks for their providers, 4 and 8): id, provider id, name, has a demo. */
    static final List<Object[]> FAST_GAMES = List.of(
            new Object[] {201L, 4L, "Sky Rocket", true},
            new Object[] {202L, 8L, "Gem Mines", true},
            new Object[] {203L, 8L, "Penalty Shootout", false});

    /** The partner's game badges (WebPage/GetWebPageBadges): id, name, background and text colour. */
    static final List<Object[]> BADGES = List.<Object[]>of(new Object[] {1, "New", "#2E7D32", "#FFFFFF"});

    /** The promo codes: code to the bonus it grants (product type: 1 casino, 2 sport, 4 free spins) and its count. */
    static final Map<String, int[]> PROMO_CODES = Map.of("SPINS25", new int[] {4, 25}, "SPORT10", new int[] {2, 10});

    /** Each player's activated promo codes: user name (lower case) to codes, for the run. */
    private static final Map<String, Set<String>> ACTIVATED_CODES = new ConcurrentHashMap<>();

    /** Each player's bonuses that the promo codes granted (Bonus/GetClientBonusCampaigns items): user name (lower case) to bonuses. */
    private static final Map<String, List<Map<String, Object>>> BONUSES = new ConcurrentHashMap<>();

    /** The casino tournaments: name, prize pool, game id. */
    static final List<Object[]> TOURNAMENTS = List.of(
            new Object[] {"Harbour Spin Race", "5,000", 101L},
            new Object[] {"Roulette Royale Cup", "2,500", 104L});

    /** The missions: name, rounds to play, game id, reward. */
    static final List<Object[]> MISSIONS = List.of(
            new Object[] {"Harbour Explorer", 10, 101L, "20 free spins"},
            new Object[] {"Wheel Master", 5, 104L, "5.00 bonus"});

    /** The news categories: id, name, url. */
    static final List<String[]> ARTICLE_CATEGORIES = List.of(
            new String[] {"1", "Casino news", "casino-news"},
            new String[] {"2", "Sport news", "sport-news"});

    /** The news articles, newest first: id, name, url, category id, start date, highlighted. */
    static final List<Object[]> ARTICLES = List.of(
            new Object[] {"13", "Derby weekend odds boost", "derby-odds-boost", "2", "2026-12-12", false},
            new Object[] {"12", "Roulette Royale Cup starts", "roulette-royale-cup", "1", "2026-12-10", true},
            new Object[] {"11", "Golden Harbour pays a record jackpot", "golden-harbour-record", "1", "2026-12-01", false});

    /** The home page's story: id, title, its slide's id, text, button and link. */
    static final Object[] STORY = {31L, "Welcome spins", 311L, "Golden Harbour pays double this week", "Join now", "/en/registration"};

    /** The page that stands for a launched game. */
    private static final String GAME_PAGE = "/casino/game/";

    /** The casino's texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"general", "demo", "Demo", "Démo"},
            {"general", "favKey", "Favourite", "Favori"},
            {"mainMenu", "backgammon", "Backgammon", "Backgammon"},
            {"general", "noResult", "No games found", "Aucun jeu trouvé"},
            {"general", "activateButton", "Activate", "Activer"},
            {"general", "resetButton", "Reset", "Réinitialiser"},
            {"account", "enterYourPromoCode", "Enter your promo code", "Entrez votre code promo"},
            {"gameHistory", "gameHistory", "Game history", "Historique des jeux"},
            {"gameHistory", "wager", "Wager", "Mise"},
            {"gameHistory", "winAmount", "Win amount", "Gain"},
            {"gameHistory", "amount", "Amount", "Montant"},
            {"gameHistory", "balanceBefore", "Balance before", "Solde avant"},
            {"gameHistory", "balanceAfter", "Balance after", "Solde après"},
            {"account", "lostGame", "Lost", "Perdu"},
    };

    private Casino() {
    }

    /** Adds the casino's texts to the language's translation sections. */
    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** Answers a game's launch and the launched game's page, and tells whether the request was one of those. */
    static boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted,
            Accounts accounts, List<String> served) throws IOException {
        boolean demo = path.endsWith("/Game/LaunchDemo");
        if (path.startsWith(GAME_PAGE) && path.endsWith(ROUND)) {
            Object[] round = round(path.substring(GAME_PAGE.length(), path.length() - ROUND.length()), Accounts.form(posted), accounts);
            OperatorServer.html(exchange, (int) round[0], "<html><body><p>" + round[1] + "</p></body></html>");
            served.add(path);
            return true;
        }
        if (path.startsWith(GAME_PAGE)) {
            Object[] game = game(path.substring(GAME_PAGE.length()));
            boolean real = !"demo".equals(query.get("mode"));
            String page = game == null ? "<html><body><h1>No such game</h1></body></html>"
                    : "<html><body><h1>" + game[2] + "</h1><p>" + (real ? "Real money" : "Demo") + "</p>"
                    + (real ? "<form method=\"post\" action=\"" + GAME_PAGE + game[0] + ROUND + "\">"
                    + "<input type=\"hidden\" name=\"token\" value=\"" + query.get("token") + "\">"
                    + "<input type=\"number\" name=\"stake\" step=\"0.01\" min=\"0.01\"><button type=\"submit\">Spin</button></form>" : "")
                    + "</body></html>";
            OperatorServer.html(exchange, game == null ? 404 : 200, page);
            served.add(path);
            return true;
        }
        if (path.endsWith("/Transaction/GetBetsHistory") || path.endsWith("/Transaction/GetTransactionInfo")) {
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            if (player == null) {
                OperatorServer.send(exchange, 401, Accounts.unauthorized()[1]);
                return true;
            }
            List<Map<String, Object>> mine = ROUNDS.getOrDefault(String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT), List.of());
            served.add(path);
            OperatorServer.send(exchange, 200, path.endsWith("Info") ? operations(mine, query.get("id")) : rounds(mine, query));
            return true;
        }
        if (path.matches("/[a-z]{2}/casino/tournaments")) {
            StringBuilder page = new StringBuilder("<html><body><h1>Tournaments</h1><ul>");
            for (Object[] tournament : TOURNAMENTS) {
                page.append("<li>").append(tournament[0]).append(": ").append(tournament[1]).append(" on ")
                        .append(game(String.valueOf(tournament[2]))[2]).append("</li>");
            }
            OperatorServer.html(exchange, 200, page.append("</ul></body></html>").toString());
            served.add(path);
            return true;
        }
        if (path.matches("/[a-z]{2}/thunderbite")) {
            StringBuilder page = new StringBuilder("<html><body><h1>Missions</h1><ul>");
            for (Object[] mission : MISSIONS) {
                page.append("<li>").append(mission[0]).append(": play ").append(mission[1]).append(" rounds of ")
                        .append(game(String.valueOf(mission[2]))[2]).append(" for ").append(mission[3]).append("</li>");
            }
            OperatorServer.html(exchange, 200, page.append("</ul></body></html>").toString());
            served.add(path);
            return true;
        }
        if (path.matches("/[a-z]{2}/games/backgammon")) { // the skill games' web game, whose host isn't here
            OperatorServer.html(exchange, 200, "<html><body><h1>Backgammon</h1><p>Language: " + path.substring(1, 3)
                    + "</p></body></html>");
            served.add(path);
            return true;
        }
        if (path.matches("/[a-z]{2}/news/[^/]+/[^/]+")) { // an article's web page, as the news open it
            String[] parts = path.split("/");
            for (Object[] article : ARTICLES) {
                String[] category = ARTICLE_CATEGORIES.get(Integer.parseInt((String) article[3]) - 1);
                if (!category[2].equals(parts[3]) || !article[2].equals(parts[4])) continue;
                OperatorServer.html(exchange, 200, "<html><body><h1>" + article[1] + "</h1><p>" + category[1] + ", "
                        + article[4] + "</p></body></html>");
                served.add(path);
                return true;
            }
            return false;
        }
        if (path.endsWith("/BonusService/PromoCode/ActivateBonusByPromoCode")) {
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            String code = String.valueOf(((Map<?, ?>) Json.read(posted)).get("promoCode")).toUpperCase(Locale.ROOT);
            int[] bonus = PROMO_CODES.get(code);
            if (player == null) {
                OperatorServer.send(exchange, 401, Accounts.unauthorized()[1]);
            } else if (bonus == null) {
                OperatorServer.send(exchange, 400, Map.of("code", 400, "message", "The promo code " + code + " is not valid."));
            } else if (!ACTIVATED_CODES.computeIfAbsent(String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT),
                    name -> ConcurrentHashMap.newKeySet()).add(code)) {
                OperatorServer.send(exchange, 400, Map.of("code", 400, "message", "The promo code " + code + " is already used."));
            } else {
                served.add(path);
                grant(String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT), code, bonus);
                OperatorServer.send(exchange, 200, Map.of("message", "Promo code " + code + " activated: " + bonus[1]
                        + (bonus[0] == 4 ? " free spins." : " bonus."),
                        "availableBonusesInfos", List.of(Map.of("count", bonus[1], "productType", bonus[0]))));
            }
            return true;
        }
        boolean list = path.endsWith("/Bonus/GetClientBonusCampaigns");
        if (list || path.endsWith("/Bonus/ActivateClientBonusCampaign")) {
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            if (player == null) {
                OperatorServer.send(exchange, 401, Accounts.unauthorized()[1]);
                return true;
            }
            served.add(path);
            List<Map<String, Object>> mine = BONUSES.getOrDefault(String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT), List.of());
            if (list) {
                // The family's bonuses (productType is the family's name; All lists every bonus), in one page.
                int family = List.of("All", "Casino", "Sport").indexOf(query.getOrDefault("productType", "All"));
                OperatorServer.send(exchange, 200, Map.of("entries", mine.stream()
                        .filter(bonus -> family <= 0 || bonus.get("productType").equals(family)).toList(), "hasNext", false));
                return true;
            }
            // A new (status 1) bonus becomes active (status 2); another id is refused.
            Map<String, Object> bonus = mine.stream().filter(item -> String.valueOf(item.get("id")).equals(query.get("clientBonusCampaignId"))
                    && Boolean.TRUE.equals(item.get("canBeActivated"))).findFirst().orElse(null);
            if (bonus == null) {
                OperatorServer.send(exchange, 400, Map.of("code", 400, "message", "This bonus can't be activated."));
            } else {
                bonus.put("status", 2);
                bonus.put("canBeActivated", false);
                OperatorServer.send(exchange, 200, Map.of("result", true));
            }
            return true;
        }
        if (path.endsWith("/LobbyMobile/GetPlayerLikeFavoriteGames")) { // the signed-in player's favourites, as the lobby marks them
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            Set<Long> favourites = player == null ? Set.of()
                    : FAVOURITE_IDS.getOrDefault(String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT), Set.of());
            served.add(path);
            OperatorServer.send(exchange, 200, Map.of("likedGames", List.of(), "favoriteGames", List.copyOf(favourites)));
            return true;
        }
        if (path.endsWith("/RecommendedGame/GetPlayerRecommendedGames")) {
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            String name = player == null ? "" : String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT);
            Set<Long> played = PLAYED_IDS.getOrDefault(name, Set.of());
            Set<Long> favourites = FAVOURITE_IDS.getOrDefault(name, Set.of());
            Set<Object> providers = new HashSet<>();
            for (Object[] game : GAMES) {
                if (played.contains((Long) game[0]) || favourites.contains((Long) game[0])) providers.add(game[1]);
            }
            List<Object> games = new ArrayList<>();
            for (Object[] game : GAMES) {
                if (!providers.contains(game[1]) || played.contains((Long) game[0])) continue;
                games.add(Map.of("Id", game[0], "GameProviderId", game[1], "CategoryId", game[1], "Description", game[2],
                        "HasDemo", game[4], "ShowOnLobby", true, "Themes", List.of(game[3])));
            }
            served.add(path);
            OperatorServer.send(exchange, 200, OperatorServer.platform(games));
            return true;
        }
        boolean add = path.endsWith("/LobbyMobile/AddFavoriteProduct");
        if (add || path.endsWith("/LobbyMobile/RemoveFavoriteProduct")
                || path.endsWith("/LobbyMobile/GetProducts") && (String.valueOf(FAVOURITES).equals(query.get("groupId"))
                        || String.valueOf(LAST_PLAYED).equals(query.get("groupId")))) {
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            long group = path.endsWith("/GetProducts") ? Long.parseLong(query.get("groupId")) : FAVOURITES;
            Set<Long> favourites = player == null ? Set.of() : (group == FAVOURITES ? FAVOURITE_IDS : PLAYED_IDS).computeIfAbsent(
                    String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT), name -> ConcurrentHashMap.newKeySet());
            if (!path.endsWith("/GetProducts")) {
                if (player == null) {
                    OperatorServer.send(exchange, 401, Accounts.unauthorized()[1]);
                    return true;
                }
                long product = ((Number) ((Map<?, ?>) Json.read(posted)).get("productId")).longValue();
                if (add) favourites.add(product); else favourites.remove(product);
                served.add(path);
                OperatorServer.send(exchange, 200, Map.of("code", 0));
                return true;
            }
            List<Object[]> games = new ArrayList<>();
            for (Object[] game : GAMES) {
                if (favourites.contains((Long) game[0])) games.add(game);
            }
            Map<String, String> all = new LinkedHashMap<>(query);
            all.remove("groupId");
            served.add(path);
            OperatorServer.send(exchange, 200, products(games, all, "pageCap", group));
            return true;
        }
        if (!demo && !path.endsWith("/Game/Launch")) return false;
        Object[] game = game(query.getOrDefault("GameId", ""));
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (game == null) {
            OperatorServer.send(exchange, 404, Map.of("code", 404, "message", "No such game."));
        } else if (!demo && player == null) {
            OperatorServer.send(exchange, 401, Accounts.unauthorized()[1]);
        } else if (demo && !(boolean) game[4]) {
            OperatorServer.send(exchange, 400, Map.of("code", 400, "message", "This game has no demo."));
        } else {
            Map<String, Object> launch = new LinkedHashMap<>();
            launch.put("productId", game[0]);
            launch.put("serverUrl", "http://" + exchange.getRequestHeaders().getFirst("Host"));
            launch.put("launchUrl", launch.get("serverUrl") + GAME_PAGE + game[0] + "?mode=" + (demo ? "demo" : "real")
                    + (demo ? "" : "&token=" + exchange.getRequestHeaders().getFirst("Authorization").substring("Bearer ".length()).trim()));
            if (!demo) {
                PLAYED_IDS.computeIfAbsent(String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT),
                        name -> ConcurrentHashMap.newKeySet()).add((Long) game[0]);
            }
            served.add(path);
            OperatorServer.send(exchange, 200, launch);
        }
        return true;
    }

    /** Gives the player the bonus of a promo code, new and ready to be activated: free spins and casino bonuses are casino ones. */
    private static void grant(String player, String code, int[] bonus) {
        List<Map<String, Object>> mine = BONUSES.computeIfAbsent(player, name -> new java.util.concurrent.CopyOnWriteArrayList<>());
        Map<String, Object> item = new ConcurrentHashMap<>(Map.of("id", 500 + mine.size() + 1, "bonusCampaignId", 50 + mine.size() + 1,
                "title", bonus[0] == 4 ? bonus[1] + " free spins" : code + " bonus", "status", 1, "canBeActivated", true,
                "productType", bonus[0] == 2 ? 2 : 1, "bonusType", bonus[0] == 4 ? 4 : 2));
        if (bonus[0] == 4) item.put("numberOfFreeSpins", bonus[1]); else item.put("bonusAmount", bonus[1]);
        mine.add(item);
    }

    /**
     * A round of the game for the player whose token the form carries (the launch's, as the cashier's page has it): the stake leaves her
     * balance. The game provider's server isn't here, so the stand-in's round pays no win.
     */
    private static Object[] round(String id, Map<String, String> form, Accounts accounts) {
        Object[] game = game(id);
        Map<String, Object> player = accounts.signedIn("Bearer " + form.getOrDefault("token", ""));
        if (game == null || player == null) return new Object[] {404, "No such game session."};
        String name = String.valueOf(player.get("userName")).toLowerCase(Locale.ROOT);
        double stake;
        try {
            stake = Double.parseDouble(form.getOrDefault("stake", ""));
        } catch (NumberFormatException e) {
            stake = 0;
        }
        double before = accounts.balance(name);
        if (!(stake > 0) || stake > before) return new Object[] {400, "Enter a stake above zero and within your balance."};
        List<Map<String, Object>> mine = ROUNDS.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
        Map<String, Object> round = new LinkedHashMap<>();
        round.put("betDocumentId", 7001L + mine.size());
        round.put("betDate", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        round.put("betAmount", stake);
        round.put("winAmount", 0.0);
        round.put("state", 2);
        round.put("productName", game[2]);
        round.put("balanceBefore", before);
        round.put("balanceAfter", accounts.credit(name, -stake));
        mine.add(round);
        return new Object[] {200, "Round played: " + game[2] + ", stake " + stake + ", win 0. Balance: " + round.get("balanceAfter")};
    }

    /** What the player (user name, lower case) has staked on the rounds she played for real. */
    static double staked(String name) {
        return ROUNDS.getOrDefault(name, List.of()).stream().mapToDouble(round -> (double) round.get("betAmount")).sum();
    }

    /** One page (request.pageId, request.takeCount) of the player's rounds of the days asked, newest first. */
    private static Map<String, Object> rounds(List<Map<String, Object>> mine, Map<String, String> query) {
        String from = query.getOrDefault("request.fromDate", ""), to = query.getOrDefault("request.toDate", "");
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> round : mine) {
            String day = String.valueOf(round.get("betDate")).substring(0, 10);
            if ((from.length() < 10 || day.compareTo(from.substring(0, 10)) >= 0) && (to.length() < 10 || day.compareTo(to.substring(0, 10)) <= 0)) {
                matching.add(0, round);
            }
        }
        int take = Integer.parseInt(query.getOrDefault("request.takeCount", "10"));
        int skip = Math.min(matching.size(), Integer.parseInt(query.getOrDefault("request.pageId", "0")) * take);
        return Map.of("count", matching.size(), "bets", matching.subList(skip, Math.min(matching.size(), skip + take)));
    }

    /** A round's operations (GetTransactionInfo): its bet, with the balance before and after. */
    private static List<Map<String, Object>> operations(List<Map<String, Object>> mine, String id) {
        for (Map<String, Object> round : mine) {
            if (String.valueOf(round.get("betDocumentId")).equals(id)) {
                return List.of(Map.of("operationType", "Bet", "type", 1, "amount", round.get("betAmount"), "creationTime", round.get("betDate"),
                        "balanceBefore", round.get("balanceBefore"), "balanceAfter", round.get("balanceAfter")));
            }
        }
        return List.of();
    }

    /** The catalogue's game of the id, or null. */
    private static Object[] game(String id) {
        for (Object[] game : GAMES) {
            if (String.valueOf(game[0]).equals(id)) return game;
        }
        return null;
    }

    /** The home lobby's widget-based page: widget id to its widget type (WBHWidgetSettingsId 2, the providers). */
    static final Map<Long, Integer> HOME_LOBBY_WIDGETS = Map.of(41L, 2);

    /**
     * The widget-based lobby (WidgetBasedHomepage): the home lobby's structure by lobby id, and a
     * providers widget's content by widget id, the providers with their game counts; null for other
     * paths, an empty structure for other lobbies.
     */
    static Object widget(String path, Map<?, ?> posted) {
        if (path.endsWith("/WidgetBasedHomepage/GetWidgetBasedHomepageStructure")) {
            List<Object> structure = new ArrayList<>();
            if (posted.get("LobbyId") instanceof Number lobby && lobby.longValue() == OperatorSettings.HOME_PAGE_ID) {
                HOME_LOBBY_WIDGETS.forEach((widget, type) -> structure.add(Map.of("Id", widget, "WBHWidgetSettingsId", type)));
            }
            return structure;
        }
        if (!path.endsWith("/WidgetBasedHomepage/GetProvidersWidget")
                || !(posted.get("Id") instanceof Number widget && Integer.valueOf(2).equals(HOME_LOBBY_WIDGETS.get(widget.longValue())))) {
            return null;
        }
        List<Object> contents = new ArrayList<>();
        PROVIDERS.forEach((id, name) -> contents.add(Map.of("Id", id, "GameProviderId", id, "Name", name,
                "GameCount", GAMES.stream().filter(game -> id.equals(game[1])).count())));
        return Map.of("LobbyId", OperatorSettings.HOME_PAGE_ID, "IsWidgetHeadlineOn", true,
                "HeadlineTranslation", "Featured providers", "ShowGameCount", true, "Contents", contents);
    }

    /**
     * The universal lobby's products (Lobby/GetPartnerLobbyProducts): the fast games of the asked
     * providers (Categories) whose name holds the asked text, paged as asked; null for other paths.
     */
    static Object partnerLobbyProducts(String path, Map<?, ?> posted) {
        if (!path.endsWith("/Lobby/GetPartnerLobbyProducts")) return null;
        Set<String> providers = new HashSet<>();
        if (posted.get("Categories") instanceof List<?> categories) {
            for (Object category : categories) providers.add(String.valueOf(((Map<?, ?>) category).get("CategoryId")));
        }
        String name = posted.get("GameName") == null ? "" : String.valueOf(posted.get("GameName")).toLowerCase(Locale.ROOT);
        List<Object> found = new ArrayList<>();
        for (Object[] game : FAST_GAMES) {
            if (!providers.isEmpty() && !providers.contains(String.valueOf(game[1]))
                    || !((String) game[2]).toLowerCase(Locale.ROOT).contains(name)) continue;
            found.add(Map.of("Id", game[0], "GameProviderId", game[1], "CategoryId", game[1], "Description", game[2],
                    "HasDemo", game[3], "ShowOnLobby", true));
        }
        int count = posted.get("Count") instanceof Number number ? number.intValue() : 10;
        int from = Math.min(found.size(), (posted.get("Page") instanceof Number number ? number.intValue() : 0) * count);
        return Map.of("LobbyProducts", found.subList(from, Math.min(found.size(), from + count)),
                "CategoryProductCount", List.of());
    }

    /** The partner's game badges (WebPage/GetWebPageBadges), which the universal lobby's game cards look up by id. */
    static List<Object> badges() {
        List<Object> badges = new ArrayList<>();
        for (Object[] badge : BADGES) {
            badges.add(Map.of("Id", badge[0], "Name", badge[1], "BackgroundColor", badge[2], "TextColor", badge[3]));
        }
        return badges;
    }

    /** The answer to a casino lobby or news request, or null when the path is not one of these. */
    static Object answer(String path, Map<String, String> query) {
        // The stories of a lobby's main section (the block list under the section's key): the home page's.
        if (path.endsWith("/UiBuilderService/StoryManagement")) {
            if (!OperatorSettings.HOME_LOBBY_ALIAS.equals(query.get("alias"))) return List.of();
            Map<String, Object> slide = Map.of("id", STORY[2], "order", 1, "actionButtonVisibility", true, "properties",
                    Map.of("name", STORY[3], "actionButtonName", STORY[4], "actionButtonLink", STORY[5]));
            Map<String, Object> block = Map.of("id", STORY[0], "name", STORY[1], "order", 1, "imageUrl", "stories/welcome.png",
                    "stories", List.of(slide));
            return List.of(Map.of("id", 1, "name", "home_page_main_section", "blocks", List.of(block)));
        }
        if (path.endsWith("/Article/categories")) {
            List<Object> categories = new ArrayList<>();
            for (String[] category : ARTICLE_CATEGORIES) {
                categories.add(Map.of("id", category[0], "name", category[1], "url", category[2], "iconId", 0));
            }
            return categories;
        }
        boolean highlighted = path.endsWith("/Article/articles/highlighted");
        boolean latest = path.endsWith("/Article/articles/latest");
        if (highlighted || latest || path.endsWith("/Article/articles")) {
            String categoryUrl = query.getOrDefault("categoryUrl", "");
            List<Object> found = new ArrayList<>();
            for (Object[] article : ARTICLES) {
                String[] category = ARTICLE_CATEGORIES.get(Integer.parseInt((String) article[3]) - 1);
                if (highlighted && !(boolean) article[5] || !categoryUrl.isEmpty() && !categoryUrl.equals(category[2])) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", article[0]);
                item.put("name", article[1]);
                item.put("url", article[2]);
                item.put("categoryId", Integer.parseInt(category[0]));
                item.put("categoryName", category[1]);
                item.put("categoryUrl", category[2]);
                item.put("startDate", article[4]);
                item.put("readTime", 2);
                found.add(item);
            }
            if (highlighted) return found;
            int size = integer(query.get("takeCount"), 10);
            int from = Math.min(found.size(), integer(query.get("pageId"), 0) * size);
            List<Object> page = found.subList(from, Math.min(found.size(), from + size));
            return latest ? page : Map.of("articles", page);
        }
        boolean casino = String.valueOf(OperatorSettings.CASINO_LOBBY_ID).equals(query.get("lobbyName"));
        // The dynamic casino lobby's home widgets: one top winners widget (content type 5), whose
        // top-win types are the day's and the month's big wins (Jackpots, Statistics/GetSelvaBex),
        // and one providers widget (content type 3), the lobby's providers with their game counts.
        if (path.endsWith("/LobbyMobile/LobbyHomeWidgets")) {
            return casino ? List.of(Map.of("id", TOP_WINS_WIDGET, "priority", 1, "contentType", 5, "name", "Top winners"),
                    Map.of("id", PROVIDERS_WIDGET, "priority", 2, "contentType", 3, "name", "Featured providers")) : List.of();
        }
        if (path.endsWith("/LobbyMobile/LobbyHomeWidgetProviders")) {
            List<Object> providers = new ArrayList<>();
            if (casino && String.valueOf(PROVIDERS_WIDGET).equals(query.get("widgetId"))) {
                PROVIDERS.forEach((id, name) -> providers.add(Map.of("id", id, "name", name, "priority", id.intValue(),
                        "totalGameCount", GAMES.stream().filter(game -> id.equals(game[1])).count())));
            }
            return Map.of("lobbyHomeWidgetProviders", providers);
        }
        if (path.endsWith("/LobbyMobile/LobbyHomeWidgetTopWins")) {
            return casino && String.valueOf(TOP_WINS_WIDGET).equals(query.get("widgetId"))
                    ? List.of(Map.of("id", 1, "priority", 1, "type", 1), Map.of("id", 2, "priority", 2, "type", 2)) : List.of();
        }
        // The lobby's search (GetLobbyBrandGames) pages by count where the filter pages by pageCap.
        boolean search = path.endsWith("/LobbyMobile/GetLobbyBrandGames");
        if (path.endsWith("/LobbyMobile/GetProducts") || search) {
            // The fast games lobby lists the fast games above, and the live casino, TV games and virtual
            // sport lobbies their games of the catalogue (OperatorSettings.LOBBY_GAMES), in their all, top and most liked groups.
            String lobby = query.get("lobbyName");
            Map<Integer, List<String>> groups = OperatorSettings.lobbyGroups(lobby);
            if (!groups.isEmpty() && !casino) {
                List<Object[]> games = new ArrayList<>();
                for (Object[] game : FAST_GAMES) games.add(new Object[] {game[0], game[1], game[2], 0L, game[3]});
                if (!String.valueOf(OperatorSettings.FAST_GAMES_LOBBY_ID).equals(lobby)) {
                    games.addAll(0, GAMES);
                    List<Long> lobbyGames = OperatorSettings.LOBBY_GAMES.get(Integer.valueOf(lobby));
                    games.removeIf(game -> !lobbyGames.contains(game[0]));
                }
                int group = integer(query.get("groupId"), groups.entrySet().stream()
                        .filter(entry -> entry.getValue().get(0).equals("all")).findFirst().orElseThrow().getKey());
                Map<String, String> listed = new LinkedHashMap<>(query);
                if (List.of("all", "top", "mostLikedGames").contains(groups.getOrDefault(group, List.of("")).get(0))) listed.remove("groupId");
                return products(games, listed, search ? "count" : "pageCap", group);
            }
            return products(casino ? GAMES : List.<Object[]>of(), query, search ? "count" : "pageCap", ALL_GAMES);
        }
        // The search page's suggestions: the casino's all-games group with its games.
        if (path.endsWith("/LobbyMobile/GetGamesSearchPopupProducts")) {
            List<Object> games = new ArrayList<>();
            for (Object[] game : casino ? GAMES : List.<Object[]>of()) games.add(product(game));
            return List.of(Map.of("groupID", ALL_GAMES, "defaultName", OperatorSettings.CASINO_GROUPS.get(1).get(1), "products", games));
        }
        // The lobby's filters: the themes of its games, in the asked currency (filter type 1, themes).
        if (path.endsWith("/LobbyMobile/GetFilters")) {
            List<Object> themes = new ArrayList<>();
            THEMES.forEach((id, name) -> {
                if (casino && GAMES.stream().anyMatch(game -> id.equals(game[3]))) themes.add(Map.of("themeId", id, "name", name));
            });
            return themes.isEmpty() ? List.of() : List.of(Map.of("currencyId", query.getOrDefault("currencyId", ""), "name", "Themes",
                    "languageId", query.getOrDefault("l", ""), "type", 1, "lobbyThemes", themes));
        }
        // The lobby's widgets: the top winners of the day and of the month (widget types 1 and 2).
        if (path.endsWith("/LobbyMobile/GetWidgets")) {
            List<Object> widgets = new ArrayList<>();
            String[] names = {"Daily top winners", "Monthly top winners"};
            for (int type = 1; casino && type <= 2; type++) {
                widgets.add(Map.of("defaultName", names[type - 1], "deviceType", integer(query.get("d"), 2),
                        "languageId", query.getOrDefault("l", ""), "lobbyWidgetType", type, "name", names[type - 1], "order", type));
            }
            return widgets;
        }
        if (path.endsWith("/LobbyMobile/GetCategories")) {
            List<Object> providers = new ArrayList<>();
            if (casino) {
                PROVIDERS.forEach((id, name) -> providers.add(Map.of("id", id, "badgeTypeId", 0, "name", name,
                        "defaultName", name, "priority", id.intValue(), "totalGameCount",
                        GAMES.stream().filter(game -> id.equals(game[1])).count())));
            }
            return providers;
        }
        return null;
    }

    /** The games among these that the request's filters match, paged as it asks, with the count of the group's games. */
    private static Map<String, Object> products(List<Object[]> games, Map<String, String> query, String pageSize, long group) {
        List<Object[]> found = new ArrayList<>();
        for (Object[] game : games) {
            if (matches(game, query)) found.add(game);
        }
        int page = integer(query.get("pageId"), 0);
        int size = integer(query.get(pageSize), 10);
        List<Object> products = new ArrayList<>();
        for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
            products.add(product(found.get(i)));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("products", products);
        answer.put("groupAllActiveGamesCount", found.size());
        answer.put("categoryCounts", List.of(Map.of("categoryId", group, "count", games.size())));
        return answer;
    }

    /** Whether a game is in the asked group and among the asked providers and themes, and its name holds the asked text. */
    private static boolean matches(Object[] game, Map<String, String> query) {
        String group = query.get("groupId");
        if (group != null && Long.parseLong(group) != ALL_GAMES) return false;
        String providers = query.get("cIds");
        if (providers != null && !List.of(providers.split(",")).contains(String.valueOf(game[1]))) return false;
        String themes = query.get("themeIds");
        if (themes != null && !List.of(themes.split(",")).contains(String.valueOf(game[3]))) return false;
        String name = query.get("name");
        return name == null || ((String) game[2]).toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT));
    }

    private static Map<String, Object> product(Object[] game) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", game[0]);
        product.put("gameProviderId", game[1]);
        product.put("description", game[2]);
        product.put("themeIds", List.of(game[3]));
        product.put("likesCount", 0);
        product.put("openInAdvancedView", false);
        product.put("categoryId", game[1]);
        product.put("partnerId", OperatorSettings.PARTNER_ID);
        product.put("hasDemo", game[4]);
        product.put("isSearchable", true);
        product.put("isFilterable", true);
        product.put("showOnLobby", true);
        product.put("groupGames", List.of(Map.of("groupId", ALL_GAMES)));
        return product;
    }

    private static int integer(String value, int otherwise) {
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }
}
