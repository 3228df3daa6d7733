/*
 * Checks the forced-update branch of startup. System properties set before the server starts make
 * it report version 36, with 36 as the minimum. The splash is then started and the main looper
 * pumped until a dialog appears. The dialog must offer Update with its negative button gone, and
 * further pumping must start no activity. Clicking Update must lead, within bounded rounds, to an
 * ACTION_VIEW intent for the .apk, with no hand-over to the landing screen on the way. The
 * properties are cleared after the class so they don't carry into later classes in the same JVM.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.testing.AppStart;

import com.selvetia.app.application.landing.LandingActivity;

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
 * The start's update branch: with the stand-in's config at version 36 and 36 the oldest that may
 * run, the start (version 35) shows the forced update dialog, with no "later", and goes no further;
 * its Update downloads the stand-in's build and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class AppUpdateJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before startServer so the server it starts carries these versions.
        System.setProperty("app.stand-in.version", "36");
        System.setProperty("app.stand-in.min-version", "36");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.stand-in.version");
        System.clearProperty("app.stand-in.min-version");
        AppStart.stopServer(server);
    }

    @Test
    public void aForcedUpdateWaitsForItsDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.startSplash(app);
        Dialog dialog = null;
        // Up to 200 rounds, each advancing the looper 100 ms and sleeping 50 ms of real time,
        // before giving up on a dialog.
        for (int rounds = 0; dialog == null && rounds < 200; rounds++) {
            idle();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the start shows a dialog", dialog);
        assertTrue(dialog.isShowing());
        AlertDialog update = (AlertDialog) dialog;
        // Compared with the app's string resource so the check follows the label's resource text.
        assertEquals(app.getString(com.selvetia.melbetgh.R.string.update_dialog_btn_update),
                update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("a forced update has no later", View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        // Fifty more rounds give the start time to move on if it were going to; no started
        // activity means it stayed on the dialog.
        for (int rounds = 0; rounds < 50; rounds++) idle();
        assertNull("a forced update doesn't go on to the app", shadowOf(app).getNextStartedActivity());

        // Update downloads the stand-in's build and hands it to the installer.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = null;
        for (int rounds = 0; install == null && rounds < 200; rounds++) {
            idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            // Every intent is inspected as it is popped, so a hand-over to the landing at any
            // point in the wait fails at once.
            if (next != null && next.getComponent() != null) assertNotEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
            // Intents without ACTION_VIEW are skipped; the loop stops at the first view intent.
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) install = next;
        }
        assertNotNull("the download goes to the installer", install);
        // The end of the data URI identifies the downloaded build file.
        assertTrue(install.getData().toString().endsWith("app_selvetia.apk"));
    }

    /**
     * Runs queued main-thread tasks over 100 ms of looper time, then sleeps so that work on other
     * threads, such as the download, can post its results.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
