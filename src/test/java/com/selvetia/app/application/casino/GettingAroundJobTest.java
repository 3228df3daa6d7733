package com.selvetia.app.application.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.navbar2.BottomNavState;
import app.testing.AppStart;
import app.testing.StandInCalls;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.webview.WebViewActivity;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.net.http.HttpResponse;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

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
 * Getting around from the landing, as a guest: the section switch opens the casino, the Menu opens
 * the side menu, whose entries open their pages (Information in MoreActivity, the fast games'
 * Aviator in the casino); navigate actions open the pages they name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class GettingAroundJobTest {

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
    public void aGuestGetsAroundFromTheLanding() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);

        // The first start's tip over the section switch reads on its balloon: its text's pixels
        // are not all the balloon's colour.
        String tip = "Switch between sports and casino here.";
        View balloon = null;
        for (int i = 0; balloon == null && i < 100; i++) {
            CasinoJobTest.idle(1, landing);
            balloon = window(root -> CasinoJobTest.text(root, tip) != null);
        }
        assertNotNull("the landing shows its tip", balloon);
        assertTrue("the tip's text reads on its balloon", readable(balloon, CasinoJobTest.text(balloon, tip)));

        Intent casino = AppStart.tap(app, landing, new NavigationMenuRoute.Casino().getTitle());
        assertEquals(CasinoActivity.class.getName(), casino.getComponent().getClassName());

        // The bar's Menu opens the side menu; its Information entry opens that page in MoreActivity
        // and closes the menu.
        click(landing, new NavigationMenuRoute.DrawerMenu().getTitle());
        assertTrue("the side menu is open", BottomNavState.INSTANCE.isCollapsed());
        Intent information = AppStart.tap(app, landing, NavigationMenuRoute.Information.INSTANCE.getTitle());
        assertEquals(MoreActivity.class.getName(), information.getComponent().getClassName());
        assertEquals(NavigationMenuRoute.Information.INSTANCE.getRoute(), information.getStringExtra("route"));
        assertFalse("the side menu closes", BottomNavState.INSTANCE.isCollapsed());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, information).setup().get();
        assertFalse("MoreActivity shows the route", more.isFinishing());

        // Once closed, the Menu opens the side menu again; further down it lists the fast games of
        // fast_games_menu, whose Aviator starts the casino with its route (the code has no Aviator lobby).
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        click(landing, new NavigationMenuRoute.DrawerMenu().getTitle());
        assertTrue("the side menu opens again", BottomNavState.INSTANCE.isCollapsed());
        View screen = landing.getWindow().getDecorView();
        // Each row reads its own page's name: the news row the news page's heading, beside Information.
        assertNotNull("the news row reads Latest news", AppStart.find(screen, "Latest news"));
        scrollMenuTo(landing, NavigationMenuRoute.Aviator.INSTANCE.getTitle());
        assertNotNull("the fast games list ThunderBite", AppStart.find(screen, "ThunderBite"));
        assertNotNull("and Games 24/7", AppStart.find(screen, "Games 24/7"));
        Intent aviator = AppStart.tap(app, landing, NavigationMenuRoute.Aviator.INSTANCE.getTitle());
        assertEquals(CasinoActivity.class.getName(), aviator.getComponent().getClassName());
        assertEquals(NavigationMenuRoute.Aviator.INSTANCE.getRoute(), aviator.getStringExtra("selectedRoute"));

        // Live score and Statistics open the stand-in's pages: the matches in play with their
        // scores, and the matches with links to their statistics.
        String liveScoreRow = new NavigationMenuRoute.LiveScore().getTitle();
        String statisticsRow = new NavigationMenuRoute.Statistics().getTitle();
        String liveScore = page(app, openRow(app, landing, NavigationMenuRoute.Aviator.INSTANCE.getTitle(), liveScoreRow), "/livescore/live?");
        assertTrue("the live score page lists a match in play: " + liveScore, liveScore.matches("(?s).*<li>[^<]* \\d+:\\d+ [^<]*'\\)</li>.*"));
        String statistics = page(app, openRow(app, landing, liveScoreRow, statisticsRow), "/statistics/stats?");
        String link = statistics.replaceAll("(?s).*?<a href=\"([^\"]+)\".*", "$1");
        assertEquals("a match's statistics page opens from the list", 200, StandInCalls.call(server, link, null, null).statusCode());

        // Each lobby row opens its own lobby: the casino's tabs select Live casino, TV games and
        // Crash, and MoreActivity shows Virtual sport and the fast games; each lists a game of its own.
        String previous = statisticsRow;
        String[][] rows = {{new NavigationMenuRoute.LiveCasino().getTitle(), "Classic Blackjack"},
                {new NavigationMenuRoute.TVGames().getTitle(), "Royal Roulette"}, {new NavigationMenuRoute.VirtualSport().getTitle(), "Penalty Shootout"},
                {new NavigationMenuRoute.FastGames().getTitle(), "Sky Rocket"}, {NavigationMenuRoute.FastGamesCrash.INSTANCE.getTitle(), null}};
        for (String[] item : rows) {
            String row = item[0];
            Activity lobby = openRow(app, landing, previous, row);
            previous = row;
            if (lobby instanceof CasinoActivity) {
                SemanticsNode tab = AppStart.find(lobby.getWindow().getDecorView(), row);
                assertNotNull("the casino's bar lists " + row + ": " + CasinoJobTest.texts(lobby), tab);
                assertEquals(row + " is the casino's selected tab", Boolean.TRUE,
                        SemanticsConfigurationKt.getOrNull(tab.getConfig(), SemanticsProperties.INSTANCE.getSelected()));
            } else if (item[1] == null || !item[1].equals("Sky Rocket")) {
                assertShows(lobby, row);
            }
            if (item[1] != null) assertShows(lobby, item[1]);
        }

        // The navigate actions that links, banners and pushes carry open the pages they name.
        NavigationActivity navigation = (NavigationActivity) landing;

        navigation.handleNavigateAction(new NavigateAction.OpenUrl("https://pages.example/terms", "Terms", false), null);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://pages.example/terms", page.getStringExtra("webViewUrl"));

        navigation.handleNavigateAction(new NavigateAction.SportMatch(42), null);
        Intent match = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), match.getComponent().getClassName());
        assertEquals(new NavigationMenuRoute.OpenMatchDetail().getRoute(), match.getStringExtra("route"));
        assertEquals(42, match.getIntExtra("matchId", 0));

        // A deposit needs a player: a guest is sent to the login.
        navigation.handleNavigateAction(new NavigateAction.OpenDeposit(null), null);
        assertEquals(AuthenticationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the side menu again, scrolls it to the row and taps it; returns the page that the row opens. */
    private static Activity openRow(Application app, Activity landing, String previous, String row) throws Exception {
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The menu opens again where it stood, at the row tapped last.
        if (!BottomNavState.INSTANCE.isCollapsed()) click(landing, new NavigationMenuRoute.DrawerMenu().getTitle());
        scrollMenuTo(landing, previous, row);
        Intent intent = AppStart.tap(app, landing, row);
        Class<? extends Activity> type = intent.getComponent().getClassName().equals(MoreActivity.class.getName())
                ? MoreActivity.class : CasinoActivity.class;
        Activity page = Robolectric.buildActivity(type, intent).setup().get();
        CasinoJobTest.idle(30, page);
        return page;
    }

    /** Waits until the page shows the text; fails, naming what it shows, if it doesn't. */
    private static void assertShows(Activity page, String text) throws Exception {
        for (int i = 0; CasinoJobTest.text(page.getWindow().getDecorView(), text) == null && i < 60; i++) CasinoJobTest.idle(1, page);
        assertNotNull(page.getClass().getSimpleName() + " shows " + text + ": " + CasinoJobTest.texts(page),
                CasinoJobTest.text(page.getWindow().getDecorView(), text));
    }

    /** The shown window whose root passes the test, or null. */
    @SuppressWarnings("unchecked")
    private static View window(java.util.function.Predicate<View> test) throws ReflectiveOperationException {
        Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = windows.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        for (View root : new java.util.ArrayList<>((java.util.List<View>) views.get(windows))) if (test.test(root)) return root;
        return null;
    }

    /** Whether some pixels of the text's bounds stand out from the colour at their corner, the background's. */
    private static boolean readable(View root, SemanticsNode text) {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        androidx.compose.ui.geometry.Rect bounds = text.getBoundsInRoot();
        int background = bitmap.getPixel((int) bounds.getLeft(), (int) bounds.getTop());
        int standingOut = 0;
        for (int x = (int) bounds.getLeft(); x < (int) bounds.getRight(); x++) {
            for (int y = (int) bounds.getTop(); y < (int) bounds.getBottom(); y++) {
                int pixel = bitmap.getPixel(x, y);
                int difference = Math.abs(Color.red(pixel) - Color.red(background)) + Math.abs(Color.green(pixel) - Color.green(background))
                        + Math.abs(Color.blue(pixel) - Color.blue(background));
                if (difference > 200) standingOut++;
            }
        }
        return standingOut > 20;
    }

    /** Scrolls the open side menu, a section at a time, until a row reads the label. */
    public static void scrollMenuTo(Activity landing, String label) {
        scrollMenuTo(landing, NavigationMenuRoute.Information.INSTANCE.getTitle(), label);
    }

    /** Scrolls the open side menu, which shows the row that reads the anchor, until a row reads the label. */
    private static void scrollMenuTo(Activity landing, String anchor, String label) {
        View screen = landing.getWindow().getDecorView();
        SemanticsNode list = AppStart.find(screen, anchor);
        for (int i = 0; list == null && i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list = AppStart.find(screen, anchor);
        }
        assertNotNull("the side menu shows " + anchor + ": " + CasinoJobTest.texts(landing), list);
        while (!list.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) list = list.getParent();
        Function1<Integer, Boolean> scrollTo = list.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction();
        for (int i = 0; i < 12 && AppStart.find(screen, label) == null; i++) {
            scrollTo.invoke(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The stand-in's answer to the web page that the page opened, whose address holds the path. */
    private static String page(Application app, Activity page, String path) throws Exception {
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("webViewUrl");
        assertTrue(url + " opens " + path, url.contains(path));
        java.net.URI address = java.net.URI.create(url);
        HttpResponse<String> answer = StandInCalls.call(server, address.getRawPath() + "?" + address.getRawQuery(), null, null);
        assertEquals(url, 200, answer.statusCode());
        return answer.body();
    }

    /** Clicks the Compose element that shows the label and lets the frames of a second run. */
    private static void click(Activity screen, String label) {
        SemanticsNode node = AppStart.find(screen.getWindow().getDecorView(), label);
        assertNotNull("an element reads " + label, node);
        AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }
}
