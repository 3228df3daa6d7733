package com.selvetia.app.application.casino;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.text.AnnotatedString;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;

import java.util.List;

import kotlin.jvm.functions.Function1;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The casino's search, as a guest: the lobby's search icon opens the search, whose results are the
 * stand-in's games whose names hold the text typed; a text that no game holds shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class CasinoSearchJobTest {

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
    public void aGuestSearchesAGameByName() throws Exception {
        Activity casino = CasinoJobTest.openAllGames();
        View root = casino.getWindow().getDecorView();
        CasinoJobTest.click(CasinoJobTest.text(root, "SearchButton"));
        CasinoJobTest.idle(10, casino);

        type(root, "roul");
        List<String> shown = waitFor(casino, "Royal Roulette");
        assertTrue("the search lists the game whose name holds the text: " + shown, shown.contains("Royal Roulette"));
        assertFalse(shown.contains("Golden Harbour"));

        type(root, "zzz");
        shown = waitFor(casino, "No games found");
        assertTrue("a text that no game holds shows the empty state: " + shown, shown.contains("No games found"));
        assertFalse(shown.contains("Royal Roulette"));
    }

    /** Types the text into the screen's text field, as the keyboard does. */
    static void type(View root, String text) {
        SemanticsNode field = CasinoJobTest.find(root, node -> node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()));
        assertNotNull("the search shows a text field", field);
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        setText.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
    }

    /** Lets the clock run until the screen shows the text, or 10 s have passed; returns the texts shown. */
    static List<String> waitFor(Activity screen, String text) throws InterruptedException {
        List<String> shown = CasinoJobTest.texts(screen);
        for (int i = 0; !shown.contains(text) && i < 100; i++) {
            CasinoJobTest.idle(1, screen);
            shown = CasinoJobTest.texts(screen);
        }
        return shown;
    }
}
