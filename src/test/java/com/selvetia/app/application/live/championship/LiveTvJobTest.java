/*
 * Drives the app in Robolectric from the landing to the sports section's live tab, narrows that
 * tab with its Live TV button, opens match 50004's details, switches to the tab whose pager item
 * is a LiveTvFragment, and reads the URL its WebView last loaded. Each wait goes through
 * LoginJobTest.waitFor with a supplier that returns null until its condition holds, and idle pumps
 * the main looper between steps. The URL is then fetched from the running OperatorServer to check
 * the page it serves, so the server started in startServer must stay up until stopServer runs
 * after the class.
 */
package com.selvetia.app.application.live.championship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.livetv.pip.LiveTvFragment;
import app.testing.AppStart;

import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.LoginJobTest;
import com.selvetia.app.MainApplication;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.details.MatchDetailsJobTest;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A guest's live tab: its Live TV button lists only the live match that has a stream (the stand-in's
 * Boston - Denver), and that match's details open its TV page on the stand-in's stream page of the match.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class LiveTvJobTest {

    /**
     * Shared by the class's one test: started once before it and stopped once after it.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A slow clock keeps the live matches in play however long a slow machine takes.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void liveTvListsTheStreamedMatchAndPlaysItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The landing has its live rows, as the live tab will.
        LoginJobTest.waitFor(() -> CasinoJobTest.texts(landing).stream().anyMatch(text -> text.matches(".*\\d+ '.*")) ? true : null);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        idle(20);
        // Opens the live tab the way LiveJobTest does, and the wait after it holds until Arsenal's
        // match is in the list, so the filter later has a full list to narrow.
        main.selectTabDelayed(true, 0);
        LoginJobTest.waitFor(() -> LiveJobTest.liveMatch(main, "Arsenal"));

        // The live tab's Live TV button keeps the matches that have a stream.
        View button = LoginJobTest.waitFor(() -> {
            View found = main.getWindow().getDecorView().findViewById(R.id.button_tv_filter);
            // The button counts only once it is shown and has a non-empty visible rectangle, so a
            // view that is laid out but hidden or off screen keeps the wait going.
            return found != null && found.isShown() && found.getGlobalVisibleRect(new Rect()) ? found : null;
        });
        SportJobTest.assertOnScreen("the Live TV button", button);
        button.performClick();
        LoginJobTest.waitFor(() -> LiveJobTest.liveMatch(main, "Boston"));
        // Boston showing proves the filtered list has arrived; the extra rounds let it settle
        // before Arsenal's absence is checked.
        idle(10);
        assertNull("a match with no stream leaves the list", LiveJobTest.liveMatch(main, "Arsenal"));
        assertTrue("the button shows Live TV on", button.isSelected());

        // The match's details have its TV page, which loads the stand-in's stream page of the match.
        View row = LoginJobTest.waitFor(() -> MatchDetailsJobTest.matchRow(main.getWindow().getDecorView(), 50004));
        row.performClick();
        LiveMatchDetailsFragment details = LoginJobTest.waitFor(() -> MatchDetailsJobTest.shown(main));
        ViewPager pager = details.requireView().findViewById(R.id.view_pager_details);
        // The TV page's index is found by scanning the pager's adapter for a LiveTvFragment item,
        // not fixed, and the wait lasts until the adapter is set and holds one.
        int tv = LoginJobTest.waitFor(() -> {
            for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
                if (((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i) instanceof LiveTvFragment) return i;
            }
            return null;
        });
        TabLayout tabs = details.requireView().findViewById(R.id.tab_layout_details);
        tabs.getTabAt(tv).view.performClick();
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tv);
        // A missing view, player or WebView child counts as not yet loaded, and the first WebView
        // child's last loaded URL ends the wait.
        String url = LoginJobTest.waitFor(() -> {
            ViewGroup player = page.getView() == null ? null : page.getView().findViewById(R.id.live_match_video_view);
            for (int i = 0; player != null && i < player.getChildCount(); i++) {
                if (player.getChildAt(i) instanceof WebView) return Shadows.shadowOf((WebView) player.getChildAt(i)).getLastLoadedUrl();
            }
            return null;
        });
        idle(5);
        // Only the part before the first '?' is compared, so base/livetv/50004?width=360 passes;
        // indexOf must find a '?', since substring with -1 throws.
        assertEquals(server.baseUrl() + "/livetv/50004", url.substring(0, url.indexOf('?')));
        assertNotNull(Uri.parse(url).getQueryParameter("width"));
        String html;
        // The HTML is read from the address itself and decoded as UTF-8, so the check sees what
        // the server actually returns for that URL.
        try (InputStream in = new URL(url).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(html, html.contains("<h1>Boston - Denver</h1>") && html.contains("Live stream"));
        View player = page.requireView().findViewById(R.id.live_match_video_view);
        // A positive height shows the player was laid out, not only attached.
        assertTrue("the TV page shows its player", player.isShown() && player.getHeight() > 0);
    }

    /**
     * Each round advances the main looper's clock by 100 ms and runs what falls due, then sleeps
     * 50 ms of real time so work on other threads can post its results; idle(20) is thus 2 s of
     * looper time and about 1 s of wall time.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }
}
