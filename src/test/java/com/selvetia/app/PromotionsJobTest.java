/*
 * Runs the signed-in promotions flow against a local OperatorServer. The landing navigates to the
 * Promotions route, and the intent it starts must target MoreActivity. The test builds that
 * activity itself from the recorded intent. Each screen check polls the rendered texts with a
 * bounded retry, and its assertion fails with the texts shown once the limit is reached. Server
 * effects are confirmed through the paths the server has served. The campaigns route is opened in
 * a second MoreActivity while the promotions one stays open for the final category check.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
 * The promotions, signed in: the menu's promotions entry lists the stand-in's categories, "All"
 * first, and every promotion; the player joins the campaign that one of them runs, and the list
 * shows it joined; choosing a category lists its promotions alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class PromotionsJobTest {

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
    public void aPlayerJoinsAPromotionsCampaignAndReadsThePromotionsByCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // Clearing the recorded intents makes the next getNextStartedActivity return the one that
        // navigate starts, not one left over from sign-in.
        shadowOf(app).clearNextStartedActivities();
        landing.navigate(new NavigationMenuRoute.Promotions());
        Intent promotions = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), promotions.getComponent().getClassName());
        Activity more = Robolectric.buildActivity(MoreActivity.class, promotions).setup().get();
        List<String> shown = CasinoJobTest.texts(more);
        // Keeps polling while any of the three texts is missing. The assertion fails on the round
        // where i reaches 60.
        for (int i = 0; !shown.contains("All") || !shown.contains("Harbour Week Spins") || !shown.contains("Claim your reward"); i++) {
            assertTrue("the promotions list every category's promotions, the campaign's with its claim button: " + shown, i < 60);
            CasinoJobTest.idle(1, more);
            shown = CasinoJobTest.texts(more);
        }

        // Harbour Week Spins runs campaign 7: claiming joins it, and the reloaded list shows it joined.
        CasinoJobTest.click(CasinoJobTest.text(more.getWindow().getDecorView(), "Claim your reward"));
        // Also requires the promotion to still be listed, so a list that is momentarily empty
        // while reloading cannot pass as "no claim button".
        for (int i = 0; shown.contains("Claim your reward") || !shown.contains("Harbour Week Spins"); i++) {
            assertTrue("the joined campaign's promotion has no claim button: " + shown, i < 60);
            CasinoJobTest.idle(1, more);
            shown = CasinoJobTest.texts(more);
        }
        // 7 is the campaign id in the join path, the same campaign whose games are read below.
        assertTrue(server.served().stream().anyMatch(path -> path.endsWith("/CampaignService/Campaign/7/Join")));

        // The menu's campaigns: Harbour Week's card opens its details, whose See games lists the two games it counts.
        shadowOf(app).clearNextStartedActivities();
        landing.navigate(NavigationMenuRoute.Campaign.INSTANCE);
        Activity campaigns = Robolectric.buildActivity(MoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Taps in order: the card first, which opens the details, then See games on those details.
        // Each text is polled up to 100 times with 50 ms sleeps, about 5 seconds.
        for (String tap : List.of("Harbour Week", "See games")) {
            for (int i = 0; CasinoJobTest.text(campaigns.getWindow().getDecorView(), tap) == null; i++) {
                assertTrue("the campaign shows " + tap + ": " + CasinoJobTest.texts(campaigns), i < 100);
                Thread.sleep(50);
                ChangePasswordJobTest.layOut(campaigns);
            }
            CasinoJobTest.click(CasinoJobTest.text(campaigns.getWindow().getDecorView(), tap));
        }
        // The game cards name their games in their cover's description.
        View root = campaigns.getWindow().getDecorView();
        for (int i = 0; CasinoJobTest.text(root, "Golden Harbour") == null || CasinoJobTest.text(root, "Frost Fortune") == null; i++) {
            assertTrue("the campaign's games: " + CasinoJobTest.texts(campaigns), i < 100);
            Thread.sleep(50);
            ChangePasswordJobTest.layOut(campaigns);
        }
        // The absence is checked only after both counted games have appeared, so an unloaded list
        // cannot pass it.
        assertNull(CasinoJobTest.text(root, "Royal Roulette"));
        assertTrue(server.served().stream().anyMatch(path -> path.endsWith("/TransactionSiteService/Bonus/Offers/7/Games")));

        // This clicks on the promotions activity, which is still alive. shown still holds its last
        // texts, which include Harbour Week Spins, so the loop below always idles at least once
        // before reading fresh texts.
        CasinoJobTest.click(CasinoJobTest.text(more.getWindow().getDecorView(), "Sport"));
        for (int i = 0; shown.contains("Harbour Week Spins") || !shown.contains("Acca Insurance"); i++) {
            assertTrue("the sport category lists its promotions alone: " + shown, i < 60);
            CasinoJobTest.idle(1, more);
            shown = CasinoJobTest.texts(more);
        }
        // The promotions activity is still open after switching category.
        assertFalse(more.isFinishing());
    }
}
