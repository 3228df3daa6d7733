package com.selvetia.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.application.casino.CasinoJobTest;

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
 * The landing's jackpot widget opens the provider's jackpot details: its levels, the largest first,
 * each with its biggest and its last win (the hearts level's are two players' wins).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class CasinoJackpotJobTest {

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
    public void aGuestOpensTheJackpotDetailsFromTheLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        CasinoJobTest.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return CasinoJobTest.text(landing.getWindow().getDecorView(), "AmusnetEGT");
        }));
        // The details sheet: the hearts level's biggest win is lena_k's, its last one marco77's.
        assertNotNull(CashbackJobTest.shown("ID: lena_k"));
        assertNotNull(CashbackJobTest.shown("ID: marco77"));
    }
}
