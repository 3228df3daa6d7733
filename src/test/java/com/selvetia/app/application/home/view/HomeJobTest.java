package com.selvetia.app.application.home.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.BetSlipJobTest;
import com.selvetia.app.BookingJobTest;
import com.selvetia.app.FavoritesJobTest;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.LoginJobTest;
import com.selvetia.app.base.view.witgets.newest.MatchView;
import com.selvetia.app.application.home.toplivefive.TopLiveFiveViewModel;
import com.selvetia.app.model.websocket.data.response.Match;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.model.rest.data.response.home.TopSport;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import matches.SportTabsAdapter;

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
 * The sportsbook's home, as a player reaches it: the landing's Sports opens MainActivity, whose
 * home tab shows HomeFragment, with the stand-in's top sports and, in its top live widget, the
 * events in play; a tap on a coming match, in the landing's top matches and in the home's top matches
 * widget, opens the match, whose start reads the same on the list, its details and the slip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class HomeJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A slow clock keeps the live match 50001 in play however long a slow machine takes.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aPlayerOpensTheSportsHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = LoginJobTest.signInToLanding(app);

        // A tap on the landing's top matches card of a coming match opens the match's details.
        SemanticsNode card = LoginJobTest.waitFor(() -> card(landing.getWindow().getDecorView(), "Liverpool"));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        card.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        Intent details = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MoreActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(50002, details.getIntExtra("matchId", 0));
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, details).setup().get();
        LoginJobTest.waitFor(() -> details(more, 50002));

        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        assertEquals(MainActivity.class.getName(), sports.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }

        HomeFragment home = null;
        for (Fragment host : main.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof HomeFragment && shown.isVisible()) home = (HomeFragment) shown;
            }
        }
        assertNotNull("the home tab shows HomeFragment", home);
        assertTrue("HomeFragment is resumed", home.isResumed());

        // The sport jackpot's widget shows the amounts that the jackpot socket sent, the Mega level's seed, once its shimmer is off.
        View top = home.requireView();
        TextView mega = LoginJobTest.waitFor(() -> {
            TextView amount = SportJobTest.text(top, List.of("25 000.00"));
            for (View v = amount; v instanceof View; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v instanceof ShimmerFrameLayout && ((ShimmerFrameLayout) v).isShimmerVisible()) return null;
            }
            return amount;
        });
        SportJobTest.assertOnScreen("the sport jackpot's Mega amount", mega);

        // The pre-match widget's sport tabs are the stand-in's top sports.
        // They come with the stand-in's answer: wait for them up to 10 s, as the loaded page may come late.
        List<String> tabs = new ArrayList<>();
        collectSportTabs(home.requireView(), tabs);
        for (int i = 0; tabs.isEmpty() && i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            collectSportTabs(home.requireView(), tabs);
        }
        assertEquals(List.of("Football", "Basketball", "Tennis", "eSports"), tabs);
        View page0 = home.requireView();
        // The selected tab shows its sport's name whole, beside its icon, not under it.
        TextView football = LoginJobTest.waitFor(() -> {
            RecyclerView tabList = sportTabs(page0);
            View firstTab = tabList == null ? null : tabList.getLayoutManager().findViewByPosition(0);
            TextView tabName = firstTab == null ? null : firstTab.findViewById(com.selvetia.melbetgh.R.id.sport_name);
            return tabName != null && tabName.isShown() ? tabName : null;
        });
        assertEquals("Football", football.getText().toString());
        football.requestRectangleOnScreen(new Rect(0, 0, football.getWidth(), football.getHeight()), true);
        SportJobTest.assertOnScreen("the selected sport tab's name", football);
        Rect name = new Rect();
        Rect icon = new Rect();
        football.getGlobalVisibleRect(name);
        ((View) football.getParent()).findViewById(com.selvetia.melbetgh.R.id.sport_icon).getGlobalVisibleRect(icon);
        assertFalse("the tab's icon " + icon + " lies beside its name " + name, Rect.intersects(name, icon));

        // The top live widget lists the events that the stand-in has in play, with their teams from the odds socket.
        TopLiveFiveViewModel live = new ViewModelProvider(home).get(TopLiveFiveViewModel.class);
        Match arsenal = LoginJobTest.waitFor(() -> {
            List<Object> items = live.getEventsLiveData().getValue();
            for (Object item : items == null ? List.<Object>of() : items) {
                if (item instanceof Match && ((Match) item).getId() == 50001) return (Match) item;
            }
            return null;
        });
        assertEquals("Chelsea", arsenal.getAwayCompetitorName());

        // The top matches widget lists the stand-in's coming matches (GetTopEventsPrematch) below the live one,
        // and the signed-in player is offered no register button.
        View page = home.requireView();
        MatchView liverpool = LoginJobTest.waitFor(() -> FavoritesJobTest.matchRow(page, "Liverpool"));
        MatchView inPlay = FavoritesJobTest.matchRow(page, "Arsenal");
        assertNotNull("the top live widget shows its row", inPlay);
        int[] liveAt = new int[2];
        int[] comingAt = new int[2];
        inPlay.getLocationInWindow(liveAt);
        liverpool.getLocationInWindow(comingAt);
        assertTrue("the top matches widget stands below the live one", comingAt[1] >= liveAt[1] + inPlay.getHeight());
        assertFalse("no register button", page.findViewById(com.selvetia.melbetgh.R.id.app_compat_text_view).isShown());

        // A tap on the coming match's row opens its details.
        String starts = ((TextView) liverpool.findViewById(com.selvetia.melbetgh.R.id.status_text)).getText().toString();
        liverpool.performClick();
        Fragment opened = LoginJobTest.waitFor(() -> details(main, 50002));

        // Its row shows when it starts (24 hours after the stand-in started), on the clock and in the zone of this machine,
        // and its details and the slip, where its home win is put, show the same start.
        assertEquals(starts, System.currentTimeMillis() + 24 * 3_600_000L, new SimpleDateFormat("dd.MM.yy HH:mm").parse(starts).getTime(), 30 * 60_000L);
        LoginJobTest.waitFor(() -> FavoritesJobTest.text(opened.requireView(), starts));
        LoginJobTest.waitFor(() -> BetSlipJobTest.stakeCard(opened.requireView(), "W1")).performClick();
        View slip = BookingJobTest.openSlip(main).requireView();
        LoginJobTest.waitFor(() -> FavoritesJobTest.text(slip, starts.replace(" ", "  ")));
    }

    /** The screen's shown details of the match. */
    private static Fragment details(FragmentActivity screen, int matchId) {
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (shown instanceof LiveMatchDetailsFragment && shown.isResumed()
                        && shown.requireArguments().getInt("matchId") == matchId) return shown;
            }
        }
        return null;
    }

    /** The innermost clickable Compose node (a match's card) that holds the text. */
    private static SemanticsNode card(View view, String text) {
        SemanticsNode found = view instanceof ViewRootForTest
                ? card(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = card(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    private static SemanticsNode card(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = card(child, text);
            if (found != null) return found;
        }
        return node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && holds(node, text) ? node : null;
    }

    private static boolean holds(SemanticsNode node, String text) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null && texts.stream().anyMatch(t -> t.getText().equals(text))) return true;
        return node.getChildren().stream().anyMatch(child -> holds(child, text));
    }

    /** The first sport tabs' list on the page. */
    private static RecyclerView sportTabs(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SportTabsAdapter) return (RecyclerView) view;
        RecyclerView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = sportTabs(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /** Collects the sports of the first sport tabs on the page, the top matches widget's (the experts' picks have their own below). */
    private static boolean collectSportTabs(View view, List<String> names) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof SportTabsAdapter) {
            List<TopSport> sports = ((SportTabsAdapter) ((RecyclerView) view).getAdapter()).getSports();
            if (sports != null) sports.forEach(sport -> names.add(sport.getName()));
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (collectSportTabs(((ViewGroup) view).getChildAt(i), names)) return true;
        }
        return false;
    }
}
