package com.selvetia.app.application.casino;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;

import java.util.List;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The casino lobby's game filter, as a guest: the lobby bar's filter opens the filter sheet, which
 * lists the stand-in's providers; applying one provider leaves only its games in the lobby.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class CasinoFilterJobTest {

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
    public void aGuestFiltersTheGamesByAProvider() throws Exception {
        Activity casino = CasinoJobTest.openAllGames();
        View root = casino.getWindow().getDecorView();
        CasinoJobTest.click(CasinoJobTest.text(root, "FilterButton"));
        CasinoJobTest.idle(10, casino);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the filter opens its sheet", sheet);
        View filter = sheet.getWindow().getDecorView();
        for (int i = 0; CasinoJobTest.text(filter, "Table Masters") == null && i < 50; i++) CasinoJobTest.idle(1, filter);
        assertNotNull("the sheet lists the providers: " + CasinoJobTest.texts(filter), CasinoJobTest.text(filter, "Table Masters"));
        for (int i = 0; CasinoJobTest.text(filter, "Table games") == null && i < 50; i++) CasinoJobTest.idle(1, filter);
        assertNotNull("and the lobby's themes: " + CasinoJobTest.texts(filter), CasinoJobTest.text(filter, "Table games"));

        // The sheet starts from the lobby's picks: reset clears them, then one provider is picked.
        CasinoJobTest.click(CasinoJobTest.text(filter, "Reset"));
        CasinoJobTest.idle(2, filter);
        CasinoJobTest.click(CasinoJobTest.text(filter, "Table Masters"));
        CasinoJobTest.idle(2, filter);
        CasinoJobTest.click(CasinoJobTest.text(filter, "Apply"));
        List<String> shown = CasinoJobTest.texts(casino);
        // The grid reloads: wait for the filtered games, not only for the others to go.
        for (int i = 0; (shown.contains("Golden Harbour") || !shown.contains("Royal Roulette")) && i < 100; i++) {
            CasinoJobTest.idle(1, casino);
            shown = CasinoJobTest.texts(casino);
        }
        assertTrue("the lobby shows the provider's games: " + shown, shown.contains("Royal Roulette"));
        assertFalse("and no other provider's: " + shown, shown.contains("Golden Harbour"));
    }
}
