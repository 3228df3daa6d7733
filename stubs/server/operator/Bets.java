/*
 * Stand-in for the operator's back end (not the operator's code): the sportsbook's bets area of the
 * small server in stubs/server. It signs a platform player in to the sportsbook (the web API's
 * token exchange: the player's platform token for a sportsbook token, and its refresh), answers the
 * sportsbook balance from the accounts' store (AccountService/GetUserBalance) and the slip's bonus
 * details (none held), takes the player's bets (BettingService/MakeBet: the stake leaves the balance in the accounts' store; a
 * stake above the balance or above her single-bet limit in Limits is refused; a system bet "k of n", its SystemIndex k, is a bet
 * on every combination of k of its n picks, the stake split evenly over them), and lists them in my bets (AccountMobileService/GetOrders, by
 * status and dates; AccountMobileService/GetUserActiveBetsCount counts the open ones) with each bet's details
 * (AccountMobileService/GetDraveNorItemDetails: its odds,
 * date, stakes and cash-outs), and cashes an open bet out for its offer or a part of it (AccountService/ConfirmCashoutV1:
 * what is paid joins the balance, a part leaves the bet open with the rest of its stake), whose figures the cash-out
 * sheet shows (AccountService/GetCashoutDetails). It keeps each open bet's auto cash-out rule
 * (AccountMobileService/AddOrUpdateAutoCashout, GetAutocashoutRule, DeleteAutoCashout) and cashes the bet out for its
 * offer once the offer reaches the rule's amount. An open
 * bet can be edited (BettingService/GetCouponForUpdate gives it to the edit
 * page, CheckRefrenceForMatchStakes finds stakes of one match, PlaceBetPlus puts the edited bet in its place and
 * the balance follows the change of stake). The slip's other checks: the most she may stake
 * (GetMaxBetAmountDetailed: her balance), and no offered markets or bets pending approval. A player's auto bets
 * (BettingMobileService/PlaceAutoBet: a stake to be placed once the odds stand within her range) wait, listed in my
 * bets (AccountMobileService/GetAutoDraveNor), until she cancels one (BettingMobileService/CancelAutoBet); the
 * partner's settings offer them when the app.stand-in.auto-bet property is set. A bet builder's picks must fit together
 * (Sportsbook.betBuilderOdds), and its row lists them. Each player's bets are
 * kept in memory for the run. The reality check's
 * session information (reportingsite/GarriRio/SessionInformation) sums the player's bets of the day.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class Bets {

    /** The my bets filters the app sends as statusId (DraveNorFilter codes). */
    private static final int OPEN = 4;
    private static final int LIVE_NOW = 5;
    private static final int CASH_OUT = 6;
    private static final int SETTLED = 21;
    /** The bet states the app reads (BetState indices) and the open order status. */
    private static final int PENDING = 4;
    private static final int CASHED_OUT = 5;
    private static final int ORDER_OPEN = 1;
    private static final int ORDER_SETTLED = 3;
    /** An open bet's cash-out offer: this share of its stake. */
    private static final double CASH_OUT_SHARE = 0.9;
    /** A refused cash-out's response code (any code but 0 is a failure to the app). */
    private static final int REFUSED = 1;
    /** The sportsbook's bet and balance calls answer 1 on success; the slip shows the message of a refused bet (2). */
    private static final int SUCCESS = 1;
    private static final int NOT_PLACED = 2;
    /** A system bet's type (the slip's JalveDorBetType.System). */
    private static final int SYSTEM = 2;
    /** An edited bet's stake that its replacement takes the place of (the app's BetItemType). */
    private static final int REPLACED_STAKE = 3;
    /** An auto bet's states (the app's ApprovalStatus): waiting for its odds, and cancelled. */
    private static final int AUTO_PENDING = 1;
    private static final int AUTO_CANCELED = 3;

    private final Accounts accounts;
    private final Limits limits;
    /** The sportsbook whose catalogue names a bet's stakes (set by OperatorServer). */
    Sportsbook sportsbook;
    /** Sportsbook access and refresh tokens to the user name (lower case) they were issued to. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Each player's bets, oldest first, in the fields of the app's order history (DraveNorResponse). */
    private final Map<String, List<Map<String, Object>>> bets = new ConcurrentHashMap<>();
    private final AtomicLong nextOrder = new AtomicLong(100001);
    /** Each player's auto bets, oldest first, in the fields of the app's auto-bet history (AutoDraveNorResponse). */
    private final Map<String, List<Map<String, Object>>> autoBets = new ConcurrentHashMap<>();
    /** Each open bet's auto cash-out rule (its order number to the amount that the offer is to reach). */
    private final Map<Long, Double> autoCashouts = new ConcurrentHashMap<>();

    Bets(Accounts accounts, Limits limits) {
        this.accounts = accounts;
        this.limits = limits;
    }

    /** Answers the request when it is one of the bets area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served)
            throws IOException {
        Object[] reply;
        if (path.endsWith("/webapi/")) {
            reply = token(Accounts.form(posted));
        } else if (path.endsWith("/BettingService/MakeBet") || path.endsWith("/AccountMobileService/GetOrders")
                || path.endsWith("/AccountMobileService/GetDraveNorItemDetails")
                || path.endsWith("/AccountService/ConfirmCashoutV1") || path.endsWith("/AccountService/GetUserBalance")
                || path.endsWith("/AccountMobileService/GetUserBalanceDetails") || path.endsWith("/AccountMobileService/GetUserActiveBetsCount")
                || path.endsWith("/BettingService/GetCouponForUpdate") || path.endsWith("/BettingService/PlaceBetPlus")
                || path.endsWith("/BettingService/CheckRefrenceForMatchStakes")
                || path.endsWith("/BettingService/GetMaxBetAmountDetailed") || path.endsWith("/BettingMobileService/PlaceAutoBet")
                || path.endsWith("/AccountMobileService/GetAutoDraveNor") || path.endsWith("/BettingMobileService/CancelAutoBet")
                || path.endsWith("/AccountService/GetCashoutDetails") || path.endsWith("/AccountMobileService/AddOrUpdateAutoCashout")
                || path.endsWith("/AccountMobileService/GetAutocashoutRule") || path.endsWith("/AccountMobileService/DeleteAutoCashout")) {
            String name = accessTokens.get(bearer(exchange.getRequestHeaders().getFirst("Authorization")));
            reply = name == null ? Accounts.unauthorized() : answer(path, query, posted, name);
        } else if (path.endsWith("/BettingService/GetOfferMarkets")) {
            // The catalogue offers no extra markets.
            reply = ok(OperatorServer.platform(SUCCESS, null, List.of()));
        } else if (path.endsWith("/AccountService/GetUnseenPopups")) {
            reply = ok(OperatorServer.platform(SUCCESS, null, Map.of("DoubleDooblePopups", List.of()))); // no DoubleDooble win is kept here
        } else if (path.endsWith("/BettingService/GetPendingUnlimitBets")) {
            reply = ok(List.of()); // no bet waits for the operator's approval above the limit
        } else if (path.endsWith("/reportingsite/GarriRio/SessionInformation")) {
            Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
            reply = player == null ? Accounts.unauthorized() : ok(session(String.valueOf(player.get("userName")).toLowerCase()));
        } else {
            return false;
        }
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    /** The player (user name, lower case) whom the request's sportsbook token was issued to, or null. */
    String player(String authorization) {
        return accessTokens.get(bearer(authorization));
    }

    /** The players (user names, lower case) who have placed bets. */
    java.util.Set<String> players() {
        return bets.keySet();
    }

    /** What the player has staked since the time given (epoch millis). */
    double staked(String name, long since) {
        return bets.getOrDefault(name, List.of()).stream()
                .filter(bet -> (long) bet.get("Dt") >= since).mapToDouble(bet -> (double) bet.get("BA")).sum();
    }

    /** What the player has staked since the time given (epoch millis) less what came back to her (cash-outs). */
    double lost(String name, long since) {
        return bets.getOrDefault(name, List.of()).stream().filter(bet -> (long) bet.get("Dt") >= since)
                .mapToDouble(bet -> (double) bet.get("BA") - (bet.get("WA") instanceof Double ? (double) bet.get("WA") : 0)).sum();
    }

    /** Those of the players who have staked since the time given (epoch millis), the most first. */
    List<String> rankedByStakes(java.util.Collection<String> players, long since) {
        List<String> ranked = new ArrayList<>(players);
        ranked.removeIf(name -> staked(name, since) <= 0);
        ranked.sort(java.util.Comparator.comparingDouble((String name) -> staked(name, since)).reversed());
        return ranked;
    }

    /** The sportsbook's token: for a signed-in player's platform token, or for a refresh token. */
    private Object[] token(Map<String, String> form) {
        String name;
        if ("refresh_token".equals(form.get("grant_type"))) {
            name = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
        } else {
            Map<String, Object> player = accounts.playerByToken(form.get("client_secret"));
            name = player == null ? null : String.valueOf(player.get("userName")).toLowerCase();
        }
        if (name == null) return Accounts.error(401, 401, "InvalidToken", "The token is not valid.");
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, name);
        refreshTokens.put(refresh, name);
        Map<String, Object> token = new LinkedHashMap<>();
        token.put("access_token", access);
        token.put("refresh_token", refresh);
        token.put("token_type", "Bearer");
        token.put("expires_in", 3600);
        return ok(token);
    }

    private Object[] answer(String path, Map<String, String> query, String posted, String name) {
        List<Map<String, Object>> mine = bets.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
        autoCashOut(name, mine);
        if (path.endsWith("/BettingService/CheckRefrenceForMatchStakes")) {
            return conflicts((List<?>) Json.read(posted));
        }
        Map<?, ?> request = posted.isBlank() || !posted.trim().startsWith("{") ? Map.of() : (Map<?, ?>) Json.read(posted);
        if (path.endsWith("/BettingService/MakeBet")) {
            return makeBet(name, mine, request);
        }
        if (path.endsWith("/AccountService/ConfirmCashoutV1")) {
            return cashOut(name, mine, request);
        }
        if (path.endsWith("/BettingService/GetCouponForUpdate")) {
            return coupon(mine, request);
        }
        if (path.endsWith("/BettingService/PlaceBetPlus")) {
            return betPlus(name, mine, request);
        }
        if (path.endsWith("/AccountMobileService/GetUserBalanceDetails")) {
            // The slip's wallets and bonuses: the stand-in's players hold no bonus.
            return ok(Map.of("BL", List.of()));
        }
        if (path.endsWith("/AccountMobileService/GetUserActiveBetsCount")) {
            return ok(mine.stream().filter(bet -> (int) bet.get("STID") == ORDER_OPEN).count()); // the count of her open bets, bare
        }
        if (path.endsWith("/AccountService/GetUserBalance")) {
            // The sportsbook's balance is the player's money in the accounts' store; no bonus (-1) is held.
            Map<String, Object> balance = new LinkedHashMap<>();
            balance.put("Balance", accounts.balance(name));
            balance.put("BonusBalance", -1);
            balance.put("TournamentBalance", 0);
            return ok(OperatorServer.platform(SUCCESS, null, balance));
        }
        if (path.endsWith("/BettingService/GetMaxBetAmountDetailed")) {
            // The most that the player may stake on the slip: her balance.
            return ok(OperatorServer.platform(SUCCESS, null, Map.of("Limit", accounts.balance(name), "Balance", accounts.balance(name))));
        }
        if (path.endsWith("/AccountMobileService/GetDraveNorItemDetails")) {
            return details(mine, query.get("orderNumber"));
        }
        if (path.endsWith("/AccountService/GetCashoutDetails")) {
            return cashOutDetails(open(mine, request.get("orderNumber")));
        }
        if (path.endsWith("/AccountMobileService/AddOrUpdateAutoCashout")) {
            // A rule for an open bet: once the offer reaches its amount the bet is cashed out (at once when it has already).
            Map<String, Object> bet = open(mine, request.get("orderNumber"));
            if (bet == null || number(request, "winAmount") <= 0) return ok(OperatorServer.platform(NOT_PLACED, "The rule can't be saved.", false));
            autoCashouts.put((long) bet.get("ON"), number(request, "winAmount"));
            bet.put("IACE", true);
            autoCashOut(name, mine);
            return ok(OperatorServer.platform(SUCCESS, null, true));
        }
        if (path.endsWith("/AccountMobileService/GetAutocashoutRule")) {
            Map<String, Object> bet = open(mine, query.get("orderNumber"));
            Double rule = bet == null ? null : autoCashouts.get((long) bet.get("ON"));
            if (rule == null) return ok(OperatorServer.platform(NOT_PLACED, "The bet has no auto cash-out rule.", null));
            return ok(OperatorServer.platform(SUCCESS, null, Map.of("OrderNumber", bet.get("ON"), "WinAmount", rule,
                    "LowerMaxAmount", 0.0, "PossibleWinAmount", bet.get("CW"))));
        }
        if (path.endsWith("/AccountMobileService/DeleteAutoCashout")) {
            Map<String, Object> bet = open(mine, query.get("orderNumber"));
            if (bet != null) bet.put("IACE", false);
            return ok(bet != null && autoCashouts.remove((long) bet.get("ON")) != null);
        }
        List<Map<String, Object>> auto = autoBets.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>());
        if (path.endsWith("/BettingMobileService/PlaceAutoBet")) {
            return autoBet(name, auto, request);
        }
        if (path.endsWith("/AccountMobileService/GetAutoDraveNor")) {
            return ok(autoBets(auto, query));
        }
        if (path.endsWith("/BettingMobileService/CancelAutoBet")) {
            for (Map<String, Object> bet : auto) {
                if (String.valueOf(bet.get("OrderNumber")).equals(query.get("orderNumber")) && (int) bet.get("Status") == AUTO_PENDING) {
                    bet.put("Status", AUTO_CANCELED);
                    bet.put("CancelReason", "Cancelled by the player.");
                    return ok(Map.of());
                }
            }
            return Accounts.error(400, 400, "NotCancelled", "The auto bet can't be cancelled.");
        }
        return ok(orders(mine, query));
    }

    /** Places the bet: the stake leaves the balance; a stake of nothing, above the balance or above her single-bet limit is refused. */
    private Object[] makeBet(String name, List<Map<String, Object>> mine, Map<?, ?> request) {
        double amount = number(request, "BetAmount");
        List<?> stakes = request.get("StakesList") instanceof List ? (List<?>) request.get("StakesList") : List.of();
        if (amount <= 0 || stakes.isEmpty()) {
            return refused("Choose a stake and an amount.", amount);
        }
        if (amount > accounts.balance(name)) {
            return refused("Insufficient balance.", amount);
        }
        Double single = limits.limit(name, "SingleBet", "single");
        if (single != null && amount > single) {
            return refused("The stake is above your single-bet limit.", amount);
        }
        int system = (int) number(request, "SystemIndex");
        if (number(request, "BetType") == SYSTEM && (system < 1 || system > stakes.size())) {
            return refused("Choose a system of the picks.", amount);
        }
        for (Object stake : stakes) { // a bet builder's picks must still fit together
            Object picks = ((Map<?, ?>) stake).get("pellaDexStakes");
            if (!(picks instanceof List) || ((List<?>) picks).isEmpty()) continue;
            List<Long> ids = new ArrayList<>();
            for (Object pick : (List<?>) picks) ids.add(((Number) ((Map<?, ?>) pick).get("OddID")).longValue());
            if (sportsbook == null || sportsbook.betBuilderOdds(((Number) ((Map<?, ?>) stake).get("MatchID")).intValue(), ids) == null) {
                return ok(OperatorServer.platform(NOT_PLACED, "The bet builder's picks don't fit together.", null));
            }
        }
        Map<String, Object> bet = bet(nextOrder.getAndIncrement(), amount, stakes, request);
        accounts.credit(name, -amount);
        mine.add(bet);
        Map<String, Object> placed = new LinkedHashMap<>();
        placed.put("OrderNumber", bet.get("ON"));
        placed.put("CheckNumber", bet.get("ON"));
        placed.put("BetAmount", amount);
        placed.put("SuccessType", 1);
        return ok(OperatorServer.platform(SUCCESS, null, placed));
    }

    /** A bet refused: the answer carries the bet's figures unplaced (no order number), as the slip reads them with every answer. */
    private static Object[] refused(String message, double amount) {
        return ok(OperatorServer.platform(NOT_PLACED, message, Map.of("OrderNumber", 0, "CheckNumber", 0, "BetAmount", amount)));
    }

    /**
     * Takes an auto bet: it waits for its odds; a stake of nothing, above the balance, no stakes or a range whose
     * lowest odds are above its highest are refused with the slip's error (ResultError).
     */
    private Object[] autoBet(String name, List<Map<String, Object>> auto, Map<?, ?> request) {
        double amount = number(request, "amount");
        double min = number(request, "minFactor");
        double max = number(request, "maxFactor");
        List<?> stakes = request.get("stakes") instanceof List ? (List<?>) request.get("stakes") : List.of();
        String refused = amount <= 0 || stakes.isEmpty() ? "Choose a stake and an amount."
                : amount > accounts.balance(name) ? "Insufficient balance."
                : min > max ? "The lowest odds are above the highest." : null;
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("IsSuccess", refused == null);
        answer.put("HasErrorData", refused != null);
        if (refused != null) {
            answer.put("ResultError", Map.of("Code", NOT_PLACED, "Description", refused, "ErrorData", ""));
            return ok(answer);
        }
        Map<String, Object> bet = new LinkedHashMap<>();
        bet.put("OrderNumber", nextOrder.getAndIncrement());
        bet.put("DateTime", System.currentTimeMillis());
        bet.put("BetAmount", amount);
        bet.put("BetType", stakes.size() == 1 ? 1 : 3);
        bet.put("Type", stakes.size() == 1 ? "Single" : "Multiple");
        bet.put("StakeCount", stakes.size());
        bet.put("BF_min", min);
        bet.put("BF_max", max);
        bet.put("Status", AUTO_PENDING);
        bet.put("CancelReason", "");
        auto.add(bet);
        answer.put("Result", Map.of("AcceptType", 0, "OrderNumber", bet.get("OrderNumber")));
        return ok(answer);
    }

    /** The player's auto bets of the status (0: all) and the dates, newest first, at most "take" of them. */
    private static List<Object> autoBets(List<Map<String, Object>> auto, Map<String, String> query) {
        int status = integer(query.get("status"), 0);
        long from = millis(query.get("dateFrom"), Long.MIN_VALUE);
        long to = millis(query.get("dateTo"), Long.MAX_VALUE);
        List<Object> list = new ArrayList<>();
        for (int i = auto.size() - 1; i >= 0 && list.size() < integer(query.get("take"), 20); i--) {
            Map<String, Object> bet = auto.get(i);
            long placed = (long) bet.get("DateTime");
            if ((status == 0 || status == (int) bet.get("Status")) && placed >= from && placed <= to) list.add(bet);
        }
        return list;
    }

    /**
     * An open bet of the stakes (as the app posts them) for the amount, of the request's type, in the fields of the order
     * history. A system bet's possible win is the sum, over its combinations, of the stake per combination times the
     * combination's odds; its odds are that win over the stake, and its system type reads "k/n".
     */
    private Map<String, Object> bet(long order, double amount, List<?> stakes, Map<?, ?> request) {
        Object betType = request.get("BetType");
        double factor = 1;
        List<Double> odds = new ArrayList<>();
        List<Object> statuses = new ArrayList<>();
        List<Object> rows = new ArrayList<>();
        for (Object stake : stakes) {
            Object odd = ((Map<?, ?>) stake).get("Factor");
            odds.add(odd instanceof Number ? ((Number) odd).doubleValue() : 1);
            factor *= odds.get(odds.size() - 1);
            statuses.add(0);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("EI", ((Map<?, ?>) stake).get("MatchID"));
            row.put("F", odd);
            row.put("IsL", Double.valueOf(1).equals(((Map<?, ?>) stake).get("IsLive")));
            // The app reads an event's date to the second ("yyyy-MM-dd'T'HH:mm:ss'Z'").
            row.put("D", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString());
            row.put("SS", "");
            Object[] match = Sportsbook.match(((Map<?, ?>) stake).get("MatchID"));
            if (match != null) {
                row.put("HT", match[2]);
                row.put("AT", match[3]);
            }
            // The bet's details name the stake's market and pick.
            Object oddId = ((Map<?, ?>) stake).get("OddID");
            Map<String, Object> booked = sportsbook == null || !(oddId instanceof Number) ? null : sportsbook.bookedStake(((Number) oddId).longValue());
            if (booked != null) {
                row.put("STI", booked.get("StakeTypeId"));
                row.put("STN", booked.get("StakeTypeName"));
                row.put("STKN", booked.get("StakeName"));
                if (booked.get("Argument") != null) row.put("A", booked.get("Argument"));
            }
            // A bet builder lists its picks, each with its market and the bet builder's odds.
            Object picks = ((Map<?, ?>) stake).get("pellaDexStakes");
            if (picks instanceof List && !((List<?>) picks).isEmpty() && sportsbook != null) {
                List<Object> selections = new ArrayList<>();
                for (Object pick : (List<?>) picks) {
                    Map<String, Object> picked = sportsbook.bookedStake(((Number) ((Map<?, ?>) pick).get("OddID")).longValue());
                    if (picked == null) continue;
                    Map<String, Object> selection = new LinkedHashMap<>();
                    for (String key : List.of("StakeId", "StakeName", "StakeTypeId", "StakeTypeName", "Argument", "EventId", "SportId", "HomeTeam", "AwayTeam")) {
                        if (picked.get(key) != null) selection.put(key, picked.get(key));
                    }
                    selection.put("IsLive", picked.get("MatchIsLive"));
                    selection.put("PellaDexFactor", odd);
                    selection.put("PeriodName", "");
                    selection.put("ZalraVel", 1); // pending, as the bet is open
                    selections.add(selection);
                }
                row.put("PellaDexStakes", selections);
            }
            rows.add(row);
        }
        factor = Math.round(factor * 100) / 100.0;
        double win = Math.round(amount * factor * 100) / 100.0;
        int system = (int) number(request, "SystemIndex");
        boolean isSystem = number(request, "BetType") == SYSTEM;
        if (isSystem) {
            win = Math.round(amount / combinations(java.util.Collections.nCopies(odds.size(), 1.0), 0, system, 1)
                    * combinations(odds, 0, system, 1) * 100) / 100.0;
            factor = Math.round(win / amount * 100) / 100.0;
        }
        Map<String, Object> bet = new LinkedHashMap<>();
        bet.put("ON", order);
        bet.put("Dt", System.currentTimeMillis());
        bet.put("BA", amount);
        bet.put("BF", factor);
        bet.put("CW", win);
        bet.put("C", stakes.size());
        bet.put("SS", statuses);
        bet.put("ST", isSystem ? system + "/" + stakes.size() : "");
        bet.put("BTT", betType instanceof Number ? ((Number) betType).intValue() : 1);
        bet.put("IsLive", stakes.stream().anyMatch(stake -> Double.valueOf(1).equals(((Map<?, ?>) stake).get("IsLive"))));
        bet.put("STA", PENDING);
        bet.put("STID", ORDER_OPEN);
        bet.put("HC", true);
        bet.put("IC", true);
        bet.put("CA", Math.round(amount * CASH_OUT_SHARE * 100) / 100.0);
        bet.put("OBS", rows);
        // A single bet's row in my bets names its event (EC), the teams of its match and its stake's market and pick.
        if (rows.size() == 1) {
            Map<String, Object> single = new LinkedHashMap<>();
            for (String key : List.of("HT", "AT", "STI", "STN", "STKN", "A")) {
                if (((Map<?, ?>) rows.get(0)).get(key) != null) single.put(key, ((Map<?, ?>) rows.get(0)).get(key));
            }
            if (single.get("HT") != null) single.put("EC", single.get("HT") + " - " + single.get("AT"));
            Object picks = ((Map<?, ?>) rows.get(0)).get("PellaDexStakes");
            if (picks != null) {
                single.put("BBSQ", ((List<?>) picks).size());
                bet.put("IBB", true);
            }
            bet.put("SBI", single);
        }
        bet.put("CBP", true);
        bet.put("SL", stakes);
        return bet;
    }

    /** The sum, over each combination of k of the odds from the index on, of the product so far times the combination's odds. */
    private static double combinations(List<Double> odds, int from, int k, double product) {
        if (k == 0) return product;
        double sum = 0;
        for (int i = from; i <= odds.size() - k; i++) sum += combinations(odds, i + 1, k - 1, product * odds.get(i));
        return sum;
    }

    /** The player's open bet of the order number (a number or its text), or null. */
    private static Map<String, Object> open(List<Map<String, Object>> mine, Object orderNumber) {
        String wanted = orderNumber instanceof Number ? String.valueOf(((Number) orderNumber).longValue()) : String.valueOf(orderNumber);
        for (Map<String, Object> bet : mine) {
            if (String.valueOf(bet.get("ON")).equals(wanted) && (int) bet.get("STID") == ORDER_OPEN) return bet;
        }
        return null;
    }

    /** An open bet as the edit page loads it (ChequeRedactOrder): its amount, possible win and stakes; another is refused. */
    private static Object[] coupon(List<Map<String, Object>> mine, Map<?, ?> request) {
        Map<String, Object> bet = open(mine, request.get("orderNumber"));
        if (bet == null) return ok(OperatorServer.platform(NOT_PLACED, "The bet can't be edited.", null));
        List<Object> stakes = new ArrayList<>();
        for (Object posted : (List<?>) bet.get("SL")) {
            Map<?, ?> stake = (Map<?, ?>) posted;
            int match = ((Number) stake.get("MatchID")).intValue();
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("EventId", match);
            item.put("StakeId", ((Number) stake.get("OddID")).longValue());
            item.put("Factor", stake.get("Factor"));
            item.put("MatchIsLive", Double.valueOf(1).equals(stake.get("IsLive")));
            Object[] row = Sportsbook.match(match);
            if (row != null) {
                item.put("HomeTeam", row[2]);
                item.put("AwayTeam", row[3]);
            }
            // The stake's market and pick, as the slip names a pick ("type: name").
            Map<?, ?> shown = (Map<?, ?>) ((List<?>) bet.get("OBS")).get(stakes.size());
            if (shown.get("STKN") != null) {
                item.put("StakeTypeId", shown.get("STI"));
                item.put("StakeTypeName", shown.get("STN"));
                item.put("StakeName", shown.get("STKN"));
                item.put("StakeFullName", shown.get("STN") + ": " + shown.get("STKN"));
            }
            stakes.add(item);
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OrderNumber", bet.get("ON"));
        order.put("CheckNumber", bet.get("ON"));
        order.put("BetAmount", bet.get("BA"));
        order.put("PossibleWin", bet.get("CW"));
        order.put("BetType", bet.get("BTT"));
        if (!"".equals(bet.get("ST"))) order.put("SystemIndex", Integer.parseInt(((String) bet.get("ST")).split("/")[0]));
        order.put("IsBetEdit", true);
        order.put("StakesList", stakes);
        return ok(OperatorServer.platform(SUCCESS, null, order));
    }

    /**
     * Edits an open bet: the posted stakes stand in it but those that a replacement takes the place of, the
     * edited bet takes the old one's place and number, and the balance gives back the old stake and takes the
     * new one. A bet that isn't open, no stake, or a stake above what the balance would hold is refused.
     */
    private Object[] betPlus(String name, List<Map<String, Object>> mine, Map<?, ?> request) {
        Map<String, Object> old = open(mine, request.get("OrderNumber"));
        if (old == null) return ok(OperatorServer.platform(NOT_PLACED, "The bet can't be edited.", null));
        double amount = number(request, "BetAmount");
        List<Object> stakes = new ArrayList<>();
        for (Object stake : request.get("StakesList") instanceof List ? (List<?>) request.get("StakesList") : List.of()) {
            Object type = ((Map<?, ?>) stake).get("BetItemType");
            if (!(type instanceof Number) || ((Number) type).intValue() != REPLACED_STAKE) stakes.add(stake);
        }
        if (amount <= 0 || stakes.isEmpty()) return ok(OperatorServer.platform(NOT_PLACED, "Choose a stake and an amount.", null));
        double returned = (double) old.get("BA");
        if (amount > accounts.balance(name) + returned) return ok(OperatorServer.platform(NOT_PLACED, "Insufficient balance.", null));
        Map<String, Object> edited = bet((long) old.get("ON"), amount, stakes, request);
        edited.put("Dt", old.get("Dt"));
        edited.put("IBP", true);
        accounts.credit(name, returned - amount);
        mine.set(mine.indexOf(old), edited);
        return ok(OperatorServer.platform(SUCCESS, null, Map.of("OrderNumber", old.get("ON"), "BetAmount", amount)));
    }

    /** Each stake's conflicts (ReferenceConflictItem): the other stakes of its match, which can't join it in one bet. */
    private static Object[] conflicts(List<?> stakes) {
        List<Object> items = new ArrayList<>();
        for (Object one : stakes) {
            Map<?, ?> stake = (Map<?, ?>) one;
            List<Object> related = new ArrayList<>();
            for (Object other : stakes) {
                if (other != one && stake.get("matchId").equals(((Map<?, ?>) other).get("matchId"))) {
                    related.add(Map.of("Key", ((Number) stake.get("matchId")).intValue(), "Value",
                            String.valueOf(((Number) ((Map<?, ?>) other).get("stakeId")).longValue())));
                }
            }
            items.add(Map.of("matchId", ((Number) stake.get("matchId")).intValue(), "stakeId", ((Number) stake.get("stakeId")).longValue(),
                    "ReferenceEventList", related));
        }
        return ok(OperatorServer.platform(SUCCESS, null, items));
    }

    /** What the player staked today, what she won back (cash-outs), and the result of the two. */
    private Map<String, Object> session(String name) {
        long today = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
        double staked = 0;
        double won = 0;
        for (Map<String, Object> bet : bets.getOrDefault(name, List.of())) {
            if ((long) bet.get("Dt") < today) continue;
            staked += (double) bet.get("BA");
            if (bet.get("WA") instanceof Double) won += (double) bet.get("WA");
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("wonAmount", won);
        session.put("betAmount", staked);
        session.put("resultAmount", won - staked);
        return session;
    }

    /** The player's bets that the filter and the dates take, newest first, at most "take" of them. */
    private static Map<String, Object> orders(List<Map<String, Object>> mine, Map<String, String> query) {
        int status = integer(query.get("statusId"), OPEN);
        long from = millis(query.get("dateFrom"), Long.MIN_VALUE);
        long to = millis(query.get("dateTo"), Long.MAX_VALUE);
        List<Object> value = new ArrayList<>();
        for (int i = mine.size() - 1; i >= 0 && value.size() < integer(query.get("take"), 20); i--) {
            Map<String, Object> bet = mine.get(i);
            long placed = (long) bet.get("Dt");
            boolean open = (int) bet.get("STID") == ORDER_OPEN;
            boolean taken = status == SETTLED ? !open
                    : status == LIVE_NOW ? open && (boolean) bet.get("IsLive")
                    : status == CASH_OUT ? open && (boolean) bet.get("HC")
                    : open;
            if (taken && placed >= from && placed <= to) {
                Map<String, Object> row = new LinkedHashMap<>(bet);
                row.remove("IsLive");
                row.remove("OBS");
                row.remove("SL");
                row.remove("CL");
                value.add(row);
            }
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("Key", value.size());
        page.put("Value", value);
        return page;
    }

    /**
     * Cashes an open bet out for an amount up to its offer, which joins the balance: the whole offer settles the bet as
     * cashed out, a part of it keeps the bet open with what remains of its stake. An amount of nothing or above the
     * offer is refused as changed, with the offer; a bet that is not open is refused.
     */
    private Object[] cashOut(String name, List<Map<String, Object>> mine, Map<?, ?> request) {
        for (Map<String, Object> bet : mine) {
            if (!(request.get("CheckNumber") instanceof Number)
                    || ((Number) request.get("CheckNumber")).longValue() != (long) bet.get("ON")) continue;
            if ((int) bet.get("STID") != ORDER_OPEN) break;
            double offer = (double) bet.get("CA");
            Map<String, Object> cashout = new LinkedHashMap<>();
            cashout.put("OrderAmount", offer);
            double amount = number(request, "Amount");
            if (amount <= 0 || amount - offer > 0.005) {
                return ok(OperatorServer.platform(REFUSED, "CASHOUT_AMOUNT_CHANGED", cashout));
            }
            pay(name, bet, Math.min(amount, offer));
            cashout.put("CashoutSuccess", true);
            cashout.put("TotalCashoutAmount", bet.get("WA")); // what the bet's cash-outs have paid, its win as the app reads it
            cashout.put("Cashouts", List.of(Map.of("OrderNumber", bet.get("ON"), "CashoutAmount", amount)));
            return ok(OperatorServer.platform(0, null, cashout));
        }
        return ok(OperatorServer.platform(REFUSED, "The bet can't be cashed out.", null));
    }

    /**
     * Pays the amount of the open bet's offer into the balance: the stake that it used (the amount over the offer's share)
     * leaves the bet, its offer and possible win fall in proportion, and the whole offer settles it as cashed out. The
     * bet's details list each cash-out, newest first: what stake remains (ROA), the stake it used (CA, as the app reads
     * it) and what it paid (UA); what all of them paid is the bet's win (WA).
     */
    private void pay(String name, Map<String, Object> bet, double amount) {
        List<Map<String, Object>> history = new ArrayList<>(cashOuts(bet));
        double remaining = remaining(bet);
        double used = (double) bet.get("CA") - amount < 0.005 ? remaining : Math.round(amount / CASH_OUT_SHARE * 100) / 100.0;
        remaining = Math.round((remaining - used) * 100) / 100.0;
        history.add(0, Map.of("CD", Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(), "ROA", remaining, "CA", used, "UA", amount));
        bet.put("CL", history);
        bet.put("WA", history.stream().mapToDouble(one -> (double) one.get("UA")).sum());
        bet.put("CA", Math.round(remaining * CASH_OUT_SHARE * 100) / 100.0);
        bet.put("CW", Math.round(remaining * (double) bet.get("BF") * 100) / 100.0);
        if (remaining <= 0) {
            bet.put("STID", ORDER_SETTLED);
            bet.put("STA", CASHED_OUT);
            bet.put("IC", false);
            bet.put("IACE", false);
            autoCashouts.remove((long) bet.get("ON"));
        }
        accounts.credit(name, amount);
    }

    /** Cashes out, for its offer, each of the player's open bets whose offer has reached its auto cash-out rule's amount. */
    private void autoCashOut(String name, List<Map<String, Object>> mine) {
        for (Map<String, Object> bet : mine) {
            Double rule = autoCashouts.get((long) bet.get("ON"));
            if (rule != null && (int) bet.get("STID") == ORDER_OPEN && (double) bet.get("CA") >= rule - 0.005) pay(name, bet, (double) bet.get("CA"));
        }
    }

    /** The bet's cash-outs, newest first. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cashOuts(Map<String, Object> bet) {
        return (List<Map<String, Object>>) bet.getOrDefault("CL", List.of());
    }

    /** What remains of the bet's stake after its cash-outs. */
    private static double remaining(Map<String, Object> bet) {
        return cashOuts(bet).isEmpty() ? (double) bet.get("BA") : (double) cashOuts(bet).get(0).get("ROA");
    }

    /**
     * An open bet's cash-out figures (CashOutDetailResponse): its offer, its stake and what remains of it, what its
     * cash-outs paid, and the range of an auto cash-out rule's amount, from the offer now to the possible win; a bet
     * with a rule has no order number here, which tells the app to read the rule (GetAutocashoutRule). Another bet is refused.
     */
    private Object[] cashOutDetails(Map<String, Object> bet) {
        if (bet == null) return ok(OperatorServer.platform(NOT_PLACED, "The bet can't be cashed out.", null));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("OrderNumber", autoCashouts.containsKey((long) bet.get("ON")) ? 0L : bet.get("ON"));
        details.put("FullCashoutAmount", bet.get("CA"));
        details.put("InitialOrderAmount", bet.get("BA"));
        details.put("RemainingOrderAmount", remaining(bet));
        details.put("AlreadyCashoutedAmount", bet.getOrDefault("WA", 0.0));
        details.put("CashoutCoefficient", CASH_OUT_SHARE);
        details.put("MinAutoCashoutAmount", bet.get("CA"));
        details.put("MaxAutoCashoutAmount", bet.get("CW"));
        return ok(OperatorServer.platform(SUCCESS, null, details));
    }

    /** A bet's details: the bet as placed (its odds, date, type and stakes); an unknown order is not found. */
    private static Object[] details(List<Map<String, Object>> mine, String orderNumber) {
        for (Map<String, Object> bet : mine) {
            if (String.valueOf(bet.get("ON")).equals(orderNumber)) {
                Map<String, Object> current = new LinkedHashMap<>();
                current.put("TO", bet.get("BF"));
                current.put("BD", Instant.ofEpochMilli((long) bet.get("Dt")).truncatedTo(ChronoUnit.SECONDS).toString());
                current.put("BTT", bet.get("BTT"));
                current.put("OBS", bet.get("OBS"));
                return ok(bet.containsKey("CL") ? Map.of("CB", current, "CL", bet.get("CL")) : Map.of("CB", current));
            }
        }
        return Accounts.error(404, 404, "NotFound", "No such bet.");
    }

    private static String bearer(String authorization) {
        return authorization == null || !authorization.toLowerCase().startsWith("bearer ")
                ? "" : authorization.substring("bearer ".length()).trim();
    }

    /** The request's number under the key, or 0 when it holds none. */
    private static double number(Map<?, ?> request, String key) {
        return request.get(key) instanceof Number ? ((Number) request.get(key)).doubleValue() : 0;
    }

    private static int integer(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException | NullPointerException e) {
            return otherwise;
        }
    }

    /** A date the app sends (an instant, a date-time with its offset, or a day) in milliseconds. */
    private static long millis(String text, long otherwise) {
        if (text == null || text.isBlank()) return otherwise;
        try {
            return OffsetDateTime.parse(text).toInstant().toEpochMilli();
        } catch (RuntimeException notOffset) {
            try {
                return Instant.parse(text).toEpochMilli();
            } catch (RuntimeException notInstant) {
                try {
                    return LocalDate.parse(text.substring(0, Math.min(10, text.length())))
                            .atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
                } catch (RuntimeException notDay) {
                    return otherwise;
                }
            }
        }
    }

    private static Object[] ok(Object body) {
        return new Object[] {200, body};
    }
}
