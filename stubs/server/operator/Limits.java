/*
 * Stand-in for the operator's back end (not the operator's code): the responsible-gaming limits
 * area of the small server in stubs/server. It keeps each player's deposit, bet and loss limits
 * (amounts) and time limits (minutes of play) per period for the run, sets them from the
 * player's request once the password matches, answers PlayerService/GarriRio/Deposit, Bet, Loss
 * and Time with them beside the operator's ceilings, and tells the payments area each deposit
 * limit that a new deposit must fit in.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Limits {

    /** A limit's periods, as the requests and the answers name them, with their length in days. */
    static final Map<String, Integer> PERIODS = new LinkedHashMap<>();
    /** The operator's ceiling of each kind of limit, per day (the longer periods are that times their days). */
    private static final Map<String, Double> CEILINGS = Map.of("Deposit", 10000.0, "Bet", 10000.0, "Loss", 10000.0,
            "Time", 1440.0);

    static {
        PERIODS.put("limit1Day", 1);
        PERIODS.put("limit7Days", 7);
        PERIODS.put("limit30Days", 30);
        PERIODS.put("limitAnnual", 365);
    }

    private final Accounts accounts;
    /** Each player's limits: user name, kind (Deposit, Bet, Loss, Time), period, then the amount and when it was set. */
    private final Map<String, Map<String, Map<String, Object[]>>> limits = new ConcurrentHashMap<>();

    Limits(Accounts accounts) {
        this.accounts = accounts;
    }

    /** The player's limit of the kind for the period (a PERIODS key), or null when she has set none. */
    Double limit(String name, String kind, String period) {
        Object[] set = limits.getOrDefault(name, Map.of()).getOrDefault(kind, Map.of()).get(period);
        return set == null ? null : (Double) set[0];
    }

    /** Answers the request when it is one of the limits area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, String posted, List<String> served) throws IOException {
        int at = path.indexOf("/PlayerService/GarriRio/");
        if (at < 0) return false;
        String kind = path.substring(at + "/PlayerService/GarriRio/".length());
        if (!CEILINGS.containsKey(kind)) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply;
        if (player == null) {
            reply = Accounts.unauthorized();
        } else {
            String name = String.valueOf(player.get("userName")).toLowerCase();
            reply = exchange.getRequestMethod().equals("POST") ? set(name, kind, (Map<?, ?>) Json.read(posted))
                    : new Object[] {200, limits(name, kind)};
        }
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    /** Sets the periods that the request names (amount, or playLimit for time) once the password matches. */
    private Object[] set(String name, String kind, Map<?, ?> request) {
        if (!accounts.passwordMatches(name, request.get("password"))) {
            return Accounts.error(400, Accounts.WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        Map<String, Object[]> mine = limits.computeIfAbsent(name, key -> new ConcurrentHashMap<>())
                .computeIfAbsent(kind, key -> new ConcurrentHashMap<>());
        for (String period : PERIODS.keySet()) {
            Object limit = request.get(period) instanceof Map ? ((Map<?, ?>) request.get(period))
                    .get(kind.equals("Time") ? "playLimit" : "amount") : null;
            if (!(limit instanceof Number)) continue;
            double amount = ((Number) limit).doubleValue();
            if (amount < 0 || amount > CEILINGS.get(kind) * PERIODS.get(period)) {
                return Accounts.error(400, 400, "InvalidLimit", "The limit is outside what the operator allows.");
            }
            mine.put(period, new Object[] {amount, LocalDateTime.now().withNano(0).toString()});
        }
        return new Object[] {200, limits(name, kind)};
    }

    /** Every period of the kind: the player's limit (current) where she set one, and the operator's ceiling. */
    private Map<String, Object> limits(String name, String kind) {
        boolean time = kind.equals("Time");
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> period : PERIODS.entrySet()) {
            double ceiling = CEILINGS.get(kind) * period.getValue();
            Object[] set = limits.getOrDefault(name, Map.of()).getOrDefault(kind, Map.of()).get(period.getKey());
            Map<String, Object> current = new LinkedHashMap<>();
            if (time) {
                current.put("playLimit", (int) (set == null ? ceiling : (double) set[0]));
            } else {
                if (set != null) current.put("amount", set[0]);
                current.put("realAmount", set == null ? ceiling : set[0]);
            }
            if (set != null) current.put("updatedDate", set[1]);
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("current", current);
            limit.put("operator", time ? Map.of("playLimit", (int) ceiling) : Map.of("amount", ceiling));
            answer.put(period.getKey(), limit);
        }
        answer.put("isCalendarBase", false);
        return answer;
    }
}
