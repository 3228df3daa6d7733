/*
 * Stand-in for the operator's back end (not the operator's code): the accounts area of the small
 * server in stubs/server. It keeps the players in memory for the run (the known player of
 * OperatorSettings to start with; registration adds to the store through add()), signs them in at
 * the platform's token endpoint (password and refresh grants) and answers the signed-in player's
 * data, the profile settings, the profile edits and the login and account control trees. Errors go
 * out as the app's error handling reads them: a status code with a body of code, message and
 * error_description (APIError, BaseNewPlatResponse).
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Accounts {

    /** The back end's code for a dormant account: the player signs in again with the dormant code. */
    static final int DORMANT = 10006;
    /** The code of a player whose name the store doesn't hold (the message is the app's error key). */
    static final int CLIENT_NOT_FOUND = 2003;
    /** The code of a wrong password. */
    static final int WRONG_PASSWORD = 2004;
    /** The codes of a login that needs the authenticator's code (tfacode) as its second step, and of a wrong code. */
    static final int TWO_FACTOR_CODE_NEEDED = 2175;
    static final int TWO_FACTOR_CODE_WRONG = 304;
    /** The code of a login refused while the player's self-exclusion lasts. */
    static final int SELF_EXCLUDED = 2009;
    /** The code of a login to an account that its player closed. */
    static final int ACCOUNT_CLOSED = 2013;

    /** The player's data by user name (lower case), in the fields of the app's player data response. */
    private final Map<String, Map<String, Object>> players = new ConcurrentHashMap<>();
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** The dormant code each dormant player must give to sign in. */
    private final Map<String, String> dormantCodes = new ConcurrentHashMap<>();
    /** Until when each self-excluded player may not sign in (the limits area sets it). */
    private final Map<String, LocalDateTime> excludedUntil = new ConcurrentHashMap<>();
    /** The players who closed their accounts (Closure): their logins are refused. */
    private final Set<String> closed = ConcurrentHashMap.newKeySet();
    /** Access token and refresh token to the user name they were issued to. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Each player's notification choices: topic group id to channel to on. */
    private final Map<String, Map<String, Map<String, Boolean>>> notifications = new ConcurrentHashMap<>();
    /** Authenticator keys issued and not yet turned on, and those turned on, by user name. */
    private final Map<String, String> pendingKeys = new ConcurrentHashMap<>();
    private final Map<String, String> authenticatorKeys = new ConcurrentHashMap<>();
    /**
     * Each player's active sessions by device key (in the fields of the sessions answer), the logins
     * that the history lists, and the session that each token was issued to.
     */
    private final Map<String, Map<String, Map<String, Object>>> sessions = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> logins = new ConcurrentHashMap<>();
    private final Map<String, String> tokenSessions = new ConcurrentHashMap<>();
    private final AtomicLong nextSessionId = new AtomicLong(1);
    /** Each player's passkeys by id (the known player's from OperatorSettings to start with). */
    private final Map<String, Map<Integer, Map<String, Object>>> passkeys = new ConcurrentHashMap<>();
    private final AtomicLong nextPasskeyId = new AtomicLong(1);
    /** Each player's balance in the accounts' currency. */
    private final Map<String, Double> balances = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(OperatorSettings.KNOWN_PLAYER_ID);

    Accounts() {
        add(new LinkedHashMap<>(OperatorSettings.KNOWN_PLAYER), OperatorSettings.KNOWN_PLAYER_PASSWORD, null);
        balances.put(String.valueOf(OperatorSettings.KNOWN_PLAYER.get("userName")), OperatorSettings.KNOWN_PLAYER_BALANCE);
        for (String name : OperatorSettings.KNOWN_PLAYER_PASSKEYS) addPasskey(String.valueOf(OperatorSettings.KNOWN_PLAYER.get("userName")), name);
        // A run that sets app.stand-in.dormant makes that player dormant until she gives the code that her recovery sends.
        String dormant = System.getProperty("app.stand-in.dormant");
        if (dormant != null) dormantCodes.put(dormant.toLowerCase(), UUID.randomUUID().toString());
    }

    /**
     * Adds a player with the data given (the player data response's fields; userName is required)
     * and returns the stored data with its new id. A dormant code makes the account dormant.
     */
    Map<String, Object> add(Map<String, Object> data, String password, String dormantCode) {
        String name = String.valueOf(data.get("userName")).toLowerCase();
        Map<String, Object> player = new LinkedHashMap<>(data);
        player.put("id", nextId.getAndIncrement());
        player.putIfAbsent("currencyId", OperatorSettings.CURRENCY);
        player.putIfAbsent("languageId", OperatorSettings.DEFAULT_LANGUAGE);
        player.putIfAbsent("state", 1);
        players.put(name, player);
        passwords.put(name, password);
        if (dormantCode != null) dormantCodes.put(name, dormantCode);
        return player;
    }

    /** The stored data of the player with this user name, or null. */
    Map<String, Object> player(String name) {
        return players.get(name.toLowerCase());
    }

    /** The user name of the player whose user name, email or mobile number this is, or null. */
    String nameFor(String contact) {
        for (Map.Entry<String, Map<String, Object>> player : players.entrySet()) {
            for (String field : List.of("userName", "email", "mobileNumber")) {
                if (contact.equalsIgnoreCase(String.valueOf(player.getValue().get(field)))) return player.getKey();
            }
        }
        return null;
    }

    void setPassword(String name, String password) {
        passwords.put(name.toLowerCase(), password);
    }

    /** Answers the request when it is one of the accounts area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served)
            throws IOException {
        Object[] reply = answer(path, query, posted, exchange.getRequestHeaders().getFirst("Authorization"),
                exchange.getRemoteAddress().getAddress().getHostAddress());
        if (reply == null) return false;
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    /** The status and body of the answer, or null when the path isn't the accounts area's. */
    private Object[] answer(String path, Map<String, String> query, String posted, String authorization, String ip) {
        if (path.endsWith("/platform/token")) {
            return token(form(posted), ip);
        }
        if (path.endsWith("/PlayerService/Account/GetPlayerData")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : ok(player);
        }
        if (path.endsWith("/PlayerService/Account/LoginPlayerInfo")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : ok(lastLogin(String.valueOf(player.get("userName")).toLowerCase()));
        }
        if (path.endsWith("/Account/PlayerWallets")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : ok(wallets(player));
        }
        if (path.endsWith("/TransactionSiteService/Account/AccountBalance")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : ok(Map.of("availableBalance", wallets(player).get("availableBalance"),
                    "currencyId", player.get("currencyId"), "errorCode", 0));
        }
        if (path.endsWith("/Account/EditProfile")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : editProfile(player, json(posted));
        }
        if (path.endsWith("/Account/ChangePassword")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : changePassword(player, json(posted));
        }
        if (path.endsWith("/Account/NotificationPreferencesSettings")) {
            Map<String, Object> player = signedIn(authorization);
            if (player == null) return unauthorized();
            Map<String, Map<String, Boolean>> chosen = notifications.computeIfAbsent(
                    String.valueOf(player.get("userName")).toLowerCase(), name -> new ConcurrentHashMap<>());
            return posted.isBlank() ? ok(notificationPreferences(chosen)) : saveNotificationPreferences(chosen, json(posted));
        }
        if (path.endsWith("/PlayerService/Account/GenerateSetupCode")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : setupCode(player);
        }
        if (path.endsWith("/PlayerService/Account/EnableAuthenticator")
                || path.endsWith("/PlayerService/Account/DisableAuthenticator")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : authenticator(player, json(posted), path.endsWith("/EnableAuthenticator"));
        }
        if (path.endsWith("/Account/GetSessionsHistory") || path.endsWith("/Account/Sessions/History")
                || path.endsWith("/Account/QuitSessions")) {
            Map<String, Object> player = signedIn(authorization);
            if (player == null) return unauthorized();
            String name = String.valueOf(player.get("userName")).toLowerCase();
            if (path.endsWith("/Account/Sessions/History")) return ok(logins.getOrDefault(name, List.of()));
            if (path.endsWith("/Account/QuitSessions")) return quitSessions(name, (List<?>) Json.read(posted));
            return ok(new ArrayList<>(sessions.getOrDefault(name, Map.of()).values()));
        }
        if (path.endsWith("/Account/PasskeyLoginOptions")) {
            // A guest's passkey login: an assertion's options (the credential manager's request JSON), any player's passkey allowed.
            return ok(Map.of("challenge", UUID.randomUUID().toString(), "rpId", "localhost", "timeout", 60000,
                    "userVerification", "preferred", "allowCredentials", List.of()));
        }
        if (path.endsWith("/PlayerService/Account/Passkeys") || path.contains("/PlayerService/Account/Passkey/")
                || path.endsWith("/PlayerService/Account/PasskeyRegisterOptions") || path.endsWith("/Account/PasskeyRegister")) {
            Map<String, Object> player = signedIn(authorization);
            return player == null ? unauthorized() : passkeys(String.valueOf(player.get("userName")).toLowerCase(), path, json(posted));
        }
        if (path.endsWith("/ProjectSettings/GetProfileSettings")) {
            return ok(profileSettings());
        }
        if (path.endsWith("/UICustomization/GetControlsTree")) {
            String section = query.getOrDefault("topSection", "");
            section = OperatorSettings.SECTION_IDS.getOrDefault(section, section);
            List<String[]> fields = OperatorSettings.FORMS.get(section);
            return fields == null ? null : ok(Map.of(section, controlTree(section, fields)));
        }
        return null;
    }

    /** Signs in with the password or the refresh token; a token answer carries a fresh pair of tokens. */
    private Object[] token(Map<String, String> form, String ip) {
        String grant = form.getOrDefault("grant_type", "");
        String name;
        if (grant.equals("refresh_token")) {
            name = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
            tokenSessions.remove(form.getOrDefault("refresh_token", ""));
            if (name == null) return error(401, 401, "InvalidRefreshToken", "The refresh token is not valid.");
        } else if (grant.equals("password")) {
            name = form.getOrDefault("UserName", "").toLowerCase();
            if (!players.containsKey(name)) {
                return error(400, CLIENT_NOT_FOUND, "ClientNotFound", "No player has this user name.");
            }
            if (!passwords.get(name).equals(form.get("Password"))) {
                return error(400, WRONG_PASSWORD, "Wrong user name or password", "The password does not match.");
            }
            String dormant = dormantCodes.get(name);
            if (dormant != null) {
                if (!dormant.equals(form.get("DormantCode"))) {
                    return error(400, DORMANT, "AccountDormant", "The account is dormant: sign in with its dormant code.");
                }
                dormantCodes.remove(name);
            }
            String secret = authenticatorKeys.get(name);
            String code = form.get("tfacode");
            if (secret != null && (code == null || code.isEmpty())) {
                return error(400, TWO_FACTOR_CODE_NEEDED, "TwoFactorRequired", "Sign in with the authenticator's code.");
            }
            if (secret != null && !Totp.matches(secret, code)) {
                return error(400, TWO_FACTOR_CODE_WRONG, "InvalidTwoFactorCode", "The authenticator's code does not match.");
            }
        } else {
            return error(400, 400, "UnsupportedGrantType", "Grant type " + grant + " is not supported.");
        }
        if (excludedUntil.getOrDefault(name, LocalDateTime.MIN).isAfter(LocalDateTime.now())) {
            return error(400, SELF_EXCLUDED, "Your account is self-excluded", "The player is self-excluded.");
        }
        if (closed.contains(name)) return error(400, ACCOUNT_CLOSED, "Your account is closed", "The player closed the account.");
        Map<String, Object> player = players.get(name);
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, name);
        refreshTokens.put(refresh, name);
        String session = signIn(name, form.getOrDefault("UniqueId", ""), form.getOrDefault("deviceName", ""), ip,
                grant.equals("password"));
        tokenSessions.put(access, session);
        tokenSessions.put(refresh, session);
        player.put("token", refresh);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", access);
        token.put("refresh_token", refresh);
        token.put("token_type", "bearer");
        token.put("expires_in", 3600);
        token.put("userName", player.get("userName"));
        token.put("id", player.get("id"));
        return ok(token);
    }

    /**
     * Opens the device's session, or renews it when the device has one (first login kept), and
     * adds a password login to the history; returns the session's id.
     */
    private String signIn(String name, String deviceKey, String deviceName, String ip, boolean login) {
        String now = LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
        Map<String, Object> session = sessions.computeIfAbsent(name, n -> new ConcurrentHashMap<>()).computeIfAbsent(deviceKey, key -> {
            Map<String, Object> opened = new LinkedHashMap<>();
            opened.put("id", String.valueOf(nextSessionId.getAndIncrement()));
            opened.put("deviceName", deviceName);
            opened.put("deviceKey", key);
            opened.put("firstLoginDate", now);
            opened.put("deviceType", 2);
            return opened;
        });
        session.put("lastLoginDate", now);
        if (login) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("ip", ip);
            entry.put("deviceType", 2);
            entry.put("browserFamily", deviceName);
            entry.put("loginDate", now);
            entry.put("country", Map.of("id", 1, "code", "FR", "name", "France"));
            logins.computeIfAbsent(name, n -> new ArrayList<>()).add(0, entry);
        }
        return String.valueOf(session.get("id"));
    }

    /** The login before this one (this one when there was none): its address, time and device type. */
    private Map<String, Object> lastLogin(String name) {
        List<Map<String, Object>> held = logins.getOrDefault(name, List.of());
        if (held.isEmpty()) return Map.of();
        Map<String, Object> login = held.get(Math.min(1, held.size() - 1));
        return Map.of("ip", login.get("ip"), "createdDate", login.get("loginDate"), "deviceType", login.get("deviceType"));
    }

    /** Ends the player's sessions that the ids name: their tokens sign nobody in any more. */
    private Object[] quitSessions(String name, List<?> ids) {
        Map<String, Map<String, Object>> open = sessions.getOrDefault(name, new ConcurrentHashMap<>());
        for (Object id : ids) {
            open.values().removeIf(session -> session.get("id").equals(String.valueOf(id)));
            tokenSessions.entrySet().removeIf(token -> {
                if (!token.getValue().equals(String.valueOf(id))) return false;
                accessTokens.remove(token.getKey());
                refreshTokens.remove(token.getKey());
                return true;
            });
        }
        return ok(Map.of("code", 0));
    }

    /**
     * The player's passkeys: the list, the options of a new one's creation and its registration, and
     * a deletion; each change needs the password.
     */
    private Object[] passkeys(String name, String path, Map<?, ?> request) {
        Map<Integer, Map<String, Object>> held = passkeys.computeIfAbsent(name, n -> new ConcurrentHashMap<>());
        if (path.endsWith("/Passkeys")) return ok(new ArrayList<>(held.values()));
        if (!passwords.get(name).equals(request.get("password"))) {
            return error(400, WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        if (path.endsWith("/PasskeyRegisterOptions")) {
            Map<String, Object> user = Map.of("id", name, "name", name, "displayName", name);
            return ok(Map.of("challenge", UUID.randomUUID().toString(), "rp", Map.of("id", "localhost", "name", "Operator"),
                    "user", user, "pubKeyCredParams", List.of(Map.of("type", "public-key", "alg", -7))));
        }
        if (path.endsWith("/PasskeyRegister")) {
            Object device = request.get("deviceName");
            addPasskey(name, device == null ? "Passkey" : String.valueOf(device));
            return ok(Map.of("code", 0));
        }
        Integer id = Integer.valueOf(path.substring(path.lastIndexOf('/') + 1));
        return held.remove(id) == null ? error(404, 404, "NotFound", "The player has no such passkey.") : ok(Map.of("code", 0));
    }

    private void addPasskey(String name, String passkeyName) {
        int id = (int) nextPasskeyId.getAndIncrement();
        Map<String, Object> passkey = new LinkedHashMap<>();
        passkey.put("id", id);
        passkey.put("name", passkeyName);
        passkey.put("createdDate", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        passkeys.computeIfAbsent(name.toLowerCase(), n -> new ConcurrentHashMap<>()).put(id, passkey);
    }

    /** Changes the player's password: the current one must match the store and the new one its confirmation. */
    private Object[] changePassword(Map<String, Object> player, Map<?, ?> request) {
        String name = String.valueOf(player.get("userName")).toLowerCase();
        Object newPassword = request.get("newPassword");
        if (!passwords.get(name).equals(request.get("currentPassword"))) {
            return error(400, WRONG_PASSWORD, "Wrong password", "The current password does not match.");
        }
        if (newPassword == null || String.valueOf(newPassword).isEmpty() || !newPassword.equals(request.get("confirmPassword"))) {
            return error(400, 10053, "InvalidInputParameters", "The new password and its confirmation differ.");
        }
        passwords.put(name, String.valueOf(newPassword));
        return ok(Map.of("code", 0));
    }

    /**
     * The player's notification preferences, one group a topic ("1" promotions, "2" deposits, "3"
     * withdrawals, "4" bonuses), each channel (message, email, push) shown, editable and on as chosen.
     */
    private static Map<String, Object> notificationPreferences(Map<String, Map<String, Boolean>> chosen) {
        Map<String, Object> groups = new LinkedHashMap<>();
        for (int id = 1; id <= 4; id++) {
            Map<String, Boolean> on = chosen.getOrDefault(String.valueOf(id), Map.of());
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", id);
            for (String channel : List.of("message", "email", "push")) {
                group.put(channel, Map.of("showOnWeb", true, "enable", true, "editableByPlayer", true,
                        "isOn", on.getOrDefault(channel, false)));
            }
            groups.put(String.valueOf(id), group);
        }
        return groups;
    }

    /** Keeps each posted group's channels (messageIsOn, emailIsOn, pushIsOn). */
    private static Object[] saveNotificationPreferences(Map<String, Map<String, Boolean>> chosen, Map<?, ?> request) {
        Object settings = request.get("settings");
        if (!(settings instanceof Map)) return error(400, 10053, "InvalidInputParameters", "No settings were posted.");
        for (Map.Entry<?, ?> group : ((Map<?, ?>) settings).entrySet()) {
            if (!(group.getValue() instanceof Map)) continue;
            Map<?, ?> item = (Map<?, ?>) group.getValue();
            chosen.put(String.valueOf(group.getKey()), Map.of("message", Boolean.TRUE.equals(item.get("messageIsOn")),
                    "email", Boolean.TRUE.equals(item.get("emailIsOn")), "push", Boolean.TRUE.equals(item.get("pushIsOn"))));
        }
        return ok(Map.of("code", 0));
    }

    /** Issues a new authenticator key to the player; it takes effect once a code from it turns the authenticator on. */
    private Object[] setupCode(Map<String, Object> player) {
        String key = Totp.newKey();
        pendingKeys.put(String.valueOf(player.get("userName")).toLowerCase(), key);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("account", player.get("userName"));
        answer.put("manualEntryKey", key);
        answer.put("qrCodeSetupImageUrl", "");
        return ok(answer);
    }

    /** Turns the authenticator on (the password and a code from the issued key) or off (the password). */
    private Object[] authenticator(Map<String, Object> player, Map<?, ?> request, boolean enable) {
        String name = String.valueOf(player.get("userName")).toLowerCase();
        if (!passwords.get(name).equals(request.get("password"))) {
            return error(400, WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        if (enable) {
            String key = pendingKeys.get(name);
            // The back end binds its fields case-insensitively: the app's request sends "code".
            Object code = request.containsKey("Code") ? request.get("Code") : request.get("code");
            if (key == null || !Totp.matches(key, (String) code)) {
                return error(400, 10053, "InvalidCode", "The code does not match the issued key.");
            }
            authenticatorKeys.put(name, pendingKeys.remove(name));
        } else {
            authenticatorKeys.remove(name);
        }
        player.put("twoFactorAuthEnabled", enable);
        return ok(Map.of("code", 0));
    }

    /** Takes the edited fields (the form's names, such as FirstName) into the player's data. */
    private Object[] editProfile(Map<String, Object> player, Map<?, ?> fields) {
        Map<String, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            String key = String.valueOf(field.getKey());
            String name = Character.toLowerCase(key.charAt(0)) + key.substring(1);
            if (!OperatorSettings.EDITABLE_FIELDS.contains(name)) {
                return error(400, 10053, "InvalidInputParameters", "Field " + key + " can't be edited.");
            }
            Object value = field.getValue();
            changes.put(name, value instanceof Double && (Double) value == Math.rint((Double) value)
                    ? (Object) ((Double) value).intValue() : value);
        }
        player.putAll(changes);
        return ok(Map.of("code", 0));
    }

    /** The player's wallets: the whole balance is real money and may be withdrawn; no bonus is held. */
    private Map<String, Object> wallets(Map<String, Object> player) {
        double balance = balances.getOrDefault(String.valueOf(player.get("userName")).toLowerCase(), 0.0);
        Map<String, Object> wallets = new LinkedHashMap<>();
        wallets.put("currencyId", player.get("currencyId"));
        wallets.put("availableBalance", balance);
        wallets.put("realBalance", balance);
        wallets.put("withdrawable", balance);
        wallets.put("bonusBalance", 0.0);
        return wallets;
    }

    Map<String, Object> signedIn(String authorization) {
        if (authorization == null || !authorization.toLowerCase().startsWith("bearer ")) return null;
        String name = accessTokens.get(authorization.substring("bearer ".length()).trim());
        return name == null ? null : players.get(name);
    }

    /** The player whose data carries this platform token (the game token the sportsbook's sign-in trades), or null. */
    Map<String, Object> playerByToken(String token) {
        return players.values().stream().filter(player -> token != null && token.equals(player.get("token"))).findFirst().orElse(null);
    }

    /** The player's balance (the user name in lower case). */
    double balance(String name) {
        return balances.getOrDefault(name, 0.0);
    }

    /** Adds the amount (negative to take it) to the player's balance and returns the new balance. */
    double credit(String name, double amount) {
        return balances.merge(name, amount, Double::sum);
    }

    /** Whether the password is the player's (the user name in lower case). */
    boolean passwordMatches(String name, Object password) {
        return password != null && password.equals(passwords.get(name));
    }

    /** Refuses the player's logins until the time given (her self-exclusion's end). */
    void exclude(String name, LocalDateTime until) {
        excludedUntil.put(name, until);
    }

    /** Gives a dormant player the new dormant code that her recovery sends; false when she isn't dormant. */
    boolean renewDormantCode(String name, String code) {
        return dormantCodes.replace(name, code) != null;
    }

    /** Closes the player's account: her logins are refused from now on. */
    void close(String name) {
        closed.add(name);
    }

    /** The choices of the profile form: genders and countries. */
    private static Map<String, Object> profileSettings() {
        List<Object> genders = new ArrayList<>();
        OperatorSettings.GENDERS.forEach((id, name) -> genders.add(Map.of("id", id, "name", name)));
        List<Object> countries = new ArrayList<>();
        OperatorSettings.COUNTRIES.forEach((code, name) -> countries.add(Map.of("id", code, "name", name)));
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("genders", genders);
        settings.put("countries", countries);
        settings.put("nationalities", countries);
        return settings;
    }

    /** A section's form: one group holding a control per field (name, control type, label, input type). */
    static Map<String, Object> controlTree(String section, List<String[]> fields) {
        List<Object> controls = new ArrayList<>();
        for (String[] field : fields) {
            Map<String, Object> properties = new LinkedHashMap<>();
            properties.put("label", field[2]);
            properties.put("type", field[3]);
            properties.put("required", true);
            properties.put("htmlContent", "");
            Map<String, Object> control = new LinkedHashMap<>();
            control.put("id", controls.size() + 2);
            control.put("name", field[0]);
            control.put("typeId", Integer.parseInt(field[1]));
            control.put("isVisible", true);
            control.put("properties", properties);
            controls.add(control);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", 1);
        group.put("name", section + "Group");
        group.put("typeId", section.equals("changePasswordForm") ? 11 : 3); // the change-password form is a column
        group.put("isVisible", true);
        group.put("nestedControls", controls);
        Map<String, Object> tree = new LinkedHashMap<>();
        tree.put("id", 0);
        tree.put("name", section);
        tree.put("isVisible", true);
        tree.put("nestedControls", List.of(group));
        return tree;
    }

    /** The brand settings' fields that the login, profile and settings screens read. */
    static Map<String, Object> brandSettings() {
        List<Object> languages = new ArrayList<>();
        for (String iso : OperatorSettings.languageCodes()) {
            languages.add(Map.of("id", iso, "iso", iso,
                    "name", OperatorSettings.LANGUAGE_NAMES.get(iso), "isDefault", iso.equals(OperatorSettings.DEFAULT_LANGUAGE)));
        }
        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("languages", languages);
        settings.put("forgotUsername", true);
        settings.put("showLoginWithPasskey", true);
        // The last-login sheet after each login, when a run sets the app.stand-in.last-login-info property.
        settings.put("showLastLoginInfo", Boolean.getBoolean("app.stand-in.last-login-info"));
        // The verification popup after a login of a player whose email or mobile isn't verified (app.stand-in.verify-on-login).
        settings.put("enableEmailOrMobileVerifyOnLogin", Boolean.getBoolean("app.stand-in.verify-on-login"));
        // The contacts that the personal details page offers to verify while they aren't (1 the email, 2 the mobile number).
        settings.put("accountVerification", List.of(1, 2));
        settings.put("multiSignInEnabled", true);
        settings.put("notificationPreferences", OperatorSettings.NOTIFICATION_CHANNELS);
        settings.put("uiSettingMode", OperatorSettings.UI_SETTING_MODE);
        Map<String, Object> features = new LinkedHashMap<>(OperatorSettings.FEATURES);
        features.putAll(OperatorSettings.ALRADOR_FEATURES);
        features.put("accessLimit", true);
        features.put("singleBetLimit", true);
        // A raised deposit limit waits for the player's approval (Limits).
        features.put("depositLimitSettings", Map.of("requestPlayerApproval", true));
        // The gambling-limits prompt after a login of a player who hasn't set her deposit limit (app.stand-in.prompt-on-login).
        if (Boolean.getBoolean("app.stand-in.prompt-on-login")) features.put("promptOnLogin", Map.of("depositLimit", true));
        settings.put("features", features);
        return settings;
    }

    private static Object[] ok(Object body) {
        return new Object[] {200, body};
    }

    static Object[] unauthorized() {
        return error(401, 401, "Unauthorized", "Sign in first.");
    }

    static Object[] error(int status, int code, String message, String description) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("error_description", description);
        return new Object[] {status, body};
    }

    /** A JSON body's fields (none when it is empty). */
    static Map<?, ?> json(String posted) {
        return posted.isBlank() ? Map.of() : (Map<?, ?>) Json.read(posted);
    }

    /** A form-encoded body's fields. */
    static Map<String, String> form(String posted) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : posted.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}
