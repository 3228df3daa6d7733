/*
 * Stand-in for the operator's back end (not the operator's code): the payments area of the small
 * server in stubs/server. The payment provider's cashier is a host that isn't here, so this area
 * serves a plain cashier page at the general config's paymentUrl: the app opens it with the
 * player's access token, and its form posts the amount back. As a payment stand-in it approves no
 * deposit (the page answers that the payment was not approved, the balance stays) unless a test
 * has called approveDeposits; an approved deposit raises the player's balance in the accounts'
 * store. A withdrawal lowers it and stays pending until the player cancels it, which gives the
 * amount back. The payment histories, a request's used and unused parts, the transaction histories
 * and the totals are answered from what each player did here (the game history from the rounds that Casino keeps),
 * and the balance adjustments from the corrections that the back office (a test's call) made. A
 * deposit's receipt is an image drawn here.
 */
package operator;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

public final class Payments {

    /** The cashier's path under the server's address (the general config's paymentUrl). */
    static final String CASHIER = "/cashier/";
    /** The payment request statuses the app reads (CDPaymentHistoryStatus). */
    private static final int PENDING = 1;
    private static final int CANCELLED_BY_PLAYER = 4;
    private static final int PAID = 10;
    /** The operation types of a general correction (TransactionOperationType). */
    private static final int GENERAL_CORRECTION_INCREASE = 1010;
    private static final int GENERAL_CORRECTION_DECREASE = 1057;
    /** The transaction types the brand offers (TransactionType ids): balance adjustments, deposits, withdrawals, pending withdrawals. */
    private static final List<Integer> TRANSACTION_TYPES = List.of(0, 8, 10, 11);

    /** The withdrawal entry's and history's texts: section, key, English, French. */
    private static final String[][] TEXTS = {
            {"cashier", "withdrawalDetails", "Withdrawal details", "Détails du retrait"},
            {"cashier", "confirmWithdrawalCancellation", "Cancel this withdrawal?", "Annuler ce retrait ?"},
            {"cashier", "used", "Used", "Utilisé"},
            {"cashier", "unused", "Unused", "Non utilisé"},
            {"account", "withdrawal", "Withdrawal", "Retrait"},
            {"account", "totalAmounts", "Total amounts", "Montants totaux"},
            {"account", "totalDeposits", "Total deposits", "Total des dépôts"},
            {"account", "totalWithdrawals", "Total withdrawals", "Total des retraits"},
            {"account", "totalBonuses", "Total bonuses", "Total des bonus"},
            {"account", "totalCashback", "Total cashback", "Total du cashback"}};

    /** Whether deposits are approved: only a test's own call sets it. */
    private static volatile boolean approving;

    private final Accounts accounts;
    private final Limits limits;
    /** The sportsbook's bets, whose stakes (with the casino's rounds) turn the player's deposits over. */
    private final Bets bets;
    /** Each player's payment requests, newest last: id, kind (deposit or withdrawal), amount, creationTime, statusId. */
    private final Map<String, List<Map<String, Object>>> requests = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    /** Each player's balance corrections by the back office, newest last: id, amount, creationTime, type, operationType, balanceAfter. */
    private final Map<String, List<Map<String, Object>>> corrections = new ConcurrentHashMap<>();

    Payments(Accounts accounts, Limits limits, Bets bets) {
        this.accounts = accounts;
        this.limits = limits;
        this.bets = bets;
    }

    /** Adds the withdrawal history's texts to the language's translation sections. */
    static void addTexts(String language, Map<String, Object> sections) {
        OperatorServer.addTexts(TEXTS, language, sections);
    }

    /** The brand settings' switch of the profile's totals sheet, when a run sets the app.stand-in.total-transactions property. */
    static Map<String, Object> brandSettings() {
        return Map.of("playerTotalTransactionsEnabled", Boolean.getBoolean("app.stand-in.total-transactions"));
    }

    /** For tests: from now on the cashier approves deposits (true) or declines them (false, the default). */
    public static void approveDeposits(boolean approve) {
        approving = approve;
    }

    /** The player's payment requests (deposits and withdrawals), oldest first. */
    List<Map<String, Object>> requests(String name) {
        return requests.getOrDefault(name, List.of());
    }

