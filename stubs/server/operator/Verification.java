/*
 * Stand-in for the operator back end's email and mobile verification calls (not the operator's
 * code): ResendEmailVerification and ResendMobileVerification issue a code for the signed-in
 * player's email or mobile number (what the player receives), and Account/VerifyEmail and
 * Account/VerifyMobile mark that contact verified in the accounts area's store when the code is the
 * one issued. A wrong code is refused with 400 and an error body; a request with no signed-in player
 * gets 401. Codes are kept in memory for the run, one a contact, and a code is used once.
 * OperatorServer hands each request to serve().
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Verification {

    /** The error code of a wrong or used verification code. */
    static final int WRONG_CODE = 2016;
    /** The code issued to each email or mobile number (lower case). */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Verification() {
    }

    /** The code last issued to this email or mobile number and not yet used, or null (what the player receives). */
    public static String issuedCode(String contact) {
        return CODES.get(contact.toLowerCase());
    }

    /** The verify page's button and the personal details page's verify buttons: the general and account sections' texts. */
    static void addTexts(String language, Map<String, Object> sections) {
        @SuppressWarnings("unchecked")
        Map<String, Object> section = new LinkedHashMap<>((Map<String, Object>) sections.getOrDefault("general", Map.of()));
        section.put("confirmButton", language.equals("fr") ? "Confirmer" : "Confirm");
        sections.put("general", section);
        @SuppressWarnings("unchecked")
        Map<String, Object> account = new LinkedHashMap<>((Map<String, Object>) sections.getOrDefault("account", Map.of()));
        account.put("verifyEmailButton", language.equals("fr") ? "Vérifier l'e-mail" : "Verify email");
        account.put("verifyMobileButton", language.equals("fr") ? "Vérifier le mobile" : "Verify mobile");
        sections.put("account", account);
    }

    /** Answers a verification call and returns true, or returns false for any other path. */
    static boolean serve(HttpExchange exchange, String path, String body, Accounts accounts) throws IOException {
        boolean email = path.endsWith("/Account/ResendEmailVerification") || path.endsWith("/Account/VerifyEmail");
        boolean resend = path.endsWith("/Account/ResendEmailVerification") || path.endsWith("/Account/ResendMobileVerification");
        if (!email && !resend && !path.endsWith("/Account/VerifyMobile")) return false;
        Map<?, ?> posted;
        try {
            posted = body.isBlank() ? Map.of() : (Map<?, ?>) Json.read(body);
        } catch (RuntimeException e) {
            posted = Map.of();
        }
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply;
        if (player == null) {
            reply = Accounts.unauthorized();
        } else {
            String contact = String.valueOf(player.get(email ? "email" : "mobileNumber")).toLowerCase();
            if (resend) {
                CODES.put(contact, String.format("%06d", RANDOM.nextInt(1_000_000)));
                reply = new Object[] {200, Map.of("code", 0)};
            } else if (String.valueOf(posted.get("verificationCode")).equals(CODES.get(contact))) {
                CODES.remove(contact);
                player.put(email ? "isEmailVerified" : "isMobileNumberVerified", true);
                reply = new Object[] {200, Map.of("code", 0, "data", true)};
            } else {
                reply = Accounts.error(400, WRONG_CODE, "The verification code is wrong", "");
            }
        }
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }
}
