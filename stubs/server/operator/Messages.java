/*
 * Stand-in for the operator's back end (not the operator's code): the messages area of the small
 * server in stubs/server. Each player's inbox is kept in memory for the run: the operator's messages
 * (a test posts them with fromOperator, as the back office would) and the player's own messages and
 * replies (Message/Send). Message/Get pages the inbox, Message/Messages gives a conversation,
 * Message/Read and Message/Delete act on the ids asked for (or on all), and Message/UnreadesCount
 * counts what is unread.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Messages {

    /** The sender types the app reads (MessageSenderType) and the states (MessageStatus.getByStatus). */
    private static final int CLIENT = 1;
    private static final int ADMIN = 2;
    private static final int READ = 0;
    private static final int UNREAD = 1;

    /** Each player's conversations, oldest first: id, title, body, creationTime, state, type, canAnswer, nestedMessages. */
    private static final Map<String, List<Map<String, Object>>> INBOXES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);
    /** The back end's time stamps, in UTC. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Accounts accounts;

    Messages(Accounts accounts) {
        this.accounts = accounts;
    }

    /** The operator writes to a player, who may answer; the new message is unread. */
    public static void fromOperator(String userName, String title, String body) {
        inbox(userName).add(message(null, title, body, ADMIN, UNREAD));
    }

    /** Answers the request when it is one of the messages area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, String posted, List<String> served) throws IOException {
        if (!path.contains("/Message/")) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply = player == null ? Accounts.unauthorized()
                : answer(path, exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Content-Type"),
                        posted, inbox(String.valueOf(player.get("userName"))));
        if (reply == null) return false;
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    private Object[] answer(String path, String rawQuery, String contentType, String posted, List<Map<String, Object>> inbox) {
        Map<String, List<String>> query = query(rawQuery);
        if (path.endsWith("/Message/Get")) {
            int skip = Integer.parseInt(first(query, "skipCount", "0"));
            int take = Integer.parseInt(first(query, "takeCount", "30"));
            List<Map<String, Object>> newest = new ArrayList<>(inbox);
            java.util.Collections.reverse(newest);
            List<Map<String, Object>> page = newest.subList(Math.min(skip, newest.size()), Math.min(skip + take, newest.size()));
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("count", newest.size());
            body.put("messages", page);
            body.put("hasNext", skip + page.size() < newest.size());
            return ok(body);
        }
        if (path.endsWith("/Message/UnreadesCount")) {
            return ok(inbox.stream().mapToLong(m -> conversation(m).stream().filter(n -> (int) n.get("state") == UNREAD).count()).sum());
        }
        if (path.endsWith("/Message/Messages")) {
            Map<String, Object> root = find(inbox, first(query, "id", ""));
            if (root == null) return Accounts.error(404, 404, "NotFound", "No such message.");
            return ok(conversation(root));
        }
        if (path.endsWith("/Message/Read") || path.endsWith("/Message/Delete")) {
            boolean all = Boolean.parseBoolean(first(query, "isAll", "false"));
            List<String> ids = query.getOrDefault("ids[]", List.of());
            for (Map<String, Object> root : inbox) {
                if (!all && !ids.contains(String.valueOf(root.get("id")))) continue;
                if (path.endsWith("/Read")) conversation(root).forEach(m -> m.put("state", READ));
                else inbox.remove(root);
            }
            return ok(Map.of("success", true));
        }
        if (path.endsWith("/Message/Send")) {
            Map<String, String> parts = multipart(contentType, posted);
            String subject = parts.getOrDefault("subject", "");
            String text = parts.getOrDefault("message", "");
            if (subject.isBlank() || text.isBlank()) return Accounts.error(400, 400, "BadRequest", "A message needs a subject and a text.");
            String parentId = parts.get("parentId");
            Map<String, Object> parent = parentId == null ? null : find(inbox, parentId);
            if (parentId != null && parent == null) return Accounts.error(404, 404, "NotFound", "No such message.");
            Map<String, Object> created = message(parent == null ? null : Integer.valueOf(parentId), subject, text, CLIENT, READ);
            if (parent == null) inbox.add(created);
            else nested(parent).add(created);
            return ok(created);
        }
        return null;
    }

    private static Map<String, Object> message(Integer parentId, String title, String body, int type, int state) {
        Map<String, Object> message = new ConcurrentHashMap<>();
        message.put("id", String.valueOf(NEXT_ID.getAndIncrement()));
        if (parentId != null) message.put("parentId", parentId);
        message.put("title", title);
        message.put("body", body);
        message.put("creationTime", TIME.format(Instant.now()));
        message.put("state", state);
        message.put("type", type);
        message.put("canAnswer", type == ADMIN);
        message.put("nestedMessages", new CopyOnWriteArrayList<Map<String, Object>>());
        return message;
    }

    private static List<Map<String, Object>> inbox(String userName) {
        return INBOXES.computeIfAbsent(userName.toLowerCase(), name -> new CopyOnWriteArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> nested(Map<String, Object> root) {
        return (List<Map<String, Object>>) root.get("nestedMessages");
    }

    /** A conversation: its first message, then the replies in the order they came. */
    private static List<Map<String, Object>> conversation(Map<String, Object> root) {
        List<Map<String, Object>> all = new ArrayList<>();
        all.add(root);
        all.addAll(nested(root));
        return all;
    }

    private static Map<String, Object> find(List<Map<String, Object>> inbox, String id) {
        return inbox.stream().filter(m -> String.valueOf(m.get("id")).equals(id)).findFirst().orElse(null);
    }

    private static String first(Map<String, List<String>> query, String key, String fallback) {
        List<String> values = query.get(key);
        return values == null || values.isEmpty() ? fallback : values.get(0);
    }

    /** The query's values by name; a repeated name (ids[]=a&ids[]=b) keeps each value. */
    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>())
                    .add(URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return query;
    }

    /** The text fields of a multipart/form-data body. */
    static Map<String, String> multipart(String contentType, String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return fields;
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            String key = part.substring(name + 6, part.indexOf('"', name + 6));
            String value = part.substring(split + 4);
            fields.put(key, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        return fields;
    }

    private static Object[] ok(Object body) {
        return new Object[] {200, body};
    }
}