    /** Answers the request when it is one of the payments area's, and tells whether it did. */
    boolean handle(HttpExchange exchange, String path, Map<String, String> query, String posted, List<String> served)
            throws IOException {
        if (path.startsWith(CASHIER)) {
            Object[] page = cashier(path, path.endsWith("/pay") ? Accounts.form(posted) : query);
            served.add(path);
            OperatorServer.html(exchange, (int) page[0], String.valueOf(page[1]));
            return true;
        }
        if (path.endsWith("/BrandSettingsService/Brand/GetTransactionTypes")) {
            served.add(path);
            OperatorServer.send(exchange, 200, TRANSACTION_TYPES);
            return true;
        }
        if (!path.contains("/Payment/") && !path.contains("/Transaction/") && !path.contains("/WalletTransaction/")
                && !path.endsWith("/Wallet/PlayerTotalTransactionHistory")) {
            return false;
        }
        Map<String, Object> player = accounts.signedIn(exchange.getRequestHeaders().getFirst("Authorization"));
        Object[] reply = player == null ? Accounts.unauthorized() : answer(path, query, name(player));
        if (reply == null) return false;
        if ((int) reply[0] == 200) served.add(path);
        OperatorServer.send(exchange, (int) reply[0], reply[1]);
        return true;
    }

    private Object[] answer(String path, Map<String, String> query, String name) {
        List<Map<String, Object>> mine = requests.getOrDefault(name, List.of());
        if (path.endsWith("/Payment/Payment/Deposits")) {
            return ok(page(mine, "deposit", false, query));
        }
        if (path.endsWith("/Payment/Payment/Withdrawals")) {
            return ok(page(mine, "withdrawal", Boolean.parseBoolean(query.get("IsPending")), query));
        }
        if (path.endsWith("/Payment/PaymentRequest/CancelWithdrawals")) {
            return cancel(name, mine, query.get("requestId"));
        }
        if (path.endsWith("/Payment/Payment/GetPaymentRequestsCommission")) {
            Map<String, Object> request = find(mine, query.get("paymentRequestId"));
            if (request == null) return Accounts.error(404, 404, "NotFound", "No such payment request.");
            return ok(commission(name, mine, request));
        }
        if (path.endsWith("/Payment/Payment/Receipt")) {
            Map<String, Object> request = find(mine, query.get("paymentRequestId"));
            if (request == null || !"deposit".equals(request.get("kind"))) {
                return Accounts.error(404, 404, "NotFound", "No receipt for this payment.");
            }
            return ok(Map.of("id", request.get("id"), "receiptImageBase64", receipt(request, OperatorSettings.CURRENCY)));
        }
        if (path.endsWith("/Wallet/PlayerTotalTransactionHistory")) {
            Map<String, Object> totals = new LinkedHashMap<>();
            totals.put("totalDeposits", total(mine, "deposit"));
            totals.put("totalWithdrawals", total(mine, "withdrawal"));
            totals.put("totalBonuses", 0.0);
            totals.put("totalCashback", 0.0);
            return ok(totals);
        }
        if (path.endsWith("/Transaction/GetBetsHistory") || path.endsWith("/Transaction/GetTransactionInfo")) {
            return null; // the game history: the rounds that Casino keeps
        }
        if (path.endsWith("/Transaction/GetBalanceAdjustmentsHistory")) {
            return ok(corrections(corrections.getOrDefault(name, List.of()), query));
        }
        if (path.contains("/Transaction/") || path.contains("/WalletTransaction/")) {
            // The stand-in keeps no bonus, cashback, jackpot or tax operations.
            return ok(Map.of("count", 0, "transactions", List.of()));
        }
        return null;
    }

    /**
     * The back office corrects the player's balance by the amount (negative takes it): a general
     * correction, listed in her balance adjustments with the balance after it.
     */
    void correct(String userName, double amount) {
        String name = userName.toLowerCase();
        Map<String, Object> correction = new LinkedHashMap<>();
        correction.put("id", nextId.getAndIncrement());
        correction.put("amount", Math.abs(amount));
        correction.put("creationTime", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")));
        correction.put("type", 0); // TransactionType.BalanceAdjustments
        correction.put("operationType", amount < 0 ? GENERAL_CORRECTION_DECREASE : GENERAL_CORRECTION_INCREASE);
        correction.put("balanceAfter", accounts.credit(name, amount));
        corrections.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(correction);
    }

    /** One page (pageId, takeCount) of the corrections of the days asked (yyyy.MM.dd), newest first. */
    private static Map<String, Object> corrections(List<Map<String, Object>> mine, Map<String, String> query) {
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> correction : mine) {
            String day = String.valueOf(correction.get("creationTime")).substring(0, 10);
            if (inRange(day, query.getOrDefault("fromDate", "").replace('.', '-'), query.getOrDefault("toDate", "").replace('.', '-'))) {
                matching.add(0, correction);
            }
        }
        int take = Integer.parseInt(query.getOrDefault("takeCount", "10"));
        int from = Math.min(matching.size(), Integer.parseInt(query.getOrDefault("pageId", "0")) * take);
        return Map.of("count", matching.size(), "transactions", matching.subList(from, Math.min(matching.size(), from + take)));
    }

