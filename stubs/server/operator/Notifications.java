/*
 * Stand-in for the operator's back end (not the operator's code): the push-notification history of
 * the small server in stubs/server. Each player's pushes are kept in memory for the run (a test
 * sends them with push, as the back office would); Client/GetPushNotificationsByClient pages them,
 * newest first, narrowed to a status when one is asked for, and Client/UpdatePushNotificationsToRead
 * marks one (its Id) or all of them read.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Notifications {

    /** The statuses the app reads (NotificationStatus). */
    private static final int SENT = 2;
    private static final int READ = 6;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    /** Each player's pushes, oldest first. */
    private static final Map<String, List<Map<String, Object>>> SENT_TO = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final Accounts accounts;

    Notifications(Accounts accounts) {
        this.accounts = accounts;
    }

    /** The back office has sent the player a push. */
    public static void push(String userName, String title, String body) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("Id", NEXT_ID.getAndIncrement());
        item.put("UpdateDate", LocalDateTime.now().format(TIME));
        item.put("Status", SENT);
        item.put("Title", title);
        item.put("Body", body);
        pushes(userName).add(item);
    }

    /** Answers the request when it is one of the area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, String posted, List<String> served) throws IOException {
        boolean history = path.endsWith("/Client/GetPushNotificationsByClient");
        if (!history && !path.endsWith("/Client/UpdatePushNotificationsToRead")) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (player == null) {
            Object[] reply = Accounts.unauthorized();
            OperatorServer.send(exchange, (int) reply[0], reply[1]);
            return true;
        }
        List<Map<String, Object>> mine = pushes(String.valueOf(player.get("userName")));
        Map<?, ?> request = posted.isBlank() ? Map.of() : (Map<?, ?>) Json.read(posted);
        Map<String, Object> envelope = OperatorServer.platform(history ? page(mine, request) : markRead(mine, request.get("Id")));
        served.add(path);
        OperatorServer.send(exchange, 200, envelope);
        return true;
    }

    private static Map<String, Object> page(List<Map<String, Object>> mine, Map<?, ?> request) {
        Object status = request.get("Status");
        int count = request.get("Count") == null ? 12 : ((Number) request.get("Count")).intValue();
        int page = request.get("Page") == null ? 1 : ((Number) request.get("Page")).intValue();
        List<Map<String, Object>> chosen = new ArrayList<>();
        int unread = 0;
        for (int i = mine.size() - 1; i >= 0; i--) {
            Map<String, Object> item = mine.get(i);
            if ((int) item.get("Status") != READ) unread++;
            if (status == null || ((Number) status).intValue() == (int) item.get("Status")) chosen.add(item);
        }
        int from = Math.min(chosen.size(), Math.max(0, page - 1) * count);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("Items", new ArrayList<>(chosen.subList(from, Math.min(chosen.size(), from + count))));
        answer.put("TotalUnread", unread);
        return answer;
    }

    private static boolean markRead(List<Map<String, Object>> mine, Object id) {
        boolean marked = false;
        for (Map<String, Object> item : mine) {
            if (id == null || ((Number) id).longValue() == (long) item.get("Id")) {
                item.put("Status", READ);
                marked = true;
            }
        }
        return marked;
    }

    private static List<Map<String, Object>> pushes(String userName) {
        return SENT_TO.computeIfAbsent(userName.toLowerCase(), name -> new CopyOnWriteArrayList<>());
    }
}
