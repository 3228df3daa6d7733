package com.selvetia.app;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;

import app.common.CurrencySymbols;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.application.casino.CasinoJobTest;

import java.util.Locale;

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
 * The landing's sport jackpot opens its details: each level with the amount that the stand-in's
 * jackpot socket sent, its seed while nothing has been staked in the round.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SportJackpotJobTest {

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
    public void aGuestOpensTheSportJackpotFromTheLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The landing's sport jackpot pager: a level's card, shown with its icon.
        CasinoJobTest.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return CasinoJobTest.text(landing.getWindow().getDecorView(), "JackPot");
        }));
        // The details sheet: the Mega level's seed of 25,000, in the partner's rounding.
        int rounding = com.selvetia.data.configs.Config.INSTANCE.getCurrencyRounding();
        assertNotNull(CashbackJobTest.shown("Mega"));
        assertNotNull(CashbackJobTest.shown(String.format(Locale.US, "%." + rounding + "f %s", 25_000.0, CurrencySymbols.getCurrencyCode())));
    }
}
