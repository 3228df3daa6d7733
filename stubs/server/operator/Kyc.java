/*
 * Stand-in for the operator back end's identity documents (KYC) calls (not the operator's code):
 * a multipart POST to PlayerService/Kyc stores one document of the signed-in player, with the type
 * and option of its form parts and one page a file part, pending review; GET PlayerService/Kyc lists
 * the player's documents, filtered by the type, state and options asked for. The brand settings'
 * document feature offers the identity documents (passport, ID card). A request with no signed-in
 * player gets 401. Documents are kept in memory for the run. OperatorServer hands each request to
 * serve().
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Kyc {

    /** A new document's state: pending review. */
    static final int PENDING = 1;
    /** The documents of each player (by user name, lower case), oldest first. */
    private static final Map<String, List<Map<String, Object>>> DOCUMENTS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    /** The documents page's texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"account", "identity", "Identity", "Identité"},
            {"account", "passportNumber", "Passport", "Passeport"},
            {"account", "idCard", "ID card", "Carte d'identité"},
            {"cashier", "pending", "Pending", "En attente"}};

    private Kyc() {
    }

    /** Adds the documents page's texts to the language's translation sections. */
    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** The brand settings' features with the document feature (identity documents, one page each). */
    static void addFeatures(Map<String, Object> settings) {
        @SuppressWarnings("unchecked")
        Map<String, Object> features = new LinkedHashMap<>((Map<String, Object>) settings.getOrDefault("features", Map.of()));
        features.put("document", Map.of("enabled", true,
                "identity", Map.of("enabled", true, "passport", true, "idCard", true),
                "documentPageCount", Map.of("passport", 1, "idCard", 1)));
        settings.put("features", features);
    }

    /** Answers a KYC call and returns true, or returns false for any other path. */
    static boolean serve(HttpExchange exchange, String path, String body, Map<String, String> query, Accounts accounts)
            throws IOException {
        if (!path.endsWith("/PlayerService/Kyc")) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (player == null) {
            Object[] reply = Accounts.unauthorized();
            OperatorServer.send(exchange, (int) reply[0], reply[1]);
            return true;
        }
        List<Map<String, Object>> documents = DOCUMENTS.computeIfAbsent(
                String.valueOf(player.get("userName")).toLowerCase(), name -> new ArrayList<>());
        if ("POST".equals(exchange.getRequestMethod())) {
            Map<String, String> fields = new LinkedHashMap<>();
            int pages = parts(exchange.getRequestHeaders().getFirst("Content-Type"), body, fields);
            if (pages == 0 || !fields.containsKey("Type")) {
                Object[] reply = Accounts.error(400, 400, "Attach the document's files", "");
                OperatorServer.send(exchange, (int) reply[0], reply[1]);
                return true;
            }
            Map<String, Object> document = new LinkedHashMap<>();
            document.put("id", NEXT_ID.getAndIncrement());
            document.put("type", Integer.parseInt(fields.get("Type")));
            document.put("option", Integer.parseInt(fields.getOrDefault("Option", "0")));
            document.put("state", PENDING);
            document.put("createdDate", LocalDateTime.now().withNano(0).toString());
            document.put("pages", pages);
            synchronized (documents) {
                documents.add(document);
            }
            OperatorServer.send(exchange, 200, Map.of("id", document.get("id")));
            return true;
        }
        List<Map<String, Object>> listed = new ArrayList<>();
        synchronized (documents) {
            for (Map<String, Object> document : documents) {
                if (matches(query.get("type"), document.get("type")) && matches(query.get("state"), document.get("state"))
                        && matches(query.get("options"), document.get("option"))) {
                    listed.add(document);
                }
            }
        }
        OperatorServer.send(exchange, 200, listed);
        return true;
    }

    private static boolean matches(String asked, Object value) {
        return asked == null || asked.isEmpty() || asked.equals(String.valueOf(value));
    }

    /** Puts a multipart body's form fields into fields and returns how many file parts it has. */
    private static int parts(String contentType, String body, Map<String, String> fields) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return 0;
        int files = 0;
        for (String part : body.split("--" + contentType.substring(at + "boundary=".length()).trim())) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String headers = part.substring(0, end);
            int name = headers.indexOf("name=\"");
            if (name < 0) continue;
            if (headers.contains("filename=")) {
                files++;
            } else {
                String field = headers.substring(name + 6, headers.indexOf('"', name + 6));
                fields.put(field, part.substring(end + 4).trim());
            }
        }
        return files;
    }
}
