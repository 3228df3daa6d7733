/*
 * Drives a sport bonus from the landing into the championships page and checks which championships
 * it lists, then follows a tournament row to its matches. The landing's navigation starts an
 * activity whose intent Robolectric only records, so the test builds MoreActivity from it itself.
 * It then finds the resumed championships fragment through nested fragment managers and finds its
 * populated list in that fragment's view tree. Each lookup returns null until ready and is wrapped
 * in LoginJobTest.waitFor, which hands back the first non-null result.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ChampionshipAdapter;
import app.fragment.SportChampionshipsFragment2;
import app.testing.AppStart;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.selvetia.casino.domain.entity.bonus.BonusSportTournamentItemEntity;
import com.selvetia.casino.domain.entity.bonus.SportBonusGameItemEntity;
import com.selvetia.casino.domain.enums.NavigateAction;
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
 * A sport bonus's championships: a bonus's sport game (football, for the Premier League only) opens
 * the sport's championships page, which lists the championships of the stand-in's tree that hold
 * the bonus's tournaments; a tap on the tournament opens its matches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class SportBonusJobTest {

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
    public void aSportBonusListsItsChampionships() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        // The bonus below names sport 1, so the landing first waits until the socket data manager
        // can return that sport.
        LoginJobTest.waitFor(() -> SocketDataManager.getInstance().getSportById(1));
        // A single bonus tournament, id 1001; the list of championships shown is expected to
        // narrow to the one holding it.
        List<BonusSportTournamentItemEntity> tournaments = List.of(new BonusSportTournamentItemEntity(1001L, "Premier League", null));
        landing.navigate(new NavigateAction.SportBonus(new SportBonusGameItemEntity(1, 1, "Football", tournaments)), null);
        // The navigation only records the started intent, which the next line turns into a real
        // MoreActivity.
        Intent bonus = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, bonus).setup().get();
        // The page may sit in a child fragment manager, so the search goes down through every
        // added fragment.
        SportChampionshipsFragment2 page = LoginJobTest.waitFor(() -> shown(more.getSupportFragmentManager(), SportChampionshipsFragment2.class));
        RecyclerView list = LoginJobTest.waitFor(() -> rows(page.requireView()));

        // Of football's championships (England, Spain), only England holds the bonus's tournament.
        List<String> shown = new ArrayList<>();
        // Each championship and tournament is flattened to "Championship/Tournament", so one
        // equality check covers both the filtering and the order.
        for (Championship championship : ((ChampionshipAdapter) list.getAdapter()).getParents()) {
            for (Tournament tournament : championship.getTournaments()) shown.add(championship.getName() + "/" + tournament.getName());
        }
        assertEquals(List.of("England/Premier League"), shown);

        // The first championship is open: its tournament's row opens the tournament's matches.
        LoginJobTest.waitFor(() -> list.findViewHolderForAdapterPosition(1)).itemView.performClick();
        // Returns null until the nav controller reaches the matches destination, so the wait keeps
        // polling after the click.
        NavDestination matches = LoginJobTest.waitFor(() -> Navigation.findNavController(page.requireView()).getCurrentDestination().getId() == R.id.sportMatchesMainFragment
                ? Navigation.findNavController(page.requireView()).getCurrentDestination() : null);
        assertEquals(R.id.sportMatchesMainFragment, matches.getId());
    }

    /** The fragment of the type that is resumed anywhere under the manager. */
    private static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // A match also needs a view, since the test later calls requireView on it.
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) return type.cast(fragment);
            // Only added fragments are searched below, as a fragment not attached yet has no
            // usable child manager.
            T shown = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (shown != null) return shown;
        }
        return null;
    }

    /** The championship list under the view, once it shows rows. */
    private static RecyclerView rows(View view) {
        // A list with no children yet has not laid out its rows, so it is skipped until it has
        // some.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof ChampionshipAdapter
                && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView list = rows(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        // Null means no populated championship list yet, which makes the caller's wait try again.
        return null;
    }
}
