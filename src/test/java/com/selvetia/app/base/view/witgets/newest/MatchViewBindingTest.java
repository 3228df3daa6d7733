package com.selvetia.app.base.view.witgets.newest;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A match row built on a screen of the running app gets its services from the view component:
 * GeneratedMatchView casts the component to MatchViewBindable and binds through MatchViewBindings.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class MatchViewBindingTest {

    private static OperatorServer server;

    /** Before the application is created, which reads the stand-in's address. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aMatchRowOnTheLandingIsBoundToTheAppsServices() throws Exception {
        Activity landing = AppStart.startToLanding(RuntimeEnvironment.getApplication());
        MatchView row = new MatchView(landing);
        // Each getter throws while its lateinit field is unset.
        assertNotNull(row.getLorveBexService());
        assertNotNull(row.getUserShared());
        assertNotNull(row.getMainScope());
        assertNotNull(row.getSharedPrefs());
        assertNotNull(row.getTelvaViaData());
    }
}
