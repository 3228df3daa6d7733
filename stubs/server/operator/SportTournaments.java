/*
 * Stand-in for the operator's back end (not the operator's code): the sport tournaments area of the
 * small server in stubs/server. Its tournaments are the catalogue below, current, upcoming or
 * finished by their dates around today (AccountService/GetCurrentTournamentInfo,
 * GetUpcomingTournamentInfo, GetFinishedTournamentInfo). A tournament's daily and monthly boards
 * (AccountService/TourneerDetailDaily, TourneerDetailMonthly) rank the players by what they staked in
 * the bets area since the asked day began (daily) or since the tournament began (monthly), the prize
 * places taking their share of the fund in that order; AccountService/GetTournamentResults lists the
 * prizes that the signed-in player holds on finished tournaments' monthly boards.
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

final class SportTournaments {

    /** The tournaments: id, name, start and end (days from today), daily and monthly prize funds. */
    static final List<Object[]> TOURNAMENTS = List.of(
            new Object[] {701, "Champions Tournament", -5, 20, 200.0, 3000.0},
            new Object[] {702, "Derby Cup", 10, 30, 100.0, 1500.0},
            new Object[] {700, "Autumn Cup", -60, -30, 100.0, 1000.0});
    /** Each prize place's share of a fund. */
    private static final double[] SHARES = {0.5, 0.3, 0.2};
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private final Bets bets;

    SportTournaments(Bets bets) {
        this.bets = bets;
    }

    /** Answers the request when it is one of the area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, List<String> served) throws IOException {
        String player = bets.player(exchange.getRequestHeaders().getFirst("Authorization"));
        Object body;
        if (path.endsWith("/AccountService/GetCurrentTournamentInfo")) {
            List<Object> current = tournaments(0);
            body = OperatorServer.sportsbook(current.isEmpty() ? null : current.get(0));
        } else if (path.endsWith("/AccountService/GetUpcomingTournamentInfo")) {
            body = OperatorServer.sportsbook(tournaments(1));
        } else if (path.endsWith("/AccountService/GetFinishedTournamentInfo")) {
            body = OperatorServer.sportsbook(tournaments(-1));
        } else if (path.endsWith("/AccountService/TourneerDetailDaily") || path.endsWith("/AccountService/TourneerDetailMonthly")) {
            Object[] tournament = tournament(query.get("tournamentId"));
            if (tournament == null) return false;
            boolean daily = path.endsWith("Daily");
            String asked = query.get("reqdate");
            LocalDate since = !daily ? day((int) tournament[2])
                    : asked == null || asked.length() < 10 ? LocalDate.now(ZoneOffset.UTC) : LocalDate.parse(asked.substring(0, 10));
            body = OperatorServer.sportsbook(board(player, (double) tournament[daily ? 4 : 5], since));
        } else if (path.endsWith("/AccountService/GetTournamentResults")) {
            List<Object> results = new ArrayList<>();
            for (Object[] tournament : TOURNAMENTS) {
                if ((int) tournament[3] >= 0) continue; // only a finished tournament's monthly board pays
                for (Object row : board(player, (double) tournament[5], day((int) tournament[2]))) {
                    Map<?, ?> place = (Map<?, ?>) row;
                    if (!(boolean) place.get("HL")) continue;
                    results.add(Map.of("P", place.get("Pl"), "A", place.get("A"), "PNT", place.get("B"), "FT", 2,
                            "D", ISO.format(day((int) tournament[3]).atStartOfDay()),
                            "TSD", ISO.format(day((int) tournament[2]).atStartOfDay()),
                            "TED", ISO.format(day((int) tournament[3]).atStartOfDay())));
                }
            }
            body = OperatorServer.sportsbook(results);
        } else {
            return false;
        }
        served.add(path);
        OperatorServer.send(exchange, 200, body);
        return true;
    }

    /** The tournaments that are current (0), upcoming (1) or finished (-1) today. */
    private static List<Object> tournaments(int when) {
        List<Object> list = new ArrayList<>();
        for (Object[] tournament : TOURNAMENTS) {
            int start = (int) tournament[2];
            int end = (int) tournament[3];
            if (when != (start > 0 ? 1 : end < 0 ? -1 : 0)) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("TID", tournament[0]);
            item.put("TN", tournament[1]);
            item.put("DFu", tournament[4]);
            item.put("MF", tournament[5]);
            item.put("DF", ISO.format(day(start).atStartOfDay()));
            item.put("DT", ISO.format(day(end).atStartOfDay()));
            item.put("IsD", true);
            item.put("IsM", true);
            item.put("DPPC", SHARES.length);
            item.put("MPPC", SHARES.length);
            list.add(item);
        }
        return list;
    }

    /** The prize places held, in order of what the players staked since the day, each with its share of the fund. */
    private List<Object> board(String player, double fund, LocalDate since) {
        long from = since.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        List<String> ranked = bets.rankedByStakes(bets.players(), from);
        List<Object> places = new ArrayList<>();
        for (int i = 0; i < SHARES.length && i < ranked.size(); i++) {
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("Pl", i + 1);
            place.put("UID", ranked.get(i));
            place.put("UL", ranked.get(i));
            place.put("A", Math.round(fund * SHARES[i] * 100) / 100.0);
            place.put("B", bets.staked(ranked.get(i), from));
            place.put("PT", 1);
            place.put("HL", ranked.get(i).equals(player));
            places.add(place);
        }
        return places;
    }

    private static Object[] tournament(String id) {
        return TOURNAMENTS.stream().filter(t -> String.valueOf(t[0]).equals(id)).findFirst().orElse(null);
    }

    private static LocalDate day(int fromToday) {
        return LocalDate.now(ZoneOffset.UTC).plusDays(fromToday);
    }
}
