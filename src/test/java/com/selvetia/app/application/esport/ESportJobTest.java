package com.selvetia.app.application.esport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.championship.ui.ChampionshipAdapter;
import app.databinding.ItemChampionshipTournamentEsportBinding;
import app.esport.gamepage.MatchListAdapter;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.FavoritesJobTest;
import com.selvetia.app.MainApplication;
import com.selvetia.app.application.casino.CasinoActivity;
import com.selvetia.app.application.esport.activity.ESportActivity;
import com.selvetia.app.application.esport.esports.ESportChampionshipsFragment;
import com.selvetia.app.application.esport.esports.gamepage.ESportGamePageFragment;
import com.selvetia.app.application.esport.live.ESportLiveNewFragment;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.prefs.TranslationsPrefService;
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
 * A guest opens the e-sport section from the landing's section switch: ESportActivity starts on
 * its live tab, which shows its header with the live title from the loaded translations and lists the
 * odds socket's live match; the bar's eSports entry lists the pre-match championships, and one opens
 * its game page with its matches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class ESportJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A slow clock keeps the live match 58002 live however long a slow machine takes to reach it.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aGuestOpensTheESportSectionAndAGamePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);

        Intent esport = AppStart.tap(app, landing, NavigationMenuRoute.ESportSection.INSTANCE.getTitle());
        assertEquals(ESportActivity.class.getName(), esport.getComponent().getClassName());
        assertEquals(R.id.e_sport_live, esport.getIntExtra("navigateToMenu", 0));

        ESportActivity screen = Robolectric.buildActivity(ESportActivity.class, esport).setup().get();
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertFalse("ESportActivity stays open", screen.isFinishing());

        // Every tab's graph has its host; the selected one is the host left attached.
        Fragment host = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NavHostFragment && !f.isDetached()).findFirst().orElse(null);
        assertNotNull("a tab is shown", host);
        Fragment tab = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue("the live tab is shown: " + tab, tab instanceof ESportLiveNewFragment);
        assertTrue(tab.isResumed());

        String title = TranslationsPrefService.getSportTranslations().getTournamentLive();
        assertTrue("the header reads " + title, shows(tab.requireView(), title));

        // Its list shows the live eSports match of the odds socket.
        for (int i = 0; FavoritesJobTest.matchRow(tab.requireView(), "Iron Hawks") == null && i < 150; i++) SportJobTest.idle(1);
        assertNotNull("the live list shows the live match: " + texts(tab.requireView(), new StringBuilder()),
                FavoritesJobTest.matchRow(tab.requireView(), "Iron Hawks"));

        // The bar's eSports entry opens the pre-match championships: the stand-in's eSports championship.
        ViewGroup bar = ESportActivity.Launcher.bindingOf(screen).bottomNavigation;
        assertEquals("the e-sport bar shows", View.VISIBLE, bar.getVisibility());
        // The section switch above the bar's items names the e-sport section alike: the last group's entry is the tab's.
        List<SemanticsNode> groups = ((ViewRootForTest) bar.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode().getChildren();
        SemanticsNode entry = AppStart.find(groups.get(groups.size() - 1), new NavigationMenuRoute.ESport().getTitle());
        assertNotNull("the bar has the eSports entry", entry);
        ComposeHost.click(entry);
        RecyclerView championships = null;
        for (int i = 0; championships == null && i < 150; i++) {
            SportJobTest.idle(1);
            ESportChampionshipsFragment page = SportJobTest.shown(screen.getSupportFragmentManager(), ESportChampionshipsFragment.class);
            if (page != null) championships = SportJobTest.list(page.requireView(), ChampionshipAdapter.class);
        }
        assertNotNull("the pre-match tab lists the eSports championships", championships);
        assertTrue(shows(championships, "Counter-Strike"));
        // Its first row lies on screen, below the toolbar.
        SportJobTest.assertOnScreen("the first championship", championships.getChildAt(0));
        View bar0 = SportJobTest.shown(screen.getSupportFragmentManager(), ESportChampionshipsFragment.class).requireView().findViewById(R.id.frame_container);
        int[] row0 = new int[2], top0 = new int[2];
        championships.getChildAt(0).getLocationOnScreen(row0);
        bar0.getLocationOnScreen(top0);
        assertTrue("the championships lie below the toolbar", bar0.getHeight() > 0 && row0[1] >= top0[1] + bar0.getHeight());

        // A championship opens its game page, with the championship's matches from the odds socket.
        championships.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView matches = null;
        for (int i = 0; matches == null && i < 150; i++) {
            SportJobTest.idle(1);
            ESportGamePageFragment page = SportJobTest.shown(screen.getSupportFragmentManager(), ESportGamePageFragment.class);
            if (page != null) matches = SportJobTest.list(page.requireView(), MatchListAdapter.class);
        }
        assertNotNull("the game page lists the championship's matches", matches);
        // The championship's row heads its matches and reads its name beside its icons, under nothing.
        for (int i = 0; headed(matches) == null && i < 50; i++) SportJobTest.idle(1);
        View championship = headed(matches);
        assertNotNull("the game page heads the matches with their championship", championship);
        SportJobTest.assertOnScreen("the championship's name", championship.findViewById(R.id.time_text));
        // The first match's row, below it, sets its market's name beside its buttons above its teams, each on screen.
        View first = FavoritesJobTest.matchRow(matches, "Iron Hawks");
        assertNotNull("the game page shows the live match: " + texts(matches, new StringBuilder()), first);
        SportJobTest.assertOnScreen("the match's market name", first.findViewById(R.id.time_text));
        SportJobTest.assertOnScreen("the match's home team", first.findViewById(R.id.home_name_text));
        // Scrolled to its last row, the list shows the championship's coming match.
        for (int i = 0; FavoritesJobTest.matchRow(matches, "Northern Wolves") == null && i < 50; i++) {
            matches.scrollToPosition(matches.getAdapter().getItemCount() - 1);
            SportJobTest.idle(1);
        }
        assertNotNull("the game page shows the match: " + texts(matches, new StringBuilder()),
                FavoritesJobTest.matchRow(matches, "Northern Wolves"));
        View page = SportJobTest.shown(screen.getSupportFragmentManager(), ESportGamePageFragment.class).requireView();
        assertFalse("the second app bar waits for the bottom bar to hide", page.findViewById(R.id.toolbarNew).isShown());
        int[] list = new int[2];
        int[] toolbar = new int[2];
        matches.getLocationOnScreen(list);
        page.findViewById(R.id.container).getLocationOnScreen(toolbar);
        assertTrue("the matches lie below the toolbar", list[1] >= toolbar[1] + page.findViewById(R.id.container).getHeight());

        // The section switch above the bar opens the casino, as the landing's does.
        Intent casino = AppStart.tap(app, screen, new NavigationMenuRoute.Casino().getTitle());
        assertEquals(CasinoActivity.class.getName(), casino.getComponent().getClassName());
    }

    /** The list's shown championship row, or null. */
    private static View headed(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (DataBindingUtil.getBinding(child) instanceof ItemChampionshipTournamentEsportBinding) return child;
        }
        return null;
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('|');
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        return out;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
