package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.domain.entity.game.LaunchGameEntity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.net.URI;
import java.util.ArrayList;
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
 * The game history job: the signed-in known player plays a round of Golden Harbour for real (the
 * casino lobby's play button launches it for her; the game page's form with a stake of 5, a stake
 * above her balance is refused),
 * and the profile's game history lists the round; its details show the bet with her balance
 * before and after.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class GameHistoryJobTest {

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
    public void aRoundPlayedIsListedInTheGameHistoryWithItsDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        // The game launched for her by the lobby's play button, and its page's form as the page posts it.
        Intent game = CasinoRealPlayJobTest.play(CasinoJobTest.openAllGames(landing), "Golden Harbour");
        URI address = URI.create(((LaunchGameEntity) game.getParcelableExtra("launch_game")).getGameUrl());
        String page = StandInCalls.call(server, address.getRawPath() + "?" + address.getRawQuery(), null, null).body();
        String action = page.replaceAll("(?s).*action=\"([^\"]+)\".*", "$1");
        String gameToken = page.replaceAll("(?s).*name=\"token\" value=\"([^\"]+)\".*", "$1");
        String refused = StandInCalls.post(server, action, "token=" + gameToken + "&stake=1000").body();
        assertTrue(refused, refused.contains("within your balance"));
        String played = StandInCalls.post(server, action, "token=" + gameToken + "&stake=5").body();
        assertTrue(played, played.contains("Round played"));

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.GameHistory.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<String> listed = LoginJobTest.waitFor(() -> shown(profile, "Golden Harbour"));
        assertEquals("one round: " + listed, 1, listed.stream().filter("Golden Harbour"::equals).count());
        // Amounts carry her currency (EUR), which her login sets as the one that the app holds (CurrencySymbols).
        assertTrue(listed.toString(), listed.stream().anyMatch(text -> text.equals("5 EUR")));

        // The round's details: the bet of 5, her balance of 250 before and 245 after.
        SemanticsNode card = SecurityJobTest.text(profile.getWindow().getDecorView(), "Golden Harbour");
        while (!card.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) card = card.getParent();
        ComposeHost.click(card);
        List<String> details = LoginJobTest.waitFor(() -> shown(profile, "Bet"));
        assertTrue(details.toString(), details.stream().anyMatch(text -> text.matches("250 \\S+")));
        assertTrue(details.toString(), details.stream().anyMatch(text -> text.matches("245 \\S+")));
    }

    /** The texts that the screen shows, once one of them is the text. */
    private static List<String> shown(Activity screen, String text) {
        ChangePasswordJobTest.layOut(screen);
        List<String> texts = new ArrayList<>();
        LoginJobTest.collectTexts(screen.getWindow().getDecorView(), texts);
        return texts.contains(text) ? texts : null;
    }
}
