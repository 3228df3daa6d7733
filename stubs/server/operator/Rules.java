/*
 * Stand-in for the operator's back end (not the operator's code): the business rules area of the
 * small server in stubs/server. BusinessRule/GetRules answers the rules that the operator has set
 * up (a trigger such as LoginTrigger, conditions on the player, and a popup or page to show), and
 * Popup/Get?alias= the popup that a rule names. The operator starts with none; a test sets one up
 * with add().
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Rules {

    /** The operator's business rules, each as GetRules lists it (ruleId, name, type, conditions, actions). */
    private static final List<Map<String, Object>> RULES = new CopyOnWriteArrayList<>();

    /** The popups by alias, each as Popup/Get's data gives it. */
    private static final Map<String, Map<String, Object>> POPUPS = new ConcurrentHashMap<>();

    private Rules() {
    }

    /**
     * Sets up a rule on a login, for every player, that shows a popup at most once a day: its alias, title
     * and text, with the popup's "don't show again" switch.
     */
    public static void add(String alias, String title, String text) {
        RULES.add(Map.of("ruleId", RULES.size() + 1, "name", alias, "type", "LoginTrigger", "conditions", List.of(),
                "actions", List.of(Map.of("name", "ShowPopupAction",
                        "values", Map.of("popupList", alias, "period", 2, "maxCount", 1)))));
        POPUPS.put(alias, Map.of("name", alias, "alias", alias, "dontShowAgain", true,
                "uiPopupTemplate", Map.of("titleText", title, "paragraphText", text, "showImage", false, "actionButton", false)));
    }

    /** Answers the request when it asks for the rules or a popup, and tells whether it did. */
    static boolean handle(HttpExchange exchange, String path, Map<String, String> query, List<String> served) throws IOException {
        if (path.endsWith("/BusinessRule/GetRules")) {
            served.add(path);
            OperatorServer.send(exchange, 200, RULES);
            return true;
        }
        if (!path.endsWith("/Popup/Get")) return false;
        Map<String, Object> popup = POPUPS.get(query.get("alias"));
        if (popup == null) {
            OperatorServer.send(exchange, 404, Map.of("message", "No popup " + query.get("alias")));
        } else {
            served.add(path);
            OperatorServer.send(exchange, 200, Map.of("code", 0, "data", popup));
        }
        return true;
    }
}
