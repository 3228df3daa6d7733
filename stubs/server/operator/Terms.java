/*
 * Stand-in for the operator's back end (not the operator's code): the terms and conditions area of
 * the small server in stubs/server. The brand settings name the date from which the current terms
 * hold (agreementStartDate; a run sets it with the app.stand-in.agreement-start property, else there
 * is none and every player counts as agreed); a signed-in player answers them (POST
 * PlayerService/LegalAgreement, {"accepted": true or false}), and an acceptance is kept on the
 * player as acceptedAgreementDate, which GetPlayerData then answers.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

public final class Terms {

    /** The player's acceptance, as the back end stamps it (with milliseconds, in UTC). */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Accounts accounts;

    Terms(Accounts accounts) {
        this.accounts = accounts;
    }

    /** The sheet's texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"general", "termsAndConditionsText", "Terms and conditions", "Conditions générales"},
            {"general", "acceptButton", "Accept", "Accepter"},
            {"general", "declineButton", "Decline", "Refuser"},
            {"account", "termsAndConditionsText2Apps", "Our terms have changed. Please read and accept them to go on.",
                    "Nos conditions ont changé. Veuillez les lire et les accepter pour continuer."}};

    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** The brand settings' start date of the current terms, when a run sets one. */
    static Map<String, Object> brandSettings() {
        String start = System.getProperty("app.stand-in.agreement-start");
        return start == null ? Map.of() : Map.of("agreementStartDate", start);
    }

    /** Answers the request when it is the player's answer to the terms, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, String posted, List<String> served) throws IOException {
        if (!path.endsWith("/PlayerService/LegalAgreement")) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply;
        if (player == null) {
            reply = Accounts.unauthorized();
        } else if (Boolean.TRUE.equals(((Map<?, ?>) Json.read(posted)).get("accepted"))) {
            player.put("acceptedAgreementDate", TIME.format(Instant.now()));
            reply = new Object[] {200, Map.of("code", 0, "message", "The terms are accepted.")};
        } else {
            reply = new Object[] {200, Map.of("code", 0, "message", "The terms are declined.")};
        }
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }
}
