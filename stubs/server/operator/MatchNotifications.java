/*
 * Stand-in for the operator's back end (not the operator's code): the match notifications of the
 * small server in stubs/server. It keeps, for the run, the notification types (the app's
 * NotificationEventType ids: full-time result, goals, ...) that each player has switched on for
 * each match. AccountService/SubscribeToSportEvent switches the posted SubscriptionEventTypes on
 * and the UnSubscriptionEventTypes off for the posted EventId; AccountService/GetUserSubscription
 * lists the types that are on for the asked eventId. The player is the one whom the request's
 * sportsbook token was issued to (Bets).
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

final class MatchNotifications {

    /** Each player's (user name, lower case) switched-on types by match id. */
    private final Map<String, Map<Integer, Set<Integer>>> chosen = new ConcurrentHashMap<>();
    private final Bets bets;

    MatchNotifications(Bets bets) {
        this.bets = bets;
    }

    /** Answers the request when it is one of the area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served)
            throws IOException {
        boolean subscribe = path.endsWith("/AccountService/SubscribeToSportEvent");
        if (!subscribe && !path.endsWith("/AccountService/GetUserSubscription")) return false;
        String player = bets.player(exchange.getRequestHeaders().getFirst("Authorization"));
        if (player == null) {
            Object[] reply = Accounts.unauthorized();
            OperatorServer.send(exchange, (int) reply[0], reply[1]);
            return true;
        }
        Map<Integer, Set<Integer>> matches = chosen.computeIfAbsent(player, p -> new ConcurrentHashMap<>());
        Object answer;
        if (subscribe) {
            Map<?, ?> request = Accounts.json(posted);
            if (!(request.get("EventId") instanceof Number)) {
                OperatorServer.send(exchange, 400, Map.of("Result", 0, "Message", "No EventId"));
                return true;
            }
            Set<Integer> types = matches.computeIfAbsent(((Number) request.get("EventId")).intValue(), m -> new TreeSet<>());
            synchronized (types) {
                types.addAll(ids(request.get("SubscriptionEventTypes")));
                types.removeAll(ids(request.get("UnSubscriptionEventTypes")));
            }
            answer = true;
        } else {
            Set<Integer> types = matches.getOrDefault(Integer.parseInt(query.getOrDefault("eventId", "0")), Set.of());
            synchronized (types) {
                answer = List.copyOf(types);
            }
        }
        served.add(path);
        OperatorServer.send(exchange, 200, OperatorServer.sportsbook(answer));
        return true;
    }

    /** The posted list of type ids (the app sends them as texts). */
    private static Set<Integer> ids(Object list) {
        Set<Integer> ids = new TreeSet<>();
        if (list instanceof List) {
            for (Object id : (List<?>) list) ids.add(Integer.parseInt(String.valueOf(id).trim()));
        }
        return ids;
    }
}
