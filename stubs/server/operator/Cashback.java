/*
 * Stand-in for the operator's back end (not the operator's code): the cashback area of the small
 * server in stubs/server. Cashback/CheckClientCashback tells the signed-in player whether she may
 * ask for cashback now (one request a day: the wait left, in seconds), warns when she has no net
 * losses, and gives her last request; Cashback/ClientCashbackRequest pays a share of her net losses
 * since her last paid cashback (what she staked in Bets less what came back to her) into her
 * balance in the accounts' store, or refuses a request with no losses. Each player's requests are
 * kept in memory for the run. It carries the cashback sheet's title.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Cashback {

    /** The share of the net losses paid back, and the wait between two requests (seconds). */
    static final double SHARE = 0.1;
    static final long FREQUENCY = 24 * 60 * 60;
    /** The request states and the reward type the app reads (CashbackRequestStatus, CashbackRewardType). */
    private static final int ACCEPTED = 1;
    private static final int REJECTED = 2;
    private static final int REAL_MONEY = 1;
    static final String NO_LOSSES = "You have no net losses since your last cashback.";
    /**
     * The cashback menu entry's and sheet's title: section, key, English, French. The sheet's other
     * texts are the offers section's, which the app reads only whole.
     */
    private static final String[][] TEXTS = {
            {"general", "cashbackRequest", "Cashback request", "Demande de cashback"},
    };

    private final Accounts accounts;
    private final Bets bets;
    /** Each player's last request (user name in lower case): its id, state, amount and time (epoch millis). */
    private final Map<String, Object[]> requests = new ConcurrentHashMap<>();
    /** Since when (epoch millis) each player's losses count: her last paid cashback. */
    private final Map<String, Long> paidUpTo = new ConcurrentHashMap<>();

    Cashback(Accounts accounts, Bets bets) {
        this.accounts = accounts;
        this.bets = bets;
    }

    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** Answers the request when it is one of the cashback area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, List<String> served) throws IOException {
        boolean request = path.endsWith("/Cashback/ClientCashbackRequest");
        if (!request && !path.endsWith("/Cashback/CheckClientCashback")) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (player == null) {
            Object[] reply = Accounts.unauthorized();
            OperatorServer.send(exchange, (int) reply[0], reply[1]);
            return true;
        }
        String name = String.valueOf(player.get("userName")).toLowerCase();
        Map<String, Object> envelope = OperatorServer.platform(request ? request(name) : state(name));
        served.add(path);
        OperatorServer.send(exchange, 200, envelope);
        return true;
    }

    /** Her net losses since her last paid cashback. */
    private double losses(String name) {
        return bets.lost(name, paidUpTo.getOrDefault(name, 0L));
    }

    /** The seconds left before she may ask again (0 when she may). */
    private long wait(String name) {
        Object[] last = requests.get(name);
        if (last == null || (int) last[1] != ACCEPTED) return 0;
        return Math.max(0, FREQUENCY - (System.currentTimeMillis() - (long) last[3]) / 1000);
    }

    private Map<String, Object> state(String name) {
        long wait = wait(name);
        Object[] last = requests.get(name);
        Map<String, Object> state = new LinkedHashMap<>();
        state.put("Id", last == null ? 0 : last[0]);
        state.put("IncludedInCashback", true);
        state.put("CanRequestForCashback", wait == 0);
        state.put("RequestFrequency", wait);
        if (wait == 0 && losses(name) <= 0) state.put("WarningMessage", NO_LOSSES);
        if (last != null) {
            Map<String, Object> lastRequest = new LinkedHashMap<>();
            lastRequest.put("State", last[1]);
            lastRequest.put("CashbackAmount", last[2]);
            lastRequest.put("CreationTime", LocalDateTime.ofEpochSecond((long) last[3] / 1000, 0, ZoneOffset.UTC)
                    .truncatedTo(ChronoUnit.SECONDS).toString());
            state.put("ClientLastRequest", lastRequest);
        }
        return state;
    }

    /** Pays her share of her net losses into her balance; refused while she must wait or has none. */
    private Map<String, Object> request(String name) {
        long now = System.currentTimeMillis();
        long wait = wait(name);
        double losses = losses(name);
        Object[] last = requests.get(name);
        long id = last == null ? 1 : (long) last[0] + 1;
        double amount = Math.round(losses * SHARE * 100) / 100.0;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Id", id);
        answer.put("Title", "Cashback");
        answer.put("CurrencyId", OperatorSettings.CURRENCY);
        if (wait > 0 || amount <= 0) {
            answer.put("State", REJECTED);
            answer.put("Message", wait > 0 ? "Your next cashback request is possible in " + (wait + 59) / 60 + " minutes." : NO_LOSSES);
            answer.put("RequestFrequency", wait);
            if (wait == 0) requests.put(name, new Object[] {id, REJECTED, 0.0, now});
            return answer;
        }
        accounts.credit(name, amount);
        paidUpTo.put(name, now);
        requests.put(name, new Object[] {id, ACCEPTED, amount, now});
        answer.put("State", ACCEPTED);
        answer.put("CashbackAmount", amount);
        answer.put("CashbackRewardType", REAL_MONEY);
        answer.put("Message", amount + " " + OperatorSettings.CURRENCY + " paid into your balance.");
        answer.put("RequestFrequency", FREQUENCY);
        return answer;
    }
}
