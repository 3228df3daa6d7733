/*
 * Checks that a deposit made at the cashier can be declared from the profile's Declarations page.
 * One server is started for the class and stopped after it, and the deposit-approval switch turned
 * on in the test is turned back off there. The test signs in, pays 40 through the cashier's form
 * post, and opens the profile on the Declarations route. It then taps Declare, Savings and Submit,
 * confirms the dialog, and waits until the server has received the declaration and the list is
 * empty.
 */
package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;
import com.selvetia.data.configs.BuildConfigApp;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The declarations job, on a CU build (the CD one doesn't offer them): a deposit that the signed-in
 * known player paid at the cashier waits for her declaration; she declares her savings as its
 * source, confirms, and the deposit no longer waits.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class DeclarationsJobTest {

    /**
     * Shared by the one test and the class-level setup and teardown, so each test class gets its
     * own server.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Turns off the approval switch that the test turned on, before the server stops.
        Payments.approveDeposits(false);
        AppStart.stopServer(server);
    }

    @Test
    public void aDepositIsDeclared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // Must come before the cashier post, so that the deposit is approved and the page answers
        // with "Done".
        Payments.approveDeposits(true);
        String token = StandInCalls.accessToken(server, "UniqueId=cashier-1");
        assertTrue(StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=deposit&amount=40").body().contains("Done"));

        // Set to false before the profile activity is built, so that the Declarations page is
        // built under it.
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.Declarations.INSTANCE.getRoute());
        // Robolectric only records the start made by startWithRoute, so the recorded intent is
        // taken and the activity is built from it.
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        View screen = profile.getWindow().getDecorView();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Declare"));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Savings"));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Submit"));
        // Polled, with the UI settled on each try, until the latest dialog is an AlertDialog; null
        // means not yet.
        AlertDialog confirm = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        });
        // The positive button is the confirmation that sends the declaration.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Declared, the deposit leaves the list, which shows that none waits.
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(path -> path.endsWith("/Client/SaveClientAMLDeclaration")) ? true : null);
        // Both conditions are needed: "No results" alone could show before the list reloads, while
        // a missing "Declare" proves that the deposit's row is gone.
        LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<String> texts = new ArrayList<>();
            LimitsJobTest.texts(screen, texts);
            return texts.contains("No results") && !texts.contains("Declare") ? true : null;
        });
    }
}
