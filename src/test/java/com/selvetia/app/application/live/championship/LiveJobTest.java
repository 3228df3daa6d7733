package com.selvetia.app.application.live.championship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppStart;
import app.ui.adapter.SportAdapter;
import app.tournament.list.TournamentAdapter;
import app.tournament.list.TournamentListItem;

import com.selvetia.app.FavoritesJobTest;
import com.selvetia.app.LoginJobTest;
import com.selvetia.app.MainApplication;
import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.esport.activity.ESportActivity;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Sport;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A guest opens the sportsbook's live tab: its list shows the stand-in's live match from the odds
 * socket's tree, and the match's score and odds follow what the socket streams. The landing's live rows
 * read the match's period before its minute.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class LiveJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The live match 50001 ends after 70 ticks of the stand-in's clock: a slow clock keeps it live
        // however long a slow machine takes to reach it, and still moves it on while its row shows it.
        System.setProperty("app.stand-in.tick-ms", "3000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aGuestWatchesALiveMatchChange() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The landing's live rows put the live period's short name before the minute, as the stand-in streams them.
        List<String> minutes = LoginJobTest.waitFor(() -> {
            List<String> shown = CasinoJobTest.texts(landing).stream().filter(text -> text.matches(".*\\d+ '.*")).toList();
            return shown.isEmpty() ? null : shown;
        });
        for (String minute : minutes) {
            assertTrue("a live row reads the period before the minute: " + minute, minute.matches("\\S+ \\d+ '.*") && !minute.contains("null"));
        }
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        idle(20);

        // The home's live widget opens the live tab this way.
        main.selectTabDelayed(true, 0);
        Match match = null;
        for (int i = 0; match == null && i < 150; i++) {
            idle(1);
            match = liveMatch(main, "Arsenal");
        }
        assertNotNull("the live tab lists the stand-in's live match", match);
        assertEquals("Chelsea", match.getAwayCompetitorName());
        // Its row names each team in its own place.
        View row = LoginJobTest.waitFor(() -> FavoritesJobTest.matchRow(main.getWindow().getDecorView(), "Arsenal"));
        assertEquals("Arsenal", ((TextView) row.findViewById(R.id.home_name_text)).getText().toString());
        assertEquals("Chelsea", ((TextView) row.findViewById(R.id.away_name_text)).getText().toString());

        // The sports' row above the list names its first sport beside its icon, with its count.
        RecyclerView sportRow = LoginJobTest.waitFor(() -> SportJobTest.list(main.getWindow().getDecorView(), SportAdapter.class));
        Sport first = ((SportAdapter) sportRow.getAdapter()).getItems().get(0);
        TextView sportName = sportRow.getChildAt(0).findViewById(R.id.name_text);
        assertEquals(first.getName(), sportName.getText().toString());
        SportJobTest.assertOnScreen("the live tab's first sport's name", sportName);
        Rect name = new Rect();
        Rect icon = new Rect();
        sportName.getGlobalVisibleRect(name);
        sportRow.getChildAt(0).findViewById(R.id.image).getGlobalVisibleRect(icon);
        assertFalse("the sport's icon " + icon + " lies beside its name " + name, Rect.intersects(name, icon));

        // Once the tab has settled, the row's match follows the stream in place: the score or the
        // minute, and the odds, move on.
        idle(20);
        // The row lays out the home team and, beside it, the odds, each on screen.
        View shown = FavoritesJobTest.matchRow(main.getWindow().getDecorView(), "Arsenal");
        SportJobTest.assertOnScreen("the live row's home team", shown.findViewById(R.id.home_name_text));
        TextView oddsText = shown.findViewById(R.id.marketOdd);
        assertFalse("the live row shows its odds", oddsText.getText().toString().isEmpty());
        // Below the home team on a small screen, the odds come into view as the list scrolls to them.
        oddsText.requestRectangleOnScreen(new Rect(0, 0, oddsText.getWidth(), oddsText.getHeight()), true);
        idle(1);
        // A change of odds slides the new value in over the old one for a moment: the check waits for it to settle.
        View sliding = ((View) oddsText.getParent()).findViewById(R.id.marketOddAnime);
        LoginJobTest.waitFor(() -> sliding.getVisibility() == View.VISIBLE ? null : true);
        SportJobTest.assertOnScreen("the live row's odds " + oddsText.getText(), oddsText);
        match = liveMatch(main, "Arsenal");
        String score = score(match);
        double odds = homeWin(match);
        for (int i = 0; i < 300 && (score.equals(score(match)) || odds == homeWin(match)); i++) {
            idle(1);
        }
        assertSame("the row still shows the match that the stream updates", match, liveMatch(main, "Arsenal"));
        assertNotEquals("the socket's stream moves the match on", score, score(match));
        assertNotEquals("the socket's stream changes the odds", odds, homeWin(match), 0);

        // The section switch above the sports bar opens the e-sport section, as the landing's does.
        Intent esport = AppStart.tap(app, main, NavigationMenuRoute.ESportSection.INSTANCE.getTitle());
        assertEquals(ESportActivity.class.getName(), esport.getComponent().getClassName());
    }

    private static String score(Match match) {
        return match.getHomeTeamScore() + ":" + match.getAwayTeamScore() + " " + match.getMatchTime() + "'";
    }

    private static double homeWin(Match match) {
        for (Stake stake : match.getStakes() == null ? List.<Stake>of() : match.getStakes()) {
            if ("W1".equals(stake.getName())) return stake.getFactorUpdate();
        }
        return 0;
    }

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The match of the home team among what the shown live tab's list holds. */
    static Match liveMatch(MainActivity main, String home) {
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof LiveChampionshipsFragment && shown.isVisible()) {
                    return liveMatch(shown.requireView(), home);
                }
            }
        }
        return null;
    }

    private static Match liveMatch(View view, String home) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ConcatAdapter) {
            for (RecyclerView.Adapter<?> adapter : ((ConcatAdapter) ((RecyclerView) view).getAdapter()).getAdapters()) {
                if (!(adapter instanceof TournamentAdapter)) continue;
                for (TournamentListItem item : ((TournamentAdapter) adapter).getCurrentList()) {
                    if (item instanceof TournamentListItem.MatchItem
                            && home.equals(((TournamentListItem.MatchItem) item).getMatch().getHomeCompetitorName())) {
                        return ((TournamentListItem.MatchItem) item).getMatch();
                    }
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Match match = liveMatch(((ViewGroup) view).getChildAt(i), home);
            if (match != null) return match;
        }
        return null;
    }
}
