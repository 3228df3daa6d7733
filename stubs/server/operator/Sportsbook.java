/*
 * Stand-in for the operator's sportsbook (not the operator's code): the odds socket, a websocket
 * served with Java-WebSocket at /socket/ that speaks the app's MessagePack frames (a request
 * {CMD, MID, DATA}, its answer {MID, RR, RT, INF, DATA} with RR 1, or RR 0 and INF for an error;
 * a stream has MID 0 and its type in RT), and the sportsbook's HTTP answers, from a small
 * catalogue of its own (sports, championships, tournaments, pre-match and live matches with their
 * stakes, an outright with its picks) and each player's favourite tournaments, matches and teams (the
 * competitors, numbered by their first row in the catalogue). Its live matches run on a clock:
 * each tick is a minute of play, goals come on the catalogue's minutes, the odds follow the score
 * and the time left, and each change streams to the connections that subscribed the match (RT
 * 1013 the match, 1100 the odds); a match that reaches its end leaves the tree (RT 1003), and a
 * pre-match whose start has come joins the live tree (RT 1008), as the return leg of an ended
 * match does a few minutes on. The tick is app.stand-in.tick-ms (1000 by default). A match's bet builder lists its
 * markets with the picks that still fit beside those picked (one a market) and their combined odds.
 */
package operator;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;
import org.msgpack.jackson.dataformat.MessagePackFactory;

final class Sportsbook {

    /** The e-sports' sport, whose GId is its id, as the app's e-sport pages look it up. */
    private static final int ESPORTS = 8392736;

    // The catalogue. Championships: id, sport id, name (the country or the circuit).
    private static final Object[][] CHAMPIONSHIPS = {
            {101, 1, "England"}, {102, 1, "Spain"}, {301, 3, "USA"}, {401, 4, "World"}, {8301, ESPORTS, "Counter-Strike"}};
    // Tournaments: id, championship id, name.
    private static final Object[][] TOURNAMENTS = {
            {1001, 101, "Premier League"}, {1002, 102, "La Liga"}, {3001, 301, "NBA"}, {4001, 401, "ATP Tour"},
            {8001, 8301, "Pro League"}};
    // Matches: id, tournament id, home, away, start (minutes from now; a live match started that long
    // ago), home strength (the odds' lean), then for a live match the minutes of its goals (+ home, - away).
    static final Object[][] MATCHES = {
            {50001, 1001, "Arsenal", "Chelsea", -20, 0.3, new int[] {23, -27, 31}},
            {50002, 1001, "Liverpool", "Everton", 24 * 60, 0.6, null},
            {50003, 1002, "Sevilla", "Valencia", 2 * 24 * 60, 0.1, null},
            {50004, 3001, "Boston", "Denver", -12, -0.2, new int[] {13, -14, 15, 16, -17}},
            {50005, 4001, "Rune", "Ruud", 3 * 24 * 60, 0.2, null},
            {50006, 1001, "Tottenham", "Fulham", -24 * 60, 0.2, new int[] {12, -40, 77}},
            {58001, 8001, "Northern Wolves", "Red Foxes", 2 * 24 * 60, 0.1, null},
            {58002, 8001, "Iron Hawks", "Blue Sharks", -15, -0.1, new int[] {9, -11}}};
    /** The live matches that have a stream (the match's HLTV), served as a page of their own (stream). */
    static final Set<Integer> STREAMS = Set.of(50004);
    // Outrights: id, tournament id, name, its market, closing (minutes from now), the picks in their order of favour.
    private static final Object[][] OUTRIGHTS = {
            {60001, 1001, "Premier League", "Winner", 90 * 24 * 60, new String[] {"Arsenal", "Liverpool", "Chelsea"}}};
    // The tree's periods (the app's date filters, 1 hour to 7 days, in reverse): the hours ahead of each code.
    private static final int[] PERIOD_HOURS = {0, 7 * 24, 3 * 24, 24, 12, 6, 3, 1};
    /** Minutes of play of a match. */
    private static final int FULL_TIME = 90;
    private static final int RESULT = 1;
    private static final int TOTAL = 3;
    private static final int RESULT_OT = 702;
    private static final int WINNER = 2200;
    /** A bet builder's most picks (the partner's PellaDexQuantityInExpress and PellaDexLiveQuantityInExpress) and highest combined odds. */
    static final int BET_BUILDER_PICKS = 10;
    private static final double BET_BUILDER_MAX_ODDS = 1000;
    /** The accumulator of the day: how many coming matches it takes, and the bonus that its odds get. */
    private static final int DAY_MULTIPLE_SIZE = 3;
    private static final double DAY_MULTIPLE_BONUS = 1.1;

    private final ObjectMapper packer = new ObjectMapper(new MessagePackFactory());
    /** Each connection's subscribed match ids. */
    private final Map<WebSocket, Set<Integer>> subscriptions = new ConcurrentHashMap<>();
    private final Map<Integer, Game> games = new LinkedHashMap<>();
    /** Each player's favourite tournaments and matches. */
    private final Map<String, Set<Integer>> favouriteTournaments = new ConcurrentHashMap<>();
    private final Map<String, Set<Integer>> favouriteMatches = new ConcurrentHashMap<>();
    private final Map<String, Set<Integer>> favouriteTeams = new ConcurrentHashMap<>();
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(run -> {
        Thread thread = new Thread(run, "sportsbook-clock");
        thread.setDaemon(true);
        return thread;
    });
    private final Socket socket = new Socket();
    /** The sport jackpot, whose socket is served here at /jackpot/. */
    SportJackpots jackpots;

    Sportsbook() {
        long now = System.currentTimeMillis();
        for (Object[] row : MATCHES) {
            Game game = new Game((Integer) row[0], (Integer) row[1], (String) row[2], (String) row[3],
                    now + (Integer) row[4] * 60_000L, (Double) row[5], (int[]) row[6]);
            games.put(game.id, game);
        }
        for (Object[] row : OUTRIGHTS) {
            Game game = new Game((Integer) row[0], (Integer) row[1], (String) row[2], (String) row[3],
                    now + (Integer) row[4] * 60_000L, 0, null);
            game.picks = (String[]) row[5];
            games.put(game.id, game);
        }
    }

    /** Opens the odds socket on a free port of this machine and starts the clock. */
    void start() throws IOException {
        socket.setReuseAddr(true);
        socket.setDaemon(true);
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) throw new IOException("the odds socket did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        long tick = Long.getLong("app.stand-in.tick-ms", 1000);
        clock.scheduleAtFixedRate(this::tick, tick, tick, TimeUnit.MILLISECONDS);
    }

    void stop() {
        clock.shutdownNow();
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The general config's webSocketUrl. */
    String socketUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/socket/";
    }

