/*
 * Drives a guest through the casino lobby under Robolectric. It opens the all-games list, taps the
 * "Golden Harbour" tile, takes the details dialog that appears and taps the clickable sibling of
 * its demo button. It then expects the logout message, answered through LoginJobTest, and the next
 * started activity to be AuthenticationActivity. One OperatorServer serves the whole class: it
 * starts before any test and stops after all of them.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AppStart;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.CasinoJobTest;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A guest's Play: in the casino lobby a guest opens a game's details and taps its play button (not
 * the demo); the app asks her to log in, as a logout does, and opens the login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class GuestPlayJobTest {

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
    public void aGuestsPlayOpensTheLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity casino = CasinoJobTest.openAllGames();
        CasinoJobTest.click(CasinoJobTest.text(casino.getWindow().getDecorView(), "Golden Harbour"));
        CasinoJobTest.idle(10, casino);
        // The details show as a dialog, and the latest one shown is taken, so the click above must
        // have opened it.
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CasinoJobTest.idle(10, details);
        // The play button stands beside the demo button.
        SemanticsNode demo = CasinoJobTest.text(details, "Demo");
        while (!demo.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) demo = demo.getParent();
        // Drains the queue of started activities so that the intent read after the tap is the
        // login's and not one from an earlier screen; the body is empty because
        // getNextStartedActivity removes each intent it returns.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The screens started before the tap.
        }
        // demo was walked up to its nearest clickable ancestor, so its parent's children are the
        // buttons beside it; every clickable child other than demo is clicked, so with Demo and
        // Play side by side only Play is tapped.
        for (SemanticsNode node : demo.getParent().getChildren()) {
            if (node.getId() != demo.getId() && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                CasinoJobTest.click(node);
            }
        }
        // The text returned by answerOk must be the same message a logout shows.
        assertEquals("You have been logged out.", LoginJobTest.answerOk());
        Intent login = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
    }
}
