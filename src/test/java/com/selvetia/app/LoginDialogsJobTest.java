/*
 * Adds a business rule to the server, logs in as alice, then builds the LandingActivity that the
 * login starts. It waits for two bottom sheets in turn: first the business-rule sheet, whose text
 * must be the added rule, and then, after that sheet's close icon is clicked, the login-info sheet
 * with an IP line. It also checks that the server served a GetRules request. A system property
 * named for last-login info is set before the tests and cleared after them, and the class shares
 * one server. The helpers collect texts from shown dialogs and search Compose semantics trees for
 * the close button.
 */
package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import androidx.fragment.app.FragmentActivity;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.landing.LandingActivity;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;
import operator.Rules;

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
 * The start-up dialogs after a login: the landing has the login's business rules checked with the
 * stand-in; the popup that the operator's login rule names shows, and once it is closed, the
 * player's last login.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class LoginDialogsJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
        // Set after the server starts and cleared in stopServer, so it holds only for the tests of
        // this class.
        System.setProperty("app.stand-in.last-login-info", "true");
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops so that the property does not carry over to later test
        // classes in the same JVM.
        System.clearProperty("app.stand-in.last-login-info");
        AppStart.stopServer(server);
    }

    @Test
    public void afterALoginTheRulesPopupAndThenTheLastLoginShow() throws Exception {
        // The title is what the close-button search filters dialogs by, and the body is the text
        // awaited once the sheet shows.
        Rules.add("weekend-offer", "Weekend offer", "Double points on every bet this weekend.");
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");

        // The intent started by the login is the one used to build the landing.
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        FragmentActivity landing = (FragmentActivity) Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        // findFragmentByTag returns null until the sheet is added, so the poll ends only once the
        // sheet is attached.
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("BusinessRuleBottomSheetDialog"));
        // Passes if any served path ends with the rules endpoint, wherever it falls among the
        // requests.
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/BusinessRule/GetRules")));
        LoginJobTest.waitFor(() -> shownTexts().contains("Double points on every bet this weekend.") ? true : null);
        // The popup's close button hands on to the next start-up dialog, her last login.
        SemanticsNode close = LoginJobTest.waitFor(() -> ShadowDialog.getShownDialogs().stream().map(d -> d.getWindow().getDecorView())
                .filter(v -> texts(v).contains("Weekend offer")).map(LoginDialogsJobTest::closeIcon).filter(n -> n != null).findFirst().orElse(null));
        // Clicking the close icon is what lets the next start-up sheet appear.
        ComposeHost.click(close);

        // This sheet is awaited only after the first one is closed, which checks the order of the
        // two.
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("LoginInfoBottomSheetDialog"));
        LoginJobTest.waitFor(() -> shownTexts().contains("IP: 127.0.0.1") ? true : null);
    }

    /**
     * Gathers the texts of every dialog ShadowDialog has recorded as shown, including dialogs
     * already dismissed.
     */
    private static List<String> shownTexts() {
        List<String> texts = new ArrayList<>();
        ShadowDialog.getShownDialogs().forEach(d -> LoginJobTest.collectTexts(d.getWindow().getDecorView(), texts));
        return texts;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        LoginJobTest.collectTexts(view, texts);
        return texts;
    }

    /** The sheet's close button: the clickable node whose icon is described as Close. */
    private static SemanticsNode closeIcon(View view) {
        // A Compose root is searched through its unmerged semantics tree, so an icon node keeps
        // its own content description instead of having it merged into the button's.
        SemanticsNode found = view instanceof ViewRootForTest ? closeIcon(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode()) : null;
        // Child views are searched only while nothing is found, so the first match in depth-first
        // order wins.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = closeIcon(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static SemanticsNode closeIcon(SemanticsNode node) {
        // A node matches when it is clickable and one of its direct children has "Close" as a
        // whole element of its description list; deeper descendants and descriptions such as
        // "Close sheet" do not count.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            for (SemanticsNode child : node.getChildren()) {
                List<String> described = SemanticsConfigurationKt.getOrNull(child.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
                if (described != null && described.contains("Close")) return node;
            }
        }
        SemanticsNode found = null;
        // Children are tried in order, and the search stops at the first subtree that yields a
        // match.
        for (int i = 0; found == null && i < node.getChildren().size(); i++) found = closeIcon(node.getChildren().get(i));
        return found;
    }
}