    /** The cashier page (the amount form) or the answer to its form: the payment is made for the token's player. */
    private Object[] cashier(String path, Map<String, String> fields) {
        Map<String, Object> player = accounts.signedIn("Bearer " + fields.getOrDefault("token", ""));
        if (player == null) return new Object[] {401, "<html><body><p>Sign in first.</p></body></html>"};
        String mode = fields.getOrDefault("cashierMode", "deposit");
        if (!path.endsWith("/pay")) {
            return new Object[] {200, "<html><body><form method=\"post\" action=\"" + CASHIER + "pay\">"
                    + "<input type=\"hidden\" name=\"token\" value=\"" + fields.get("token") + "\">"
                    + "<input type=\"hidden\" name=\"cashierMode\" value=\"" + mode + "\">"
                    + "<input type=\"number\" name=\"amount\" step=\"0.01\" min=\"0.01\">"
                    + "<button type=\"submit\">" + mode + "</button></form></body></html>"};
        }
        double amount;
        try {
            amount = Double.parseDouble(fields.getOrDefault("amount", ""));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) return new Object[] {400, "<html><body><p>Enter an amount above zero.</p></body></html>"};
        String name = name(player);
        boolean withdrawal = mode.startsWith("withdraw");
        if (!withdrawal && !approving) {
            return new Object[] {200, "<html><body><p>The payment was not approved.</p></body></html>"};
        }
        if (withdrawal && amount > accounts.balance(name)) {
            return new Object[] {400, "<html><body><p>The amount is above the balance.</p></body></html>"};
        }
        if (!withdrawal && aboveDepositLimit(name, amount)) {
            return new Object[] {400, "<html><body><p>The amount is above your deposit limit.</p></body></html>"};
        }
        double balance = accounts.credit(name, withdrawal ? -amount : amount);
        Map<String, Object> request = new LinkedHashMap<>();
        request.put("id", nextId.getAndIncrement());
        request.put("kind", withdrawal ? "withdrawal" : "deposit");
        request.put("amount", amount);
        request.put("finalAmount", amount);
        request.put("commissionAmount", 0.0);
        request.put("paymentName", "Cashier");
        request.put("creationTime", LocalDateTime.now().withNano(0).toString());
        request.put("hasReceipt", !withdrawal);
        request.put("statusId", withdrawal ? PENDING : PAID);
        request.put("status", withdrawal ? "Pending" : "Paid");
        requests.computeIfAbsent(name, key -> new CopyOnWriteArrayList<>()).add(request);
        // The page then closes the cashier through the app's bridge, as a provider's page does.
        return new Object[] {200, "<html><body><p>Done. Balance: " + balance + "</p>"
                + "<script>if (window.Android) Android.postMessage('cw_close_cashier');</script></body></html>"};
    }