    /** The general config's jackpotUrl. */
    String jackpotUrl() {
        return "ws://127.0.0.1:" + socket.getPort() + "/jackpot/";
    }

    // === The HTTP answers ===

    /**
     * The sportsbook's HTTP answer to one request (LorveBexService), or null when the path isn't
     * its own. The favourites are kept per player, by the request's authorization (a guest's apart).
     */
    synchronized Object answer(String path, Map<String, String> query, String posted, String player) {
        if (path.endsWith("/CommonService/GetEventCards")) return List.of(); // the catalogue's events have no promotion cards
        if (path.endsWith("/AccountService/GetUserSettings")) { // the player's settings hold the favourite matches' ids
            // the partner's, which the app lays hers over (UserDataLoader), some under the player's own names
            Map<String, Object> settings = new LinkedHashMap<>(OperatorServer.systemSettings(""));
            settings.put("IsDayOfMultiBetsAllowedForUser", settings.get("IsTalsaVoOfDayEnabled"));
            settings.put("IsAISportEnabledForUser", settings.get("IsAISportEnabled"));
            settings.put("AllEventIds", new ArrayList<>(favouriteMatches.computeIfAbsent(player, p -> ConcurrentHashMap.newKeySet())));
            // the sport tournaments, bet race and predictions that BetRace, SportTournaments and Predictions keep are open to her
            settings.put("IsTournamentEnabledForUser", true);
            settings.put("IsMivoLiaTournamentEnabled", true);
            settings.put("IsGroupStagePromoEnabledForUser", true);
            return OperatorServer.sportsbook(settings);
        }
        Set<Integer> teams = favouriteTeams.computeIfAbsent(player, p -> ConcurrentHashMap.newKeySet());
        if (path.endsWith("/AccountService/AddUserCompetitorAsFavorite")) return OperatorServer.sportsbook(teams.add((int) number(query.get("competitorId"))));
        if (path.endsWith("/AccountService/RemoveUserCompetitorFromFavorites")) return OperatorServer.sportsbook(teams.remove((int) number(query.get("competitorId"))));
        if (path.endsWith("/AccountService/GetUserFavoriteCompetitors")) { // her teams by sport
            Map<Integer, List<Object>> bySport = new LinkedHashMap<>();
            for (Game game : games.values()) {
                for (String team : List.of(game.home, game.away)) {
                    int competitor = competitor(team);
                    List<Object> items = bySport.computeIfAbsent(game.sport, sport -> new ArrayList<>());
                    if (!teams.contains(competitor) || items.stream().anyMatch(item -> ((Map<?, ?>) item).get("CompetitorId").equals(competitor))) continue;
                    items.add(Map.of("CompetitorId", competitor, "CompetitorName", team, "LogoId", 0, "Logo", "")); // the app's item needs its logo
                }
            }
            List<Object> list = new ArrayList<>();
            bySport.forEach((sport, items) -> {
                if (!items.isEmpty()) list.add(Map.of("Count", items.size(), "SportId", sport, "SportName",
                        OperatorSettings.SPORTS.get(sport).get(OperatorSettings.DEFAULT_LANGUAGE), "UserCompetitorItems", items));
            });
            return OperatorServer.sportsbook(list);
        }
        if (path.endsWith("/AccountService/GetCompetitorAllMatches")) { // a team's open and finished matches
            int competitor = (int) number(query.get("competitorId"));
            List<Object> active = new ArrayList<>();
            List<Object> completed = new ArrayList<>();
            for (Game game : games.values()) {
                if (game.picks != null || (competitor(game.home) != competitor && competitor(game.away) != competitor)) continue;
                if (!game.ended) active.add(Map.of("Id", game.id));
                else completed.add(Map.of("Id", game.id, "CN", row(TOURNAMENTS, game.tournament)[2], "RId", game.tournament,
                        "HT", game.home, "AT", game.away, "HS", String.valueOf(game.homeScore), "AS", String.valueOf(game.awayScore),
                        "S", game.homeScore + ":" + game.awayScore, "D", java.time.Instant.ofEpochMilli(game.start).toString()));
            }
            return OperatorServer.sportsbook(Map.of("ActiveEvents", active, "CompletedEvents", completed));
        }
        // The home pages' lists: sports and matches picked from the catalogue's open matches.
        if (path.endsWith("/LiveFeedService/GetTopSports")) return sports(query.get("languageId"), true, false); // the sports in play
        if (path.endsWith("/LiveFeedService/GetFavoriteSports")) { // the sports of the experts' picks: those of coming matches
            return OperatorServer.sportsbook(sports(String.valueOf(((Map<?, ?>) Json.read(posted)).get("LangId")), false, true));
        }
        if (path.endsWith("/LiveFeedService/GetFavoriteStakes")) { // the experts' pick of each coming match of the sport: its favourite
            List<Object> picks = new ArrayList<>();
            for (Game game : coming(number(((Map<?, ?>) Json.read(posted)).get("sportId")))) {
                Map<?, ?> favourite = null;
                for (Object stake : game.stakes(List.of(game.sport == 1 ? RESULT : RESULT_OT))) {
                    if (favourite == null || (double) ((Map<?, ?>) stake).get("FCR") < (double) favourite.get("FCR")) favourite = (Map<?, ?>) stake;
                }
                picks.add(Map.of("MatchID", game.id, "EventNumber", game.id, "N", game.home + " - " + game.away, "HT", game.home,
                        "AT", game.away, "D", java.time.Instant.ofEpochMilli(game.start).toString(), "Priority", picks.size() + 1,
                        "Stake", List.of(Map.of("StakeTypeId", favourite.get("TID"), "Id", favourite.get("ID")))));
            }
            return OperatorServer.sportsbook(picks);
        }
        if (path.endsWith("/LiveFeedService/GetTopMatchesBySportNew")) { // the ids of a sport's matches in play, a bare list
            List<Object> ids = new ArrayList<>();
            for (Game game : open()) {
                if (game.live && game.sport == number(query.get("sportId"))) ids.add(game.id);
            }
            return ids;
        }
        if (path.endsWith("/CommonService/GetTopMatchesNew")) { // the top matches' ids, a bare list: those in play, then the coming ones
            List<Object> ids = new ArrayList<>();
            for (Game game : open()) {
                if (game.live) ids.add(game.id);
            }
            coming(0).forEach(game -> ids.add(game.id));
            return ids;
        }
        if (path.endsWith("/CommonService/GetPellaDexStakesByEvent") || path.endsWith("/CommonService/GetBBStakesByEvent")) {
            Map<?, ?> request = (Map<?, ?>) Json.read(posted);
            return OperatorServer.sportsbook(betBuilder(games.get((int) number(request.get("EID"))), longs(request.get("SSIDS"))));
        }
        if (!path.contains("/LorveBexService/")) return null;
        String call = path.substring(path.lastIndexOf('/') + 1);
        Integer id = posted.trim().matches("-?\\d{1,9}") ? Integer.valueOf(posted.trim()) : null;
        Set<Integer> tournaments = favouriteTournaments.computeIfAbsent(player, p -> ConcurrentHashMap.newKeySet());
        Set<Integer> matches = favouriteMatches.computeIfAbsent(player, p -> ConcurrentHashMap.newKeySet());
        switch (call) {
            case "GetFavoriteChampionships": { // the tournaments that have open matches, each marked if a favourite
                List<Object> list = new ArrayList<>();
                for (Object[] tournament : TOURNAMENTS) {
                    int tournamentId = (Integer) tournament[0];
                    if (games.values().stream().noneMatch(game -> game.tournament == tournamentId && !game.ended)) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("CGId", "t" + tournamentId);
                    item.put("IsF", tournaments.contains(tournamentId));
                    item.put("Id", tournamentId);
                    item.put("N", tournament[2]);
                    item.put("SID", row(CHAMPIONSHIPS, (Integer) tournament[1])[1]);
                    list.add(item);
                }
                return list;
            }
            case "GetSportLastTenMinute": // the home page's sport tabs: the sports with open matches
                return OperatorServer.sportsbook(sports(String.valueOf(((Map<?, ?>) Json.read(posted)).get("LangId")), false, false));
            case "GetTopMatchesPrematchNew": { // the ids of a sport's coming matches, the soonest first, as many as asked
                Map<?, ?> request = (Map<?, ?>) Json.read(posted);
                List<Object> ids = new ArrayList<>();
                for (Game game : coming(number(request.get("sportID")))) {
                    if (ids.size() < Math.max(number(request.get("eventsCount")), 1)) ids.add(game.id);
                }
                return OperatorServer.sportsbook(ids);
            }
            case "GetTopEventsPrematch": // a sport's coming matches
                return OperatorServer.sportsbook(events(coming(number(((Map<?, ?>) Json.read(posted)).get("SportId")))));
            case "GetRecommendedEvents": // picked for the player: the coming matches of every sport
                return OperatorServer.sportsbook(events(coming(0)));
            case "GetMBODay": // the accumulator of the day: the favourite of each of the soonest coming matches, its odds boosted
                return OperatorServer.sportsbook(List.of(dayMultiple()));
            case "GetGroups": // the catalogue groups no tournaments or events
                return OperatorServer.sportsbook(Map.of("GroupsByEvents", List.of(), "GroupsByTournaments", List.of()));
            case "GetTournamentsByGroupId":
            case "GetEventsByGroupId":
                return OperatorServer.sportsbook(List.of());
            case "Sports": // the results page's sports
                List<Object> sports = new ArrayList<>();
                OperatorSettings.SPORTS.forEach((sport, names) -> sports.add(Map.of("Id", sport, "N", names.get(OperatorSettings.DEFAULT_LANGUAGE))));
                return OperatorServer.sportsbook(sports);
            case "Countries": // the championships with a sport's finished matches in the days asked, with their tournaments
                return OperatorServer.sportsbook(results(number(query.get("SportId")), number(query.get("StartDate")), number(query.get("EndDate")), false));
            case "GetResults": { // the finished matches of a sport in the days asked, by tournament
                Map<?, ?> request = (Map<?, ?>) Json.read(posted);
                return OperatorServer.sportsbook(results(number(request.get("sportID")), number(request.get("startDate")), number(request.get("endDate")), true));
            }
            case "SearchEvent": { // the open matches whose team names hold the text: live (I) and coming (P)
                String text = query.getOrDefault("SearchStr", "").toLowerCase();
                List<Object> live = new ArrayList<>();
                List<Object> coming = new ArrayList<>();
                for (Game game : games.values()) {
                    if (game.ended || text.isEmpty() || !(game.home + " " + game.away).toLowerCase().contains(text)) continue;
                    (game.live ? live : coming).add(Map.of("Id", game.id, "HT", game.home, "AT", game.away));
                }
                return OperatorServer.sportsbook(Map.of("I", live, "P", coming));
            }
            case "SearchEventsChampionships": { // the tournaments whose names hold the text, by id
                String text = query.getOrDefault("SearchStr", "").toLowerCase();
                List<Object> found = new ArrayList<>();
                for (Object[] tournament : TOURNAMENTS) {
                    if (!text.isEmpty() && tournament[2].toString().toLowerCase().contains(text)) found.add(Map.of("Id", tournament[0]));
                }
                return OperatorServer.sportsbook(Map.of("I", List.of(), "P", found));
            }
            case "AddChampFavorite": // the body is the tournament's id; the answer a bare boolean
                return id == null ? null : tournaments.add(id);
            case "RemoveChampFavorite":
                return id == null ? null : tournaments.remove(id);
            case "AddFavoriteMatch":
                return id == null ? null : matches.add(id);
            case "RemoveFavoriteMatch":
                return id == null ? null : matches.remove(id);
            default:
                return null;
        }
    }

