/*
 * Walks a guest through the sport tab's date filter under Robolectric, using the app and server
 * that AppStart starts. The test opens the tab through SportChampionshipsJobTest and checks the
 * sport list. It then opens the filter sheet, taps the one-day filter and checks the shorter list.
 * Finally it opens football and reads its championships. Each step polls with SportJobTest.idle in
 * bounded loops, because lists and sheets fill in only after the main looper runs.
 */
package com.selvetia.app.application.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.ChampionshipAdapter;
import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.results.DateFilterTypes;
import com.selvetia.app.application.results.ResultsCategory;
import com.selvetia.app.application.sports.sportchampionship.championships.SportChampionshipsFragment;
import com.selvetia.app.model.websocket.data.response.Championship;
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
 * The sport tab's date filter: a guest picks "1d" in the filter sheet, and the tab keeps only the
 * sports with matches that start within the day (tennis's match is three days off), and football
 * only its championship with such matches (La Liga's is two days off).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class DateFilterJobTest {

    /**
     * Shared by the class's test, started once before it and stopped once after it.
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
    public void aGuestFiltersTheSportTabByDate() throws Exception {
        MainActivity main = SportChampionshipsJobTest.openSportTab();
        RecyclerView sportList = SportChampionshipsJobTest.sportList(main);
        // The sports helper polls until four names show, so a list that is still loading does not
        // fail the check early.
        assertEquals(List.of("Football", "Basketball", "Tennis", "eSports"), sports(sportList, 4));

        // The filter button is a ViewGroup, and the click goes to its first child.
        SportsFragment tab = SportJobTest.shown(main.getSupportFragmentManager(), SportsFragment.class);
        ((ViewGroup) tab.requireView().findViewById(R.id.buttonFilter)).getChildAt(0).performClick();
        RecyclerView filters = null;
        // The sheet is found by its tag, and its view may still be null just after the sheet is
        // added, so both are checked before its list is searched, for up to 50 rounds.
        for (int i = 0; filters == null && i < 50; i++) {
            SportJobTest.idle(1);
            androidx.fragment.app.Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("FilterBottomSheet");
            if (sheet != null && sheet.getView() != null) filters = SportJobTest.list(sheet.requireView(), RecyclerView.Adapter.class);
        }
        assertNotNull("the filter sheet lists the date filters", filters);
        // This is the position of ONE_DAY among the SPORT filter types under the current
        // tournament setting, so the tapped row follows that list rather than a fixed index.
        int day = DateFilterTypes.Companion.getFilterTypes(ResultsCategory.SPORT, com.selvetia.data.configs.Config.INSTANCE.isTournamentEnable())
                .indexOf(DateFilterTypes.ONE_DAY);
        filters.findViewHolderForAdapterPosition(day).itemView.performClick();

        // Tennis drops out, so the helper now waits for three names.
        assertEquals("the sports with matches within the day", List.of("Football", "Basketball", "eSports"), sports(sportList, 3));

        // Position 0 is football, the first name in the list just checked.
        sportList.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView list = null;
        for (int i = 0; list == null && i < 150; i++) {
            SportJobTest.idle(1);
            SportChampionshipsFragment page = SportJobTest.shown(main.getSupportFragmentManager(), SportChampionshipsFragment.class);
            if (page != null) list = SportJobTest.list(page.requireView(), ChampionshipAdapter.class);
        }
        assertNotNull("football's championships page lists championships", list);
        List<String> championships = new ArrayList<>();
        // getParents yields the championships, and only their names are compared.
        for (Championship championship : ((ChampionshipAdapter) list.getAdapter()).getParents()) championships.add(championship.getName());
        assertEquals("football's championships with matches within the day", List.of("England"), championships);
    }

    /** The names of the sports that the tab's list shows, once it shows the count expected (or after 15 s). */
    private static List<String> sports(RecyclerView sportList, int expected) throws InterruptedException {
        List<String> names = new ArrayList<>();
        // This stops as soon as the number of names read equals the number expected. Otherwise,
        // after 100 rounds it returns whatever was read last, and the caller's assertEquals
        // reports that list.
        for (int round = 0; round < 100 && names.size() != expected; round++) {
            SportJobTest.idle(1);
            names.clear();
            // Only the ConcatAdapter's first adapter is counted, because it holds the sport rows.
            int count = ((ConcatAdapter) sportList.getAdapter()).getAdapters().get(0).getItemCount();
            for (int i = 0; i < count; i++) {
                RecyclerView.ViewHolder row = sportList.findViewHolderForAdapterPosition(i);
                // Rows not yet laid out have no view holder and are skipped. For example, a count
                // of 4 with only 3 holders gives 3 names, and the loop goes on.
                if (row != null) names.add(((TextView) row.itemView.findViewById(R.id.sport_count)).getText().toString());
            }
        }
        return names;
    }
}
