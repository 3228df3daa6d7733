/*
 * Drives the app end to end under Robolectric against a local operator server: it logs in through
 * the authentication screen, then builds CasinoActivity twice on the same lobby route and reads
 * the Compose semantics tree to follow the lobby's tabs. Each wait is a bounded loop that idles
 * the casino screen one step at a time and, past its limit, fails with every text then on screen.
 * One static server serves both the login and the lobby calls, so it must be up before the test
 * and is stopped only after it.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.CasinoActivity;
import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.landing.LandingActivity;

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
 * The universal platform's standard lobby, signed in: the casino opened on the lobby's route shows
 * its game groups; the All games tab lists the stand-in's games with their hearts (the lobby knows
 * the player), and a heart makes the game a favourite that the Favourites tab then lists alone. A deep
 * link's provider name filters the lobby's games once its providers have loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class CULobbyJobTest {

    /**
     * Static so the static class-level start and stop methods can reach it, and one instance
     * serves every test in the class.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test, so every request the app makes during the test reaches
        // this server.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void theSignedInPlayerMarksAFavouriteInTheStandardLobby() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the started activity but does not launch it, so the intent that the
        // LOG IN tap starts is built into the authentication screen by hand.
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        // Lets Compose run its frames so the login form's fields exist before they are searched.
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");
        // waitFor polls until the lambda gives a non-null value; a successful login must start the
        // landing page.
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        // The route that a standard lobby's menu entry or NavigateAction.OpenCUStandardLobby opens.
        Intent intent = new Intent(app, CasinoActivity.class).putExtra("selectedRoute", "cuStandardLobby/casino");
        Activity casino = Robolectric.buildActivity(CasinoActivity.class, intent).setup().get();
        View lobby = casino.getWindow().getDecorView();
        // The game groups arrive asynchronously, so the All games tab may not exist yet; each pass
        // idles one step, and the 61st pass fails.
        for (int i = 0; AppStart.find(lobby, "All games") == null; i++) {
            assertTrue("the lobby's tabs show the game groups: " + CasinoJobTest.texts(casino), i < 60);
            CasinoJobTest.idle(1, casino);
        }
        CasinoJobTest.click(AppStart.find(lobby, "All games"));
        // Clicking the tab does not show its games at once; the list fills in after further
        // idling.
        for (int i = 0; CasinoJobTest.text(lobby, "Frost Fortune") == null; i++) {
            assertTrue("the All games tab lists the games: " + CasinoJobTest.texts(casino), i < 60);
            CasinoJobTest.idle(1, casino);
        }
        // The text node itself takes no click; the loop below climbs parents to the first one with
        // an OnClick action, the game card.
        SemanticsNode card = CasinoJobTest.text(lobby, "Frost Fortune");
        while (!card.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) card = card.getParent();
        // firstClickable looks only below the card, so the card's own click is skipped and the
        // first clickable descendant, the heart, is taken.
        SemanticsNode heart = CasinoRealPlayJobTest.firstClickable(card);
        assertNotNull("a signed-in player's game card has its heart", heart);
        CasinoJobTest.click(heart);
        // Ten idle steps let the favourite take effect before the Favourites tab is opened.
        CasinoJobTest.idle(10, casino);

        CasinoJobTest.click(AppStart.find(lobby, "Favourites"));
        List<String> shown = CasinoJobTest.texts(casino);
        // Loops while Frost Fortune is missing or Golden Harbour still shows: a list holding both
        // means the tab still shows all games rather than the favourites.
        for (int i = 0; !shown.contains("Frost Fortune") || shown.contains("Golden Harbour"); i++) {
            assertTrue("the Favourites tab lists the favourite: " + shown, i < 50);
            CasinoJobTest.idle(1, casino);
            // texts returns a snapshot, so it is read again after each idle step.
            shown = CasinoJobTest.texts(casino);
        }

        // A deep link names a provider before the lobby has loaded: once its providers are there, the
        // All games tab lists only that provider's games.
        intent = new Intent(app, CasinoActivity.class).putExtra("selectedRoute", "cuStandardLobby/casino")
                .putExtra("gameCategoryNames", new String[] {"All games"}).putExtra("providerName", new String[] {"Table Masters"});
        // A new CasinoActivity, built with the category and provider names as one-element string
        // arrays, as a deep link would supply them.
        casino = Robolectric.buildActivity(CasinoActivity.class, intent).setup().get();
        lobby = casino.getWindow().getDecorView();
        for (int i = 0; AppStart.find(lobby, "All games") == null; i++) {
            assertTrue("the deep-linked lobby shows its tabs: " + CasinoJobTest.texts(casino), i < 60);
            CasinoJobTest.idle(1, casino);
        }
        // Extra idling after the tabs appear gives the providers time to load, since the provider
        // filter applies only once they have.
        CasinoJobTest.idle(10, casino);
        CasinoJobTest.click(AppStart.find(lobby, "All games"));
        shown = CasinoJobTest.texts(casino);
        // Frost Fortune still showing means the list is unfiltered; the loop ends only when
        // Classic Blackjack shows and Frost Fortune is gone.
        for (int i = 0; !shown.contains("Classic Blackjack") || shown.contains("Frost Fortune"); i++) {
            assertTrue("the deep link's provider filters the games: " + shown, i < 50);
            CasinoJobTest.idle(1, casino);
            shown = CasinoJobTest.texts(casino);
        }
    }
}
