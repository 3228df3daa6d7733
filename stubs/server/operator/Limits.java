/*
 * Stand-in for the operator's back end (not the operator's code): the responsible-gaming limits
 * area of the small server in stubs/server. It keeps each player's deposit, bet and loss limits
 * (amounts) and time limits (hours of play) per period for the run, sets them from the
 * player's request once the password matches, answers PlayerService/GarriRio/Deposit, Bet, Loss
 * and Time with them beside the operator's ceilings, and tells the payments area each deposit
 * limit that a new deposit must fit in. It keeps each player's self-exclusion (Limit/ElroRo lists
 * the periods, the reasons and hers; ElroRo sets it) and has the accounts area refuse her logins
 * until it ends, and her reality check's period (Limit/AlraDor lists the periods and hers; AlraDor
 * sets it). The login prompt's limits (SetPromptLimits) become her limits too, offered from the
 * operator's predefined values (GetLimitPredifinedValues). It keeps each player's single-bet limit
 * (singleBet) and her access limit (the week days, all day or between whole hours, or the date ranges
 * in which she keeps herself out), each set with her password; the access limit (AccessLimit) is
 * answered with its overview (AccessLimitOverview; none pending). A raised deposit limit waits, pending, until
 * the player applies it or drops it (ApplyPlayerPendingLimit, approved or not); the brand asks for her approval.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Limits {

    /** A limit's periods, as the requests and the answers name them, with their length in days. */
    static final Map<String, Integer> PERIODS = new LinkedHashMap<>();
    /** The operator's ceiling of each kind of limit, per day (the longer periods are that times their days). */
    private static final Map<String, Double> CEILINGS = Map.of("Deposit", 10000.0, "Bet", 10000.0, "Loss", 10000.0,
            "Time", 24.0);

    /** The login prompt's default limit a day, by the operator's limit type (2 deposit, 4 bet, 7 loss, 9 time in hours). */
    private static final Map<Integer, Double> PROMPT_DAY_DEFAULTS = new java.util.TreeMap<>(Map.of(2, 100.0, 4, 100.0, 7, 100.0, 9, 2.0));

    /** The self-exclusion periods (the app's ids; 100 is indefinite) with their length in days, and the reasons. */
    private static final Map<Integer, Object[]> EXCLUSION_PERIODS = new LinkedHashMap<>();
    private static final Map<Integer, String> EXCLUSION_REASONS = new LinkedHashMap<>();
    /** The time-out periods, with their length in days (the reasons are the self-exclusion's). */
    private static final Map<Integer, Object[]> TIME_OUT_PERIODS = new LinkedHashMap<>();
    /** The reality check's periods (the app's ids) a player may choose. */
    private static final Map<Integer, String> ALRADOR_PERIODS = new LinkedHashMap<>();

    static {
        EXCLUSION_PERIODS.put(9, new Object[] {"1 week", 7});
        EXCLUSION_PERIODS.put(10, new Object[] {"1 month", 30});
        EXCLUSION_PERIODS.put(3, new Object[] {"6 months", 182});
        EXCLUSION_PERIODS.put(5, new Object[] {"1 year", 365});
        EXCLUSION_PERIODS.put(100, new Object[] {"Indefinite", null});
        TIME_OUT_PERIODS.put(1, new Object[] {"24 hours", 1});
        TIME_OUT_PERIODS.put(2, new Object[] {"1 week", 7});
        TIME_OUT_PERIODS.put(3, new Object[] {"1 month", 30});
        ALRADOR_PERIODS.put(1, "10 minutes");
        ALRADOR_PERIODS.put(3, "30 minutes");
        ALRADOR_PERIODS.put(6, "1 hour");
        EXCLUSION_REASONS.put(1, "I spend too much time playing");
        EXCLUSION_REASONS.put(2, "I spend too much money");
        EXCLUSION_REASONS.put(3, "Other");
        PERIODS.put("limit1Day", 1);
        PERIODS.put("limit7Days", 7);
        PERIODS.put("limit30Days", 30);
        PERIODS.put("limitAnnual", 365);
    }

    /** Responsible gaming's texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"account", "elroRoSection", "Self-exclusion", "Auto-exclusion"},
            {"account", "elroRoPeriod", "Period", "Période"},
            {"account", "selfExclusionText1", "Choose how long you want to stay away from playing.", "Choisissez combien de temps vous voulez arrêter de jouer."},
            {"account", "elroRoWarning", "Once you turn this on, you can't open your account again until the period you chose ends, and you can't play or deposit until then.",
                    "Une fois cette option activée, vous ne pourrez rouvrir votre compte qu'à la fin de la période choisie, et vous ne pourrez ni jouer ni déposer d'ici là."},
            {"account", "elroRoConsentSwitcher", "I agree to the terms above and confirm that the details I gave are correct.",
                    "J'accepte les conditions ci-dessus et confirme l'exactitude des informations fournies."},
            {"account", "selfExclusionText2", "Your account stays closed until the self-exclusion ends.", "Votre compte reste fermé jusqu'à la fin de l'auto-exclusion."},
            {"account", "selfExclusionText3", "Tell us why you want to self-exclude.", "Dites-nous pourquoi vous voulez vous auto-exclure."},
            {"account", "selectPeriod", "Select a period", "Choisissez une période"},
            {"account", "selectReason", "Select a reason", "Choisissez un motif"},
            {"account", "selfExcluded", "You are self-excluded.", "Vous êtes auto-exclu."},
            {"account", "timeOutSection", "Time-out", "Pause"},
            {"account", "timeOutButton", "Take a time-out", "Faire une pause"},
            {"account", "timeOutApplied", "Your time-out has started.", "Votre pause a commencé."},
            {"account", "alraDorSection", "Reality check", "Rappel de jeu"},
            {"account", "realityCheck10M", "10 minutes", "10 minutes"},
            {"account", "alraDorLimitText", "Save the reality check", "Enregistrer le rappel"},
            {"account", "realtyChecked", "Your reality check is saved.", "Votre rappel est enregistré."},
            {"account", "realtyCheckedPopupRiminderText", "You have played for {0}. {1}", "Vous jouez depuis {0}. {1}"},
            {"general", "nextButton", "Next", "Suivant"},
            {"general", "onBrdContinue", "Continue", "Continuer"},
            {"general", "confirmButton", "Confirm", "Confirmer"},
            {"account", "timeframeDaily", "Daily", "Quotidienne"},
            {"account", "singleBet", "Single bet", "Pari unique"},
            {"account", "accessLimitSection", "Access limit", "Limite d'accès"},
            {"account", "accessLimitRepetitive", "Repetitive", "Répétitive"},
            {"account", "monday", "Monday", "Lundi"},
            {"account", "tuesday", "Tuesday", "Mardi"},
            {"account", "accessLimitStatusInactiveAllDay", "Inactive all day", "Inactif toute la journée"},
            {"general", "from", "From", "De"},
            {"account", "accessLimitCurrentLimits", "Current limits", "Limites actuelles"},
            {"account", "changeLimitButton", "Change limit", "Modifier la limite"}};

    private final Accounts accounts;
    /** Each player's limits: user name, kind (Deposit, Bet, Loss, Time), period, then the amount and when it was set. */
    private final Map<String, Map<String, Map<String, Object[]>>> limits = new ConcurrentHashMap<>();
    /** Each player's raised limits that wait for her approval, as limits, with the date from which they may apply. */
    private final Map<String, Map<String, Map<String, Object[]>>> pending = new ConcurrentHashMap<>();
    /** Each self-excluded player's exclusion, in the fields of the answer's current period. */
    private final Map<String, Map<String, Object>> exclusions = new ConcurrentHashMap<>();
    /** Each player's reality check, in the fields of the answer's current period. */
    private final Map<String, Map<String, Object>> alraDors = new ConcurrentHashMap<>();
    /** Each player's access limit: its type (2 repetitive, 3 specific dates) with its week days or date ranges. */
    private final Map<String, Map<String, Object>> accessLimits = new ConcurrentHashMap<>();

    Limits(Accounts accounts) {
        this.accounts = accounts;
    }

    /** Adds responsible gaming's texts to the language's translation sections. */
    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** The player's limit of the kind for the period (a PERIODS key), or null when she has set none. */
    Double limit(String name, String kind, String period) {
        Object[] set = limits.getOrDefault(name, Map.of()).getOrDefault(kind, Map.of()).get(period);
        return set == null ? null : (Double) set[0];
    }

    /** Answers the request when it is one of the limits area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served) throws IOException {
        if (path.endsWith("/GetLimitPredifinedValues")) {
            served.add(path);
            OperatorServer.send(exchange, 200, predefined());
            return true;
        }
        int at = path.indexOf("/PlayerService/GarriRio/");
        if (at < 0) return false;
        String kind = path.substring(at + "/PlayerService/GarriRio/".length());
        boolean exclusion = kind.equals("Limit/ElroRo") || kind.equals("ElroRo");
        boolean timeOut = kind.equals("Limit/TimeOut") || kind.equals("TimeOut");
        boolean alraDor = kind.equals("Limit/AlraDor") || kind.equals("AlraDor");
        boolean prompt = kind.equals("SetPromptLimits");
        boolean access = kind.startsWith("AccessLimit");
        boolean single = kind.equals("singleBet");
        boolean apply = kind.equals("ApplyPlayerPendingLimit");
        if (!CEILINGS.containsKey(kind) && !exclusion && !timeOut && !alraDor && !prompt && !access && !single && !apply) return false;
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply;
        if (player == null) {
            reply = Accounts.unauthorized();
        } else {
            String name = String.valueOf(player.get("userName")).toLowerCase();
            boolean post = exchange.getRequestMethod().equals("POST");
            if (apply) {
                reply = apply(name, query);
            } else if (single) {
                reply = post ? single(name, (Map<?, ?>) Json.read(posted)) : new Object[] {200, single(name)};
            } else if (access) {
                reply = post ? access(name, player, (Map<?, ?>) Json.read(posted)) : new Object[] {200, access(name, kind)};
            } else if (prompt) {
                reply = prompt(name, player, (Map<?, ?>) Json.read(posted));
            } else if (timeOut) {
                reply = post ? timeOut(name, (Map<?, ?>) Json.read(posted)) : new Object[] {200, timeOuts()};
            } else if (alraDor) {
                reply = post ? alraDor(name, (Map<?, ?>) Json.read(posted)) : new Object[] {200, alraDor(name)};
            } else if (exclusion) {
                reply = post ? exclude(name, (Map<?, ?>) Json.read(posted)) : new Object[] {200, exclusion(name)};
            } else {
                reply = post ? set(name, kind, (Map<?, ?>) Json.read(posted)) : new Object[] {200, limits(name, kind)};
            }
        }
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    /**
     * The limits that the login prompt sets (deposit, bet and loss amounts, time in hours, per period): they become
     * her limits, and her player data's promptLimits, which tells the app at her next login that she has set them.
     */
    private Object[] prompt(String name, Map<String, Object> player, Map<?, ?> request) {
        Map<String, Map<String, Object[]>> taken = new LinkedHashMap<>();
        for (String kind : List.of("Deposit", "Bet", "Loss", "Time")) {
            Object periods = request.get(kind.toLowerCase());
            for (String period : PERIODS.keySet()) {
                Object limit = periods instanceof Map ? ((Map<?, ?>) periods).get(period) : null;
                if (!(limit instanceof Number)) continue;
                double amount = ((Number) limit).doubleValue();
                if (amount <= 0 || amount > CEILINGS.get(kind) * PERIODS.get(period)) {
                    return Accounts.error(400, 400, "InvalidLimit", "The limit is outside what the operator allows.");
                }
                taken.computeIfAbsent(kind, key -> new LinkedHashMap<>()).put(period, new Object[] {amount, LocalDateTime.now().withNano(0).toString()});
            }
        }
        taken.forEach((kind, periods) -> limits.computeIfAbsent(name, key -> new ConcurrentHashMap<>())
                .computeIfAbsent(kind, key -> new ConcurrentHashMap<>()).putAll(periods));
        player.put("promptLimits", request);
        return new Object[] {200, Map.of()};
    }

    /**
     * The operator's predefined values for the login prompt (types 2 deposit, 4 bet and 7 loss in the accounts'
     * currency, 9 time in hours): each period's default is a day's times its days, between half and twice it.
     */
    private static List<Object> predefined() {
        List<Object> answer = new java.util.ArrayList<>();
        for (Map.Entry<Integer, Double> type : PROMPT_DAY_DEFAULTS.entrySet()) {
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("type", type.getKey());
            for (Map.Entry<String, Integer> period : PERIODS.entrySet()) {
                double value = type.getValue() * period.getValue();
                limit.put(period.getKey(), Map.of("default", value, "values", List.of(value / 2, value, value * 2)));
            }
            if (type.getKey() != 9) limit.put("currencyId", OperatorSettings.CURRENCY);
            limit.put("isCalendarBase", false);
            answer.add(limit);
        }
        return answer;
    }

    /**
     * Sets the periods that the request names (amount, or playLimit for time) once the password matches; a deposit
     * limit raised above the one she has waits, pending (the next day its apply date), until she approves it.
     */
    private Object[] set(String name, String kind, Map<?, ?> request) {
        if (!accounts.passwordMatches(name, request.get("password"))) {
            return Accounts.error(400, Accounts.WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        Map<String, Object[]> mine = limits.computeIfAbsent(name, key -> new ConcurrentHashMap<>())
                .computeIfAbsent(kind, key -> new ConcurrentHashMap<>());
        for (String period : PERIODS.keySet()) {
            Object limit = request.get(period) instanceof Map ? ((Map<?, ?>) request.get(period))
                    .get(kind.equals("Time") ? "playLimit" : "amount") : null;
            if (!(limit instanceof Number)) continue;
            double amount = ((Number) limit).doubleValue();
            if (amount < 0 || amount > CEILINGS.get(kind) * PERIODS.get(period)) {
                return Accounts.error(400, 400, "InvalidLimit", "The limit is outside what the operator allows.");
            }
            LocalDateTime now = LocalDateTime.now().withNano(0);
            Map<String, Object[]> waiting = pending.computeIfAbsent(name, key -> new ConcurrentHashMap<>())
                    .computeIfAbsent(kind, key -> new ConcurrentHashMap<>());
            if (kind.equals("Deposit") && mine.containsKey(period) && amount > (Double) mine.get(period)[0]) {
                waiting.put(period, new Object[] {amount, now.toString(), now.plusDays(1).toString()});
            } else {
                waiting.remove(period);
                mine.put(period, new Object[] {amount, now.toString()});
            }
        }
        return new Object[] {200, limits(name, kind)};
    }

    /**
     * Applies (approved) or drops the player's pending limit of the limitation type (2 deposit, 4 bet, 7 loss, 9 time)
     * for the period (0 a day, 1 a week, 2 a month, 3 a year), and answers that kind's limits.
     */
    private Object[] apply(String name, Map<String, String> asked) {
        String kind = Map.of("2", "Deposit", "4", "Bet", "7", "Loss", "9", "Time").get(asked.get("limitationType"));
        List<String> periods = List.copyOf(PERIODS.keySet());
        int at = asked.getOrDefault("period", "").matches("\\d") ? Integer.parseInt(asked.get("period")) : -1;
        Map<String, Object[]> mine = kind == null ? null : pending.getOrDefault(name, Map.of()).get(kind);
        Object[] waiting = mine == null || at < 0 || at >= periods.size() ? null : mine.remove(periods.get(at));
        if (waiting == null) return Accounts.error(400, 400, "NoPendingLimit", "There is no pending limit to apply.");
        if (Boolean.parseBoolean(asked.get("approved"))) {
            limits.computeIfAbsent(name, key -> new ConcurrentHashMap<>()).computeIfAbsent(kind, key -> new ConcurrentHashMap<>())
                    .put(periods.get(at), new Object[] {waiting[0], LocalDateTime.now().withNano(0).toString()});
        }
        return new Object[] {200, limits(name, kind)};
    }

    /** Every period of the kind: the player's limit (current) where she set one, any raised one pending, and the operator's ceiling. */
    private Map<String, Object> limits(String name, String kind) {
        boolean time = kind.equals("Time");
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> period : PERIODS.entrySet()) {
            double ceiling = CEILINGS.get(kind) * period.getValue();
            Object[] set = limits.getOrDefault(name, Map.of()).getOrDefault(kind, Map.of()).get(period.getKey());
            Map<String, Object> current = new LinkedHashMap<>();
            if (time) {
                if (set != null) current.put("playLimit", (int) (double) set[0]);
            } else {
                if (set != null) current.put("amount", set[0]);
                current.put("realAmount", set == null ? ceiling : set[0]);
            }
            if (set != null) current.put("updatedDate", set[1]);
            Map<String, Object> limit = new LinkedHashMap<>();
            limit.put("current", current);
            Object[] waiting = pending.getOrDefault(name, Map.of()).getOrDefault(kind, Map.of()).get(period.getKey());
            if (waiting != null) {
                limit.put("pending", Map.of("amount", waiting[0], "updatedDate", waiting[1], "requestPlayerApproval", true));
                limit.put("pendingApplyDate", waiting[2]);
            }
            limit.put("operator", time ? Map.of("playLimit", (int) ceiling) : Map.of("amount", ceiling));
            answer.put(period.getKey(), limit);
        }
        answer.put("isCalendarBase", false);
        return answer;
    }

    /** Self-excludes the player for the chosen period, once the password matches and the period and reason are known ones. */
    private Object[] exclude(String name, Map<?, ?> request) {
        if (!accounts.passwordMatches(name, request.get("password"))) {
            return Accounts.error(400, Accounts.WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        Object[] period = EXCLUSION_PERIODS.get(((Number) request.get("elroRoPeriod")).intValue());
        if (period == null || !EXCLUSION_REASONS.containsKey(((Number) request.get("reasonId")).intValue())) {
            return Accounts.error(400, 400, "InvalidElroRo", "Choose one of the periods and reasons.");
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        LocalDateTime until = period[1] == null ? LocalDateTime.MAX : now.plusDays((Integer) period[1]);
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("elroRoPeriod", request.get("elroRoPeriod"));
        current.put("updatedDate", now.toString());
        if (period[1] != null) current.put("elroRoExpireDate", until.toString());
        current.put("reasonId", request.get("reasonId"));
        current.put("comment", request.get("comment"));
        exclusions.put(name, current);
        accounts.exclude(name, until);
        return new Object[] {200, exclusion(name)};
    }

    /** Takes the player out for the chosen time-out period, once the password matches and the period and reason are known ones. */
    private Object[] timeOut(String name, Map<?, ?> request) {
        if (!accounts.passwordMatches(name, request.get("password"))) {
            return Accounts.error(400, Accounts.WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        Object[] period = TIME_OUT_PERIODS.get(((Number) request.get("timeoutPeriod")).intValue());
        if (period == null || !EXCLUSION_REASONS.containsKey(((Number) request.get("reasonId")).intValue())) {
            return Accounts.error(400, 400, "InvalidTimeOut", "Choose one of the periods and reasons.");
        }
        accounts.exclude(name, LocalDateTime.now().plusDays((Integer) period[1]));
        return new Object[] {200, Map.of()};
    }

    /** Sets the player's reality check to the chosen period, once the password matches and the period is a known one. */
    private Object[] alraDor(String name, Map<?, ?> request) {
        if (!accounts.passwordMatches(name, request.get("password"))) {
            return Accounts.error(400, Accounts.WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        Object period = request.get("repetitionPeriod");
        if (!(period instanceof Number) || !ALRADOR_PERIODS.containsKey(((Number) period).intValue())) {
            return Accounts.error(400, 400, "InvalidAlraDor", "Choose one of the periods.");
        }
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("repetitionPeriod", ((Number) period).intValue());
        current.put("updatedDate", LocalDateTime.now().withNano(0).toString());
        alraDors.put(name, current);
        return new Object[] {200, Map.of()};
    }

    /** Sets the player's single-bet limit (the most one bet may stake) once the password matches and the amount is allowed. */
    private Object[] single(String name, Map<?, ?> request) {
        if (!accounts.passwordMatches(name, request.get("password"))) {
            return Accounts.error(400, Accounts.WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        double amount;
        try {
            amount = Double.parseDouble(String.valueOf(request.get("amount")));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0) || amount > CEILINGS.get("Bet")) {
            return Accounts.error(400, 400, "InvalidLimit", "The limit is outside what the operator allows.");
        }
        limits.computeIfAbsent(name, key -> new ConcurrentHashMap<>()).computeIfAbsent("SingleBet", key -> new ConcurrentHashMap<>())
                .put("single", new Object[] {amount, LocalDateTime.now().withNano(0).toString()});
        return new Object[] {200, Map.of()};
    }

    /** The player's single-bet limit, where she set one. */
    private Map<String, Object> single(String name) {
        Object[] set = limits.getOrDefault(name, Map.of()).getOrDefault("SingleBet", Map.of()).get("single");
        Map<String, Object> current = new LinkedHashMap<>();
        if (set != null) {
            current.put("amount", set[0]);
            current.put("realAmount", set[0]);
            current.put("updatedDate", set[1]);
        }
        return Map.of("current", current, "isCalendarBase", false);
    }

    /**
     * Sets the player's access limit once the password matches: type 2 with week days (1 Monday to 7 Sunday), each
     * all day or between two whole hours, or type 3 with date ranges that end after they start.
     */
    private Object[] access(String name, Map<String, Object> player, Map<?, ?> request) {
        if (!accounts.passwordMatches(name, request.get("password"))) {
            return Accounts.error(400, Accounts.WRONG_PASSWORD, "Wrong password", "The password does not match.");
        }
        Object type = request.get("type");
        Map<?, ?> repetitive = request.get("repetitive") instanceof Map ? (Map<?, ?>) request.get("repetitive") : Map.of();
        List<?> items = repetitive.get("items") instanceof List ? (List<?>) repetitive.get("items") : List.of();
        List<?> ranges = request.get("specificRanges") instanceof List ? (List<?>) request.get("specificRanges") : List.of();
        boolean valid = type instanceof Number && (((Number) type).intValue() == 2 ? !items.isEmpty() : ((Number) type).intValue() == 3);
        for (Object item : items) {
            Map<?, ?> day = (Map<?, ?>) item;
            valid &= day.get("dayType") instanceof Number && ((Number) day.get("dayType")).intValue() >= 1
                    && ((Number) day.get("dayType")).intValue() <= 7 && (Boolean.TRUE.equals(day.get("isFullDay"))
                    || day.get("timeFrom") instanceof Number && day.get("timeTo") instanceof Number
                    && !((Number) day.get("timeFrom")).equals(day.get("timeTo")));
        }
        for (Object item : ranges) {
            Map<?, ?> range = (Map<?, ?>) item;
            valid &= String.valueOf(range.get("dateFrom")).compareTo(String.valueOf(range.get("dateTo"))) <= 0;
        }
        if (!valid) return Accounts.error(400, 400, "InvalidAccessLimit", "Choose the days or the dates of the limit.");
        Map<String, Object> limit = new LinkedHashMap<>();
        limit.put("type", ((Number) type).intValue());
        if (!items.isEmpty()) limit.put("repetitive", repetitive);
        limit.put("specificRanges", ranges);
        limit.put("playerId", player.get("id"));
        accessLimits.put(name, limit);
        return new Object[] {200, Map.of()};
    }

    /** The player's access limit (AccessLimit), its overview (AccessLimitOverview) or her pending one (none). */
    private Map<String, Object> access(String name, String kind) {
        Map<String, Object> limit = accessLimits.getOrDefault(name, Map.of());
        if (kind.equals("AccessLimit")) return limit;
        if (kind.equals("AccessLimitPending")) return Map.of();
        Map<String, Object> overview = new LinkedHashMap<>();
        overview.put("type", limit.get("type"));
        overview.put("hasRepetitive", limit.containsKey("repetitive"));
        overview.put("hasSpecificRanges", !((List<?>) limit.getOrDefault("specificRanges", List.of())).isEmpty());
        return overview;
    }

    /** The reality check's periods and the player's own (none until she sets one; no brand-level period). */
    private Map<String, Object> alraDor(String name) {
        List<Map<String, Object>> periods = new java.util.ArrayList<>();
        ALRADOR_PERIODS.forEach((id, period) -> periods.add(Map.of("id", id, "name", period)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("alraDorPeriods", periods);
        answer.put("brandLevelPeriod", null);
        answer.put("current", alraDors.getOrDefault(name, Map.of("repetitionPeriod", 0)));
        return answer;
    }

    /** The time-out periods and the reasons a player may choose. */
    private static Map<String, Object> timeOuts() {
        List<Map<String, Object>> periods = new java.util.ArrayList<>();
        TIME_OUT_PERIODS.forEach((id, period) -> periods.add(Map.of("id", id, "name", period[0])));
        List<Map<String, Object>> reasons = new java.util.ArrayList<>();
        EXCLUSION_REASONS.forEach((id, reason) -> reasons.add(Map.of("id", id, "reason", reason)));
        return Map.of("timeoutPeriods", periods, "reasons", reasons);
    }

    /** The periods and reasons a player may choose, and her exclusion where she has one. */
    private Map<String, Object> exclusion(String name) {
        List<Map<String, Object>> periods = new java.util.ArrayList<>();
        EXCLUSION_PERIODS.forEach((id, period) -> periods.add(Map.of("id", id, "name", period[0])));
        List<Map<String, Object>> reasons = new java.util.ArrayList<>();
        EXCLUSION_REASONS.forEach((id, reason) -> reasons.add(Map.of("id", id, "reason", reason)));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("elroRoPeriods", periods);
        answer.put("reasons", reasons);
        if (exclusions.containsKey(name)) answer.put("current", exclusions.get(name));
        return answer;
    }
}
