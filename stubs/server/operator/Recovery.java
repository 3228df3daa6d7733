/*
 * Stand-in for the operator back end's user name and password recovery calls (not the operator's
 * code): Account/ForgotUserName sends the player whose email or mobile number was given their user
 * name (kept as the last message to that contact), Account/ForgotPassword issues a reset code for
 * the player whose user name, email or mobile number was given, and Account/RecoverPassword sets the
 * new password in the accounts area's store when the code is the one issued and the confirmation
 * matches. An unknown contact and a wrong code are refused with 400 and an error body. Codes are kept
 * in memory for the run, one a player, and a code is used once. OperatorServer hands each request to
 * serve().
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Recovery {

    /** The error code of an unknown player and of a wrong or used reset code. */
    static final int NOT_FOUND = 2003;
    static final int WRONG_CODE = 2016;
    /** The reset code issued to each player (by user name, lower case). */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private Recovery() {
    }

    /** The contact each code was asked for with, to its player's user name. */
    private static final Map<String, String> CONTACTS = new ConcurrentHashMap<>();

    /** The reset code last issued through this email or mobile number and not yet used, or null (what the player receives). */
    public static String issuedCode(String contact) {
        String name = CONTACTS.get(contact.toLowerCase());
        return name == null ? null : CODES.get(name);
    }

    /** The user name last sent to each email or mobile number (lower case). */
    private static final Map<String, String> SENT_NAMES = new ConcurrentHashMap<>();

    /** The user name the stand-in sent to this email or mobile number, or null (what the player receives). */
    public static String sentUserName(String contact) {
        return SENT_NAMES.get(contact.toLowerCase());
    }

    /** Answers a recovery call and returns true, or returns false for any other path. */
    static boolean serve(HttpExchange exchange, String path, String body, Accounts accounts) throws IOException {
        boolean forgot = path.endsWith("/Account/ForgotPassword");
        boolean userName = path.endsWith("/Account/ForgotUserName");
        if (!forgot && !userName && !path.endsWith("/Account/RecoverPassword")) return false;
        Map<?, ?> posted;
        try {
            posted = body.isBlank() ? Map.of() : (Map<?, ?>) Json.read(body);
        } catch (RuntimeException e) {
            posted = Map.of();
        }
        Object[] reply = userName ? userName(posted, accounts) : forgot ? forgot(posted, accounts) : recover(posted, accounts);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    private static Object[] userName(Map<?, ?> posted, Accounts accounts) {
        String contact = text(posted.get("EmailOrMobile"));
        String name = contact.isEmpty() ? null : accounts.nameFor(contact);
        if (name == null) return Accounts.error(400, NOT_FOUND, "No player with this email or mobile number", "");
        SENT_NAMES.put(contact.toLowerCase(), String.valueOf(accounts.player(name).get("userName")));
        return new Object[] {200, Map.of("code", 0)};
    }

    private static Object[] forgot(Map<?, ?> posted, Accounts accounts) {
        String contact = text(posted.get("EmailOrMobile"));
        if (contact.isEmpty()) contact = text(posted.get("UserName"));
        String name = contact.isEmpty() ? null : accounts.nameFor(contact);
        if (name == null) return Accounts.error(400, NOT_FOUND, "No player with this email or mobile number", "");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(name, code);
        CONTACTS.put(contact.toLowerCase(), name);
        return new Object[] {200, Map.of("code", 0)};
    }

    private static Object[] recover(Map<?, ?> posted, Accounts accounts) {
        String contact = text(posted.get("emailOrMobile"));
        String name = accounts.nameFor(contact.isEmpty() ? text(posted.get("userName")) : contact);
        String password = text(posted.get("password"));
        if (name == null || !text(posted.get("resetCode")).equals(CODES.get(name))) {
            return Accounts.error(400, WRONG_CODE, "The reset code is wrong", "");
        }
        if (password.isEmpty() || !password.equals(text(posted.get("confirmPassword")))) {
            return Accounts.error(400, WRONG_CODE, "The passwords don't match", "");
        }
        CODES.remove(name);
        accounts.setPassword(name, password);
        return new Object[] {200, Map.of("code", 0)};
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value).trim();
    }
}
