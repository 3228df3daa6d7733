/*
 * Stand-in for the operator's back end (not the operator's code): the complaints area of the small
 * server in stubs/server. A signed-in player files a complaint (POST PlayerComplaints, a multipart
 * form: a complaint with no description is refused) or has filed one elsewhere (a test calls
 * file, as the web site would); the area keeps each player's complaints in memory for the run and
 * answers their history (reportingsite/PlayerComplaints/History, newest first, paged) and each
 * complaint's details (reportingsite/PlayerComplaints/{id}).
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
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class Complaints {

    private static final String AREA = "/reportingsite/PlayerComplaints/";
    /** The back end's time stamps, in UTC. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    /** Each player's complaints, oldest first, as the details answer them. */
    private static final Map<String, List<Map<String, Object>>> FILED = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final Accounts accounts;

    Complaints(Accounts accounts) {
        this.accounts = accounts;
    }

    /** The complaint form's texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"forms", "complaintCategory", "Category", "Catégorie"},
            {"forms", "complaintFormBonus", "Bonus", "Bonus"},
            {"forms", "complaintFormWinnings", "Winnings", "Gains"},
            {"forms", "complaintFormFullName", "Full name", "Nom complet"},
            {"forms", "complaintFormDOB", "Date of birth", "Date de naissance"},
            {"forms", "complaintFormPassportID", "ID number", "Numéro d'identité"},
            {"forms", "complaintFormAddress", "Address", "Adresse"},
            {"forms", "complaintFormEmailAddress", "Email", "E-mail"},
            {"forms", "complaintFormReply", "Reply by", "Réponse par"},
            {"forms", "complaintFormEmailOption", "By email", "Par e-mail"},
            {"forms", "complaintFormLetterOption", "By letter", "Par courrier"},
            {"forms", "complaintFormDescription", "Your complaint", "Votre réclamation"},
            {"forms", "complaintFormAttachFile", "Attachment", "Pièce jointe"},
            {"general", "attachFileButton", "Attach a file", "Joindre un fichier"},
            {"forms", "complaintFormSendButton", "Send", "Envoyer"},
            {"forms", "complaintTitleHistory", "My complaints", "Mes réclamations"},
            {"forms", "complaintFormEmptyStateTitle", "No complaints yet", "Aucune réclamation"},
            {"forms", "complaintFormEmptyStateDescription", "The complaints that you file are listed here.", "Les réclamations que vous déposez s'affichent ici."},
            {"forms", "complaintFormReplyHistory", "Reply by", "Réponse par"},
            {"forms", "viewMoreButtonHistory", "View more", "Voir plus"},
            {"forms", "complaintFormDescriptionHistory", "Description", "Description"},
            {"forms", "complaintCategoryHistory", "Category", "Catégorie"},
            {"account", "success", "Done", "Fait"}};

    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** The player has filed a complaint (category as the app's list numbers them, 1 to 15). */
    public static void file(String userName, int category, String description) {
        Map<String, String> form = new LinkedHashMap<>();
        form.put("Category", String.valueOf(category));
        form.put("Description", description);
        filed(userName).add(complaint(form));
    }

    /** Answers the request when it is one of the complaints area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served)
            throws IOException {
        boolean filing = path.endsWith("/PlayerComplaints") && exchange.getRequestMethod().equals("POST");
        if (!filing && !path.contains(AREA)) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply = player == null ? Accounts.unauthorized()
                : answer(path, query, filing ? Messages.multipart(exchange.getRequestHeaders().getFirst("Content-Type"), posted) : null,
                        filed(String.valueOf(player.get("userName"))));
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    private static Object[] answer(String path, Map<String, String> query, Map<String, String> form, List<Map<String, Object>> mine) {
        if (form != null) {
            if (form.getOrDefault("Description", "").isBlank()) {
                return Accounts.error(400, 400, "BadRequest", "The complaint needs a description.");
            }
            mine.add(complaint(form));
            return new Object[] {200, Map.of()};
        }
        if (path.endsWith(AREA + "History")) {
            int page = Integer.parseInt(query.getOrDefault("pageId", "0"));
            int take = Integer.parseInt(query.getOrDefault("takeCount", "12"));
            List<Object> newest = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                Map<String, Object> complaint = mine.get(i);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("complaintId", complaint.get("complaintId"));
                item.put("category", complaint.get("category"));
                item.put("createdDate", complaint.get("createdDate"));
                item.put("description", complaint.get("description"));
                item.put("replyReceivingOption", complaint.get("email"));
                newest.add(item);
            }
            List<Object> pageItems = newest.subList(Math.min(page * take, newest.size()), Math.min((page + 1) * take, newest.size()));
            return new Object[] {200, Map.of("complaints", pageItems, "count", newest.size())};
        }
        String id = path.substring(path.indexOf(AREA) + AREA.length());
        for (Map<String, Object> complaint : mine) {
            if (String.valueOf(complaint.get("complaintId")).equals(id)) return new Object[] {200, complaint};
        }
        return Accounts.error(404, 404, "NotFound", "No such complaint.");
    }

    private static Map<String, Object> complaint(Map<String, String> form) {
        Map<String, Object> complaint = new LinkedHashMap<>();
        complaint.put("complaintId", NEXT_ID.getAndIncrement());
        complaint.put("category", Integer.parseInt(form.getOrDefault("Category", "15").trim()));
        complaint.put("replyChannel", Integer.parseInt(form.getOrDefault("ReplyChannel", "1").trim()));
        complaint.put("fullName", form.getOrDefault("FullName", ""));
        complaint.put("email", form.getOrDefault("Email", ""));
        complaint.put("address", form.getOrDefault("Address", ""));
        complaint.put("birthDate", form.getOrDefault("BirthDate", ""));
        complaint.put("documentNumber", form.getOrDefault("DocumentNumber", ""));
        complaint.put("description", form.get("Description"));
        // No file is kept: the stand-in has no document store.
        complaint.put("documentUrl", "");
        complaint.put("originalFileName", "");
        complaint.put("createdDate", TIME.format(Instant.now()));
        return complaint;
    }

    private static List<Map<String, Object>> filed(String userName) {
        return FILED.computeIfAbsent(userName.toLowerCase(), name -> new CopyOnWriteArrayList<>());
    }
}
