/*
 * Stand-in for the operator's back end (not the operator's code): the match chats of the small
 * server in stubs/server, which stand in for the chat service that a match's details open. It
 * answers AccountService/GetOnlineChat with the address of its own chat page of the match and of
 * the match's last message, keyed for the signed-in player, and serves that page: the players of a
 * match read its messages and write the next one (a form), and its script passes the bet that the
 * app shares (window.postMessage, the app's "sendToChat" body) back to the page, which keeps it
 * among the messages. Each match's messages are kept in memory for the run.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MatchChats {

    /** The chat pages' path under the server's address: /matchchat/{match}, and /matchchat/last. */
    static final String CHAT = "/matchchat/";

    /** Each match's messages, oldest first: id, author, newMessage, postingTime. */
    private static final Map<String, List<Map<String, Object>>> CHATS = new ConcurrentHashMap<>();
    /** The chat keys handed out, each to the player (user name) it writes for. */
    private static final Map<String, String> KEYS = new ConcurrentHashMap<>();

    private final Bets bets;

    MatchChats(Bets bets) {
        this.bets = bets;
    }

    /** Answers the request when it is one of the match chats', and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, String base,
                   List<String> served) throws IOException {
        if (path.endsWith("/AccountService/GetOnlineChat")) {
            String match = query.getOrDefault("eventId", "");
            if (!match.matches("\\d+")) return false;
            String player = bets.player(exchange.getRequestHeaders().getFirst("Authorization"));
            String key = "";
            if (player != null) {
                key = UUID.randomUUID().toString();
                KEYS.put(key, player);
            }
            Map<String, Object> chat = new LinkedHashMap<>();
            chat.put("OnlineChatUrl", base + CHAT + match + "?apiKey=" + key);
            chat.put("LastChatUrl", base + CHAT + "last?externalRoomId=" + match + "&apiKey=" + key);
            OperatorServer.send(exchange, 200, chat);
        } else if (path.equals(CHAT + "last")) {
            // The app posts the room and key as a form; the answer is the room's last message, or none.
            List<Map<String, Object>> messages = CHATS.getOrDefault(Accounts.form(posted).getOrDefault("externalRoomId", ""), List.of());
            OperatorServer.send(exchange, 200, messages.isEmpty() ? Map.of() : messages.get(messages.size() - 1));
        } else if (path.matches(CHAT + "\\d+")) {
            page(exchange, path.substring(CHAT.length()), KEYS.get(query.getOrDefault("apiKey", "")), posted);
        } else {
            return false;
        }
        served.add(path);
        return true;
    }

    /** The match's chat page, after adding the line or shared bet posted by its player, if any. */
    private static void page(HttpExchange exchange, String match, String player, String posted) throws IOException {
        List<Map<String, Object>> messages = CHATS.computeIfAbsent(match, id -> new CopyOnWriteArrayList<>());
        String said = null;
        if (posted.startsWith("{")) {
            said = shared((Map<?, ?>) Json.read(posted));
        } else if (!posted.isBlank()) {
            said = Accounts.form(posted).getOrDefault("line", "").trim();
        }
        if (player != null && said != null && !said.isEmpty()) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("id", messages.size() + 1);
            message.put("author", player);
            message.put("newMessage", said);
            message.put("postingTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC).format(Instant.now()));
            messages.add(message);
        }
        StringBuilder page = new StringBuilder("<html><head><title>Match chat</title></head><body><h1>Match chat</h1><ul>");
        for (Map<String, Object> message : messages) {
            page.append("<li><b>").append(Support.escape(String.valueOf(message.get("author")))).append("</b>: ")
                    .append(Support.escape(String.valueOf(message.get("newMessage")))).append("</li>");
        }
        page.append("</ul>");
        if (player != null) {
            // The bet list is the app's (its WatchersChannel bridge); the bet it shares comes back as a message.
            page.append("<form method=\"post\"><input name=\"line\"><button>Send</button></form>"
                    + "<button onclick=\"WatchersChannel.postMessage(JSON.stringify({body:{action:'showList'}}))\">Share a bet</button>"
                    + "<script>window.addEventListener('message',function(e){var x=new XMLHttpRequest();x.open('POST',location.href);"
                    + "x.onload=function(){location.reload();};x.send(JSON.stringify(e.data));});</script>");
        }
        OperatorServer.html(exchange, 200, page.append("</body></html>").toString());
    }

    /** A shared bet's line: its number, each pick (match, market, pick, odds) and its total odds; null if it holds no bet. */
    private static String shared(Map<?, ?> payload) {
        Object body = payload.get("body");
        Object bets = body instanceof Map ? ((Map<?, ?>) body).get("data") : null;
        if (!(bets instanceof List) || ((List<?>) bets).isEmpty()) return null;
        Map<?, ?> bet = (Map<?, ?>) ((List<?>) bets).get(0);
        StringBuilder line = new StringBuilder("Bet ").append(bet.get("barcode")).append(":");
        if (bet.get("positions") instanceof List) {
            for (Object pick : (List<?>) bet.get("positions")) {
                Map<?, ?> stake = (Map<?, ?>) pick;
                line.append(" ").append(stake.get("eventTitle")).append(", ").append(stake.get("outcomeGroupTitle"))
                        .append(" ").append(stake.get("outcomeTitle")).append(" @ ").append(stake.get("factorValue")).append(";");
            }
        }
        return line.append(" total odds ").append(bet.get("totalFactor")).toString();
    }
}
