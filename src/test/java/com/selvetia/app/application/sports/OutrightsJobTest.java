package com.selvetia.app.application.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ChampionshipAdapter;
import app.galnetix.MatchListAdapter;
import app.selectedleague.SelectedLeagueAdapter;
import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.solriria.SolriRiaFragment;
import com.selvetia.app.application.sports.sportchampionship.SportChampionshipMainFragment;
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
 * selected leagues by the page's show-selected button; the league's chip shows and the events tab
 * lists the league's matches.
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
        MainActivity main = SportChampionshipsJobTest.openFirstSport();

        // Football's championships: tick Premier League, then show the selected leagues.
        RecyclerView list = null;
        SportChampionshipMainFragment host = null;
        for (int i = 0; list == null && i < 150; i++) {
            SportJobTest.idle(1);
            host = SportJobTest.shown(main.getSupportFragmentManager(), SportChampionshipMainFragment.class);
            if (host != null) list = SportJobTest.list(host.requireView(), ChampionshipAdapter.class);
        }
        assertNotNull("the sport's championships page lists championships", list);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.multi_checkbox).performClick();
        SportJobTest.idle(5);
        host.requireView().findViewById(R.id.action_button).performClick();

        SolriRiaFragment page = null;
        RecyclerView events = null, chips = null;
        for (int i = 0; (chips == null || rows(events).size() < 3) && i < 150; i++) {
            SportJobTest.idle(1);
            page = SportJobTest.shown(main.getSupportFragmentManager(), SolriRiaFragment.class);
            if (page == null) continue;
            events = adapted(page.requireView(), MatchListAdapter.class);
            chips = SportJobTest.list(page.requireView(), SelectedLeagueAdapter.class);
        }
        assertNotNull("the selected leagues open", page);
        assertEquals("the league's chip shows", 1, chips == null ? 0 : chips.getChildCount());
        assertEquals(List.of("Premier League", "Arsenal-Chelsea", "Liverpool-Everton"), rows(events));
    }

    /** The names of the list's rows (tournaments and matches). */
    private static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : list == null ? List.of() : ((ListAdapter<?, ?>) list.getAdapter()).getCurrentList()) {
            names.add(row instanceof Match ? ((Match) row).getHomeCompetitorName() + "-" + ((Match) row).getAwayCompetitorName()
                    : ((Tournament) row).getName());
        }
        return names;
    }

    /** The list under the view whose adapter is of the type, laid out or not. */
    private static RecyclerView adapted(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        RecyclerView list = null;
        for (int i = 0; list == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list = adapted(((ViewGroup) view).getChildAt(i), adapter);
        }
        return list;
    }
}
