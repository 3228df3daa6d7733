package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.theme.ThemeWrapper;

import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.favorites.FavoritesFragment;
import com.selvetia.app.application.live.championship.LiveChampionshipsFragment;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.app.base.view.witgets.newest.MatchView;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import obnetro.JalveDorBottomSheetFragment;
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
 * The favourites job: the known player marks a coming match (the sport home's top matches) and a
 * live match (the sport section's live tab) as favourites, each by a long press on its row, finds
 * both on the favourites page that the menu opens, and takes the coming one off there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class FavoritesJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The live match 50001 ends after 70 ticks of the stand-in's clock: a slow clock keeps it live
        // however long a slow machine takes to reach it.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void thePlayerMarksALiveAndAComingMatchAndFindsThemInFavourites() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        idle(20);
        MatchView coming = waitFor(() -> matchRow(main.getWindow().getDecorView(), "Liverpool"));
        coming.performLongClick();
        idle(10);
        assertTrue("the coming match's row shows her favourite", coming.isFavorite(50002));
        main.selectTabDelayed(true, 0);
        MatchView row = waitFor(() -> liveRow(main, "Arsenal"));
        row.performLongClick();
        idle(10);
        assertTrue("the row shows her favourite", row.isFavorite(50001));
        assertTrue("the stand-in keeps her favourite", server.served().stream().anyMatch(p -> p.endsWith("/AddFavoriteMatch")));
        // One pick on her slip, which the favourites page opens beside, not under its sheet.
        find(row, MarketView.class).performClick();
        idle(10);

        landing.navigate(new NavigationMenuRoute.Favorites());
        Intent favourites = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MoreActivity.class.getName(), favourites.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, favourites).setup().get();
        FavoritesFragment page = waitFor(() -> shown(more, FavoritesFragment.class));
        TabLayout tabs = waitFor(() -> find(page.requireView(), TabLayout.class));
        idle(10);
        assertTrue("the slip's sheet stays shut", more.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof JalveDorBottomSheetFragment));
        assertTrue(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(0).getText().toString().endsWith("(2)"));
        // The page's bar names it, the title in the bar.
        View bar = page.requireView().findViewById(R.id.material_toolbar);
        TextView title = find(bar, TextView.class);
        SportJobTest.assertOnScreen("the page's title " + title.getText(), title);
        Rect barRect = new Rect(), titleRect = new Rect();
        bar.getGlobalVisibleRect(barRect);
        title.getGlobalVisibleRect(titleRect);
        assertTrue("the title " + titleRect + " reads in the bar " + barRect, barRect.contains(titleRect));
        MatchView live = waitFor(() -> matchRow(page.requireView(), "Arsenal"));
        MatchView favourite = waitFor(() -> matchRow(page.requireView(), "Liverpool"));
        // Each match's tournament header and market name read clearly on the page, beside the row's bare icons.
        TextView tournament = waitFor(() -> text(page.requireView(), "Premier League"));
        SportJobTest.assertOnScreen("the tournament's name", tournament);
        assertReadable("the tournament's name", tournament);
        TextView market = live.findViewById(R.id.time_text);
        SportJobTest.assertOnScreen("the market's name " + market.getText(), market);
        assertReadable("the market's name", market);

        // A long press on the page's row takes the match off her favourites; the live one stays.
        favourite.performLongClick();
        waitFor(() -> tabs.getTabAt(0).getText().toString().endsWith("(1)") ? true : null);
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/RemoveFavoriteMatch")));
        waitFor(() -> matchRow(page.requireView(), "Liverpool") == null ? true : null);
        assertNotNull("the live favourite stays", matchRow(page.requireView(), "Arsenal"));
    }

    static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Lets the stand-in answer and the main looper run until the value shows, for up to 15 s. */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (int i = 0; found == null && i < 100; i++) {
            idle(1);
            found = value.get();
        }
        assertNotNull(found);
        return found;
    }

    static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(shown) && shown.isResumed()) return type.cast(shown);
            }
        }
        return null;
    }

    /**
     * The live tab's row of the match whose home team is named, once the tab is shown (the home tab's
     * top live widget, shown until then, lists the same match).
     */
    static MatchView liveRow(MainActivity main, String home) {
        LiveChampionshipsFragment live = shown(main, LiveChampionshipsFragment.class);
        return live == null || live.getView() == null ? null : matchRow(live.getView(), home);
    }

    /** The shown row of the match whose home team is named. */
    public static MatchView matchRow(View view, String home) {
        if (view instanceof MatchView && view.isShown() && shows(view, home)) return (MatchView) view;
        MatchView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = matchRow(((ViewGroup) view).getChildAt(i), home);
        }
        return found;
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The text stands out from the sport theme's page colour (a contrast of 3 or more). */
    static void assertReadable(String what, TextView text) {
        float fg = Color.luminance(text.getCurrentTextColor());
        float bg = Color.luminance(ThemeWrapper.getSportColors().getMain());
        assertTrue(what + " stands out from the page", (Math.max(fg, bg) + 0.05f) / (Math.min(fg, bg) + 0.05f) >= 3);
    }

    /** The first shown text view that reads the text. */
    public static TextView text(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        TextView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = text(((ViewGroup) view).getChildAt(i), text);
        }
        return found;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        T found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }
}
