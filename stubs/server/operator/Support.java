/*
 * Stand-in for the operator's back end (not the operator's code): the support area of the small
 * server in stubs/server. A signed-in player books a call back (Client/CreateCallRequest) for a
 * time slot and a phone number; the area checks the request and keeps each player's bookings in
 * memory for the run, for the support team (and tests) to read. It also serves the support chat's
 * page (the general config's liveChat url): a visitor's lines, named by the query's first and last
 * name (a guest otherwise), are kept and shown back, and a form posts the next one.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Support {

    /** Each player's booked calls, oldest first: CallTimeFrom, CallTimeTo, Reason, MobileNumber. */
    private static final Map<String, List<Map<?, ?>>> CALLS = new ConcurrentHashMap<>();

    /** The chat page's path under the server's address. */
    static final String CHAT = "/support/chat";
    /** Each visitor's chat lines, oldest first. */
    private static final Map<String, List<String>> CHATS = new ConcurrentHashMap<>();

    private final Accounts accounts;

    Support(Accounts accounts) {
        this.accounts = accounts;
    }

    /** The texts of the profile's call-back entry: section, key, English, French. */
    private static final String[][] TEXTS = {{"general", "requestACall", "Book a call", "R\u00e9server un appel"}};

    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** The calls the player has booked so far, oldest first. */
    public static List<Map<?, ?>> calls(String userName) {
        return List.copyOf(CALLS.getOrDefault(userName.toLowerCase(), List.of()));
    }

    /** Answers the request when it is one of the support area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served)
            throws IOException {
        if (path.equals(CHAT)) {
            chat(exchange, query, posted);
            served.add(path);
            return true;
        }
        if (!path.endsWith("/Client/CreateCallRequest")) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (player == null) {
            Object[] reply = Accounts.unauthorized();
            OperatorServer.send(exchange, (int) reply[0], reply[1]);
            return true;
        }
        // The back end reads the request's names in any case, as the app writes them.
        Map<String, Object> call = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (!posted.isBlank()) ((Map<?, ?>) Json.read(posted)).forEach((name, value) -> call.put(String.valueOf(name), value));
        String refused = refusal(call);
        if (refused == null) {
            CALLS.computeIfAbsent(String.valueOf(player.get("userName")).toLowerCase(), name -> new CopyOnWriteArrayList<>())
                    .add(call);
            served.add(path);
        }
        OperatorServer.send(exchange, 200, refused == null
                ? OperatorServer.platform(true) : OperatorServer.platform(1, refused, null));
        return true;
    }

    private static void chat(HttpExchange exchange, Map<String, String> query, String posted) throws IOException {
        String visitor = (query.getOrDefault("firstName", "") + " " + query.getOrDefault("lastName", "")).trim();
        List<String> lines = CHATS.computeIfAbsent(visitor.isEmpty() ? "Guest" : visitor, name -> new CopyOnWriteArrayList<>());
        String line = Accounts.form(posted).getOrDefault("line", "").trim();
        if (!line.isEmpty()) lines.add(line);
        StringBuilder page = new StringBuilder("<html><head><title>Support chat</title></head><body><h1>Support chat</h1><p>Hello "
                + escape(visitor.isEmpty() ? "Guest" : visitor) + ", how can we help?</p><ul>");
        for (String said : lines) page.append("<li>").append(escape(said)).append("</li>");
        page.append("</ul><form method=\"post\"><input name=\"line\"><button>Send</button></form></body></html>");
        OperatorServer.html(exchange, 200, page.toString());
    }

    /** The text as it reads in a page (HTML's &, < and > escaped). */
    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Why the booking can't be taken, or null: a number to call and a slot that ends after it starts. */
    private static String refusal(Map<?, ?> call) {
        String number = String.valueOf(call.get("MobileNumber"));
        if (call.get("MobileNumber") == null || number.replaceAll("[^0-9]", "").length() < 6) {
            return "A phone number is needed.";
        }
        try {
            LocalDateTime from = LocalDateTime.parse(String.valueOf(call.get("CallTimeFrom")).substring(0, 19));
            LocalDateTime to = LocalDateTime.parse(String.valueOf(call.get("CallTimeTo")).substring(0, 19));
            return to.isAfter(from) ? null : "The call's time slot is not valid.";
        } catch (RuntimeException e) {
            return "The call's time slot is not valid.";
        }
    }
}
