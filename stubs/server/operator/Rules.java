/*
 * Stand-in for the operator's back end (not the operator's code): the business rules area of the
 * small server in stubs/server. BusinessRule/GetRules answers the rules that the operator has set
 * up (a trigger such as LoginTrigger, conditions on the player, and a popup or page to show); this
 * operator has set up none, so after a login the app finds no rule and shows its other dialogs.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;

final class Rules {

    /** The operator's business rules, each as GetRules lists it (ruleId, name, type, conditions, actions). */
    static final List<Map<String, Object>> RULES = List.of();

    private Rules() {
    }

    /** Answers the request when it asks for the rules, and tells whether it did. */
    static boolean handle(HttpExchange exchange, String path, List<String> served) throws IOException {
        if (!path.endsWith("/BusinessRule/GetRules")) return false;
        served.add(path);
        OperatorServer.send(exchange, 200, RULES);
        return true;
    }
}
