package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.landing.LandingActivity;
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
 * The deposit job: the signed-in known player opens the deposit (the menu's Deposit entry), whose
 * cashier page is opened for her (her session's token, the deposit mode, her currency); its form
 * refuses an empty or zero amount, and after a deposit the top bar, the bottom bar's Profile item and her profile home show her new balance.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PaymentsJobTest {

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
    public void theDepositOpensTheCashierForTheSignedInPlayer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        // The menu's Deposit entry opens the payment screen at its deposit.
        landing.navigate(new NavigationMenuRoute.Deposit());
        Intent deposit = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(PaymentActivity.class.getName(), deposit.getComponent().getClassName());
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, deposit).setup().get();
        String cashier = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            WebView page = webView(payment.getWindow().getDecorView());
            return page == null ? null : shadowOf(page).getLastLoadedUrl();
        });
        // The cashier is opened for her: her session's token, the deposit mode, her currency.
        Uri url = Uri.parse(cashier);
        assertEquals("/cashier/", url.getPath());
        assertEquals("deposit", url.getQueryParameter("cashierMode"));
        assertEquals("EUR", url.getQueryParameter("currency"));
        assertTrue(cashier, !url.getQueryParameter("token").isEmpty());

        // Her deposit form's amount, posted as the page posts it: an empty or zero amount is refused.
        String form = "token=" + url.getQueryParameter("token") + "&cashierMode=deposit&amount=";
        for (String amount : new String[] {"", "0"}) {
            String refused = StandInCalls.post(server, "/cashier/pay", form + amount).body();
            assertTrue(refused, refused.contains("Enter an amount above zero."));
        }
        // A deposit of 25 is paid; the landing, opened again, shows her new balance (250 + 25) in its top bar
        // and on its bottom bar's Profile item.
        Payments.approveDeposits(true);
        assertTrue(StandInCalls.post(server, "/cashier/pay", form + "25").body().contains("Done"));
        Activity again = Robolectric.buildActivity(LandingActivity.class, landing.getIntent()).setup().get();
        LoginJobTest.waitFor(() -> balances(again, "275") > 1 ? true : null);
        // The account tab's profile home shows it too (under her ID), beside the top bar.
        CasinoJobTest.click(LoginJobTest.waitFor(() -> AppStart.find(again.getWindow().getDecorView(),
                new NavigationMenuRoute.Profile().getTitle())));
        CashbackJobTest.shown("Withdrawal");
        LoginJobTest.waitFor(() -> balances(again, "275") > 1 ? true : null);
    }

    /** How many of the screen's texts show the balance. */
    static long balances(Activity screen, String balance) {
        ChangePasswordJobTest.layOut(screen);
        List<String> texts = new ArrayList<>();
        LoginJobTest.collectTexts(screen.getWindow().getDecorView(), texts);
        return texts.stream().filter(text -> text.startsWith(balance)).count();
    }

    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        WebView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = webView(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
