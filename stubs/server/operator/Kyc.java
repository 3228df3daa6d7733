/*
 * Stand-in for the operator back end's identity documents (KYC) calls (not the operator's code):
 * a multipart POST to PlayerService/Kyc stores one document of the signed-in player, with the type
 * and option of its form parts and one page a file part, pending review; GET PlayerService/Kyc lists
 * the player's documents, filtered by the type, state and options asked for. The brand settings'
 * document feature offers the identity documents (passport, ID card). It also keeps each player's identification (the Zalvovik calls): her status
 * (Zalvovik/CheckClientStatus), unidentified until she sends her name, passport and taxpayer or insurance
 * number (Zalvovik/IdentifyToSimpleLevel), the taxpayer number of a passport she identified with
 * (Zalvovik/GetClientInn), and her category's service portal (Client/GetClientCategoryCustomSettings), a
 * page of the stand-in's own (/zalvovik/portal/{user name}) that shows her status and documents, as the
 * state's portal isn't here. A request with no signed-in player gets 401. Documents and identifications
 * are kept in memory for the run. OperatorServer hands each request to serve().
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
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
    /** The identification form that an unidentified player is shown (simple), and the state of an identified one. */
    private static final int SIMPLE_FORM = 2;
    private static final int REGISTERED_SIMPLE = 9;
    /** Each player's identification (by user name, lower case): name, passport, taxpayer number and state. */
    private static final Map<String, Map<String, Object>> IDENTIFIED = new ConcurrentHashMap<>();

    /** The documents page's texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"account", "identity", "Identity", "Identité"},
            {"account", "passportNumber", "Passport", "Passeport"},
            {"account", "idCard", "ID card", "Carte d'identité"},
            {"cashier", "pending", "Pending", "En attente"},
            {"account", "Portale", "Service portal", "Portail des services"},
            {"account", "passportDetails", "Passport details", "Données du passeport"},
            {"account", "textServicePortal", "Identify yourself on the service portal.", "Identifiez-vous sur le portail des services."}};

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
        if (path.startsWith("/zalvovik/portal/")) {
            portal(exchange, path.substring("/zalvovik/portal/".length()).toLowerCase());
            return true;
        }
        boolean zalvovik = path.contains("/Zalvovik/") || path.endsWith("/Client/GetClientCategoryCustomSettings");
        if (!path.endsWith("/PlayerService/Kyc") && !zalvovik) {
            return false;
        }
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        if (player == null) {
            Object[] reply = Accounts.unauthorized();
            OperatorServer.send(exchange, (int) reply[0], reply[1]);
            return true;
        }
        String userName = String.valueOf(player.get("userName")).toLowerCase();
        if (zalvovik) {
            identification(exchange, path, body, userName);
            return true;
        }
        List<Map<String, Object>> documents = DOCUMENTS.computeIfAbsent(userName, name -> new ArrayList<>());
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
            document.put("createdDate", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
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

    /** Answers a Zalvovik call (and the category's settings) from the player's identification, in the CU envelope. */
    private static void identification(HttpExchange exchange, String path, String body, String userName) throws IOException {
        Map<String, Object> identity = IDENTIFIED.get(userName);
        Object answer;
        String refused = null;
        if (path.endsWith("/CheckClientStatus")) {
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("State", identity == null ? 0 : REGISTERED_SIMPLE);
            status.put("Status", identity == null ? 0 : REGISTERED_SIMPLE);
            status.put("ShowIdentificationForm", identity == null ? SIMPLE_FORM : 0);
            status.put("NotificationText", identity == null ? "Identify yourself to deposit and withdraw" : "You are identified");
            answer = status;
        } else if (path.endsWith("/IdentifyToSimpleLevel")) {
            Map<?, ?> sent = body.isBlank() ? Map.of() : (Map<?, ?>) Json.read(body);
            boolean named = !blank(sent.get("FirstName")) && !blank(sent.get("LastName"));
            boolean passport = !blank(sent.get("DocumentSeries")) && !blank(sent.get("DocumentNumber"));
            if (!named || !passport || (blank(sent.get("Inn")) && blank(sent.get("Snils")))) {
                refused = "Give your name, passport and taxpayer or insurance number";
            } else {
                Map<String, Object> identified = new LinkedHashMap<>();
                sent.forEach((key, value) -> identified.put(String.valueOf(key), value));
                IDENTIFIED.put(userName, identified);
            }
            answer = refused == null ? "You are identified" : null;
        } else if (path.endsWith("/GetClientInn")) {
            Map<?, ?> sent = body.isBlank() ? Map.of() : (Map<?, ?>) Json.read(body);
            boolean same = identity != null && String.valueOf(sent.get("DocumentSeries")).equals(identity.get("DocumentSeries"))
                    && String.valueOf(sent.get("DocumentNumber")).equals(identity.get("DocumentNumber"));
            if (!same || blank(identity.get("Inn"))) refused = "No taxpayer number is known for this passport";
            answer = same ? identity.get("Inn") : null;
        } else if (path.endsWith("/CheckVerificationSession")) {
            answer = identity == null ? "Identify yourself to deposit and withdraw" : "You are identified";
        } else if (path.endsWith("/GetClientCategoryCustomSettings")) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("ClientCategoryId", 1);
            category.put("CategoryName", "Players");
            category.put("ShowOnWebsite", true);
            category.put("RedirectUrl", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/zalvovik/portal/" + userName);
            category.put("Translations", List.of());
            answer = category;
        } else {
            refused = "Unknown identification call";
            answer = null;
        }
        Map<String, Object> envelope = OperatorServer.platform(refused == null ? 0 : 1, null, answer);
        if (refused != null) envelope.put("Description", List.of(refused));
        OperatorServer.send(exchange, 200, envelope);
    }

    /** The service portal's page of a player: her identification and her documents with their states. */
    private static void portal(HttpExchange exchange, String userName) throws IOException {
        StringBuilder page = new StringBuilder("<html><body><h1>").append(userName).append("</h1><p>")
                .append(IDENTIFIED.containsKey(userName) ? "Identified" : "Not identified").append("</p><ul>");
        for (Map<String, Object> document : DOCUMENTS.getOrDefault(userName, List.of())) {
            page.append("<li>Document ").append(document.get("type")).append(": ")
                    .append(document.get("state").equals(PENDING) ? "Pending" : "Reviewed").append("</li>");
        }
        OperatorServer.html(exchange, 200, page.append("</ul></body></html>").toString());
    }

    private static boolean blank(Object value) {
        return value == null || String.valueOf(value).isBlank();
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
