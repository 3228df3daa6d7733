package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.game.GameActivity;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.casino.domain.entity.game.LaunchGameEntity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * A game for real money: the signed-in player opens a game's details in the casino lobby and plays
 * it; the stand-in launches it for the player's token and the game page opens on its address. The
 * player then marks another game a favourite from its card and a third from its details sheet: the
 * lobby's Favourites tab lists those games, and its Last played tab the game played.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class CasinoRealPlayJobTest {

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
    public void theSignedInPlayerPlaysAGameForRealMoney() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());

        Activity casino = CasinoJobTest.openAllGames(Robolectric.buildActivity(LandingActivity.class, next).setup().get());
        Intent started = play(casino, "Golden Harbour");
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        LaunchGameEntity launch = started.getParcelableExtra("launch_game");
        assertEquals(101L, launch.getGameId());
        assertFalse(launch.isDemo());
        try (InputStream page = new URL(launch.getGameUrl()).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html, html.startsWith("<html><body><h1>Golden Harbour</h1><p>Real money</p>"));
        }

        // Another game's heart in the lobby's grid makes it a favourite, which the Favourites tab then
        // lists; Last played lists the game played.
        closeSheet(details);
        View lobby = casino.getWindow().getDecorView();
        SemanticsNode card = CasinoJobTest.text(lobby, "Frost Fortune");
        while (!card.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) card = card.getParent();
        CasinoJobTest.click(firstClickable(card));
        CasinoJobTest.idle(10, casino);
        CasinoJobTest.click(CasinoJobTest.text(lobby, "Favourites"));
        List<String> shown = CasinoJobTest.texts(casino);
        for (int i = 0; !shown.contains("Frost Fortune") || shown.contains("Golden Harbour"); i++) {
            assertTrue("the Favourites tab lists the favourite: " + shown, i < 50);
            CasinoJobTest.idle(1, casino);
            shown = CasinoJobTest.texts(casino);
        }
        // The details sheet's heart does as the card's: the Favourites tab then lists its game too.
        CasinoJobTest.click(CasinoJobTest.text(lobby, "All games"));
        CasinoJobTest.idle(10, casino);
        CasinoJobTest.click(CasinoJobTest.text(lobby, "Royal Roulette"));
        CasinoJobTest.idle(10, casino);
        details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CasinoJobTest.idle(10, details);
        CasinoJobTest.click(CasinoJobTest.text(details, "Favourite"));
        CasinoJobTest.idle(10, details);
        closeSheet(details);
        CasinoJobTest.click(CasinoJobTest.text(lobby, "Favourites"));
        shown = CasinoJobTest.texts(casino);
        for (int i = 0; !shown.contains("Royal Roulette") || !shown.contains("Frost Fortune"); i++) {
            assertTrue("the Favourites tab lists the sheet's favourite: " + shown, i < 50);
            CasinoJobTest.idle(1, casino);
            shown = CasinoJobTest.texts(casino);
        }
        CasinoJobTest.click(CasinoJobTest.text(lobby, "Last played"));
        CasinoJobTest.idle(1, casino);
        shown = CasinoJobTest.texts(casino);
        for (int i = 0; !shown.contains("Golden Harbour") || shown.contains("Frost Fortune"); i++) {
            assertTrue("the Last played tab lists the game played: " + shown, i < 50);
            CasinoJobTest.idle(1, casino);
            shown = CasinoJobTest.texts(casino);
        }
    }

    /** Opens the game's details sheet in the lobby and taps its play button; returns the game page that play starts. */
    static Intent play(Activity casino, String game) throws InterruptedException {
        CasinoJobTest.click(CasinoJobTest.text(casino.getWindow().getDecorView(), game));
        CasinoJobTest.idle(10, casino);
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CasinoJobTest.idle(10, details);
        // The play button stands beside the demo button.
        SemanticsNode demo = CasinoJobTest.text(details, "Demo");
        while (!demo.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) demo = demo.getParent();
        SemanticsNode play = null;
        for (SemanticsNode node : demo.getParent().getChildren()) {
            if (node.getId() != demo.getId() && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) play = node;
        }
        assertNotNull("the sheet has a play button", play);
        CasinoJobTest.click(play);

        Intent started = null;
        for (int i = 0; started == null && i < 50; i++) {
            CasinoJobTest.idle(1, details);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("play opens the game page", started);
        return started;
    }

    /** Closes the details sheet, as its back does. */
    private static void closeSheet(View details) throws InterruptedException {
        ShadowDialog.getLatestDialog().dismiss();
        CasinoJobTest.idle(5, details);
    }

    /** The first clickable node inside the node (the game card's favourite button comes before its like). */
    static SemanticsNode firstClickable(SemanticsNode node) {
        for (SemanticsNode child : node.getChildren()) {
            if (child.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return child;
            SemanticsNode found = firstClickable(child);
            if (found != null) return found;
        }
        return null;
    }
}
