/*
 * Checks the sport search for a guest under Robolectric. The landing's sport section opens the
 * main activity, its Prematch entry leads to the sports tab, and the tab's toolbar icon opens the
 * search page. A query submitted through the SearchView makes a nested results fragment appear.
 * Its match list's current items are reduced to "home-away" pairs and compared exactly, and the
 * found row is checked to be on screen and uncovered. A second query that matches nothing must
 * bring out the page's empty state and leave the list with no items. Two private helpers search
 * the fragment tree and the view tree recursively, each returning null until their target is
 * ready.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sport.adapters.MatchAdapter;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.ui.search.SearchFragment2;

import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.search.SearchFragment;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.application.sports.SportsFragment;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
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
 * The sport search: a guest opens the search from the sport tab's toolbar, types a team's name and
 * sees its match among the events found; a name that matches nothing shows the empty result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class SearchJobTest {

    /**
     * Shared by the class; static for the static setup and teardown methods.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the test.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once after the test.
        AppStart.stopServer(server);
    }

    @Test
    public void aGuestSearchesATeam() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // Tapping the landing's sport section yields the intent for the main activity, which the
        // next line builds.
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        SemanticsNode prematch = LoginJobTest.waitFor(() -> AppStart.find(main.getWindow().getDecorView(), new NavigationMenuRoute.Prematch().getTitle()));
        ComposeHost.click(prematch);
        // The sports tab can be nested under other fragments, so the recursive shown helper walks
        // all child managers.
        SportsFragment tab = LoginJobTest.waitFor(() -> shown(main.getSupportFragmentManager(), SportsFragment.class));

        // The toolbar's search icon opens the search page.
        tab.requireView().findViewById(R.id.toolbar_start_icon1).performClick();
        SearchFragment search = LoginJobTest.waitFor(() -> shown(main.getSupportFragmentManager(), SearchFragment.class));
        SearchView field = search.requireView().findViewById(R.id.search_view);
        // The second argument submits the query rather than only setting its text; the query is
        // part of a name, in lower case.
        field.setQuery("chel", true);
        SearchFragment2 events = LoginJobTest.waitFor(() -> shown(main.getSupportFragmentManager(), SearchFragment2.class));
        // The wait lasts until the match list has laid out at least one row, so reading the
        // adapter right after it sees results rather than an empty start.
        RecyclerView list = LoginJobTest.waitFor(() -> rows(events.requireView()));
        List<String> games = new ArrayList<>();
        // Only Match items are kept; any other BaseData items in the list are skipped.
        for (BaseData row : ((MatchAdapter) list.getAdapter()).getCurrentList()) {
            if (row instanceof Match) games.add(((Match) row).getHomeCompetitorName() + "-" + ((Match) row).getAwayCompetitorName());
        }
        // An exact list of one pair: a second matching game, or a missing one, fails the check.
        assertEquals("the match of the team typed", List.of("Arsenal-Chelsea"), games);
        // The found match's row lies on screen below its championship's row, under no sheet.
        TextView home = LoginJobTest.waitFor(() -> SportJobTest.text(list, List.of("Arsenal")));
        SportJobTest.assertOnScreen("the championship's row", LoginJobTest.waitFor(() -> SportJobTest.text(list, List.of("Premier League"))));
        SportJobTest.assertOnScreen("the found match's home team", home);
        SportJobTest.assertUncovered("the found match's home team", home);

        // A name that no team has shows the empty result, and no row of the search before.
        field.setQuery("Zebra", true);
        // The wait ends once no view with the noResultsStub id remains under the page, and the
        // next wait needs the adapter's list to be empty too, so rows from the earlier query
        // cannot linger.
        LoginJobTest.waitFor(() -> events.requireView().findViewById(R.id.noResultsStub) == null ? true : null);
        LoginJobTest.waitFor(() -> ((MatchAdapter) list.getAdapter()).getCurrentList().isEmpty() ? true : null);
    }

    /** The fragment of the type that is resumed anywhere under the manager. */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        // Checks each fragment itself before its children, so the first resumed fragment of the
        // type, depth-first, is the one returned.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) return type.cast(fragment);
            // Only added fragments have their child managers searched, so the walk stays among
            // fragments attached to a host.
            T shown = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (shown != null) return shown;
        }
        return null;
    }

    /** The match list under the view, once it shows rows. */
    private static RecyclerView rows(View view) {
        // The adapter must be a MatchAdapter, so other lists on the page are skipped. It must also
        // have child views, so that null is returned until rows are on screen.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof MatchAdapter
                && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = rows(((android.view.ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }
}
