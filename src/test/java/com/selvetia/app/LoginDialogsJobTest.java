package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.landing.LandingActivity;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The start-up dialogs after a login: the landing has the login's business rules checked with the
 * stand-in, and once they report, the player's last login shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class LoginDialogsJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
        System.setProperty("app.stand-in.last-login-info", "true");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.stand-in.last-login-info");
        AppStart.stopServer(server);
    }

    @Test
    public void afterALoginTheRulesAreCheckedAndTheLastLoginShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");

        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        FragmentActivity landing = (FragmentActivity) Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("LoginInfoBottomSheetDialog"));
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/BusinessRule/GetRules")));
        LoginJobTest.waitFor(() -> {
            List<String> texts = new ArrayList<>();
            ShadowDialog.getShownDialogs().forEach(d -> LoginJobTest.collectTexts(d.getWindow().getDecorView(), texts));
            return texts.contains("IP: 127.0.0.1") ? texts : null;
        });
    }
}
