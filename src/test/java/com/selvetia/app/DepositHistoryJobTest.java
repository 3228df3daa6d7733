/*
 * Checks that a 25 deposit posted through the cashier's form shows up in the profile's Deposit
 * history. A server is started for the class; after the class, the approval switch is turned off
 * and the server is stopped. The test signs in, turns deposit approval on, and posts the form with
 * an access token from the server. It then opens the profile on the DepositHistory route and polls
 * the page's texts for the amount.
 */
package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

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
 * The deposit history job: the signed-in known player pays 25 at the cashier page (its form, posted
 * with her token), and the profile's Deposit history lists that deposit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class DepositHistoryJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Turns off the approval switch that the test left on, before the server stops.
        Payments.approveDeposits(false);
        AppStart.stopServer(server);
    }

    @Test
    public void aDepositAtTheCashierIsListedInTheDepositHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        // The cashier's form, as its page posts it for her.
        Payments.approveDeposits(true);
        String token = StandInCalls.accessToken(server, "UniqueId=cashier-1");
        String paid = StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=deposit&amount=25").body();
        // The response body is the failure message, so a refused payment shows what the page
        // answered.
        assertTrue(paid, paid.contains("Done"));

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.DepositHistory.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Lays out the page on each try and returns the first text beginning with "25 ", or null
        // to keep waiting.
        String listed = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            List<String> texts = new ArrayList<>();
            LoginJobTest.collectTexts(profile.getWindow().getDecorView(), texts);
            return texts.stream().filter(text -> text.startsWith("25 ")).findFirst().orElse(null);
        });
        // A listed "25 EUR" passes; the trailing space in the filter keeps "250" from matching.
        assertTrue(listed, listed.endsWith("EUR"));
    }
}
