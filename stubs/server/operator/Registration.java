/*
 * Stand-in for the operator back end's registration calls (not the operator's code): the form
 * (OperatorSettings.FORMS) and its choices, checking a form's values, registering a player from the
 * form, and the one-click registration (its form under app.stand-in.one-click) that makes up a user
 * name and password, and the one-click credentials sent by email or exported as a PDF of them. Players
 * are kept in memory for the run; a user name, email or mobile number that a player already has is refused with
 * 400 and the error body the app reads. OperatorServer hands each request to serve() first; a
 * registered player joins the accounts area's store, so that the player can sign in.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Registration {

    /** The registered players by id: the values their registration sent. */
    static final Map<Long, Map<String, Object>> PLAYERS = new ConcurrentHashMap<>();
    /** The error code that marks the form's fields whose value is taken. */
    static final int VALUE_TAKEN = 3509;
    private static final List<String> UNIQUE = List.of("UserName", "Email", "MobileNumber");
    private static final AtomicLong NEXT_ID = new AtomicLong(1000);
    private static final String FORM = "registrationForm";
    private static final String ONE_CLICK_FORM = "oneClickForm";

    private Registration() {
    }

    /** Answers a registration call and returns true, or returns false for any other path. */
    static boolean serve(HttpExchange exchange, String path, String body, Accounts accounts) throws IOException {
        Map<?, ?> posted;
        try {
            posted = body.isBlank() ? Map.of() : (Map<?, ?>) Json.read(body);
        } catch (RuntimeException e) {
            posted = Map.of();
        }
        if (path.endsWith("/Account/CheckData")) {
            String taken = taken(posted, accounts);
            if (taken != null) send(exchange, 400, error(taken)); else send(exchange, 200, Map.of("code", 0));
        } else if (path.endsWith("/Account/Register")) {
            String taken = taken(posted, accounts);
            if (taken != null) {
                send(exchange, 400, error(taken));
            } else if (blank(posted.get("Password")) || (blank(posted.get("UserName")) && blank(posted.get("Email")))) {
                send(exchange, 400, Map.of("code", 400, "message", "A user name or email and a password are required"));
            } else {
                send(exchange, 200, add(posted, accounts));
            }
        } else if (path.endsWith("/Account/OneClickRegister")) {
            Map<String, Object> player = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : posted.entrySet()) player.put(String.valueOf(entry.getKey()), entry.getValue());
            long id = NEXT_ID.incrementAndGet();
            player.put("UserName", "player" + id);
            player.put("Password", Long.toString(Math.abs((id * 7919L) ^ System.nanoTime()) % 100_000_000L + 10_000_000L));
            PLAYERS.put(id, player);
            join(player, accounts);
            send(exchange, 200, Map.of("id", id, "userName", player.get("UserName"), "password", player.get("Password")));
        } else if (path.endsWith("/UICustomization/GetControlsTree")
                && String.valueOf(exchange.getRequestURI().getQuery()).contains("topSection=10")) {
            // The form is asked for by its section's id and comes back under the section's name.
            send(exchange, 200, Map.of(FORM, Accounts.controlTree(FORM, OperatorSettings.FORMS.get(FORM))));
        } else if (path.endsWith("/UICustomization/OneClickRegistration")) {
            // One page: the group of the one-click form's fields (a check box for the terms).
            Map<?, ?> tree = Accounts.controlTree(ONE_CLICK_FORM, OperatorSettings.FORMS.get(ONE_CLICK_FORM));
            send(exchange, 200, tree.get("nestedControls"));
        } else if (path.endsWith("/ProjectSettings/GetRegistrationSettings")) {
            send(exchange, 200, settings());
        } else if (path.endsWith("/Account/SendOneClickCredentialsViaEmail")) {
            send(exchange, blank(posted.get("email")) ? 400 : 200, Map.of("code", 0));
        } else if (path.endsWith("/Account/ExportOneClickCredentialsPDF")) {
            if (blank(posted.get("credentials"))) {
                send(exchange, 400, Map.of("code", 400, "message", "No credentials to export"));
            } else {
                byte[] pdf = pdf(String.valueOf(posted.get("credentials")));
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(200, pdf.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(pdf);
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /** Whether the brand offers one-click registration (app.stand-in.one-click=true; off unless set). */
    static boolean oneClickEnabled() {
        return Boolean.getBoolean("app.stand-in.one-click");
    }

    /** The one-click form's buttons and its success page's save button: the registration section's texts. */
    static void addTexts(String language, Map<String, Object> sections) {
        @SuppressWarnings("unchecked")
        Map<String, Object> section = new LinkedHashMap<>((Map<String, Object>) sections.getOrDefault("registration", Map.of()));
        boolean fr = language.equals("fr");
        section.put("1clickButton", fr ? "Inscription en un clic" : "One-click registration");
        section.put("standardRegButton", fr ? "Inscription standard" : "Standard registration");
        section.put("savePDF", fr ? "Enregistrer en PDF" : "Save as PDF");
        sections.put("registration", section);
    }

    /** The form's choices: the countries (the first is the default) and the genders. */
    private static Map<String, Object> settings() {
        List<Object> countries = new ArrayList<>();
        OperatorSettings.COUNTRIES.forEach((code, name) -> countries.add(
                Map.of("id", countries.size() + 1, "name", name, "isoCode", code, "default", countries.isEmpty())));
        List<Object> genders = new ArrayList<>();
        OperatorSettings.GENDERS.forEach((id, name) -> genders.add(Map.of("id", id, "name", name)));
        return Map.of("countries", countries, "nationalities", countries, "genders", genders);
    }

    private static long add(Map<?, ?> posted, Accounts accounts) {
        Map<String, Object> player = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : posted.entrySet()) player.put(String.valueOf(entry.getKey()), entry.getValue());
        long id = NEXT_ID.incrementAndGet();
        PLAYERS.put(id, player);
        join(player, accounts);
        return id;
    }

    /** Puts the registered player in the accounts' store under the player data's field names. */
    private static void join(Map<String, Object> registered, Accounts accounts) {
        Map<String, Object> data = new LinkedHashMap<>();
        Object name = blank(registered.get("UserName")) ? registered.get("Email") : registered.get("UserName");
        data.put("userName", name);
        for (String field : List.of("FirstName", "LastName", "Email", "MobileNumber", "BirthDate", "Gender", "CountryCode")) {
            if (!blank(registered.get(field))) data.put(Character.toLowerCase(field.charAt(0)) + field.substring(1), registered.get(field));
        }
        accounts.add(data, String.valueOf(registered.get("Password")), null);
    }

    /** The first of the unique fields whose value a registered player (or the accounts' player of that name) already has, or null. */
    private static String taken(Map<?, ?> posted, Accounts accounts) {
        for (String key : UNIQUE) {
            Object value = posted.get(key);
            if (key.equals("UserName") && !blank(value) && accounts.player(String.valueOf(value)) != null) return key;
            if (!blank(value)) {
                for (Map<String, Object> player : PLAYERS.values()) {
                    if (String.valueOf(value).equalsIgnoreCase(String.valueOf(player.get(key)))) return key;
                }
            }
        }
        return null;
    }

    /** A one-page PDF document that shows the line of text (Helvetica, 12 points). */
    private static byte[] pdf(String line) {
        String text = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String content = "BT /F1 12 Tf 40 780 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, Object> error(String field) {
        return Map.of("code", VALUE_TAKEN, "message", field + " is already registered");
    }

    private static boolean blank(Object value) {
        return value == null || String.valueOf(value).isBlank();
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = Json.write(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
