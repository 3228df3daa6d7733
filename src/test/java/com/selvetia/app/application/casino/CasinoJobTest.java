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
import java.util.function.Predicate;
import java.util.stream.Stream;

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
 * the stand-in's game groups as tabs and, on its first tab, with their games; the all-games tab lists
 * the stand-in's games.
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
        Activity casino = openCasino(AppStart.startToLanding(RuntimeEnvironment.getApplication()));
        // The lobby's first tab shows its game groups, each with its games.
        // (A game card names its game in its image's description.)
        View screen = casino.getWindow().getDecorView();
        for (int i = 0; text(screen, "Golden Harbour") == null && i < 60; i++) idle(1, casino);
        assertNotNull("the first tab shows the game groups' games: " + texts(casino), text(screen, "Golden Harbour"));
        showAllGames(casino);
        // The games show once loaded: the grid's loading state ends with them.
        List<String> shown = texts(casino);
        assertTrue("the all-games tab lists the stand-in's games: " + shown, shown.contains("Golden Harbour"));
        assertTrue(shown.contains("Royal Roulette"));
        assertFalse(casino.isFinishing());
    }

    /** Starts the app and goes from the landing's section switch to the casino lobby's All games tab; returns the casino page. */
    public static Activity openAllGames() throws Exception {
        return openAllGames(AppStart.startToLanding(RuntimeEnvironment.getApplication()));
    }

    public static Activity openAllGames(Activity landing) throws Exception {
        return showAllGames(openCasino(landing));
    }

    /** Opens the casino lobby's All games tab; returns the casino page. */
    private static Activity showAllGames(Activity casino) throws Exception {
        click(AppStart.find(casino.getWindow().getDecorView(), "All games"));
        idle(30, casino);
        return casino;
    }

    /** Goes from the landing's section switch to the casino lobby, once its tabs show; returns the casino page. */
    public static Activity openCasino(Activity landing) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String casinoTitle = new NavigationMenuRoute.Casino().getTitle();
        for (int i = 0; AppStart.find(landing.getWindow().getDecorView(), casinoTitle) == null && i < 50; i++) idle(1, landing);
        Intent intent = AppStart.tap(app, landing, casinoTitle);
        Activity casino = Robolectric.buildActivity(CasinoActivity.class, intent).setup().get();
        SemanticsNode allGames = null;
        for (int i = 0; allGames == null && i < 60; i++) {
            idle(1, casino);
            allGames = AppStart.find(casino.getWindow().getDecorView(), "All games");
        }
        assertNotNull("the lobby's tabs show the game groups: " + texts(casino), allGames);
        assertNotNull(AppStart.find(casino.getWindow().getDecorView(), "Last played"));
        return casino;
    }

    /** Clicks the node, or the nearest clickable node that holds it. */
    public static void click(SemanticsNode node) {
        while (!node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
        AccessibilityAction<Function0<Boolean>> click = node.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        click.getAction().invoke();
    }

    /** The node that shows the text or has it as its description, under the view's Compose content, or null. */
    public static SemanticsNode text(View view, String label) {
        return find(view, node -> Stream.concat(
                Stream.ofNullable(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText()))
                        .flatMap(List::stream).map(AnnotatedString::getText),
                Stream.ofNullable(SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription()))
                        .flatMap(List::stream)).anyMatch(label::equals));
    }

    /** The first node under the view's Compose content that passes the test, or null. */
    public static SemanticsNode find(View view, Predicate<SemanticsNode> test) {
        SemanticsNode found = view instanceof ViewRootForTest
                ? find(((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), test) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), test);
        }
        return found;
    }

    private static SemanticsNode find(SemanticsNode node, Predicate<SemanticsNode> test) {
        if (test.test(node)) return node;
        SemanticsNode found = null;
        for (int i = 0; found == null && i < node.getChildren().size(); i++) found = find(node.getChildren().get(i), test);
        return found;
    }

    /** Lets the clock run the given rounds of 100 ms, drawing the screen after each as a display would. */
    public static void idle(int rounds, Activity screen) throws InterruptedException {
        idle(rounds, screen.getWindow().getDecorView());
    }

    public static void idle(int rounds, View root) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            root.draw(canvas);
        }
    }

    /** Every text that the screen's Compose content shows. */
    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        collect(root, found);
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
