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
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.matchlist.MatchListAdapter;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.valraro.ui.ValraRoAdapter;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.matches.SportMatchesFragment;
import com.selvetia.app.application.search.valraro.datamodels.ValraRoResponse;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.OddsFormatter;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.util.ArrayList;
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
 * A guest opens the sportsbook's sport tab: it lists the championships that the sportsbook
 * recommends (those with open matches), its filter offers the date filters, and a championship
 * opens its matches with their odds, which the screen lays out above its bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class SportJobTest {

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
    public void aGuestBrowsesAChampionshipsMatches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        idle(20);
        // The bar's Prematch entry opens the sport tab.
        SemanticsNode prematch = AppStart.find(main.getWindow().getDecorView(), new NavigationMenuRoute.Prematch().getTitle());
        assertNotNull("the bar shows Prematch", prematch);
        ComposeHost.click(prematch);

        RecyclerView leagues = null;
        for (int i = 0; leagues == null && i < 150; i++) {
            idle(1);
            SportsFragment tab = shown(main.getSupportFragmentManager(), SportsFragment.class);
            if (tab != null) leagues = list(tab.requireView(), ValraRoAdapter.class);
        }
        assertNotNull("the sport tab lists the recommended championships", leagues);
        assertEquals(List.of("Premier League", "La Liga", "NBA", "ATP Tour", "Pro League"), names(leagues));
        assertOnScreen("the first championship's name", text(leagues.getChildAt(0), List.of("Premier League")));

        // The toolbar's filter opens the date filters that the tab offers.
        SportsFragment tab = shown(main.getSupportFragmentManager(), SportsFragment.class);
        View filter = tab.requireView().findViewById(R.id.buttonFilter);
        ((ViewGroup) filter).getChildAt(0).performClick();
        RecyclerView filters = null;
        for (int i = 0; filters == null && i < 50; i++) {
            idle(1);
            Fragment sheet = main.getSupportFragmentManager().findFragmentByTag("FilterBottomSheet");
            if (sheet != null && sheet.getView() != null) filters = list(sheet.requireView(), RecyclerView.Adapter.class);
        }
        assertNotNull("the filter sheet lists the date filters", filters);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FilterBottomSheet")).dismiss();
        idle(5);

        // A championship's row opens its matches, from the odds socket's tree, with their odds.
        leagues.findViewHolderForAdapterPosition(0).itemView.performClick();
        List<Match> matches = List.of();
        RecyclerView list = null;
        for (int i = 0; matches.isEmpty() && i < 150; i++) {
            idle(1);
            SportMatchesFragment page = shown(main.getSupportFragmentManager(), SportMatchesFragment.class);
            list = page == null ? null : list(page.requireView(), MatchListAdapter.class);
            if (list != null) matches = ((MatchListAdapter) list.getAdapter()).getMatches();
        }
        List<String> games = new ArrayList<>();
        for (Match match : matches) games.add(match.getHomeCompetitorName() + "-" + match.getAwayCompetitorName());
        assertEquals("the championship's live and coming matches", List.of("Arsenal-Chelsea", "Liverpool-Everton"), games);
        for (Match match : matches) assertFalse("each match shows its odds", match.getStakes().isEmpty());

        // The screen lays them out: the bottom bar and the first row's odds (as last streamed) lie on screen, with a size.
        idle(10);
        assertOnScreen("the bottom bar", main.findViewById(R.id.bottom_navigation));
        View row = list.getChildAt(0).findViewById(R.id.market_list);
        assertOnScreen("the first match's odds", row);
        // The live match's odds stream on: the list's odds and the row's are read again, a frame apart, until they meet.
        List<String> odds = new ArrayList<>();
        TextView shown = null;
        for (int i = 0; shown == null && i < 50; i++) {
            if (i > 0) idle(1);
            row = list.getChildAt(0).findViewById(R.id.market_list);
            odds.clear();
            for (Stake stake : ((MatchListAdapter) list.getAdapter()).getMatches().get(0).getStakes()) odds.add(OddsFormatter.format(stake.getFactor()));
            shown = text(row, odds);
        }
        assertNotNull("the first match's row shows one of its odds " + odds, shown);
        assertOnScreen("the odds " + shown.getText(), shown);
        // The row's home team lies on screen beside its odds, not under them.
        TextView team = text(list.getChildAt(0), List.of(matches.get(0).getHomeCompetitorName()));
        assertNotNull("the first match's row names its home team", team);
        assertOnScreen("the home team", team);
        // Scrolled to, the second match's row lies on screen too, under no sheet: the More sheet waits for the bar's More.
        list.scrollToPosition(1);
        idle(2);
        TextView second = text(list.findViewHolderForAdapterPosition(1).itemView, List.of(matches.get(1).getHomeCompetitorName()));
        assertNotNull("the second match's row names its home team", second);
        assertOnScreen("the second match's home team", second);
        assertUncovered("the second match's home team", second);
    }

    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The fragment of the type that is resumed anywhere under the manager. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            T shown = fragment.isAdded() ? shown(fragment.getChildFragmentManager(), type) : null;
            if (shown != null) return shown;
        }
        return null;
    }

    /** The list under the view that the adapter's type fills, once it shows any rows. */
    public static RecyclerView list(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())
                && ((RecyclerView) view).getChildCount() > 0) {
            return (RecyclerView) view;
        }
        RecyclerView list = null;
        for (int i = 0; list == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            list = list(((ViewGroup) view).getChildAt(i), adapter);
        }
        return list;
    }

    /**
     * Fails unless the view is shown with a size, wholly inside its window, and, in a list's row,
     * under none of the row's other views.
     */
    public static void assertOnScreen(String what, View view) {
        Rect bounds = new Rect();
        // Data that has just arrived is laid out on the next frame: give it a few.
        for (int i = 0; i < 20 && !(view.isShown() && view.getGlobalVisibleRect(bounds) && !bounds.isEmpty()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertTrue(what + " is shown", view.isShown() && view.getGlobalVisibleRect(bounds));
        View window = view.getRootView();
        assertTrue(what + " lies on screen with a size: " + bounds, !bounds.isEmpty()
                && new Rect(0, 0, window.getWidth(), window.getHeight()).contains(bounds));
        View row = view;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        for (View child = view; child != row && row.getParent() instanceof RecyclerView; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            for (int i = parent.indexOfChild(child) + 1; i < parent.getChildCount(); i++) {
                Rect over = new Rect();
                View sibling = parent.getChildAt(i);
                assertFalse(what + " " + bounds + " lies under " + sibling + " " + over,
                        sibling.isShown() && sibling.getGlobalVisibleRect(over) && Rect.intersects(bounds, over));
            }
        }
    }

    /** No compose view of the window that holds not the view (a sheet, an overlay) lies over it. */
    public static void assertUncovered(String what, View view) {
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        List<View> covers = new ArrayList<>();
        composeViews(view.getRootView(), covers);
        for (View cover : covers) {
            Rect over = new Rect();
            boolean holds = false;
            for (Object parent = view.getParent(); parent instanceof View && !holds; parent = ((View) parent).getParent()) holds = parent == cover;
            boolean covered = !holds && cover.isShown() && cover.getGlobalVisibleRect(over) && Rect.intersects(bounds, over);
            assertFalse(what + " " + bounds + " lies under " + cover + " " + over, covered);
        }
    }

    private static void composeViews(View view, List<View> found) {
        if (view instanceof AbstractComposeView) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            composeViews(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The first text under the view that reads one of the texts, or null. */
    public static TextView text(View view, List<String> texts) {
        if (view instanceof TextView && texts.contains(((TextView) view).getText().toString())) return (TextView) view;
        TextView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = text(((ViewGroup) view).getChildAt(i), texts);
        }
        return found;
    }

    private static List<String> names(RecyclerView leagues) {
        List<String> names = new ArrayList<>();
        for (ValraRoResponse league : ((ValraRoAdapter) leagues.getAdapter()).getCurrentList()) names.add(league.getName());
        return names;
    }
}
