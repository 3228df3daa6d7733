/*
 * Walks a signed-in player through a withdrawal of 10 and its cancellation, and checks that the
 * wallet balance ends as it began. The test logs in from the profile tab and follows the
 * Withdrawal entry to PaymentActivity. It reads the cashier token from the web view's URL and
 * posts the withdrawal to the class's shared server directly. It then closes the cashier through
 * its JavaScript bridge and works the pending withdrawal's details and cancel dialog. Two polling
 * helpers support this: clickable finds the click target around a label, and shown returns all
 * texts once a given one appears.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.payment.webview.CashierCloseBridge;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.casino.feature.payment.PaymentActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The withdrawal job: the signed-in known player opens the withdrawal from her profile's Withdrawal
 * entry, withdraws 10 at its cashier page, sees it pending in the withdrawal history that the page's
 * close opens, cancels it from its details, and has her balance back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class WithdrawalJobTest {

    /**
     * Lives for the class run; wallets reads it too, so it must be started before that helper is
     * called.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aPendingWithdrawalCancelledFromTheHistoryGivesTheBalanceBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // She logs in from the account tab, whose profile home's Withdrawal entry opens the payment screen's withdrawal.
        CasinoJobTest.click(LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(),
                new NavigationMenuRoute.Profile().getTitle())));
        // Waits for the Log in text so the login form is up before the credentials go in.
        LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), "Log in"));
        LoginJobTest.logIn(landing, "alice", "Secret123");
        CasinoJobTest.click(CashbackJobTest.shown("Withdrawal"));
        // Other activities may have been started first; this drains the started-intent queue until
        // a PaymentActivity intent comes up, and returns null (keep waiting) once the queue runs
        // dry.
        Intent withdrawal = LoginJobTest.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && !PaymentActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(app).getNextStartedActivity();
            return next;
        });
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, withdrawal).setup().get();
        // Accepts the web view only after it has a last loaded URL, because the cashier mode and
        // token are read from that address next.
        WebView page = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            WebView shown = PaymentsJobTest.webView(payment.getWindow().getDecorView());
            return shown == null || shadowOf(shown).getLastLoadedUrl() == null ? null : shown;
        });

        // Her withdrawal form, posted as the page posts it, and the page's script closing the cashier at the history.
        Uri cashier = Uri.parse(shadowOf(page).getLastLoadedUrl());
        // The cashier URL carries the mode and the session token; the token is reused for the
        // direct server calls below.
        assertEquals("withdrawal", cashier.getQueryParameter("cashierMode"));
        String token = cashier.getQueryParameter("token");
        // Balance snapshot taken before the withdrawal, compared as raw response text at the end,
        // so any difference in the body fails the test.
        String before = wallets(token);
        // Posts the withdrawal fields for an amount of 10, in the form the cashier page uses, and
        // expects a body containing Done.
        String paid = StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=withdrawal&amount=10").body();
        assertTrue(paid, paid.contains("Done"));
        ((CashierCloseBridge) shadowOf(page).getJavascriptInterface("Android")).postMessage("cw_close_cashier");
        // Sending cw_close_cashier through the Android bridge leads to the withdrawal history; the
        // wait ends when Pending is among the screen's texts.
        LoginJobTest.waitFor(() -> shown(payment, "Pending"));
        // Its details (the pending withdrawal's link): its 10 all used (she deposited nothing that she
        // hasn't staked); then their cancel, and the confirmation.
        ComposeHost.click(LoginJobTest.waitFor(clickable(payment, "Withdrawal details")));
        // shown returns the whole text list once Unused appears, so label and value pairs can be
        // read by position.
        List<String> details = LoginJobTest.waitFor(() -> shown(payment, "Unused"));
        // Each value follows its label: in a list such as Used, "10 X", Unused, "0.00 X",
        // indexOf("Used") + 1 gives the amount, which must be 10, a space and one non-space token.
        assertTrue(details.toString(), details.get(details.indexOf("Used") + 1).matches("10 \\S+"));
        assertTrue(details.toString(), details.get(details.indexOf("Unused") + 1).matches("0.00 \\S+"));
        ComposeHost.click(LoginJobTest.waitFor(clickable(payment, "CANCEL")));
        // The cancel asks for confirmation in an AlertDialog; clicking its positive button sends
        // the cancel.
        AlertDialog confirm = (AlertDialog) LoginJobTest.waitFor(ShadowDialog::getLatestDialog);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the server has served the CancelWithdrawals path; true stops the wait and
        // null keeps it going, so the balance is not compared before the cancel request arrives.
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(path -> path.endsWith("/Payment/PaymentRequest/CancelWithdrawals")) ? true : null);
        // With the withdrawal cancelled, the wallets body must equal the snapshot taken before the
        // withdrawal was placed.
        assertEquals(before, wallets(token));
    }

    /** The clickable node around the text, once the screen shows it. */
    private static Supplier<SemanticsNode> clickable(Activity screen, String label) {
        // On each poll, lays the screen out and climbs from the label's node to the nearest
        // ancestor with an on-click action; null, when the label is absent, keeps the caller
        // waiting.
        return () -> {
            ChangePasswordJobTest.layOut(screen);
            SemanticsNode node = SecurityJobTest.text(screen.getWindow().getDecorView(), label);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
            return node;
        };
    }

    /**
     * Returns the screen's full text list when text is in it, or null otherwise, which fits
     * waitFor's polling.
     */
    private static List<String> shown(Activity screen, String text) {
        ChangePasswordJobTest.layOut(screen);
        List<String> texts = new ArrayList<>();
        LoginJobTest.collectTexts(screen.getWindow().getDecorView(), texts);
        return texts.contains(text) ? texts : null;
    }

    private static String wallets(String token) throws Exception {
        // Reads the player's wallets with the cashier token as the session; only the body text is
        // used, for comparison.
        return StandInCalls.call(server, "/platform/PlayerService/Account/PlayerWallets", token, null).body();
    }
}
