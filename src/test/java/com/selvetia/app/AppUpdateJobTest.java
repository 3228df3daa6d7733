package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.testing.AppStart;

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
 * run, the start (version 35) shows the forced update dialog, with no "later".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class AppUpdateJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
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
    public void aForcedUpdateShowsTheUpdateDialogWithNoLater() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.startSplash(app);
        Dialog dialog = null;
        for (int rounds = 0; dialog == null && rounds < 200; rounds++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            dialog = ShadowDialog.getLatestDialog();
        }
        assertNotNull("the start shows a dialog", dialog);
        assertTrue(dialog.isShowing());
        AlertDialog update = (AlertDialog) dialog;
        assertEquals(app.getString(com.selvetia.melbetgh.R.string.update_dialog_btn_update),
                update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("a forced update has no later", View.GONE, update.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