    /**
     * A match's bet-builder page: its markets, each pick priced while it still fits with the picked ones (a market takes
     * one pick, so the others of a picked market come with no odds, which the page doesn't take), the picked ones'
     * combined odds, and the most picks and highest combined odds.
     */
    private Map<String, Object> betBuilder(Game game, List<Long> picked) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("MBBF", BET_BUILDER_MAX_ODDS);
        data.put("BBSQ", BET_BUILDER_PICKS);
        Double odds = game == null ? null : betBuilderOdds(game.id, picked);
        data.put("BBF", odds == null || picked.isEmpty() ? 0.0 : odds);
        if (game == null || game.ended || game.picks != null) {
            data.put("EV", List.of());
            return data;
        }
        List<Object> all = game.stakes(List.of());
        Map<Object, Object> pickedByType = new LinkedHashMap<>();
        for (Object one : all) {
            if (picked.contains((Long) ((Map<?, ?>) one).get("ID"))) pickedByType.put(((Map<?, ?>) one).get("TID"), ((Map<?, ?>) one).get("ID"));
        }
        Map<Integer, List<Object>> byType = new LinkedHashMap<>();
        for (Object one : all) {
            Map<?, ?> stake = (Map<?, ?>) one;
            Object pick = pickedByType.get(stake.get("TID"));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("Id", stake.get("ID"));
            item.put("N", stake.get("NM"));
            item.put("GN", stake.get("TNM"));
            item.put("GId", stake.get("TID"));
            item.put("F", pick == null || pick.equals(stake.get("ID")) ? stake.get("FCR") : 0.0);
            if (stake.get("ARG") != null) item.put("A", stake.get("ARG"));
            item.put("OrderingId", stake.get("ORD"));
            item.put("StakeOrderId", stake.get("ORD"));
            item.put("SC", stake.get("ORD"));
            item.put("IsC", true);
            byType.computeIfAbsent((Integer) stake.get("TID"), type -> new ArrayList<>()).add(item);
        }
        List<Object> types = new ArrayList<>();
        byType.forEach((type, stakes) -> types.add(Map.of("Id", type, "N", typeName(type), "IsC", true, "Stakes", stakes)));
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("Id", game.id);
        event.put("EN", game.id);
        event.put("N", game.home + " - " + game.away);
        event.put("HT", game.home);
        event.put("AT", game.away);
        event.put("SId", game.sport);
        event.put("SN", OperatorSettings.SPORTS.get(game.sport).get(OperatorSettings.DEFAULT_LANGUAGE));
        event.put("D", java.time.Instant.ofEpochMilli(game.start).toString());
        event.put("HS", game.homeScore);
        event.put("AS", game.awayScore);
        event.put("IsInL", game.live);
        event.put("StakeTypes", types);
        data.put("EV", List.of(event));
        return data;
    }

    /**
     * The combined odds of a bet builder of the match's picks (the product of their odds now), or null when they don't
     * fit together: a pick that the match doesn't offer, two of one market, or more than a bet builder takes.
     */
    synchronized Double betBuilderOdds(int match, List<Long> picked) {
        Game game = games.get(match);
        if (game == null || game.ended || game.picks != null || picked.size() > BET_BUILDER_PICKS) return null;
        List<Object> markets = new ArrayList<>();
        double odds = 1;
        for (long id : picked) {
            Map<?, ?> stake = null;
            for (Object one : game.stakes(List.of())) {
                if (((Long) ((Map<?, ?>) one).get("ID")) == id) stake = (Map<?, ?>) one;
            }
            if (stake == null || markets.contains(stake.get("TID"))) return null;
            markets.add(stake.get("TID"));
            odds *= (double) stake.get("FCR");
        }
        return Math.round(odds * 100) / 100.0;
    }

    static List<Long> longs(Object list) {
        List<Long> ids = new ArrayList<>();
        if (list instanceof List) {
            for (Object id : (List<?>) list) {
                if (id instanceof Number) ids.add(((Number) id).longValue());
            }
        }
        return ids;
    }

    /**
     * The finished matches of a sport that began from the first day to the last one asked (the
     * page sends one instant of each), as the results page reads them: by tournament with its
     * matches, or by championship with its tournaments.
     */
    private List<Object> results(long sport, long from, long to, boolean matches) {
        java.time.ZoneId zone = java.time.ZoneId.systemDefault();
        long start = java.time.Instant.ofEpochMilli(from).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
        long end = java.time.Instant.ofEpochMilli(to).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        Map<Object[], List<Object>> groups = new LinkedHashMap<>();
        for (Game game : games.values()) {
            if (!game.ended || game.sport != sport || game.start < start || game.start >= end) continue;
            Object[] tournament = row(TOURNAMENTS, game.tournament);
            Object[] group = matches ? tournament : row(CHAMPIONSHIPS, (Integer) tournament[1]);
            List<Object> items = groups.computeIfAbsent(group, g -> new ArrayList<>());
            if (matches) {
                Map<String, Object> match = new LinkedHashMap<>();
                match.put("Id", game.id);
                match.put("HT", game.home);
                match.put("AT", game.away);
                match.put("HS", String.valueOf(game.homeScore));
                match.put("AS", String.valueOf(game.awayScore));
                match.put("S", game.homeScore + ":" + game.awayScore);
                match.put("D", java.time.Instant.ofEpochMilli(game.start).atZone(zone).toLocalDateTime().truncatedTo(java.time.temporal.ChronoUnit.MINUTES).toString());
                match.put("SId", game.sport);
                match.put("CN", tournament[2]);
                items.add(match);
            } else if (items.stream().noneMatch(item -> ((Map<?, ?>) item).get("Id").equals(tournament[0]))) {
                items.add(Map.of("Id", tournament[0], "N", tournament[2]));
            }
        }
        List<Object> list = new ArrayList<>();
        groups.forEach((group, items) -> list.add(matches
                ? Map.of("N", group[2], "G", List.of(Map.of("D", "", "E", items)))
                : Map.of("Id", group[0], "N", group[2], "CL", items)));
        return list;
    }

    /** The open matches (no outrights), the soonest start first. */
    private List<Game> open() {
        List<Game> open = new ArrayList<>();
        for (Game game : games.values()) {
            if (!game.ended && game.picks == null) open.add(game);
        }
        open.sort(java.util.Comparator.comparingLong(game -> game.start));
        return open;
    }

    /** The open matches of a sport (any sport for 0) that haven't started, the soonest first. */
    private List<Game> coming(long sport) {
        List<Game> coming = new ArrayList<>();
        for (Game game : open()) {
            if (!game.live && (sport == 0 || game.sport == sport)) coming.add(game);
        }
        return coming;
    }

    /**
     * The accumulator of the day (NB, today's date as a number) as the app's multi bet of the day reads it: the
     * soonest coming matches, each with the favourite of its main market, and the bonus (BF) that boosts their odds.
     */
    private Map<String, Object> dayMultiple() {
        java.time.format.DateTimeFormatter iso = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(java.time.ZoneOffset.UTC);
        List<Object> matches = new ArrayList<>();
        for (Game game : coming(0)) {
            if (matches.size() == DAY_MULTIPLE_SIZE) break;
            Map<?, ?> favourite = favourite(game, game.sport == 1 ? RESULT : RESULT_OT);
            Map<String, Object> stake = new LinkedHashMap<>();
            stake.put("Id", favourite.get("ID"));
            stake.put("N", favourite.get("NM"));
            stake.put("GId", favourite.get("TID"));
            stake.put("GN", favourite.get("TNM"));
            stake.put("SFN", favourite.get("TNM") + ": " + favourite.get("NM"));
            stake.put("F", favourite.get("FCR"));
            Map<String, Object> match = new LinkedHashMap<>();
            match.put("Id", game.id);
            match.put("N", game.home + " - " + game.away);
            match.put("HT", game.home);
            match.put("AT", game.away);
            match.put("SId", game.sport);
            match.put("SN", OperatorSettings.SPORTS.get(game.sport).get(OperatorSettings.DEFAULT_LANGUAGE));
            match.put("CN", row(TOURNAMENTS, game.tournament)[2]);
            match.put("D", iso.format(java.time.Instant.ofEpochMilli(game.start)));
            match.put("TS", game.start);
            match.put("IsL", false);
            match.put("BA", true);
            match.put("S", List.of(stake));
            matches.add(match);
        }
        Map<String, Object> multiple = new LinkedHashMap<>();
        multiple.put("N", "Accumulator of the day");
        multiple.put("NB", Integer.parseInt(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)));
        multiple.put("BF", DAY_MULTIPLE_BONUS);
        multiple.put("E", matches);
        multiple.put("BC", matches.size());
        return multiple;
    }

    /** The match's pick of the market at the lowest odds, or null when it has none of it. */
    private static Map<?, ?> favourite(Game game, int market) {
        Map<?, ?> favourite = null;
        for (Object stake : game.stakes(List.of(market))) {
            if (favourite == null || (double) ((Map<?, ?>) stake).get("FCR") < (double) favourite.get("FCR")) favourite = (Map<?, ?>) stake;
        }
        return favourite;
    }

    /**
     * The home's boosted picks (HomePromotions): the coming matches of the sport, the soonest first, each with its
     * teams, championship (CN), start and the favourite of its main market (S), and with the total's favourite too
     * when asked (a bet builder's two picks); a match that lacks a market is left out.
     */
    synchronized List<Map<String, Object>> favourites(int sport, boolean withTotal) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Game game : coming(sport)) {
            List<Map<?, ?>> picks = new ArrayList<>();
            picks.add(favourite(game, game.sport == 1 ? RESULT : RESULT_OT));
            if (withTotal) picks.add(favourite(game, TOTAL));
            if (picks.contains(null)) continue;
            Map<String, Object> match = new LinkedHashMap<>();
            match.put("Id", game.id);
            match.put("HT", game.home);
            match.put("AT", game.away);
            match.put("CN", row(TOURNAMENTS, game.tournament)[2]);
            match.put("TS", game.start);
            match.put("S", picks);
            found.add(match);
        }
        return found;
    }

    /** The sports, named in the language of the id, that have open matches (in play, or coming). */
    private List<Object> sports(String languageId, boolean live, boolean coming) {
        String language = HomePromotions.language(languageId);
        List<Game> open = open();
        List<Object> sports = new ArrayList<>();
        for (Map.Entry<Integer, Map<String, String>> sport : OperatorSettings.SPORTS.entrySet()) {
            if (open.stream().anyMatch(game -> game.sport == sport.getKey() && (!live || game.live) && (!coming || !game.live))) {
                sports.add(Map.of("Id", sport.getKey(), "N", sport.getValue().get(language)));
            }
        }
        return sports;
    }

    /** The matches as the home page's events: id, teams and start. */
    private static List<Object> events(List<Game> matches) {
        List<Object> events = new ArrayList<>();
        for (Game game : matches) {
            events.add(Map.of("Id", game.id, "HT", game.home, "AT", game.away, "TS", game.start));
        }
        return events;
    }

    /** A team's competitor id: 70001 on for the teams in the order of their first row in the catalogue. */
    static int competitor(String team) {
        int index = 0;
        for (Object[] row : MATCHES) {
            for (int side = 2; side <= 3; side++) {
                if (row[side].equals(team)) return 70001 + index;
                index++;
            }
        }
        return 0;
    }

    private static long number(Object value) {
        return value instanceof Number ? ((Number) value).longValue() : value == null ? 0 : Long.parseLong(value.toString());
    }

    // === The socket's requests ===

    /** The DATA of the answer to one request, or null when it has none (an error). */
    private synchronized Object answer(WebSocket connection, int command, Object data) {
        switch (command) {
            case 10000: // settings: [build, language, device, country]
                Map<String, Object> settings = new LinkedHashMap<>();
                settings.put("LanguageId", ((List<?>) data).get(1));
                settings.put("CountryCode", ((List<?>) data).get(3));
                return settings;
            case 1: // the tree, of the matches that start within the period asked (0 or -1: all)
                return tree(ids(data));
            case 15: // market groups, by sport
                return marketGroups();
            case 9:
            case 10: { // one match, or the listed ones, with what the request asks for
                Map<?, ?> request = (Map<?, ?>) data;
                List<Object> matches = new ArrayList<>();
                for (int id : ids(request.get("MIds"))) {
                    Game game = games.get(id);
                    if (game == null || game.ended) continue;
                    matches.add(game.toMap(Boolean.TRUE.equals(request.get("FS")), ids(request.get("STPIds")),
                            Boolean.TRUE.equals(request.get("FSTP"))));
                    if (Boolean.TRUE.equals(request.get("Sb"))) subscribed(connection).add(id);
                }
                if (command == 9) return matches.isEmpty() ? null : matches.get(0);
                return matches;
            }
            case 1000: // subscribe the listed matches, or the matches of the listed stakes (the slip's)
            case 1001: // unsubscribe them
                for (Object item : data instanceof List ? (List<?>) data : List.of()) {
                    int id = item instanceof Number ? (int) (((Number) item).longValue() / 100)
                            : ((Number) ((Map<?, ?>) item).get("MID")).intValue();
                    if (command == 1000) subscribed(connection).add(id);
                    else subscribed(connection).remove(id);
                }
                return "OK";
            case 1007: { // a bet builder's picks on the slip: a code of the match and picks, none when they don't fit together
                List<String> codes = new ArrayList<>();
                for (Object item : (List<?>) ((Map<?, ?>) data).get("Subscriptions")) {
                    int match = ((Number) ((Map<?, ?>) item).get("MatchId")).intValue();
                    List<Long> picks = longs(((Map<?, ?>) item).get("StakeIds"));
                    if (betBuilderOdds(match, picks) == null) return null;
                    subscribed(connection).add(match);
                    codes.add(match + ":" + picks.stream().map(String::valueOf).collect(java.util.stream.Collectors.joining(",")));
                }
                return codes.isEmpty() ? null : "bb-" + String.join("-", codes);
            }
            case 1002: // unsubscribe all
                subscribed(connection).clear();
                return "OK";
            default:
                return null;
        }
    }

    private void receive(WebSocket connection, ByteBuffer bytes) {
        Map<?, ?> request;
        try {
            byte[] frame = new byte[bytes.remaining()];
            bytes.get(frame);
            request = packer.readValue(frame, Map.class);
        } catch (IOException e) {
            return;
        }
        int command = request.get("CMD") instanceof Number ? ((Number) request.get("CMD")).intValue() : 0;
        int mid = request.get("MID") instanceof Number ? ((Number) request.get("MID")).intValue() : 0;
        Object answer;
        try {
            answer = answer(connection, command, request.get("DATA"));
        } catch (RuntimeException e) {
            answer = null;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("MID", mid);
        reply.put("RT", command);
        if (answer == null) {
            reply.put("RR", 0);
            reply.put("INF", command == 9 ? "Match not found" : "Unknown command " + command);
        } else {
            reply.put("RR", 1);
            reply.put("INF", null);
            reply.put("DATA", answer);
        }
        send(List.of(connection), reply);
    }

    private Set<Integer> subscribed(WebSocket connection) {
        return subscriptions.computeIfAbsent(connection, c -> ConcurrentHashMap.newKeySet());
    }

    private void send(Collection<WebSocket> connections, Map<String, Object> frame) {
        byte[] bytes;
        try {
            bytes = packer.writeValueAsBytes(frame);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (WebSocket connection : connections) {
            if (connection.isOpen()) connection.send(bytes);
        }
    }

    private void stream(int type, Object data, Collection<WebSocket> connections) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("MID", 0);
        frame.put("RR", 1);
        frame.put("RT", type);
        frame.put("INF", null);
        frame.put("DATA", data);
        send(connections, frame);
    }

    // === The clock ===

    private synchronized void tick() {
        long now = System.currentTimeMillis();
        List<Game> rematches = new ArrayList<>();
        for (Game game : games.values()) {
            if (game.ended) continue;
            if (game.live) {
                game.play();
                List<WebSocket> watching = new ArrayList<>();
                subscriptions.forEach((connection, ids) -> {
                    if (ids.contains(game.id)) watching.add(connection);
                });
                if (game.minute >= FULL_TIME) {
                    // The match ends and leaves the tree; its return leg is set for a few minutes on.
                    game.ended = true;
                    stream(1003, game.id, subscriptions.keySet());
                    rematches.add(new Game(game.id + 100, game.tournament, game.away, game.home, now + 5 * 60_000L,
                            -game.strength, game.goals));
                    continue;
                }
                Map<String, Object> match = game.toMap(false, List.of(), false);
                stream(1013, match, watching);
                stream(1100, game.stakes(List.of()), watching);
            } else if (game.start <= now) {
                // The match kicks off: it joins the live tree with its parents.
                game.live = true;
                Object[] tournament = row(TOURNAMENTS, game.tournament);
                Object[] championship = row(CHAMPIONSHIPS, (Integer) tournament[1]);
                int sport = (Integer) championship[1];
                stream(1008, List.of(game.toMap(true, List.of(), false), tournamentMap(tournament, List.of()),
                        championshipMap(championship, List.of()), sportMap(sport, List.of())), subscriptions.keySet());
            }
        }
        rematches.forEach(game -> games.put(game.id, game));
        if (jackpots != null) jackpots.stream();
    }

    // === The catalogue as the app's tree ===

    /** Sports with their championships, tournaments and open matches, each match with its main stakes. */
    private List<Object> tree(List<Integer> periods) {
        int period = periods.isEmpty() ? 0 : periods.get(0);
        long until = period > 0 && period < PERIOD_HOURS.length
                ? System.currentTimeMillis() + PERIOD_HOURS[period] * 3_600_000L : Long.MAX_VALUE;
        List<Object> sports = new ArrayList<>();
        for (int sport : OperatorSettings.SPORTS.keySet()) {
            List<Object> championships = new ArrayList<>();
            for (Object[] championship : CHAMPIONSHIPS) {
                if ((Integer) championship[1] != sport) continue;
                List<Object> tournaments = new ArrayList<>();
                for (Object[] tournament : TOURNAMENTS) {
                    if (!tournament[1].equals(championship[0])) continue;
                    List<Object> matches = new ArrayList<>();
                    for (Game game : games.values()) {
                        if (game.tournament == (Integer) tournament[0] && !game.ended && game.start < until) {
                            matches.add(game.toMap(true, List.of(), false));
                        }
                    }
                    if (!matches.isEmpty()) tournaments.add(tournamentMap(tournament, matches));
                }
                if (!tournaments.isEmpty()) championships.add(championshipMap(championship, tournaments));
            }
            if (!championships.isEmpty()) sports.add(sportMap(sport, championships));
        }
        return sports;
    }

    private static Map<String, Object> sportMap(int sport, List<Object> championships) {
        Map<String, Object> map = base(sport == ESPORTS ? String.valueOf(sport) : "s" + sport, sport,
                OperatorSettings.SPORTS.get(sport).get(OperatorSettings.DEFAULT_LANGUAGE),
                new ArrayList<>(OperatorSettings.SPORTS.keySet()).indexOf(sport) + 1);
        map.put("CHMPS", championships);
        return map;
    }

    private static Map<String, Object> championshipMap(Object[] championship, List<Object> tournaments) {
        Map<String, Object> map = base("c" + championship[0], (Integer) championship[0], (String) championship[2], 1);
        map.put("SID", championship[1]);
        map.put("TRNMS", tournaments);
        return map;
    }

    private static Map<String, Object> tournamentMap(Object[] tournament, List<Object> matches) {
        Map<String, Object> map = base("t" + tournament[0], (Integer) tournament[0], (String) tournament[2], 1);
        map.put("CHID", "c" + tournament[1]);
        map.put("CMNT", ""); // the tournament's note, which the outrights' info rows read
        map.put("AP", FULL_TIME); // a bet builder of its matches before this minute (TM), coming or live
        map.put("LAP", FULL_TIME);
        map.put("MTCHS", matches);
        return map;
    }

    private static Map<String, Object> base(String gid, int id, String name, int order) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("GID", gid);
        map.put("ID", id);
        map.put("NM", name);
        map.put("ORD", order);
        return map;
    }

    /**
     * Each sport's market groups: one, "Popular", of the sport's stake types in their order (a match's
     * details show it as a tab beside their main period's).
     */
    private static Map<String, Object> marketGroups() {
        Map<String, Object> groups = new LinkedHashMap<>();
        for (int sport : OperatorSettings.SPORTS.keySet()) {
            List<Integer> types = sport == 1 ? List.of(RESULT, TOTAL) : List.of(RESULT_OT);
            Map<String, Object> stages = new LinkedHashMap<>();
            for (int type : types) {
                stages.put(String.valueOf(type), Map.of("Id", 1, "NM", "Popular", "ORD", types.indexOf(type) + 1,
                        "IsA", true, "SId", sport, "STId", type));
            }
            groups.put(String.valueOf(sport), Map.of("STG", Map.of("1", stages), "ST", Map.of("1", types)));
        }
        return groups;
    }

    /** The catalogue's match of the id (id, tournament, home, away, ...), or null for another id. */
    static Object[] match(Object id) {
        for (Object[] row : MATCHES) {
            if (id instanceof Number && (Integer) row[0] == ((Number) id).intValue()) return row;
        }
        return null;
    }

    private static Object[] row(Object[][] table, int id) {
        for (Object[] row : table) {
            if ((Integer) row[0] == id) return row;
        }
        throw new IllegalArgumentException("no row " + id);
    }

    private static List<Integer> ids(Object list) {
        List<Integer> ids = new ArrayList<>();
        if (list instanceof List) {
            for (Object id : (List<?>) list) {
                if (id instanceof Number) ids.add(((Number) id).intValue());
            }
        }
        return ids;
    }

    /**
     * A stake of the catalogue as a booked coupon lists it (its match, teams, score, market and odds
     * now), or null when no match of the catalogue has it.
     */
    synchronized Map<String, Object> bookedStake(long stakeId) {
        Game game = games.get((int) (stakeId / 100));
        if (game == null || game.ended) return null;
        for (Object one : game.stakes(List.of())) {
            Map<?, ?> stake = (Map<?, ?>) one;
            if ((long) stake.get("ID") != stakeId) continue;
            Map<String, Object> booked = new LinkedHashMap<>();
            booked.put("StakeId", stakeId);
            booked.put("StakeName", stake.get("NM"));
            if (stake.get("ARG") != null) booked.put("Argument", stake.get("ARG"));
            booked.put("StakeTypeId", stake.get("TID"));
            booked.put("StakeTypeName", stake.get("TNM"));
            booked.put("Factor", stake.get("FCR"));
            booked.put("EventId", game.id);
            booked.put("ParentEventId", 0);
            booked.put("EventDate", java.time.Instant.ofEpochMilli(game.start).toString());
            booked.put("EventDateTimeStamp", game.start);
            booked.put("SportId", game.sport);
            booked.put("TournamentId", game.tournament);
            booked.put("TournamentName", row(TOURNAMENTS, game.tournament)[2]);
            booked.put("HomeTeam", game.home);
            booked.put("AwayTeam", game.away);
            booked.put("MatchIsLive", game.live);
            if (game.live) {
                booked.put("HomeScore", game.homeScore);
                booked.put("AwayScore", game.awayScore);
            }
            return booked;
        }
        return null;
    }

    /** The events in play now (LiveFeedService/GetTopEventsLive): each live match's id and teams. */
    synchronized List<Object> liveEvents() {
        List<Object> events = new ArrayList<>();
        for (Game game : games.values()) {
            if (game.live && !game.ended && game.picks == null) {
                events.add(Map.of("Id", game.id, "HT", game.home, "AT", game.away));
            }
        }
        return events;
    }

    /**
     * The statistics page of a match (the partner's StatsUrl; the page's id is the match's): its
     * score, the minute, each half's score and the goals so far, from the match's state, or null
     * when no match of the catalogue has the id.
     */
    synchronized String statistics(int id) {
        Game game = games.get(id);
        if (game == null || game.picks != null) return null;
        int[][] halves = new int[2][2];
        StringBuilder goals = new StringBuilder();
        for (int goal : game.goals) {
            int minute = Math.abs(goal);
            if (!game.live || minute > game.minute) continue;
            halves[minute <= FULL_TIME / 2 ? 0 : 1][goal > 0 ? 0 : 1]++;
            goals.append("<li>").append(minute).append("' ").append(goal > 0 ? game.home : game.away).append("</li>");
        }
        return "<html><head><title>" + game.home + " - " + game.away + "</title></head><body><h1>" + game.home + " - "
                + game.away + "</h1><p id=\"score\">" + game.homeScore + ":" + game.awayScore + "</p><p id=\"time\">"
                + (game.live ? game.minute + "'" : "Not started") + "</p><table><tr><td>1st Half</td><td>" + halves[0][0] + ":"
                + halves[0][1] + "</td></tr><tr><td>2nd Half</td><td>" + halves[1][0] + ":" + halves[1][1]
                + "</td></tr></table><ul>" + goals + "</ul></body></html>";
    }

    /**
     * A live match's stream page (the general config's liveTvUrl, /livetv/{match}), which names the
     * match with its score and minute; null for a match that has no stream or isn't in play.
     */
    synchronized String stream(int id) {
        Game game = games.get(id);
        if (game == null || !STREAMS.contains(id) || !game.live || game.ended) return null;
        return "<html><head><title>" + game.home + " - " + game.away + " live</title></head><body><h1>" + game.home + " - "
                + game.away + "</h1><p id=\"stream\">Live stream</p><p id=\"score\">" + game.homeScore + ":" + game.awayScore
                + "</p><p id=\"time\">" + game.minute + "'</p></body></html>";
    }

    /**
     * The live score page (the app's action_live_score, at /livescore/live): each match in play
     * with its score and minute, from the matches' state.
     */
    synchronized String liveScores() {
        StringBuilder rows = new StringBuilder();
        for (Game game : games.values()) {
            if (game.picks != null || !game.live || game.ended) continue;
            rows.append("<li>").append(game.home).append(' ').append(game.homeScore).append(':').append(game.awayScore)
                    .append(' ').append(game.away).append(" (").append(game.minute).append("')</li>");
        }
        return "<html><head><title>Live score</title></head><body><h1>Live score</h1><ul>" + rows + "</ul></body></html>";
    }

    /**
     * The statistics page (the app's action_statistics, at /statistics/stats): each match of the
     * catalogue with a link to its own statistics page under [base].
     */
    synchronized String statisticsIndex(String base) {
        StringBuilder rows = new StringBuilder();
        for (Game game : games.values()) {
            if (game.picks != null) continue;
            rows.append("<li><a href=\"").append(base).append("/stats/").append(game.sport).append("/g/").append(game.id)
                    .append("\">").append(game.home).append(" - ").append(game.away).append("</a></li>");
        }
        return "<html><head><title>Statistics</title></head><body><h1>Statistics</h1><ul>" + rows + "</ul></body></html>";
    }

    /** One match of the catalogue and its state. */
    private final class Game {
        final int id;
        final int tournament;
        final String home;
        final String away;
        final long start;
        final double strength;
        final int[] goals;
        final int sport;
        boolean live;
        boolean ended;
        int minute;
        int homeScore;
        int awayScore;
        String[] picks; // an outright's, one stake each

        Game(int id, int tournament, String home, String away, long start, double strength, int[] goals) {
            this.id = id;
            this.tournament = tournament;
            this.home = home;
            this.away = away;
            this.start = start;
            this.strength = strength;
            this.goals = goals == null ? new int[0] : goals;
            this.sport = (Integer) row(CHAMPIONSHIPS, (Integer) row(TOURNAMENTS, tournament)[1])[1];
            this.live = start <= System.currentTimeMillis();
            long played = (System.currentTimeMillis() - start) / 60_000L;
            for (int m = 1; live && m <= Math.min(played, FULL_TIME); m++) {
                play();
            }
            ended = minute >= FULL_TIME;
        }

        /** One minute of play, with its goal when the catalogue has one then. */
        void play() {
            minute++;
            for (int goal : goals) {
                if (goal == minute) homeScore++;
                if (goal == -minute) awayScore++;
            }
        }

        Map<String, Object> toMap(boolean stakes, List<Integer> types, boolean stakeTypes) {
            Map<String, Object> map = base(String.valueOf(id), id, home + " - " + away, 1);
            map.put("MT", live ? 1 : 0);
            map.put("TID", "t" + tournament);
            map.put("HNM", home);
            map.put("ANM", away);
            if (picks == null) {
                map.put("HTCI", competitor(home));
                map.put("ATCI", competitor(away));
            }
            // The start in ticks of the operator's clock, 4 hours ahead of UTC: the app takes those 4 hours off to read it.
            map.put("DTTCKS", (start + 4 * 3_600_000L) * 10_000L);
            map.put("ISA", true);
            map.put("BS", true);
            map.put("ShID", id % 10_000);
            if (picks != null) map.put("IsOt", true);
            if (live) {
                map.put("HS", String.valueOf(homeScore));
                map.put("AS", String.valueOf(awayScore));
                map.put("SS", homeScore + ":" + awayScore);
                map.put("TM", minute);
                map.put("SD", 0);
                map.put("TC", minute <= FULL_TIME / 2 ? "1st Half" : "2nd Half"); // the period, which the details' header puts before the minute
                map.put("LESS", minute <= FULL_TIME / 2 ? "1H" : "2H"); // its short name, which the live rows put before the minute
                map.put("HSU", true); // its live info and statistics (the details' tabs 2 and 4)
                if (STREAMS.contains(id)) map.put("HLTV", true); // its stream: the Live TV list and the details' tab 3
            } else {
                map.put("TM", 0); // a coming match's time, which its bet builder's period (AP) is counted against
            }
            if (picks == null) map.put("H2HId", id); // the statistics page's id of the match
            List<Object> all = stakes(types);
            map.put("OC", all.size());
            if (stakes) map.put("STKS", all);
            if (stakeTypes) {
                List<Object> list = new ArrayList<>();
                for (int type : picks != null ? List.of(WINNER) : sport == 1 ? List.of(RESULT, TOTAL) : List.of(RESULT_OT)) {
                    if (types.isEmpty() || types.contains(type)) list.add(base(String.valueOf(type), type, typeName(type), list.size() + 1));
                }
                map.put("STKTPS", list);
            }
            return map;
        }

        /** The match's stakes of the given types (all when none), priced from the score and the time left. */
        List<Object> stakes(List<Integer> types) {
            double left = Math.max(FULL_TIME - minute, 1) / (double) FULL_TIME;
            double lead = (homeScore - awayScore) / Math.sqrt(left) + strength;
            double homeWins = 1 / (1 + Math.exp(-1.2 * lead));
            List<Object> stakes = new ArrayList<>();
            if (picks != null) {
                for (int i = 0; i < picks.length && (types.isEmpty() || types.contains(WINNER)); i++) {
                    stakes.add(stake(i + 1, WINNER, picks[i], null, 1.0 / (i + 2)));
                }
            } else if (sport == 1) {
                double draw = 0.28 * Math.exp(-Math.abs(homeScore - awayScore) / left / 2) * (live ? 1 + (1 - left) : 1);
                draw = Math.min(draw, 0.8);
                if (types.isEmpty() || types.contains(RESULT)) {
                    stakes.add(stake(1, RESULT, "W1", null, homeWins * (1 - draw)));
                    stakes.add(stake(2, RESULT, "X", null, draw));
                    stakes.add(stake(3, RESULT, "W2", null, (1 - homeWins) * (1 - draw)));
                }
                if (types.isEmpty() || types.contains(TOTAL)) {
                    double expected = homeScore + awayScore + 2.6 * left;
                    double over = 1 / (1 + Math.exp(-1.5 * (expected - 2.5)));
                    stakes.add(stake(4, TOTAL, "Over", 2.5f, over));
                    stakes.add(stake(5, TOTAL, "Under", 2.5f, 1 - over));
                }
            } else if (types.isEmpty() || types.contains(RESULT_OT)) {
                stakes.add(stake(1, RESULT_OT, "W1", null, homeWins));
                stakes.add(stake(2, RESULT_OT, "W2", null, 1 - homeWins));
            }
            return stakes;
        }

        /** A stake at the odds of its chance, less the operator's margin. */
        private Map<String, Object> stake(int code, int type, String name, Float argument, double chance) {
            double factor = Math.max(1.01, Math.round(0.94 / Math.max(chance, 0.01) * 100) / 100.0);
            Map<String, Object> stake = new LinkedHashMap<>();
            stake.put("ID", id * 100L + code);
            stake.put("GID", String.valueOf(id * 100L + code));
            stake.put("CD", code);
            stake.put("NM", name);
            stake.put("SNM", name);
            stake.put("FCR", factor);
            if (argument != null) stake.put("ARG", argument);
            stake.put("MID", id);
            stake.put("TID", type);
            stake.put("TNM", typeName(type));
            stake.put("ORD", code);
            stake.put("isActive", true);
            stake.put("ISL", live);
            return stake;
        }
    }

    private static String typeName(int type) {
        return type == TOTAL ? "Total" : type == WINNER ? "Winner" : "Match result";
    }

    /** The websocket: only /socket/ upgrades; each binary frame is one request. */
    private final class Socket extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Socket() {
            super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket connection, Draft draft,
                                                                         ClientHandshake request) throws InvalidDataException {
            if (!request.getResourceDescriptor().startsWith("/socket/") && !isJackpot(request)) {
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "Not found: " + request.getResourceDescriptor());
            }
            return super.onWebsocketHandshakeReceivedAsServer(connection, draft, request);
        }

        @Override
        public void onOpen(WebSocket connection, ClientHandshake handshake) {
            if (isJackpot(handshake)) jackpots.open(connection);
            else subscribed(connection);
        }

        @Override
        public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            subscriptions.remove(connection);
            if (jackpots != null) jackpots.close(connection);
        }

        private boolean isJackpot(ClientHandshake request) {
            return jackpots != null && request.getResourceDescriptor().startsWith("/jackpot/");
        }

        @Override
        public void onMessage(WebSocket connection, String message) {
            // The app sends binary frames only.
        }

        @Override
        public void onMessage(WebSocket connection, ByteBuffer message) {
            receive(connection, message);
        }

        @Override
        public void onError(WebSocket connection, Exception e) {
            if (connection == null) e.printStackTrace();
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }
}
