/*
 * Stand-in for the operator's back end (not the operator's code): the bet race area of the small
 * server in stubs/server. Its races are the catalogue below, current, upcoming or finished by their
 * dates around today; a signed-in player joins a race (AccountMobileService/AddTournamentJoinedUser),
 * and a race's leaderboard (AccountService/GetMivoLiaTournamentLeaderboard) ranks its players by
 * what they staked in the bets area since the race began (the final board) and since the day began
 * (the daily board), the prize table's places taken in that order, each player's points her stakes over
 * the race's amount for a point. AccountService/GetMivoLiaTournaments lists the races with the player's
 * joins, GetMivoLiaTournamentDetails a race's prize tables, conditions and sports,
 * GetMivoLiaTourneerWinnings the prizes the player holds.
 * Joins are kept in memory for the run.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class BetRace {

    /** A race that has both boards (the app's MivoLiaPeriod.DAILY_AND_FINAL). */
    private static final int DAILY_AND_FINAL = 3;
    /** The races: id, name, start and end (days from today), daily and final prize funds, the stake for a point. */
    static final List<Object[]> RACES = List.of(
            new Object[] {901, "Winter Bet Race", -3, 4, 100.0, 1000.0, 5.0},
            new Object[] {902, "Spring Bet Race", 10, 40, 50.0, 2000.0, 2.0},
            new Object[] {900, "Autumn Bet Race", -40, -10, 50.0, 500.0, 1.0});
    /** A single or express bet counts (the app's BetType2.SINGLE_OR_EXPRESS), scored on its stake (ScoringMetric.BET_AMOUNT). */
    private static final int SINGLE_OR_EXPRESS = 3;
    private static final int BET_AMOUNT = 1;
    /** A prize paid in real money (the app's BalanceType.REAL_MONEY). */
    private static final int REAL_MONEY = 1;
    /** Each prize place's share of a fund. */
    private static final double[] SHARES = {0.5, 0.3, 0.2};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    /** The details' dates come without milliseconds. */
    private static final DateTimeFormatter DETAILS_ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'");

    private final Bets bets;
    /** Each race's players (user names, lower case). */
    private final Map<Integer, Set<String>> joined = new ConcurrentHashMap<>();

    BetRace(Bets bets) {
        this.bets = bets;
    }

    /** Answers the request when it is one of the area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, List<String> served) throws IOException {
        String player = bets.player(exchange.getRequestHeaders().getFirst("Authorization"));
        Object body;
        if (path.endsWith("/AccountService/GetMivoLiaTournaments")) {
            Map<String, Object> lists = new LinkedHashMap<>();
            lists.put("Current", races(player, 0));
            lists.put("Upcoming", races(player, 1));
            lists.put("Last", races(player, -1));
            body = OperatorServer.platform(lists);
        } else if (path.endsWith("/AccountService/GetMivoLiaTournamentLeaderboard")) {
            Object[] race = race(query.get("tournamentId"));
            if (race == null) return false;
            Map<String, Object> board = new LinkedHashMap<>();
            board.put("TID", race[0]);
            board.put("D", board(race, player, (double) race[4], LocalDate.now(ZoneOffset.UTC)));
            board.put("F", board(race, player, (double) race[5], day((int) race[2])));
            board.put("DPF", race[4]);
            board.put("FPF", race[5]);
            body = OperatorServer.platform(board);
        } else if (path.endsWith("/AccountService/GetMivoLiaTournamentDetails")) {
            Object[] race = race(query.get("tournamentId"));
            if (race == null) return false;
            Map<String, Object> prizes = new LinkedHashMap<>();
            prizes.put("D", prizeTable(race, (double) race[4]));
            prizes.put("F", prizeTable(race, (double) race[5]));
            // Any bet on any of the catalogue's sports counts, its stake scored.
            Map<String, Object> conditions = new LinkedHashMap<>();
            conditions.put("MAEB", race[6]);
            conditions.put("BT", SINGLE_OR_EXPRESS);
            conditions.put("OC", 1);
            conditions.put("MA", 0.0);
            conditions.put("MT", 1.0);
            conditions.put("PFT", BET_AMOUNT);
            List<Object> sports = new ArrayList<>();
            OperatorSettings.SPORTS.forEach((sport, names) -> sports.add(
                    Map.of("Id", sport, "N", names.get(OperatorSettings.DEFAULT_LANGUAGE), "CL", List.of())));
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("TID", String.valueOf(race[0]));
            details.put("PD", prizes);
            details.put("C", conditions);
            details.put("T", sports);
            body = OperatorServer.platform(details);
        } else if (path.endsWith("/AccountService/GetMivoLiaTourneerWinnings")) {
            List<Object> winnings = new ArrayList<>();
            for (Object[] race : RACES) {
                if ((int) race[3] >= 0) continue; // only a finished race's final board pays
                for (Object prize : board(race, player, (double) race[5], day((int) race[2]))) {
                    Map<?, ?> place = (Map<?, ?>) prize;
                    if (((List<?>) place.get("W")).stream().noneMatch(w -> (boolean) ((Map<?, ?>) w).get("IsC"))) continue;
                    winnings.add(Map.of("A", place.get("A"), "D", ISO.format(day((int) race[3]).atStartOfDay()),
                            "FT", 2, "P", place.get("P"), "PNT", place.get("PT"),
                            "TSD", ISO.format(day((int) race[2]).atStartOfDay()), "TED", ISO.format(day((int) race[3]).atStartOfDay())));
                }
            }
            body = OperatorServer.platform(winnings);
        } else if (path.endsWith("/AccountMobileService/AddTournamentJoinedUser")) {
            if (player == null) {
                Object[] reply = Accounts.unauthorized();
                OperatorServer.send(exchange, (int) reply[0], reply[1]);
                return true;
            }
            // A race that is unknown or over takes no one.
            Object[] race = race(query.get("tournamentId"));
            body = race != null && (int) race[3] >= 0
                    && joined.computeIfAbsent((Integer) race[0], id -> ConcurrentHashMap.newKeySet()).add(player);
        } else {
            return false;
        }
        served.add(path);
        OperatorServer.send(exchange, 200, body);
        return true;
    }

    /** The races that are current (0), upcoming (1) or finished (-1) today, with the player's joins. */
    private List<Object> races(String player, int when) {
        List<Object> list = new ArrayList<>();
        for (Object[] race : RACES) {
            int start = (int) race[2];
            int end = (int) race[3];
            if (when != (start > 0 ? 1 : end < 0 ? -1 : 0)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("TID", race[0]);
            item.put("N", race[1]);
            item.put("TSD", ISO.format(day(start).atStartOfDay()));
            item.put("TED", ISO.format(day(end).atStartOfDay()));
            item.put("P", DAILY_AND_FINAL);
            item.put("UJ", player != null && joined.getOrDefault((Integer) race[0], Set.of()).contains(player));
            item.put("AJ", false);
            list.add(item);
        }
        return list;
    }

    /** The prize places, each with its share of the fund and the player who holds it by stakes since the day. */
    private List<Object> board(Object[] race, String player, double fund, LocalDate since) {
        long from = since.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        List<String> ranked = bets.rankedByStakes(joined.getOrDefault((Integer) race[0], Set.of()), from);
        List<Object> places = new ArrayList<>();
        for (int i = 0; i < SHARES.length; i++) {
            double amount = Math.round(fund * SHARES[i] * 100) / 100.0;
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("P", i + 1);
            place.put("PTYP", 1);
            place.put("A", amount);
            List<Object> winners = new ArrayList<>();
            if (i < ranked.size()) {
                winners.add(Map.of("UId", ranked.get(i), "IsC", ranked.get(i).equals(player), "A", amount));
                place.put("PT", Math.round(bets.staked(ranked.get(i), from) / (double) race[6] * 100) / 100.0);
            }
            place.put("W", winners);
            places.add(place);
        }
        return places;
    }

    /** A board's prize table: its places with their shares of the fund, over the race's dates. */
    private static Map<String, Object> prizeTable(Object[] race, double fund) {
        List<Object> prizes = new ArrayList<>();
        for (int i = 0; i < SHARES.length; i++) {
            prizes.add(Map.of("PId", i + 1, "PT", REAL_MONEY, "GV", Math.round(fund * SHARES[i] * 100) / 100.0));
        }
        Map<String, Object> table = new LinkedHashMap<>();
        table.put("W", SHARES.length);
        table.put("S", DETAILS_ISO.format(day((int) race[2]).atStartOfDay()));
        table.put("E", DETAILS_ISO.format(day((int) race[3]).atStartOfDay()));
        table.put("P", prizes);
        return table;
    }

    private static Object[] race(String id) {
        return RACES.stream().filter(race -> String.valueOf(race[0]).equals(id)).findFirst().orElse(null);
    }

    private static LocalDate day(int fromToday) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(fromToday);
    }
}
