package com.selvetia.app.application.casino;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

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
 * The casino lobby, as a guest: the landing's section switch opens the casino, whose lobby shows
 * the stand-in's game groups as tabs; the all-games tab lists the stand-in's games.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class CasinoJobTest {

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
    public void aGuestOpensTheCasinoAndSeesItsGames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent intent = AppStart.tap(app, landing, new NavigationMenuRoute.Casino().getTitle());
        Activity casino = Robolectric.buildActivity(CasinoActivity.class, intent).setup().get();
        SemanticsNode allGames = null;
        for (int i = 0; allGames == null && i < 60; i++) {
            idle(1, casino);
            allGames = AppStart.find(casino.getWindow().getDecorView(), "All games");
        }
        assertNotNull("the lobby's tabs show the game groups: " + texts(casino), allGames);
        assertNotNull(AppStart.find(casino.getWindow().getDecorView(), "Last played"));
        AccessibilityAction<Function0<Boolean>> click = allGames.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
        idle(30, casino);
        // The games show once loaded: the grid's loading state ends with them.
        List<String> shown = texts(casino);
        assertTrue("the all-games tab lists the stand-in's games: " + shown, shown.contains("Golden Harbour"));
        assertTrue(shown.contains("Royal Roulette"));
        assertFalse(casino.isFinishing());
    }

    /** Lets the clock run the given rounds of 100 ms, drawing the screen after each as a display would. */
    private static void idle(int rounds, Activity screen) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            root.draw(canvas);
        }
    }

    /** Every text that the screen's Compose content shows. */
    private static List<String> texts(Activity screen) {
        List<String> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<String> found) {
        if (view instanceof ViewRootForTest) collect(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), found);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static void collect(SemanticsNode node, List<String> found) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) text.forEach(t -> found.add(t.getText()));
        for (SemanticsNode child : node.getChildren()) collect(child, found);
    }
}
