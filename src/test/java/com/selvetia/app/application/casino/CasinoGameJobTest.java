/*
 * Checks a game's details sheet and demo launch, as a guest, against the class's shared operator
 * server. The test opens the All games tab, taps Golden Harbour, and reads the details sheet from
 * the latest dialog. It renders the sheet to a bitmap to measure the Demo label's contrast.
 * Tapping Demo must start GameActivity with a LaunchGameEntity for game 101 in demo mode, and the
 * server must answer that launch address with the game's page. Once set up, the activity must load
 * the same address into its web view, found by the recursive webView search.
 */
package com.selvetia.app.application.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.geometry.Rect;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.casino.game.GameActivity;
import com.selvetia.casino.domain.entity.game.LaunchGameEntity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * A game's details and launch, as a guest: a game of the lobby opens its details sheet, whose demo
 * button, its label readable, asks the stand-in for the demo's address and opens the game page on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class CasinoGameJobTest {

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
    public void aGuestOpensAGameAndPlaysItsDemo() throws Exception {
        Activity casino = CasinoJobTest.openAllGames();
        CasinoJobTest.click(CasinoJobTest.text(casino.getWindow().getDecorView(), "Golden Harbour"));
        CasinoJobTest.idle(10, casino);
        // The sheet is a dialog with its own window, so its texts are searched under that window's
        // decor view, not the casino's.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull("the game opens its details sheet", sheet);
        View details = sheet.getWindow().getDecorView();
        CasinoJobTest.idle(10, details);
        assertNotNull("the sheet names the game: " + CasinoJobTest.texts(details), CasinoJobTest.text(details, "Golden Harbour"));

        // The Demo label reads against the sheet: the pixels of its text span light and dark.
        Rect label = CasinoJobTest.text(details, "Demo").getBoundsInWindow();
        // Draws the sheet into an ARGB bitmap of the sheet's size so the pixels under the label's
        // window bounds can be read.
        Bitmap shot = Bitmap.createBitmap(details.getWidth(), details.getHeight(), Bitmap.Config.ARGB_8888);
        details.draw(new Canvas(shot));
        // Starts inverted (darkest 1, lightest 0) so the first pixel sets both; Color.luminance
        // runs from 0 to 1.
        float darkest = 1, lightest = 0;
        // Scans every pixel inside the label's bounds, with the float edges truncated to whole
        // pixels.
        for (int x = (int) label.getLeft(); x < (int) label.getRight(); x++) {
            for (int y = (int) label.getTop(); y < (int) label.getBottom(); y++) {
                float luminance = Color.luminance(shot.getPixel(x, y));
                darkest = Math.min(darkest, luminance);
                lightest = Math.max(lightest, luminance);
            }
        }
        // A spread above 0.4 means text and background differ: black text on white gives 0 to 1, a
        // spread of 1, while text nearly the background's colour gives close to 0 and fails.
        assertTrue("the Demo label stands out: luminance " + darkest + " to " + lightest, lightest - darkest > 0.4f);

        CasinoJobTest.click(CasinoJobTest.text(details, "Demo"));
        Intent started = null;
        // Polls up to 50 rounds of 100 ms for the next started activity, since the demo address is
        // fetched before the game page starts.
        for (int i = 0; started == null && i < 50; i++) {
            CasinoJobTest.idle(1, details);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("the demo opens the game page", started);
        assertEquals(GameActivity.class.getName(), started.getComponent().getClassName());
        // The launch details travel as the launch_game parcelable; they must name game 101 and be
        // flagged as a demo.
        LaunchGameEntity launch = started.getParcelableExtra("launch_game");
        assertEquals(101L, launch.getGameId());
        assertTrue(launch.isDemo());
        // Opens the launch address from the test itself, showing the server answers it with a page
        // naming the game and its demo.
        try (InputStream page = new URL(launch.getGameUrl()).openStream()) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue("the stand-in's game page: " + html, html.contains("Golden Harbour") && html.contains("Demo"));
        }

        Activity game = Robolectric.buildActivity(GameActivity.class, started).setup().get();
        WebView web = null;
        // Stops once a web view has loaded a URL or after 50 rounds; the assertions after it tell
        // which case ended the loop.
        for (int i = 0; (web == null || shadowOf(web).getLastLoadedUrl() == null) && i < 50; i++) {
            CasinoJobTest.idle(1, game);
            web = webView(game.getWindow().getDecorView());
        }
        assertNotNull("the game page shows the game in a web view", web);
        // The web view must load exactly the address the launch carried, with nothing appended.
        assertEquals(launch.getGameUrl(), shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Depth-first search of the view tree for the first WebView, trying children in order and
     * stopping at the first hit; returns null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        WebView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = webView(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
