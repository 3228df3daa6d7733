/*
 * Checks that a blocked country stops the app at the splash screen under Robolectric. A system
 * property puts the server's restriction setting in place before the server is created, and it is
 * cleared after the server stops. The test advances the main looper in steps until the splash
 * activity adds a dialog fragment tagged LocationRestrictionDialog. That dialog must be showing
 * and must not be cancelable. A few more seconds of looper time must then pass without any
 * activity being started.
 */
package com.selvetia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.fragment.app.DialogFragment;

import app.testing.AppStart;

import com.selvetia.app.application.splash.SplashActivity;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * The country block: with the stand-in's brand settings blocking the country (restriction type 1),
 * the start shows the location restriction page, which can't be closed, and goes no further.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class RestrictionJobTest {

    /**
     * Shared by the class; static for the static setup and teardown methods.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before startServer so the restriction is already in place when the server is
        // created.
        System.setProperty("app.stand-in.restriction", "1");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared so that later test classes in the same JVM start without the restriction.
        System.clearProperty("app.stand-in.restriction");
        AppStart.stopServer(server);
    }

    @Test
    public void aBlockedCountryStopsTheStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = AppStart.startSplash(app).get();
        DialogFragment block = null;
        // At most 200 rounds, each moving the main looper 100 ms ahead and sleeping 50 ms of real
        // time: up to 20 seconds of app time and 10 seconds of wall time before the assertion
        // below fails.
        for (int rounds = 0; block == null && rounds < 200; rounds++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            block = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("LocationRestrictionDialog");
        }
        assertNotNull("the start shows the location restriction", block);
        assertTrue(block.getDialog().isShowing());
        // A non-cancelable dialog fragment cannot be dismissed by back or an outside tap.
        assertFalse("a blocked country can't close it", block.isCancelable());
        // Thirty more rounds give the splash 3 seconds of looper time to try to move on, so a null
        // next activity below means it stayed put.
        for (int rounds = 0; rounds < 30; rounds++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Null means the splash did not start any activity after the restriction appeared.
        assertNull("the start goes no further", shadowOf(app).getNextStartedActivity());
    }
}
