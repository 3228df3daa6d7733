/*
 * Switches on the dynamic casino flag for the whole class, then reaches the casino from the
 * landing and checks the lobby's search icon and top-winner widget. It opens the search, types a
 * lowercase fragment, and expects only the matching provider; tapping that provider must switch
 * the lobby to that provider's games. Each step waits by polling with CasinoJobTest.idle for a
 * bounded number of rounds, so a slow screen fails an assert with the texts shown rather than
 * hanging.
 */
package com.selvetia.app.application.casino;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
 * The casino's search in a build with the dynamic casino: the lobby shows the day's top winner; its search icon
 * opens the search, which
 * lists the stand-in's games and providers whose names hold the text typed; a provider opens the lobby's
 * game list filtered by it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class DynamicCasinoSearchJobTest {

    /**
     * Shared by the class; started after the flag is set and stopped before it is reset.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server and app start so the lobby is built in its dynamic form; the flag
        // lives on a process-wide singleton, so it is reset after the class.
        BuildConfigApp.INSTANCE.setHasDynamicCasino(true);
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
        // Puts the global flag back to false so later test classes in the same process see the
        // default build.
        BuildConfigApp.INSTANCE.setHasDynamicCasino(false);
    }

    @Test
    public void aGuestSearchesAProviderAndOpensItsGames() throws Exception {
        Activity landing = AppStart.startToLanding(RuntimeEnvironment.getApplication());
        String casinoTitle = new NavigationMenuRoute.Casino().getTitle();
        // Waits up to 50 rounds for the casino entry to appear on the landing before tapping it.
        for (int i = 0; AppStart.find(landing.getWindow().getDecorView(), casinoTitle) == null && i < 50; i++) CasinoJobTest.idle(1, landing);
        Intent intent = AppStart.tap(RuntimeEnvironment.getApplication(), landing, casinoTitle);
        // Robolectric only records started activities, so the casino is built by hand from the
        // tapped intent.
        Activity casino = Robolectric.buildActivity(CasinoActivity.class, intent).setup().get();
        View root = casino.getWindow().getDecorView();
        // Waits up to 60 rounds for the lobby to show its search element.
        for (int i = 0; CasinoJobTest.text(root, "SearchButton") == null && i < 60; i++) CasinoJobTest.idle(1, casino);
        assertNotNull("the lobby shows its search icon: " + CasinoJobTest.texts(casino), CasinoJobTest.text(root, "SearchButton"));
        // Its top winners widget shows the day's big win, the jackpot's on its game,
        for (int i = 0; CasinoJobTest.text(root, "ID: nora") == null && i < 60; i++) CasinoJobTest.idle(1, casino);
        assertNotNull("the lobby shows the day's big win: " + CasinoJobTest.texts(casino), CasinoJobTest.text(root, "ID: nora"));
        // with its date, read from the stand-in's time in the app's dd.MM.yy HH:mm.
        assertTrue("the big win shows its date: " + CasinoJobTest.texts(casino),
                CasinoJobTest.texts(casino).stream().anyMatch(text -> text.matches("\\d\\d\\.\\d\\d\\.\\d\\d \\d\\d:\\d\\d")));
        // Before anything is typed, the search shows suggestions, so Golden Harbour is expected
        // here and must be absent later.
        CasinoJobTest.click(CasinoJobTest.text(root, "SearchButton"));
        for (int i = 0; CasinoJobTest.text(root, "Golden Harbour") == null && i < 100; i++) CasinoJobTest.idle(1, casino);
        assertNotNull("the search suggests the lobby's search group's games", CasinoJobTest.text(root, "Golden Harbour"));

        // Lowercase "table" is expected to find "Table Masters", so the match ignores case.
        CasinoSearchJobTest.type(root, "table");
        List<String> shown = CasinoSearchJobTest.waitFor(casino, "Table Masters");
        assertTrue("the search lists the provider whose name holds the text: " + shown, shown.contains("Table Masters"));
        assertFalse("and not the others: " + shown, shown.contains("Northern Reels"));

        CasinoJobTest.click(AppStart.find(root, "Table Masters"));
        // Keeps idling while Golden Harbour is still shown or Royal Roulette is not yet listed,
        // refreshing the texts each round, for at most 100 rounds.
        for (int i = 0; (CasinoJobTest.text(root, "Golden Harbour") != null || !shown.contains("Royal Roulette")) && i < 100; i++) {
            CasinoJobTest.idle(1, casino);
            shown = CasinoJobTest.texts(casino);
        }
        assertTrue("the provider's game list holds its games: " + shown, shown.contains("Royal Roulette"));
        // Golden Harbour belongs to another provider, so its absence shows the list is filtered.
        assertNull("and no other provider's", CasinoJobTest.text(root, "Golden Harbour"));
    }
}
