/*
 * Sets a system property before the local OperatorServer starts, so that it answers as under
 * maintenance. The test then starts the splash and waits in real time for the maintenance page. It
 * checks that the page stays open and shows "Contact support". It then clears the property and
 * expects the page to start the splash again and finish. next drains the shadow queue of started
 * activities until one of the wanted type appears or its wall-clock deadline passes.
 */
package com.selvetia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import app.testing.AppStart;

import com.selvetia.app.application.maintenance.MaintenanceActivity;
import com.selvetia.app.application.splash.SplashActivity;

import java.util.concurrent.TimeUnit;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start under maintenance: with the stand-in's brand settings under maintenance, the start
 * opens the maintenance page; once maintenance ends (the page's check every 30 s) it starts again
 * from the splash.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class MaintenanceJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server starts, so the server runs under maintenance from its first
        // answer.
        System.setProperty("app.stand-in.maintenance", "true");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared here as well, so a test that fails before its own clear does not leave later
        // classes starting under maintenance.
        System.clearProperty("app.stand-in.maintenance");
        AppStart.stopServer(server);
    }

    @Test
    public void theStartWaitsOutMaintenance() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStart.startSplash(app);
        // next gives null after the time runs out; the assertion turns that into a failure.
        Intent maintenance = next(app, MaintenanceActivity.class, 30);
        assertNotNull("the start opens the maintenance page", maintenance);
        ActivityController<MaintenanceActivity> page = Robolectric.buildActivity(MaintenanceActivity.class, maintenance).setup();
        // 20 idle rounds come to about 2 s of looper time and 1 s of real sleep, and the page must
        // not finish during them.
        for (int i = 0; i < 20; i++) idle();
        assertFalse("the page stays while maintenance lasts", page.get().isFinishing());
        assertNotNull("the page speaks plain words", AppStart.find(page.get().getWindow().getDecorView(), "Contact support"));

        // From here on the server no longer reports maintenance, so the page's next check should
        // restart the app.
        System.clearProperty("app.stand-in.maintenance");
        assertNotNull("maintenance ended, the page starts the app again", next(app, SplashActivity.class, 50));
        // The page finishes itself when it starts the splash.
        assertTrue(page.get().isFinishing());
    }

    /** The next activity of the type that the app starts within the seconds (of the wall clock that the page's check waits on), or null. */
    private static Intent next(Application app, Class<?> type, int seconds) throws InterruptedException {
        // The deadline uses System.nanoTime because the page's check waits on the real clock, not
        // the looper's. For seconds = 50 the end is now + 50_000_000_000 ns; the int is widened to
        // long before multiplying, so it cannot overflow.
        for (long end = System.nanoTime() + seconds * 1_000_000_000L; System.nanoTime() < end; ) {
            idle();
            // Every queued start is drained and ones of other types are dropped, so an earlier
            // activity in the queue cannot hide the wanted one.
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.getComponent().getClassName().equals(type.getName())) return started;
            }
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        // Advances the looper's clock by 100 ms and gives background work 50 ms of real time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(50);
    }
}
