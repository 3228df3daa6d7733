/*
 * Starts the server with the for-you property set, opens the sport tab through
 * SportChampionshipsJobTest.openSportTab, taps the list's first row and polls until a
 * SportAiMatchesFragment shows a row for Liverpool. It then polls for the first shown MarketView
 * under that row, clicks it, and checks that the view's manager holds exactly one item whose match
 * id is 50002.
 */
package com.selvetia.app.application.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.FavoritesJobTest;
import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.aiseeall.SportAiMatchesFragment;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.base.view.witgets.newest.MatchView;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * For you, with the stand-in's partner offering it (app.stand-in.for-you): its entry heads the sport tab's list and
 * opens SportAiMatchesFragment, which lists the matches that the stand-in recommends (its coming matches), and a tap
 * on one's odds puts them on the slip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class ForYouJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server starts and cleared in stopServer, so later test classes in the
        // same JVM start their server without it.
        System.setProperty("app.stand-in.for-you", "true");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.stand-in.for-you");
        AppStart.stopServer(server);
    }

    @Test
    public void forYouListsMatchesWhoseOddsGoOnTheSlip() throws Exception {
        MainActivity main = SportChampionshipsJobTest.openSportTab();
        // Position 0 is taken as the For you entry, since the class description puts it at the
        // head of the list.
        SportChampionshipsJobTest.sportList(main).findViewHolderForAdapterPosition(0).itemView.performClick();

        MatchView liverpool = null;
        SportAiMatchesFragment page = null;
        // Up to 150 rounds; the page is looked up again each round because it need not exist yet
        // when the click returns.
        for (int i = 0; liverpool == null && i < 150; i++) {
            SportJobTest.idle(1);
            page = SportJobTest.shown(main.getSupportFragmentManager(), SportAiMatchesFragment.class);
            if (page != null) liverpool = FavoritesJobTest.matchRow(page.requireView(), "Liverpool");
        }
        assertNotNull("For you lists the coming match", liverpool);
        SportJobTest.assertOnScreen("the match's row", liverpool);

        MarketView odds = null;
        // The odds can arrive after the row itself, so they get their own bounded wait.
        for (int i = 0; odds == null && i < 150; i++) {
            SportJobTest.idle(1);
            odds = first(liverpool, MarketView.class);
        }
        assertNotNull("the match's odds show", odds);
        odds.performClick();
        SportJobTest.idle(5);
        // Exactly one item means the single click added one selection and nothing else was on the
        // manager.
        assertEquals(1, odds.getJalveDorManager().getJalveDorItems().size());
        assertEquals(50002, odds.getJalveDorManager().getJalveDorItems().get(0).getMatchId());
    }

    /** The first shown view of the type under the view, or null. */
    private static <V extends View> V first(View view, Class<V> type) {
        // A view counts only when isShown, which also needs its ancestors visible, so a hidden
        // subtree is still walked but yields nothing; the search is depth-first and the view
        // itself wins over its children.
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
