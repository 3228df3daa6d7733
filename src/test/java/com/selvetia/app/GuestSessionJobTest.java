/*
 * Starts the app as a guest, goes through the landing to the sportsbook entry of the navigation
 * menu, and builds the MainActivity that its intent names. It then runs the main looper for a
 * while and checks that no dialog the app has shown is still showing. The class shares one server
 * across its tests.
 */
package com.selvetia.app;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import app.testing.AppStart;

import com.selvetia.app.application.main.MainActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A guest has no session to lose: from the start to the landing and the sportsbook, no balance call
 * of hers is refused as an expired session, so no session-expired or other-device message shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class GuestSessionJobTest {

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
    public void aGuestIsToldOfNoSession() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        Robolectric.buildActivity(MainActivity.class, sports).setup();
        // 60 rounds advance the main looper by 6 s in all and sleep 3 s of real time, so replies
        // from other threads can arrive and be handled on the main thread before the check.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Every dialog recorded as shown is checked, so one already dismissed passes while one
        // still showing fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("a guest is shown no session dialog", dialog.isShowing());
        }
    }
}
