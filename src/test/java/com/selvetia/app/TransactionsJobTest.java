package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.util.ArrayList;
import java.util.List;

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

/**
 * The transactions job: the back office corrects the signed-in known player's balance by 15, and
 * the profile's Transactions page lists the correction in her balance adjustments, with its amount
 * and her balance after it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class TransactionsJobTest {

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
    public void aBalanceCorrectionIsListedInTheTransactions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // Made after the sign-in, before the page opens, so the page's first load already includes
        // the correction.
        server.correctBalance("alice", 15);

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.Transactions.INSTANCE.getRoute());
        // Under Robolectric, startWithRoute only records the intent, so the test takes that intent
        // and builds the activity from it itself.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The label is read from the app's string resource, so the check follows whatever that
        // resource holds.
        String correction = app.getString(com.selvetia.melbetgh.R.string.transaction_operation_type_general_correction_increase);
        // Each round lays the page out again and collects its texts, returning null until the
        // correction shows so waitFor keeps polling.
        List<String> listed = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            List<String> texts = new ArrayList<>();
            LoginJobTest.collectTexts(profile.getWindow().getDecorView(), texts);
            return texts.contains(correction) ? texts : null;
        });
        // Her balance of 250, corrected by 15.
        assertTrue(listed.toString(), listed.containsAll(List.of("15 EUR", "265 EUR")));
    }
}
