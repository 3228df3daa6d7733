package com.selvetia.app.application.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.navbar2.BottomNavState;
import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.webview.WebViewActivity;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.routing.NavigationMenuRoute;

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
        // fast_games_menu, whose Aviator opens that game's page in the casino.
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

    /** Scrolls the open side menu, a section at a time, until a row reads the label. */
    public static void scrollMenuTo(Activity landing, String label) {
        View screen = landing.getWindow().getDecorView();
        SemanticsNode list = AppStart.find(screen, NavigationMenuRoute.Information.INSTANCE.getTitle());
        for (int i = 0; list == null && i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            list = AppStart.find(screen, NavigationMenuRoute.Information.INSTANCE.getTitle());
        }
        while (!list.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) list = list.getParent();
        Function1<Integer, Boolean> scrollTo = list.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction();
        for (int i = 0; i < 12 && AppStart.find(screen, label) == null; i++) {
            scrollTo.invoke(i);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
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
