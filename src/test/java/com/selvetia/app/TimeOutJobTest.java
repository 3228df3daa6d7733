package com.selvetia.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The time-out job: the signed-in known player opens responsible gaming from the menu, takes a
 * week's time-out with a reason and her password, and her next login is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class TimeOutJobTest {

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
    public void aPlayerOnATimeOutCantLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        View screen = SelfExclusionJobTest.responsibleGaming(app, login).getWindow().getDecorView();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Time-out"));
        // A week, from the periods' sheet (the first period shows), and a reason, from the reasons' sheet.
        Dialog periods = SelfExclusionJobTest.openSheet(screen, "24 hours");
        ComposeHost.click(SelfExclusionJobTest.clickable(periods.getWindow().getDecorView(), "1 week"));
        Dialog reasons = SelfExclusionJobTest.openSheet(screen, "Select a reason");
        ComposeHost.click(SelfExclusionJobTest.clickable(reasons.getWindow().getDecorView(), "I spend too much time playing"));
        // Her password (the last field, after the comment), then the button.
        List<SemanticsNode> fields = new ArrayList<>();
        LoginJobTest.collectTextFields(screen, fields);
        LoginJobTest.type(fields.get(fields.size() - 1), "Secret123");
        ComposeHost.settle();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Take a time-out"));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(path -> path.endsWith("/PlayerService/GarriRio/TimeOut")) ? true : null);

        // Her next login is refused while the time-out lasts.
        Activity again = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(again, "alice", "Secret123");
        assertEquals("Your account is self-excluded", LoginJobTest.waitFor(ShadowToast::getTextOfLatestToast));
    }
}
