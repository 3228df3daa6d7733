package com.selvetia.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

import operator.Closure;
import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dormant account: the known player, dormant for this run, logs in from the Account tab and is
 * answered with the dormant error; the recovery sheet refuses an email that isn't hers, sends the
 * code to hers, and the code signs her in: the tab shows her profile home.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class DormantAccountJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.stand-in.dormant", "alice");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.stand-in.dormant");
        AppStart.stopServer(server);
    }

    @Test
    public void aDormantPlayerRecoversHerAccountWithTheCodeSent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        ComposeHost.click(AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.Profile().getTitle()));
        LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), "Log in"));
        Dialog before = ShadowDialog.getLatestDialog();
        LoginJobTest.logIn(landing, "alice", "Secret123");
        View sheet = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && latest != null && latest.isShowing() ? latest.getWindow().getDecorView() : null;
        });

        recover(sheet, "bob@example.com");
        AccountClosureJobTest.shows("This email or mobile number isn't the account's");
        recover(sheet, "alice@example.com");
        String code = LoginJobTest.waitFor(() -> Closure.sentCode("alice@example.com"));
        // The code page opens once the app has the answer.
        SelfExclusionJobTest.clickable(sheet, "Verify");
        LoginJobTest.type(AccountClosureJobTest.lastField(sheet), code);
        ComposeHost.click(SelfExclusionJobTest.clickable(sheet, "Verify"));

        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            List<String> texts = new ArrayList<>();
            LoginJobTest.collectTexts(landing.getWindow().getDecorView(), texts);
            return texts.contains("ID: 1001") ? true : null;
        });
    }

    /** Types the email into the recovery page and taps Recover. */
    private static void recover(View sheet, String email) throws InterruptedException {
        LoginJobTest.type(AccountClosureJobTest.lastField(sheet), email);
        ComposeHost.click(SelfExclusionJobTest.clickable(sheet, "Recover"));
    }
}
