package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.GettingAroundJobTest;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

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
 * Games 24/7, as a guest: the side menu's Games 24/7 row, tapped, opens its page in MoreActivity, titled
 * as the row, which lists the games of the two fast-game providers that it asks the universal lobby for
 * (4 and 8), and no others.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class Games247JobTest {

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
    public void aGuestSeesTheGames247() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The bar's Menu opens the side menu, whose fast games list the Games 24/7 row.
        ComposeHost.click(AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.DrawerMenu().getTitle()));
        GettingAroundJobTest.scrollMenuTo(landing, "Games 24/7");
        Intent intent = AppStart.tap(app, landing, "Games 24/7");
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // A game card names its game in its image's description.
        View screen = more.getWindow().getDecorView();
        for (int i = 0; CasinoJobTest.text(screen, "Sky Rocket") == null && i < 100; i++) CasinoJobTest.idle(1, more);
        assertNotNull("the page lists the fast games: " + CasinoJobTest.texts(more), CasinoJobTest.text(screen, "Sky Rocket"));
        assertNotNull(CasinoJobTest.text(screen, "Gem Mines"));
        assertNull("and no casino game", CasinoJobTest.text(screen, "Golden Harbour"));
        assertNotNull("the page is titled as its row", CasinoJobTest.text(screen, "Games 24/7"));
    }
}
