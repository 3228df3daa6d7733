/*
 * Stand-in for the operator back end's account closure and dormant account calls (not the
 * operator's code): Account/Reasons lists the reasons a player may give for closing her account,
 * Account/VerificationCode sends a code to the email or mobile number given when it is the
 * player's own (type 9: the signed-in player's closure code; type 8: a dormant player's new dormant
 * code, with which her next login goes through), and DELETE Account/ closes the signed-in player's
 * account when its reason is listed and its code is the one sent, after which the accounts area
 * refuses her logins. A contact that isn't the player's and a wrong code are refused with 400 and
 * an error body. Codes are kept in memory for the run, one a contact. OperatorServer hands each
 * request to serve().
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Closure {

    /** The error codes of a contact that isn't the player's, of a wrong code and of an unlisted reason. */
    static final int WRONG_CONTACT = 10048;
    static final int WRONG_CODE = 2016;
    static final int WRONG_REASON = 10053;
    /** The code type of a dormant player's recovery (the closure's is 9). */
    static final int DORMANT = 8;
    /** The closure reasons by id: their translation keys, which the app shows by its own texts. */
    private static final Map<Integer, String> REASONS = new LinkedHashMap<>();
    private static final String[][] TEXTS = {
            {"account", "accountClosureSection", "Close account", "Fermer le compte"},
            {"account", "accountClosureWarningText", "Closing your account is final.", "La fermeture du compte est définitive."},
            {"account", "accountClosureFundsCheckbox", "I have withdrawn my funds", "J'ai retiré mes fonds"},
            {"account", "accountClosureButton", "Close account", "Fermer le compte"},
            {"account", "accountClosed", "Your account is closed.", "Votre compte est fermé."},
            {"account", "confirmationText", "We send you a code to confirm.", "Nous vous envoyons un code de confirmation."},
            {"account", "confirmationCodeButton", "Send code", "Envoyer le code"},
            {"account", "accountClosureReasonText2", "Other", "Autre"},
            {"account", "accountClosureReasonText3", "I don't have time", "Je n'ai pas le temps"},
            {"account", "accountClosureReasonText4", "I'm not interested in online gambling", "Les jeux en ligne ne m'intéressent pas"},
            {"account", "accountClosureReasonText5", "I'm not happy with your offers", "Vos offres ne me plaisent pas"},
            {"account", "accountClosureReasonText6", "I'm not happy with your services", "Vos services ne me plaisent pas"},
            {"account", "accountClosureReasonText7", "I want to play on your side", "Je veux jouer de votre côté"},
            {"account", "accountClosureReasonText8", "I prefer not to say", "Je préfère ne pas le dire"},
            {"login", "inactiveText", "Your account is dormant: recover it with a code.", "Votre compte est inactif : récupérez-le avec un code."},
            {"login", "inactiveButton", "Recover", "Récupérer"},
            {"login", "verificationButton", "Verify", "Vérifier"}};
    /** The code last sent to each email or mobile number (lower case). */
    private static final Map<String, String> SENT = new ConcurrentHashMap<>();
    /** Each player's closure code (by user name, lower case). */
    private static final Map<String, String> CLOSURE_CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        for (String key : List.of("Other", "DoNotHaveTime", "NotInterestedInOnlineGambling", "NotHappyWithYourOffers",
                "NotHappyWithYourServices", "WantToPlayOnYourSide", "PreferNotToSpecify")) {
            REASONS.put(REASONS.size() + 1, key);
        }
    }

    private Closure() {
    }

    /** The code last sent to this email or mobile number, or null (what the player receives). */
    public static String sentCode(String contact) {
        return SENT.get(contact.toLowerCase());
    }

    /** Adds the closure's and the dormant recovery's texts to the language's translation sections. */
    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** Answers a closure or dormant recovery call and returns true, or returns false for any other path. */
    static boolean serve(HttpExchange exchange, String path, String body, Accounts accounts) throws IOException {
        boolean reasons = path.endsWith("/Account/Reasons");
        boolean code = path.endsWith("/Account/VerificationCode");
        boolean close = path.endsWith("/Account/") && exchange.getRequestMethod().equals("DELETE");
        if (!reasons && !code && !close) return false;
        Map<?, ?> posted;
        try {
            posted = body.isBlank() ? Map.of() : (Map<?, ?>) Json.read(body);
        } catch (RuntimeException e) {
            posted = Map.of();
        }
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply;
        if (reasons) {
            List<Object> listed = new ArrayList<>();
            REASONS.forEach((id, key) -> listed.add(Map.of("id", id, "translationKey", key)));
            reply = new Object[] {200, listed};
        } else if (code && Integer.valueOf(DORMANT).equals(number(posted.get("type")))) {
            reply = sendDormantCode(posted, accounts);
        } else if (player == null) {
            reply = Accounts.unauthorized();
        } else {
            String name = String.valueOf(player.get("userName")).toLowerCase();
            reply = code ? sendClosureCode(name, player, posted) : close(name, posted, accounts);
        }
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    /** Sends a dormant player a new dormant code at her email or mobile number. */
    private static Object[] sendDormantCode(Map<?, ?> posted, Accounts accounts) {
        String contact = text(posted.get("emailOrMobile"));
        Map<String, Object> player = accounts.player(text(posted.get("UserName")));
        if (player == null || !isContactOf(player, contact)) {
            return Accounts.error(400, WRONG_CONTACT, "This email or mobile number isn't the account's", "");
        }
        String sent = newCode();
        if (!accounts.renewDormantCode(String.valueOf(player.get("userName")).toLowerCase(), sent)) {
            return Accounts.error(400, WRONG_CODE, "The account isn't dormant", "");
        }
        SENT.put(contact.toLowerCase(), sent);
        return new Object[] {200, Map.of("code", 0)};
    }

    /** Sends the signed-in player her closure code at her email or mobile number. */
    private static Object[] sendClosureCode(String name, Map<String, Object> player, Map<?, ?> posted) {
        String contact = text(posted.get("emailOrMobile"));
        if (!isContactOf(player, contact)) {
            return Accounts.error(400, WRONG_CONTACT, "This email or mobile number isn't the account's", "");
        }
        String sent = newCode();
        CLOSURE_CODES.put(name, sent);
        SENT.put(contact.toLowerCase(), sent);
        return new Object[] {200, Map.of("code", 0)};
    }

    /** Closes the signed-in player's account for a listed reason with the code sent to her. */
    private static Object[] close(String name, Map<?, ?> posted, Accounts accounts) {
        if (!REASONS.containsKey(number(posted.get("reason")))) {
            return Accounts.error(400, WRONG_REASON, "Choose a reason", "");
        }
        String sent = CLOSURE_CODES.get(name);
        if (sent == null || !sent.equals(text(posted.get("code")))) {
            return Accounts.error(400, WRONG_CODE, "The code is wrong", "");
        }
        CLOSURE_CODES.remove(name);
        accounts.close(name);
        return new Object[] {200, Map.of("code", 0)};
    }

    private static boolean isContactOf(Map<String, Object> player, String contact) {
        return !contact.isEmpty() && (contact.equalsIgnoreCase(String.valueOf(player.get("email")))
                || contact.equalsIgnoreCase(String.valueOf(player.get("mobileNumber"))));
    }

    private static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1_000_000));
    }

    private static Integer number(Object value) {
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value).trim();
    }
}
