/*
 * Walks a guest from football's championships page to the selected leagues and checks the league's
 * chip, the events tab, the outrights tab and the slip. Each stage polls with SportJobTest.idle
 * for up to 150 rounds until its list or view appears. The helpers first and adapted search the
 * view tree depth-first, and rows turns a ListAdapter's items into names.
 */
package com.selvetia.app.application.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ChampionshipAdapter;
import app.galnetix.MatchListAdapter;
import app.ixdalor.ui.TournamentAdapter;
import app.jalvedor.fragment.StakeGroupData;
import app.selectedleague.SelectedLeagueAdapter;
import app.testing.AppStart;

import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.solriria.SolriRiaFragment;
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipMainFragment;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.melbetgh.R;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The selected leagues: a guest ticks a league on a sport's championships page and opens the
 * selected leagues by the page's show-selected button; the league's chip shows, the events tab
 * lists the league's matches and the outrights tab the league's outright with its picks, one of
 * which a tap puts on the slip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class OutrightsJobTest {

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
    public void aGuestOpensTheSelectedLeagues() throws Exception {
        // Opens the sport tab and taps the first sport, football.
        MainActivity main = SportChampionshipsJobTest.openFirstSport();

        // Football's championships: tick Premier League, then show the selected leagues.
        RecyclerView list = null;
        SportChampionshipMainFragment host = null;
        // host is kept after the loop because its action button opens the selected leagues.
        for (int i = 0; list == null && i < 150; i++) {
            SportJobTest.idle(1);
            host = SportJobTest.shown(main.getSupportFragmentManager(), SportChampionshipMainFragment.class);
            if (host != null) list = SportJobTest.list(host.requireView(), ChampionshipAdapter.class);
        }
        assertNotNull("the sport's championships page lists championships", list);
        // The row at adapter position 1 is ticked through its checkbox.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.multi_checkbox).performClick();
        // Lets the tick take effect before the show-selected button is pressed.
        SportJobTest.idle(5);
        host.requireView().findViewById(R.id.action_button).performClick();

        SolriRiaFragment page = null;
        RecyclerView events = null, chips = null;
        // rows returns an empty list for a null list, so the loop continues until the chips exist
        // and at least three event rows have arrived.
        for (int i = 0; (chips == null || rows(events).size() < 3) && i < 150; i++) {
            SportJobTest.idle(1);
            page = SportJobTest.shown(main.getSupportFragmentManager(), SolriRiaFragment.class);
            if (page == null) continue;
            events = adapted(page.requireView(), MatchListAdapter.class);
            chips = SportJobTest.list(page.requireView(), SelectedLeagueAdapter.class);
        }
        assertNotNull("the selected leagues open", page);
        // A missing chip list counts as 0, so the assertion reports a count instead of throwing.
        assertEquals("the league's chip shows", 1, chips == null ? 0 : chips.getChildCount());
        // The tournament's name comes first, followed by its matches as home-away.
        assertEquals(List.of("Premier League", "Arsenal-Chelsea", "Liverpool-Everton"), rows(events));

        // The outrights tab: Premier League's winner, its picks in their order of favour.
        RecyclerView outrights = null;
        // adapted only returns a list whose adapter matches, so getAdapter is non-null here. The
        // loop also waits for that adapter to hold items.
        for (int i = 0; (outrights == null || outrights.getAdapter().getItemCount() == 0) && i < 150; i++) {
            SportJobTest.idle(1);
            outrights = adapted(page.requireView(), TournamentAdapter.class);
        }
        assertNotNull("the outrights tab shows", outrights);
        Tournament outright = ((TournamentAdapter) outrights.getAdapter()).getCurrentList().get(0);
        List<String> picks = new ArrayList<>();
        // Flattens the stake groups in their given order into one list of pick names.
        for (StakeGroupData group : outright.getOrderedStakesForOutRight()) {
            for (Stake stake : group.getChildList()) picks.add(stake.getName());
        }
        assertEquals("Premier League", outright.getName());
        assertEquals(List.of("Arsenal", "Liverpool", "Chelsea"), picks);

        // The tab opened, the favourite's tap puts it on the slip.
        ((TabLayout) page.requireView().findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // After the tab is selected, the loop waits until a MarketView appears under the outrights
        // list.
        MarketView favourite = null;
        for (int i = 0; favourite == null && i < 150; i++) {
            SportJobTest.idle(1);
            favourite = first(outrights, MarketView.class);
        }
        assertNotNull("the outright's picks show", favourite);
        favourite.performClick();
        SportJobTest.idle(5);
        // Compares the stake id of the first item on the slip.
        assertEquals(6000101L, favourite.getJalveDorManager().getJalveDorItems().get(0).getStakeId());
    }

    /** The first view of the type under the view, or null. */
    private static <V extends View> V first(View view, Class<V> type) {
        // Pre-order search: the view itself is checked before its children.
        if (type.isInstance(view)) return type.cast(view);
        V found = null;
        // Children are searched in order, and the search stops at the first match.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = first(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    /** The names of the list's rows (tournaments and matches). */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Each row must be a Match or a Tournament, because any other row type fails the cast to
        // Tournament.
        for (Object row : list == null ? List.of() : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
            // For example, a match of Arsenal against Chelsea gives "Arsenal-Chelsea".
            names.add(row instanceof Match ? ((Match) row).getHomeCompetitorName() + "-" + ((Match) row).getAwayCompetitorName()
                    : ((Tournament) row).getName());
        }
        return names;
    }

    /** The list under the view whose adapter is of the type, laid out or not. */
    private static RecyclerView adapted(View view, Class<?> adapter) {
        // A null adapter fails isInstance, so only a list that has an adapter of the type matches,
        // whether or not it is laid out.
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        RecyclerView list = null;
        // Depth-first through the children in order, stopping at the first list found.
        for (int i = 0; list == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list = adapted(((ViewGroup) view).getChildAt(i), adapter);
        }
        return list;
    }
}
