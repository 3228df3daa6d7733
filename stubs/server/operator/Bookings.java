/*
 * Stand-in for the operator's back end (not the operator's code): the sportsbook's booked coupons,
 * in the small server in stubs/server. A slip's stakes are booked under a new booking number
 * (BettingService/BookStakesNew), and a booked coupon is loaded back by that number
 * (BettingService/GetCouponByBookingNumber): its stakes as the Sportsbook's catalogue has them now,
 * and its bet type. An unknown number, or a coupon none of whose matches is still on, is not found.
 * It adds the booked bets' sheet's texts to the sportsbook's translations.
 * The bookings are kept in memory for the run.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Bookings {

    /** The sportsbook's answer codes: 1 is success, 2 a refusal that the app shows. */
    private static final int SUCCESS = 1;
    private static final int NOT_FOUND = 2;

    /** The booked bets' sheet's texts (key, English, French), added to the sportsbook's translations. */
    private static final String[][] TEXTS = {
        {"bookedBetsPopUpName", "Booked bets", "Paris réservés"},
        {"bookingID", "Booking number", "Numéro de réservation"},
        {"bookedBetLoadBtn", "Load", "Charger"},
        {"bookIdError", "No bet is booked under this number.", "Aucun pari n'est réservé sous ce numéro."},
    };

    private final Sportsbook sportsbook;
    /** Each booking number's stake ids and bet type (the slip's server code). */
    private final Map<Long, List<Long>> stakes = new ConcurrentHashMap<>();
    private final Map<Long, Integer> betTypes = new ConcurrentHashMap<>();
    private final AtomicLong nextNumber = new AtomicLong(7_300_001);

    Bookings(Sportsbook sportsbook) {
        this.sportsbook = sportsbook;
    }

    static Map<String, Object> withTexts(String language, Map<String, Object> sport) {
        for (String[] text : TEXTS) sport.put(text[0], language.equals("fr") ? text[2] : text[1]);
        return sport;
    }

    /** Answers the request when it is one of the bookings', and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, String posted, List<String> served) throws IOException {
        Object[] reply;
        Map<?, ?> request = posted.trim().startsWith("{") ? (Map<?, ?>) Json.read(posted) : Map.of();
        if (path.endsWith("/BettingService/BookStakesNew")) {
            reply = book(request);
        } else if (path.endsWith("/BettingService/GetCouponByBookingNumber")) {
            reply = coupon(request.get("bookedNumber") instanceof Number ? ((Number) request.get("bookedNumber")).longValue() : 0);
        } else {
            return false;
        }
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    /** Books the slip's stakes that the catalogue has; a slip with none of them is refused (400). */
    private Object[] book(Map<?, ?> request) {
        List<Long> ids = new ArrayList<>();
        if (request.get("stakesItem") instanceof List) {
            for (Object item : (List<?>) request.get("stakesItem")) {
                Object id = ((Map<?, ?>) item).get("stakeId");
                if (id instanceof Number && sportsbook.bookedStake(((Number) id).longValue()) != null) {
                    ids.add(((Number) id).longValue());
                }
            }
        }
        if (ids.isEmpty()) return new Object[] {400, Map.of("StatusCode", 400)};
        long number = nextNumber.getAndIncrement();
        stakes.put(number, ids);
        betTypes.put(number, request.get("betType") instanceof Number ? ((Number) request.get("betType")).intValue() : 1);
        Map<String, Object> booked = new LinkedHashMap<>();
        booked.put("BookNumber", number);
        booked.put("BookDate", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()));
        booked.put("StatusCode", 200);
        return new Object[] {200, booked};
    }

    /** The coupon booked under the number, with its stakes as they stand now. */
    private Object[] coupon(long number) {
        List<Object> list = new ArrayList<>();
        for (long id : stakes.getOrDefault(number, List.of())) {
            Map<String, Object> stake = sportsbook.bookedStake(id);
            if (stake != null) list.add(stake);
        }
        if (list.isEmpty()) {
            Map<String, Object> envelope = OperatorServer.platform(NOT_FOUND, null, null);
            envelope.put("Message", "No coupon is booked under " + number + ".");
            return new Object[] {200, envelope};
        }
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("StakesList", list);
        coupon.put("BetType", betTypes.get(number));
        coupon.put("SystemIndex", 0);
        return new Object[] {200, OperatorServer.platform(SUCCESS, null, coupon)};
    }
}
