package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import app.testing.AppStart;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.NavigationActivity;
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
 * Games 24/7, as a guest: the menu's Games 24/7 entry opens its page in MoreActivity, which lists the
 * games of the two fast-game providers that it asks the universal lobby for (4 and 8), and no others.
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
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        shadowOf(app).clearNextStartedActivities();
        landing.navigate(NavigationMenuRoute.Games24_7.INSTANCE);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        Activity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        // A game card names its game in its image's description.
        View screen = more.getWindow().getDecorView();
        for (int i = 0; CasinoJobTest.text(screen, "Sky Rocket") == null && i < 100; i++) CasinoJobTest.idle(1, more);
        assertNotNull("the page lists the fast games: " + CasinoJobTest.texts(more), CasinoJobTest.text(screen, "Sky Rocket"));
        assertNotNull(CasinoJobTest.text(screen, "Gem Mines"));
        assertNull("and no casino game", CasinoJobTest.text(screen, "Golden Harbour"));
    }
}
