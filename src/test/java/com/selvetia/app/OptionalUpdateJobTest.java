/*
 * Drives the app from its splash screen under Robolectric against a local operator server, with a
 * system property set so the server reports version 36, and checks the optional update dialog. The
 * class hooks start the server once and clear the property afterwards. The test pumps the main
 * looper in short rounds until an AlertDialog shows, keeps pumping to prove no activity starts
 * without an answer, then clicks the negative button and polls the started-activity queue until
 * the landing's intent appears.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.testing.AppStart;

import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.melbetgh.R;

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

/**
 * The start's optional update: with the stand-in's config at version 36 and 35 still allowed to
 * run, the start (version 35) offers the update with a "later" and waits for it; "later" goes on to the landing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class OptionalUpdateJobTest {

    /**
     * Set by startServer and passed back to AppStart in stopServer; both class hooks share it.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before AppStart.startServer runs, so the property is already in place when the
        // server is started.
        System.setProperty("app.stand-in.version", "36");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that test classes run later in the same JVM don't inherit version 36.
        System.clearProperty("app.stand-in.version");
        AppStart.stopServer(server);
    }

    @Test
    public void laterGoesOnToTheLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.startSplash(app);
        AlertDialog update = null;
        // Bounded wait: at most 200 rounds of idle, each adding 100 ms of looper time and 50 ms of
        // real time. That is about 20 s of looper time before update stays null and the assertion
        // below fails.
        for (int rounds = 0; update == null && rounds < 200; rounds++) {
            idle();
            // Only an AlertDialog ends the loop; any other latest dialog is ignored.
            if (ShadowDialog.getLatestDialog() instanceof AlertDialog) update = (AlertDialog) ShadowDialog.getLatestDialog();
        }
        assertNotNull("the start offers the update", update);
        // Another 50 rounds (5 s of looper time) with no answer given. A splash screen that moved
        // on by itself would have queued an intent, and the next assertion would catch it.
        for (int rounds = 0; rounds < 50; rounds++) idle();
        assertNull("the start waits for the player's answer", shadowOf(app).getNextStartedActivity());
        View later = update.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, later.getVisibility());
        // Compared against the app's own string resource, so the check follows whichever
        // translation is active.
        assertEquals(app.getString(R.string.update_dialog_btn_later), ((android.widget.Button) later).getText().toString());

        later.performClick();
        Intent next = null;
        // getNextStartedActivity removes the intent it returns, so the loop stops at the first
        // activity started after the click.
        for (int rounds = 0; next == null && rounds < 200; rounds++) {
            idle();
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("later goes on from the splash", next);
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * The real sleep gives other threads, such as the server's replies, time to progress between
     * looper advances.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
