/*
 * Stand-in for the operator's back end (not the operator's code): the predictions (group stage) area of
 * the small server in stubs/server. Its group stage is the catalogue below: one group of pre-match
 * football matches, each with the 1, X and 2 picks (AccountService/GetPredictionPromoGroup; a pick's
 * share is the part of the players' saved predictions that chose it). Each player's predictions are
 * kept for the run (AccountService/GetPredictionPromoPredictions lists the saved pick ids;
 * SetPredictionPromoPredictions applies the posted changes, old pick to new pick, and answers false
 * when a new pick is unknown). The conditions (GetPredictionPromoConditions) allow edits until the
 * first match starts. The leaderboard (GetPredictionPromoLeaderboard) ranks the players by how many
 * picks they saved, players with as many sharing a place, each prized place with its winners. The page's
 * texts join the sportsbook's translations.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Predictions {

    /** The group's matches: the sportsbook's pre-match rows (id, tournament id, home, away, start in minutes from now, ...). */
    static final Object[][] MATCHES = java.util.Arrays.stream(Sportsbook.MATCHES)
            .filter(row -> (int) row[0] == 50002 || (int) row[0] == 50003).toArray(Object[][]::new);
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /** The page's texts, added to the sportsbook's translations: key, English, French. */
    private static final String[][] TEXTS = {
            {"gsMatches", "Matches", "Matchs"}, {"gsLeaderboard", "Leaderboard", "Classement"},
            {"gsStandings", "Standings", "Classement des groupes"}, {"gsConditions", "Conditions", "Conditions"},
            {"gsRules", "Rules", "R\u00e8gles"}, {"gsRound", "Round", "Journ\u00e9e"}, {"gsSmartPick", "Smart pick", "Choix rapide"},
            {"gsSave", "Save", "Enregistrer"}, {"gsCancel", "Cancel", "Annuler"},
            {"gsSetPredictSuccess", "Your predictions are saved.", "Vos pronostics sont enregistr\u00e9s."},
            {"gsSetPredictError", "Your predictions could not be saved.", "Vos pronostics n'ont pas pu \u00eatre enregistr\u00e9s."}};

    /** The standard board's prizes (real money) of its places, first place first. */
    private static final double[] PRIZES = {100, 50};
    /** Each player's (user id's) saved picks: match id to pick id. */
    private final Map<String, Map<Integer, Long>> saved = new ConcurrentHashMap<>();

    /** Answers the request when it is one of the area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served) throws IOException {
        Map<Integer, Long> picks = saved.computeIfAbsent(String.valueOf(query.get("userId")), id -> new ConcurrentHashMap<>());
        Object data;
        if (path.endsWith("/AccountService/GetPredictionPromoGroup")) {
            data = List.of(group());
        } else if (path.endsWith("/AccountService/GetPredictionPromoPredictions")) {
            data = new ArrayList<>(picks.values());
        } else if (path.endsWith("/AccountService/SetPredictionPromoPredictions")) {
            boolean valid = true;
            for (Object change : (List<?>) Json.read(posted)) {
                Object next = ((Map<?, ?>) change).get("ns");
                int match = next == null ? 0 : (int) (((Number) next).longValue() / 10);
                if (next == null || index(match) < 0 || ((Number) next).longValue() % 10 < 1 || ((Number) next).longValue() % 10 > 3) {
                    valid = false;
                    continue;
                }
                picks.put(match, ((Number) next).longValue());
            }
            data = valid;
        } else if (path.endsWith("/AccountService/GetPredictionPromoLeaderboard")) {
            data = leaderboard(String.valueOf(query.get("userId")));
        } else if (path.endsWith("/AccountService/GetPredictionPromoConditions")) {
            Map<String, Object> conditions = new LinkedHashMap<>();
            conditions.put("SD", seconds(start(0)));
            conditions.put("CD", seconds(start(MATCHES.length - 1)));
            conditions.put("LED", seconds(start(0)));
            conditions.put("MP", 0);
            conditions.put("EF", List.of());
            conditions.put("SF", List.of());
            conditions.put("PC", MATCHES.length);
            data = conditions;
        } else {
            return false;
        }
        served.add(path);
        OperatorServer.send(exchange, 200, Map.of("Result", 1, "Data", data));
        return true;
    }

    /** The sportsbook's translations of the language with the page's texts added. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> withTexts(String language, Object sport) {
        Map<String, Object> texts = new LinkedHashMap<>((Map<String, Object>) sport);
        for (String[] text : TEXTS) texts.put(text[0], language.equals("fr") ? text[2] : text[1]);
        return texts;
    }

    /** The group with its teams and one round of the matches, each pick with its share of the saved predictions. */
    private Map<String, Object> group() {
        List<Object> competitors = new ArrayList<>();
        List<Object> events = new ArrayList<>();
        for (int i = 0; i < MATCHES.length; i++) {
            Object[] match = MATCHES[i];
            competitors.add(Map.of("N", match[2], "FID", 0));
            competitors.add(Map.of("N", match[3], "FID", 0));
            List<Object> stakes = new ArrayList<>();
            long chosen = saved.values().stream().filter(p -> p.containsKey((int) match[0])).count();
            for (int code = 1; code <= 3; code++) {
                long id = (int) match[0] * 10L + code;
                long times = saved.values().stream().filter(p -> p.get((int) match[0]) != null && p.get((int) match[0]) == id).count();
                stakes.add(Map.of("Id", id, "EventId", match[0], "StakeCode", code, "S", 1,
                        "P", chosen == 0 ? 0 : Math.round(100.0 * times / chosen)));
            }
            events.add(Map.of("Id", match[0], "HT", match[2], "AT", match[3], "D", start(i), "ES", 0,
                    "ST", Map.of("Id", 1, "N", "1X2", "S", stakes)));
        }
        return Map.of("N", "A", "C", competitors, "R", List.of(Map.of("RN", 1, "EV", events)));
    }

    /**
     * The standard board: the players who saved predictions ranked by how many they saved, players with as
     * many sharing a place; each prized place with its winners, and the asking player's own row.
     */
    private Map<String, Object> leaderboard(String user) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        saved.forEach((player, picks) -> {
            if (!picks.isEmpty()) counts.put(player, picks.size());
        });
        List<Integer> ranks = counts.values().stream().distinct().sorted(java.util.Comparator.reverseOrder()).toList();
        List<Object> places = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int place = 1; place <= PRIZES.length; place++) {
            int count = place <= ranks.size() ? ranks.get(place - 1) : 0;
            List<String> winners = counts.entrySet().stream().filter(e -> e.getValue() == count && count > 0).map(Map.Entry::getKey).toList();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PL", place);
            row.put("PA", PRIZES[place - 1]);
            row.put("PT", 1);
            row.put("PC", count);
            row.put("WI", winners);
            row.put("WRS", winners.stream().filter(id -> id.matches("\\d+")).map(Long::valueOf).toList());
            places.add(row);
            if (winners.contains(user)) mine = row;
        }
        Map<String, Object> board = new LinkedHashMap<>();
        board.put("PC", counts.size());
        board.put("SL", places);
        board.put("EL", List.of());
        if (mine != null) board.put("SU", mine);
        return board;
    }

    private static int index(int match) {
        for (int i = 0; i < MATCHES.length; i++) if ((int) MATCHES[i][0] == match) return i;
        return -1;
    }

    /** The conditions' dates are read to the second. */
    private static String seconds(String date) {
        return date.substring(0, 19) + "Z";
    }

    private static String start(int index) {
        return ISO.format(LocalDateTime.now(ZoneOffset.UTC).plusMinutes((int) MATCHES[index][4]));
    }
}
