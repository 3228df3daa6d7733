/*
 * Stand-in for the operator's back end (not the operator's code): the sport jackpot of the small
 * server in stubs/server. Its levels are the catalogue below; each level's amount is its seed and
 * its share of every stake placed in Bets since the round began (the first of the month). The
 * jackpot socket, served beside the odds at the odds socket's /jackpot/ path, sends each connection
 * the levels' amounts in the app's MessagePack frame (a type and, as binary, the levels as
 * [jackpot, level, round, amount]), and sends them again on the sportsbook's clock once they have
 * changed. AccountService/getJackpotDetails answers each level's name, minimum bet, order and icon,
 * with its biggest and its last win.
 */
package operator;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.java_websocket.WebSocket;
import org.msgpack.jackson.dataformat.MessagePackFactory;

final class SportJackpots {

    static final int JACKPOT = 7;
    /** The frame type of the levels' amounts (type 2 would be a win). */
    private static final int AMOUNTS = 1;
    /**
     * The levels: id, name, seed, share of the stakes, minimum bet, icon, then the biggest and the
     * last win as amount, bet id and days ago.
     */
    static final Object[][] LEVELS = {
            {1, "Mega", 25_000.0, 0.01, 5.0, 4, new Object[] {18_400.0, 7_001L, 90}, new Object[] {9_250.0, 7_004L, 12}},
            {2, "Major", 2_500.0, 0.005, 2.0, 3, new Object[] {3_120.0, 7_002L, 30}, new Object[] {2_740.0, 7_005L, 2}},
            {3, "Minor", 250.0, 0.0025, 1.0, 2, null, null},
    };
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final Bets bets;
    private final ObjectMapper packer = new ObjectMapper(new MessagePackFactory());
    private final Set<WebSocket> connections = ConcurrentHashMap.newKeySet();
    private volatile List<Object> sent = List.of();

    SportJackpots(Bets bets) {
        this.bets = bets;
    }

    /** The round: the first of this month (epoch millis, UTC) and its id. */
    private static long roundStart() {
        return LocalDate.now(ZoneOffset.UTC).withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
    }

    private static int round() {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return today.getYear() * 100 + today.getMonthValue();
    }

    /** Each level's amount now: its seed and its share of the round's stakes, to the cent. */
    List<Object> amounts() {
        long since = roundStart();
        double staked = bets.players().stream().mapToDouble(name -> bets.staked(name, since)).sum();
        List<Object> items = new ArrayList<>();
        for (Object[] level : LEVELS) {
            double amount = Math.round(((double) level[2] + (double) level[3] * staked) * 100) / 100.0;
            items.add(List.of(JACKPOT, level[0], round(), amount));
        }
        return items;
    }

    /** A connection to the jackpot socket: it gets the amounts at once. */
    void open(WebSocket connection) {
        connections.add(connection);
        send(List.of(connection), amounts());
    }

    void close(WebSocket connection) {
        connections.remove(connection);
    }

    /** On the sportsbook's clock: the amounts go out again when they have changed. */
    void stream() {
        List<Object> amounts = amounts();
        if (!amounts.equals(sent)) send(connections, amounts);
    }

    private void send(Iterable<WebSocket> to, List<Object> amounts) {
        byte[] frame;
        try {
            frame = packer.writeValueAsBytes(List.of(AMOUNTS, packer.writeValueAsBytes(amounts)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        sent = amounts;
        for (WebSocket connection : to) {
            if (connection.isOpen()) connection.send(frame);
        }
    }

    /** Answers the request when it is the jackpot's details, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, List<String> served) throws IOException {
        if (!path.endsWith("/AccountService/getJackpotDetails")) return false;
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).withNano(0);
        List<Object> details = new ArrayList<>();
        for (Object[] level : LEVELS) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("JId", JACKPOT);
            item.put("LId", level[0]);
            item.put("RId", round());
            item.put("LN", level[1]);
            item.put("MA", level[4]);
            item.put("ON", level[0]);
            item.put("IN", level[5]);
            if (level[6] != null) item.put("B", win((Object[]) level[6], now));
            if (level[7] != null) item.put("L", win((Object[]) level[7], now));
            details.add(item);
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("Result", 1);
        envelope.put("Data", details);
        served.add(path);
        OperatorServer.send(exchange, 200, envelope);
        return true;
    }

    private static Map<String, Object> win(Object[] win, LocalDateTime now) {
        return Map.of("A", win[0], "BId", win[1], "D", DATE.format(now.minusDays((int) win[2])));
    }
}
