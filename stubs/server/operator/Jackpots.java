/*
 * Stand-in for the operator's back end (not the operator's code): the casino jackpots of the small
 * server in stubs/server. Statistics/GetJackpot answers the provider's four jackpot levels for the
 * casino lobby (and the landing, which names no lobby): each level's current amount, and its wins
 * count, last win, largest win and the month's and year's top wins, worked out from the level's
 * wins in LEVELS, a small catalogue of its own. Other lobbies have no jackpot.
 * Statistics/GetSelvaBex answers the casino lobby's big wins of the day (dateType 1) or the month
 * (2): the levels' wins of that period, the largest first, each on the jackpot's game (GAME).
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Jackpots {

    /** Each level: its name, current amount, then its wins as user, amount and days ago. */
    static final Object[][] LEVELS = {
            {"hearts", 152_340.5, new Object[][] {{"marco77", 98_120.0, 40}, {"lena_k", 120_450.0, 200}}},
            {"clubs", 8_730.2, new Object[][] {{"alice", 6_410.0, 3}, {"tomas", 7_250.0, 12}, {"ivy", 5_980.0, 25}}},
            {"diamonds", 2_150.75, new Object[][] {{"nora", 1_905.5, 1}}},
            {"spades", 640.0, new Object[][] {}},
    };
    /** The casino's game (Casino.GAMES) that the jackpot is won on. */
    static final long GAME = 101L;
    /** The details' texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"general", "casinoJackpot", "Casino jackpot", "Jackpot du casino"},
            {"general", "biggestWin", "Biggest win", "Plus gros gain"},
            {"general", "lastWin", "Last win", "Dernier gain"},
            {"general", "jackpotTotalWinners", "Winners", "Gagnants"},
    };
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("M/d/yyyy h:mm:ss a", Locale.US);

    private Jackpots() {
    }

    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** Answers the request when it is one of the jackpots', and tells whether it did. */
    static boolean handle(HttpExchange exchange, String path, Map<String, String> query, List<String> served)
            throws IOException {
        boolean bigWins = path.endsWith("/Statistics/GetSelvaBex");
        if (!bigWins && !path.endsWith("/Statistics/GetJackpot")) return false;
        String lobby = query.get("LobbyName");
        boolean casino = lobby == null || lobby.equals(String.valueOf(OperatorSettings.CASINO_LOBBY_ID));
        Object answer = bigWins ? bigWins(casino, query.get("dateType")) : casino ? levels() : Map.of();
        served.add(path);
        OperatorServer.send(exchange, 200, answer);
        return true;
    }

    private static Map<String, Object> levels() {
        Map<String, Object> jackpots = new LinkedHashMap<>();
        jackpots.put("currency", OperatorSettings.CURRENCY);
        jackpots.put("digitsAfterPoint", 2);
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
        for (Object[] level : LEVELS) {
            List<Object[]> wins = new ArrayList<>(List.of((Object[][]) level[2]));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("current", level[1]);
            item.put("wins", wins.size());
            wins.stream().min(Comparator.comparingInt(win -> (int) win[2])).ifPresent(win -> {
                item.put("lastWin", win[1]);
                item.put("lastWinUser", win[0]);
                item.put("lastWinDate", DATE.format(now.minusDays((int) win[2])));
            });
            wins.sort(Comparator.comparingDouble(win -> -(double) win[1]));
            if (!wins.isEmpty()) {
                item.put("largestWin", wins.get(0)[1]);
                item.put("largestWinUser", wins.get(0)[0]);
                item.put("largestWinDate", DATE.format(now.minusDays((int) wins.get(0)[2])));
            }
            item.put("topMonthlyWinners", top(wins, 30, now));
            item.put("topYearlyWinners", top(wins, 365, now));
            jackpots.put((String) level[0], item);
        }
        return jackpots;
    }

    /** The big wins of the day ("1") or the month ("2") in the casino lobby, the largest first. */
    private static Map<String, Object> bigWins(boolean casino, String dateType) {
        int days = "2".equals(dateType) ? 30 : 1;
        Object[] game = Casino.GAMES.stream().filter(item -> item[0].equals(GAME)).findFirst().orElseThrow();
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
        List<Object[]> wins = new ArrayList<>();
        for (Object[] level : casino ? LEVELS : new Object[0][]) {
            for (Object[] win : (Object[][]) level[2]) {
                if ((int) win[2] <= days) wins.add(win);
            }
        }
        wins.sort(Comparator.comparingDouble(win -> -(double) win[1]));
        List<Object> items = new ArrayList<>();
        for (Object[] win : wins) {
            items.add(Map.of("playerId", win[0], "winAmount", win[1], "currencyId", OperatorSettings.CURRENCY,
                    "gameId", GAME, "gameProviderId", game[1], "gameImgAlt", game[2],
                    "creationTime", now.minusDays((int) win[2]).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"))));
        }
        return Map.of("bigWins", items, "digitsAfterPoint", 2, "widgetType", "2".equals(dateType) ? 2 : 1);
    }

    /** The wins of the last days given, the largest first (the wins come sorted so). */
    private static List<Object> top(List<Object[]> wins, int days, LocalDateTime now) {
        List<Object> top = new ArrayList<>();
        for (Object[] win : wins) {
            if ((int) win[2] > days) continue;
            top.add(Map.of("winUser", win[0], "winAmount", win[1], "winDate", DATE.format(now.minusDays((int) win[2]))));
        }
        return top;
    }
}
