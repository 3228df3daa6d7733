/*
 * Drives the account tab on the landing screen as a guest. The test finds the tab by the Profile
 * route's title, taps it, waits for the login form and logs in, then polls the rendered semantics
 * until the balance shows. One OperatorServer is started before the class and stopped after it.
 * The two texts helpers walk the view tree and, inside each Compose root, its unmerged semantics
 * tree, collecting every text line so the assertions can check what the screen shows.
 */
package com.selvetia.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The Account tab: a guest opens it from the landing's bar, logs in with its form, and the tab
 * then shows the player's profile home: her account id, her balance and its menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class AccountTabJobTest {

    /**
     * Shared by every test in the class; set in startServer and released in stopServer.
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
    public void aGuestLogsInFromTheAccountTabAndSeesHerProfileHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The tab is looked up by the title the Profile route supplies, so the lookup follows
        // whatever label the bar renders.
        SemanticsNode tab = AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.Profile().getTitle());
        assertNotNull("the bar has the account tab", tab);
        ComposeHost.click(tab);
        // Seeing "Log in" confirms that the tap switched the tab to its login form before
        // credentials are typed.
        LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), "Log in"));

        LoginJobTest.logIn(landing, "alice", "Secret123");
        // The profile home shows her account id, her balance and its menu.
        List<String> shown = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            List<String> texts = texts(landing.getWindow().getDecorView());
            return texts.contains("250 EUR") ? texts : null;
        });
        // This runs only once the balance is visible, so a missing id or menu row fails here
        // rather than timing out.
        assertTrue("her account shows: " + shown, shown.containsAll(List.of("ID: 1001", "Security")));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Only Compose roots implement ViewRootForTest; the unmerged tree keeps each text as its
        // own node instead of folding it into its parent.
        if (view instanceof ViewRootForTest) texts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        // The loop condition rechecks instanceof on every pass, so a leaf view ends the recursion
        // without visiting children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static void texts(SemanticsNode node, List<String> out) {
        // getOrElseNullable yields null when the node has no Text property; a node may carry
        // several lines, which are added in order.
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (AnnotatedString line : text) out.add(line.getText());
        for (SemanticsNode child : node.getChildren()) texts(child, out);
    }
}
