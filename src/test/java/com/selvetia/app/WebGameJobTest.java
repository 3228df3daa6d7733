/*
 * Drives the app as a guest from the side menu to Backgammon and checks the game page's address
 * from start to finish. One local operator server is started for the class and shared by its
 * single test. The test scrolls the menu list until the Backgammon entry appears. It then follows
 * the started intents from MoreActivity to BackgammonWebViewActivity. Finally it checks both the
 * web view's loaded URL and the page the server returns at that path.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AppStart;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.webview.BackgammonWebViewActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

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
 * A web game, as a guest: the side menu's skill games (skill_games_menu) list Backgammon, which
 * opens the backgammon page, whose web view loads the operator's game page for the app's language
 * (the stand-in's).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class WebGameJobTest {

    /**
     * Set in startServer and handed back in stopServer, so it lives for the whole class run.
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
    public void aGuestOpensBackgammonFromTheMenu() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        View screen = landing.getWindow().getDecorView();
        // Opens the side menu through its drawer entry; the idle after it gives the menu ten
        // rounds of 100 ms to compose before its rows are searched.
        CasinoJobTest.click(AppStart.find(screen, new NavigationMenuRoute.DrawerMenu().getTitle()));
        CasinoJobTest.idle(10, landing);
        // Starts at the Information row and climbs to the first ancestor that can scroll to an
        // index, which is the menu's scrolling list.
        SemanticsNode list = AppStart.find(screen, NavigationMenuRoute.Information.INSTANCE.getTitle());
        while (!list.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) list = list.getParent();
        // Scrolls the list to index 0, 1, 2 and so on, one index per 100 ms round, until
        // Backgammon is found or 20 indices have been tried.
        for (int i = 0; i < 20 && AppStart.find(screen, "Backgammon") == null; i++) {
            list.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(i);
            CasinoJobTest.idle(1, landing);
        }
        // Tapping Backgammon starts MoreActivity, not the game; that screen is set up here and
        // itself starts BackgammonWebViewActivity, read back as the next started activity.
        Intent more = AppStart.tap(app, landing, "Backgammon");
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        Robolectric.buildActivity(MoreActivity.class, more).setup();
        Intent game = shadowOf(app).getNextStartedActivity();
        assertEquals(BackgammonWebViewActivity.class.getName(), game.getComponent().getClassName());
        // The game address travels in the webViewUrl extra and must end in the English path
        // /en/games/backgammon.
        String url = game.getStringExtra("webViewUrl");
        assertTrue(url, url.endsWith("/en/games/backgammon"));

        Activity page = Robolectric.buildActivity(BackgammonWebViewActivity.class, game).setup().get();
        // Polls the laid-out page; returning null keeps the wait going, so a web view that exists
        // but has loaded nothing yet is not accepted.
        WebView web = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(page);
            WebView found = InformationJobTest.webView(page.getWindow().getDecorView());
            return found == null || shadowOf(found).getLastLoadedUrl() == null ? null : found;
        });
        // The web view loads the extra's address with a lng=en query appended, so this is a prefix
        // check rather than equality.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(url + "?lng=en"));
        // Asks the operator server for the same path directly, to confirm it serves the Backgammon
        // page.
        String html = StandInCalls.call(server, "/en/games/backgammon", null, null).body();
        assertNotNull(html);
        assertTrue("the stand-in's game page: " + html, html.contains("<h1>Backgammon</h1>"));
    }
}
