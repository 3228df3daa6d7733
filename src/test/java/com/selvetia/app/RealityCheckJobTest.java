package com.selvetia.app;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;

/**
 * The reality check job: the signed-in known player sets her reality check to ten minutes in
 * responsible gaming with her password, and once ten minutes of play have passed its reminder
 * shows, naming the period she chose.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class RealityCheckJobTest {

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
    public void theReminderShowsOnceHerPeriodHasPassed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        View screen = SelfExclusionJobTest.responsibleGaming(app, login).getWindow().getDecorView();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Reality check"));
        // Ten minutes, from the periods' sheet, then her password and the button.
        Dialog periods = SelfExclusionJobTest.openSheet(screen, "Period");
        ComposeHost.click(SelfExclusionJobTest.clickable(periods.getWindow().getDecorView(), "10 minutes"));
        List<SemanticsNode> fields = new ArrayList<>();
        LoginJobTest.collectTextFields(screen, fields);
        LoginJobTest.type(fields.get(fields.size() - 1), "Secret123");
        ComposeHost.settle();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Save the reality check"));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(path -> path.endsWith("/PlayerService/GarriRio/AlraDor")) ? true : null);

        // Ten minutes of play later, not at once (the clock moves a minute at a time), the reminder names her period.
        String reminder = "You have played for 10 minutes.";
        boolean shown = false;
        int minute = 0;
        for (; minute < 30 && !shown; minute++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
            for (int wait = 0; wait < 10 && !shown; wait++) {
                Thread.sleep(100);
                ComposeHost.settle();
                Dialog latest = ShadowDialog.getLatestDialog();
                List<String> texts = new ArrayList<>();
                if (latest != null && latest.isShowing()) LimitsJobTest.texts(latest.getWindow().getDecorView(), texts);
                shown = texts.stream().anyMatch(text -> text.startsWith(reminder));
            }
        }
        assertTrue(shown);
        assertTrue("shown after " + minute + " minutes", minute > 5);
    }
}
