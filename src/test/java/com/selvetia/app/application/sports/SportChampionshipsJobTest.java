/*
 * Opens the sport tab as a guest, taps the first sport and waits for SportChampionshipsFragment's
 * ChampionshipAdapter list, then checks its championship and tournament pairs in order. A tap on
 * adapter position 1 navigates to sportMatchesMainFragment, whose title, subtitle, last tab and
 * Liverpool row are checked on screen. Back navigation must return to the recorded destination id
 * and show the list again with its counter and top match's market. The static helpers
 * openSportTab, openFirstSport and sportList serve other job tests too, and each wait is a bounded
 * loop of SportJobTest.idle rounds.
 */
package com.selvetia.app.application.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ChampionshipAdapter;
import com.google.android.material.tabs.TabLayout;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.FavoritesJobTest;
import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.matches.SportMatchesMainFragment;
import com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment;
import com.selvetia.app.base.view.witgets.newest.MatchView;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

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
 * The sport tab's championships: a guest taps a sport (football) on the sport tab and sees its
 * championships with their tournaments from the odds socket's tree; a tournament's row opens its
 * matches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class SportChampionshipsJobTest {

    /**
     * Shared by the class's one test: started once before it and stopped once after it.
     */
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
    public void aGuestSeesASportsChampionships() throws Exception {
        MainActivity main = openSportTab();
        // The sport list's first row shows the sport's name on screen.
        View sport = sportList(main).findViewHolderForAdapterPosition(0).itemView;
        SportJobTest.assertOnScreen("the first sport's name", sport.findViewById(R.id.sport_count));
        sport.performClick();

        RecyclerView list = null;
        SportChampionshipsFragment page = null;
        // Bounded at 150 rounds; the fragment and its list are looked up anew each round, because
        // neither need exist right after the click, and the loop ends as soon as the list is
        // found.
        for (int i = 0; list == null && i < 150; i++) {
            SportJobTest.idle(1);
            page = SportJobTest.shown(main.getSupportFragmentManager(), SportChampionshipsFragment.class);
            if (page != null) list = SportJobTest.list(page.requireView(), ChampionshipAdapter.class);
        }
        assertNotNull("the sport's championships page lists championships", list);
        List<String> shown = new ArrayList<>();
        // Flattens the adapter's parents into championship/tournament strings in adapter order, so
        // the equality below checks content and order together: here two championships with one
        // tournament each.
        for (Championship championship : ((ChampionshipAdapter) list.getAdapter()).getParents()) {
            for (Tournament tournament : championship.getTournaments()) shown.add(championship.getName() + "/" + tournament.getName());
        }
        assertEquals(List.of("England/Premier League", "Spain/La Liga"), shown);

        // The first championship is open: its tournament's row opens the tournament's matches.
        NavController nav = Navigation.findNavController(page.requireView());
        // Recorded before the tap so the back step can be checked against this same destination
        // id.
        int championships = nav.getCurrentDestination().getId();
        // With the first championship open, its header sits at position 0 and its first
        // tournament's row at position 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        SportJobTest.idle(5);
        assertEquals(R.id.sportMatchesMainFragment, nav.getCurrentDestination().getId());

        // Its page names the championship over its sport, the two apart.
        SportMatchesMainFragment championship = null;
        for (int i = 0; championship == null && i < 50; i++) {
            SportJobTest.idle(1);
            // If the page never shows within 50 rounds, championship stays null and the
            // requireView call below fails the test there.
            championship = SportJobTest.shown(main.getSupportFragmentManager(), SportMatchesMainFragment.class);
        }
        TextView title = championship.requireView().findViewById(R.id.title_text);
        TextView sportName = championship.requireView().findViewById(R.id.subtitle_text);
        assertEquals("Premier League", title.getText().toString());
        SportJobTest.assertOnScreen("the championship's name", title);
        SportJobTest.assertOnScreen("its sport's name " + sportName.getText(), sportName);
        Rect named = new Rect(), under = new Rect();
        title.getGlobalVisibleRect(named);
        sportName.getGlobalVisibleRect(under);
        // Rect.intersects is strict, so rectangles that only touch along an edge still count as
        // apart.
        assertFalse("the championship's name " + named + " and its sport's " + under + " lie apart", Rect.intersects(named, under));
        // Its tabs read whole, and its coming match's row shows when it starts.
        TabLayout tabs = championship.requireView().findViewById(R.id.tab_layout);
        // The last tab's first TextView must fit on one line, so a label that wraps fails.
        TextView outrights = FavoritesJobTest.find(tabs.getTabAt(tabs.getTabCount() - 1).view, TextView.class);
        assertEquals(outrights.getText() + " on one line", 1, outrights.getLineCount());
        MatchView coming = null;
        for (int i = 0; coming == null && i < 50; i++) {
            SportJobTest.idle(1);
            coming = FavoritesJobTest.matchRow(championship.requireView(), "Liverpool");
        }
        TextView starts = coming.findViewById(R.id.status_text);
        assertFalse("the coming match's row shows its start", starts.getText().toString().isEmpty());
        SportJobTest.assertOnScreen("its start " + starts.getText(), starts);

        // Back from it, the championships page lists them again.
        main.getOnBackPressedDispatcher().onBackPressed();
        SportJobTest.idle(10);
        assertEquals(championships, nav.getCurrentDestination().getId());
        RecyclerView again = null;
        for (int i = 0; again == null && i < 50; i++) {
            SportJobTest.idle(1);
            page = SportJobTest.shown(main.getSupportFragmentManager(), SportChampionshipsFragment.class);
            if (page != null) again = SportJobTest.list(page.requireView(), ChampionshipAdapter.class);
        }
        assertNotNull("back from a championship, its sport's championships show again", again);
        // The top matches' counter, which reads the row's layout manager, counts them.
        TextView counter = page.requireView().findViewById(R.id.count_text);
        // Polls up to 50 rounds for text such as "1 / 4"; the assertion repeats the pattern, so a
        // timeout fails with the counter's last text.
        for (int i = 0; !counter.getText().toString().matches("1 / \\d+") && i < 50; i++) SportJobTest.idle(1);
        assertTrue(counter.getText() + " counts the top matches", counter.getText().toString().matches("1 / \\d+"));
        // The top match's card names its market over the market's odds.
        TextView market = page.requireView().findViewById(R.id.marketNameTv);
        SportJobTest.assertOnScreen("the top match's market " + market.getText(), market);
    }

    /** Starts the app as a guest, opens the sport tab's pre-match list and taps its first sport (football). */
    static MainActivity openFirstSport() throws Exception {
        MainActivity main = openSportTab();
        // Returns right after the click without idling, so callers must wait for the page the tap
        // opens.
        sportList(main).findViewHolderForAdapterPosition(0).itemView.performClick();
        return main;
    }

    /** Starts the app as a guest and opens the sport tab's pre-match list. */
    static MainActivity openSportTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        // setup() takes the activity through create, start and resume with the section's intent;
        // the 20 idle rounds let its first data arrive before the Prematch entry is looked up.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        SportJobTest.idle(20);
        // The entry is located by the title of NavigationMenuRoute.Prematch, not by a view id, so
        // a change to that title changes what the lookup finds.
        ComposeHost.click(AppStart.find(main.getWindow().getDecorView(), new NavigationMenuRoute.Prematch().getTitle()));
        return main;
    }

    /** The sport tab's list of sports, once it shows. */
    static RecyclerView sportList(MainActivity main) throws Exception {
        RecyclerView sportList = null;
        // Up to 150 rounds, looking up the fragment and its ConcatAdapter list anew each round;
        // the assertion after the loop makes a missing list fail here rather than as a null in the
        // caller.
        for (int i = 0; sportList == null && i < 150; i++) {
            SportJobTest.idle(1);
            SportsFragment tab = SportJobTest.shown(main.getSupportFragmentManager(), SportsFragment.class);
            if (tab != null) sportList = SportJobTest.list(tab.requireView(), ConcatAdapter.class);
        }
        assertNotNull("the sport tab lists the sports", sportList);
        return sportList;
    }
}