    /** A deposit's receipt, a PNG image (Base64) with its id, amount, method and time, as the payment provider would issue it. */
    private static String receipt(Map<String, Object> request, String currency) {
        BufferedImage image = new BufferedImage(320, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D canvas = image.createGraphics();
        canvas.setColor(Color.WHITE);
        canvas.fillRect(0, 0, image.getWidth(), image.getHeight());
        canvas.setColor(Color.BLACK);
        canvas.drawString("Receipt " + request.get("id"), 12, 24);
        canvas.drawString("Deposit " + request.get("amount") + " " + currency + " by " + request.get("paymentName"), 12, 56);
        canvas.drawString(String.valueOf(request.get("creationTime")), 12, 88);
        canvas.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** Whether the deposit, with what she deposited in each limit's period, goes above one of her deposit limits. */
    private boolean aboveDepositLimit(String name, double amount) {
        for (Map.Entry<String, Integer> period : Limits.PERIODS.entrySet()) {
            Double limit = limits.limit(name, "Deposit", period.getKey());
            double deposited = amount;
            String since = LocalDateTime.now().minusDays(period.getValue()).toString();
            for (Map<String, Object> request : requests.getOrDefault(name, List.of())) {
                if ("deposit".equals(request.get("kind")) && String.valueOf(request.get("creationTime")).compareTo(since) > 0) {
                    deposited += (double) request.get("amount");
                }
            }
            if (limit != null && deposited > limit) return true;
        }
        return false;
    }

    /**
     * A payment request's used and unused parts: what her deposits before it, less what she has
     * staked (bets and casino rounds), still hold is unused, the rest of its amount used; the
     * stand-in charges no commission on either (its requests' commissionAmount is 0).
     */
    private Map<String, Object> commission(String name, List<Map<String, Object>> mine, Map<String, Object> request) {
        double deposited = 0;
        for (int i = 0; mine.get(i) != request; i++) {
            if ("deposit".equals(mine.get(i).get("kind"))) deposited += (double) mine.get(i).get("amount");
        }
        double amount = (double) request.get("amount");
        double unused = Math.min(amount, Math.max(0, deposited - bets.staked(name, 0) - Casino.staked(name)));
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("usedBalance", amount - unused);
        details.put("usedFeeAmount", 0.0);
        details.put("usedFeePercent", 0.0);
        details.put("unUsedBalance", unused);
        details.put("unUsedFeeAmount", 0.0);
        details.put("unUsedFeePercent", 0.0);
        return details;
    }

    /** A pending withdrawal is cancelled by the player and its amount goes back to the balance. */
    private Object[] cancel(String name, List<Map<String, Object>> mine, String id) {
        Map<String, Object> request = find(mine, id);
        if (request == null || !"withdrawal".equals(request.get("kind")) || (int) request.get("statusId") != PENDING) {
            return Accounts.error(400, 400, "PaymentRequestNotPending", "Only a pending withdrawal can be cancelled.");
        }
        request.put("statusId", CANCELLED_BY_PLAYER);
        request.put("status", "Cancelled");
        accounts.credit(name, (double) request.get("amount"));
        return ok(Map.of());
    }

    /** One page (pageId, takeCount) of the player's requests of a kind in the date range, newest first. */
    private static Map<String, Object> page(List<Map<String, Object>> mine, String kind, boolean pendingOnly,
                                            Map<String, String> query) {
        List<Map<String, Object>> matching = new ArrayList<>();
        for (Map<String, Object> request : mine) {
            String day = String.valueOf(request.get("creationTime")).substring(0, 10);
            if (kind.equals(request.get("kind")) && (!pendingOnly || (int) request.get("statusId") == PENDING)
                    && inRange(day, query.get("fromDate"), query.get("toDate"))) {
                matching.add(0, request);
            }
        }
        int take = Integer.parseInt(query.getOrDefault("takeCount", "10"));
        int from = Math.min(matching.size(), Integer.parseInt(query.getOrDefault("pageId", "0")) * take);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("count", matching.size());
        page.put("paymentRequests", matching.subList(from, Math.min(matching.size(), from + take)));
        return page;
    }

    /** Compares the days of ISO dates (yyyy-MM-dd...); a missing bound doesn't limit. */
    private static boolean inRange(String day, String from, String to) {
        return (from == null || from.length() < 10 || day.compareTo(from.substring(0, 10)) >= 0)
                && (to == null || to.length() < 10 || day.compareTo(to.substring(0, 10)) <= 0);
    }

    private static double total(List<Map<String, Object>> mine, String kind) {
        double sum = 0;
        for (Map<String, Object> request : mine) {
            if (kind.equals(request.get("kind")) && (int) request.get("statusId") != CANCELLED_BY_PLAYER) {
                sum += (double) request.get("amount");
            }
        }
        return sum;
    }

    private static Map<String, Object> find(List<Map<String, Object>> mine, String id) {
        for (Map<String, Object> request : mine) {
            if (String.valueOf(request.get("id")).equals(id)) return request;
        }
        return null;
    }

    private static String name(Map<String, Object> player) {
        return String.valueOf(player.get("userName")).toLowerCase();
    }

    private static Object[] ok(Object body) {
        return new Object[] {200, body};
    }
}

