package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import app.payment.webview.CashierCloseBridge;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.casino.feature.payment.PaymentActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;
import operator.Payments;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The payment history job: the signed-in known player deposits 25 on the menu's Deposit page (the
 * cashier's form, posted with the token the page was opened with); the cashier page closes itself
 * through the app's bridge, and the payment screen's deposit history lists the deposit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PaymentHistoryJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        Payments.approveDeposits(false);
        AppStart.stopServer(server);
    }

    @Test
    public void aDepositPaidAtTheCashierIsListedInThePaymentHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        landing.navigate(new NavigationMenuRoute.Deposit());
        Intent deposit = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, deposit).setup().get();
        WebView page = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            WebView shown = PaymentsJobTest.webView(payment.getWindow().getDecorView());
            return shown == null || shadowOf(shown).getLastLoadedUrl() == null ? null : shown;
        });

        // The cashier's form, posted with the page's token, and the page's script closing the cashier.
        Payments.approveDeposits(true);
        String token = Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("token");
        String paid = StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=deposit&amount=25").body();
        assertTrue(paid, paid.contains("Android.postMessage('cw_close_cashier')"));
        ((CashierCloseBridge) shadowOf(page).getJavascriptInterface("Android")).postMessage("cw_close_cashier");

        // Its amount, in the currency that the app holds (CurrencySymbols), which the balance's load sets.
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(payment);
            List<String> texts = new ArrayList<>();
            LoginJobTest.collectTexts(payment.getWindow().getDecorView(), texts);
            return texts.stream().filter(text -> text.matches("25 \\S+")).findFirst().orElse(null);
        });
    }
}
