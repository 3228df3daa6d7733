/*
 * Stand-in for the operator's back end (not the operator's code): the anti-money-laundering
 * declarations of the small server in stubs/server (the universal API's envelope). Each deposit
 * that the payments area keeps for a signed-in player waits for her declaration of where its money
 * comes from: Client/GetClientAMLData lists those deposits, Client/GetClientAMLDataTotals sums them,
 * Partner/GetPartnerAMLConfiguration gives the sources (the source of funds, mandatory, one choice:
 * its options or her own words) and their texts, and Client/SaveClientAMLDeclaration takes her
 * declaration of one deposit (its Id) or of all that wait (Id -1), once each source is a known option
 * or words of her own; a declared deposit no longer waits.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Declarations {

    /** The source of funds' type, and its options by id. */
    private static final int FUNDS = 1;
    private static final Map<Integer, String> OPTIONS = Map.of(1, "Salary", 2, "Savings", 3, "Winnings");
    /** The declaration texts by type: 3 the source's label, 4 its summary, 7 its own-words option. */
    private static final Map<Integer, String> TEXTS = Map.of(3, "Source of funds",
            4, "Where the money that you deposit comes from", 7, "Other");

    private static final String[][] LABELS = {
            {"cashier", "declaration", "Declarations", "Déclarations"},
            {"cashier", "declare", "Declare", "Déclarer"},
            {"cashier", "submitButton", "Submit", "Envoyer"},
            {"cashier", "declarationConfirmation", "Send this declaration?", "Envoyer cette déclaration ?"},
            {"general", "noResultText", "No results", "Aucun résultat"}};

    private final Accounts accounts;
    private final Payments payments;
    /** Each player's declared deposits: deposit id to the declared sources. */
    private final Map<String, Map<Object, List<?>>> declared = new ConcurrentHashMap<>();

    Declarations(Accounts accounts, Payments payments) {
        this.accounts = accounts;
        this.payments = payments;
    }

    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(LABELS, language, sections);
    }

    /** Answers the request when it is one of the declarations' calls, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, String posted, List<String> served) throws IOException {
        boolean config = path.endsWith("/Partner/GetPartnerAMLConfiguration");
        boolean list = path.endsWith("/Client/GetClientAMLData");
        boolean totals = path.endsWith("/Client/GetClientAMLDataTotals");
        boolean save = path.endsWith("/Client/SaveClientAMLDeclaration");
        if (!config && !list && !totals && !save) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (player == null && !config) {
            Object[] reply = Accounts.unauthorized();
            OperatorServer.send(exchange, (int) reply[0], reply[1]);
            return true;
        }
        Object answer;
        int code = 0;
        if (config) {
            answer = config();
        } else {
            String name = String.valueOf(player.get("userName")).toLowerCase();
            List<Map<String, Object>> waiting = waiting(name);
            if (list) {
                List<Object> entries = new ArrayList<>();
                for (Map<String, Object> deposit : waiting) {
                    entries.add(Map.of("Id", deposit.get("id"), "CreationDate", deposit.get("creationTime"), "Amount", deposit.get("amount")));
                }
                answer = Map.of("Entries", entries, "HasNext", false);
            } else if (totals) {
                answer = totals(waiting);
            } else {
                answer = save(name, waiting, (Map<?, ?>) Json.read(posted));
                if (answer == null) code = 1;
            }
        }
        Map<String, Object> envelope = OperatorServer.platform(code, null, answer);
        if (code != 0) envelope.put("Description", List.of("Choose where the money comes from."));
        if (code == 0) served.add(path);
        OperatorServer.send(exchange, code == 0 ? 200 : 400, envelope);
        return true;
    }

    /** The player's deposits that wait for her declaration, oldest first. */
    private List<Map<String, Object>> waiting(String name) {
        Set<Object> done = declared.getOrDefault(name, Map.of()).keySet();
        List<Map<String, Object>> waiting = new ArrayList<>();
        for (Map<String, Object> request : payments.requests(name)) {
            if ("deposit".equals(request.get("kind")) && !done.contains(request.get("id"))) waiting.add(request);
        }
        return waiting;
    }

    private static Map<String, Object> totals(List<Map<String, Object>> waiting) {
        double total = 0;
        for (Map<String, Object> deposit : waiting) total += (double) deposit.get("amount");
        Map<String, Object> totals = new LinkedHashMap<>();
        totals.put("TotalAmount", total);
        totals.put("TotalCount", waiting.size());
        totals.put("DeclarationPrompt", "Please declare where the money of your deposits comes from.");
        if (!waiting.isEmpty()) {
            totals.put("FromDate", waiting.get(0).get("creationTime"));
            totals.put("ToDate", waiting.get(waiting.size() - 1).get("creationTime"));
        }
        return totals;
    }

    private static Map<String, Object> config() {
        List<Object> options = new ArrayList<>();
        OPTIONS.forEach((id, name) -> options.add(Map.of("SourceType", FUNDS, "SourceId", id, "DefaultName", name)));
        List<Object> texts = new ArrayList<>();
        TEXTS.forEach((type, text) -> texts.add(Map.of("Type", type, "DefaultName", text)));
        Map<String, Object> funds = Map.of("SourceType", FUNDS, "Enable", true, "EnableCustomDeclaration", true,
                "AllowMultipleChoice", false, "IsMandatory", true);
        return Map.of("SourceConfigurations", List.of(funds), "Texts", texts, "SourceOptions", options);
    }

    /**
     * Declares the deposit that the request names (or every waiting one for Id -1) when each source is
     * the source of funds with a known option or words of her own; null when the declaration is refused.
     */
    private Object save(String name, List<Map<String, Object>> waiting, Map<?, ?> request) {
        List<?> sources = request.get("Sources") instanceof List ? (List<?>) request.get("Sources") : List.of();
        boolean valid = !sources.isEmpty();
        for (Object item : sources) {
            Map<?, ?> source = (Map<?, ?>) item;
            int id = source.get("SourceId") instanceof Number ? ((Number) source.get("SourceId")).intValue() : -1;
            valid &= source.get("SourceType") instanceof Number && ((Number) source.get("SourceType")).intValue() == FUNDS
                    && (OPTIONS.containsKey(id) || id == -1 && source.get("Value") != null && !String.valueOf(source.get("Value")).isBlank());
        }
        long id = request.get("Id") instanceof Number ? ((Number) request.get("Id")).longValue() : 0;
        List<Map<String, Object>> declaring = new ArrayList<>();
        for (Map<String, Object> deposit : waiting) {
            if (id == -1 || ((Number) deposit.get("id")).longValue() == id) declaring.add(deposit);
        }
        if (!valid || declaring.isEmpty()) return null;
        Map<Object, List<?>> mine = declared.computeIfAbsent(name, key -> new ConcurrentHashMap<>());
        for (Map<String, Object> deposit : declaring) mine.put(deposit.get("id"), sources);
        return Map.of();
    }
}
