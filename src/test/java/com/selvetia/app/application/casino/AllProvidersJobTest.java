/*
 * Checks, as a guest with the dynamic casino switched on, that the lobby's Featured providers
 * header leads to a page listing the providers. The build flag is set before the server starts and
 * cleared after it stops, so it holds for this class only. The test waits for the Casino section
 * switch and opens CasinoActivity from the tapped intent. It then polls in 100 ms rounds, failing
 * after 60 rounds, first for the header and then for the provider list.
 */
package com.selvetia.app.application.casino;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.configs.BuildConfigApp;

import java.util.List;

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

/**
 * All providers, as a guest in a build with the dynamic casino: the lobby's home shows its providers
 * widget, whose header opens the all-providers page, which lists the lobby's providers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class AllProvidersJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The flag sits on a shared singleton, so it is set before the app starts and cleared in
        // stopServer, keeping it from leaking into other test classes.
        BuildConfigApp.INSTANCE.setHasDynamicCasino(true);
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
        BuildConfigApp.INSTANCE.setHasDynamicCasino(false);
    }

    @Test
    public void aGuestOpensAllProvidersFromTheLobby() throws Exception {
        Activity landing = AppStart.startToLanding(RuntimeEnvironment.getApplication());
        String casinoTitle = new NavigationMenuRoute.Casino().getTitle();
        // Waits up to 50 rounds of 100 ms for the section switch to show the Casino title; this
        // loop ends quietly instead of failing.
        for (int i = 0; AppStart.find(landing.getWindow().getDecorView(), casinoTitle) == null && i < 50; i++) CasinoJobTest.idle(1, landing);
        Intent intent = AppStart.tap(RuntimeEnvironment.getApplication(), landing, casinoTitle);
        Activity casino = Robolectric.buildActivity(CasinoActivity.class, intent).setup().get();
        View root = casino.getWindow().getDecorView();
        // The assertion inside the loop bounds it: at i = 60, about six seconds of clock, it fails
        // and prints the screen's texts.
        for (int i = 0; CasinoJobTest.text(root, "Featured providers") == null; i++) {
            assertTrue("the lobby shows its providers widget: " + CasinoJobTest.texts(casino), i < 60);
            CasinoJobTest.idle(1, casino);
        }
        CasinoJobTest.click(CasinoJobTest.text(root, "Featured providers"));
        List<String> shown = CasinoJobTest.texts(casino);
        // The page counts as switched only when the header text is gone and Table Masters shows,
        // so a screen that still shows the header cannot pass early.
        for (int i = 0; shown.contains("Featured providers") || CasinoJobTest.text(root, "Table Masters") == null; i++) {
            assertTrue("the all-providers page lists the providers: " + shown, i < 60);
            CasinoJobTest.idle(1, casino);
            shown = CasinoJobTest.texts(casino);
        }
        // A second provider confirms the page lists more than the one waited for.
        assertTrue(CasinoJobTest.text(root, "Northern Reels") != null);
    }
}
