package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The self-exclusion job: the signed-in known player opens responsible gaming from the menu,
 * self-excludes for a month with a reason, a comment and her password, is signed out, and her next
 * login is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SelfExclusionJobTest {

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
    public void aSelfExcludedPlayerCantLogIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity profile = responsibleGaming(app, login);
        View screen = profile.getWindow().getDecorView();
        ComposeHost.click(clickable(screen, "Self-exclusion"));
        // The page's warning and consent read in the app's language, not another language's defaults.
        LoginJobTest.waitFor(() -> MessagesJobTest.texts(profile).stream().anyMatch(t -> t.startsWith("Once you turn this on")) ? true : null);
        assertTrue(MessagesJobTest.texts(profile).contains("I agree to the terms above and confirm that the details I gave are correct."));
        // The period: a month, from the periods' sheet.
        Dialog periods = openSheet(screen, "Period");
        ComposeHost.click(clickable(periods.getWindow().getDecorView(), "1 month"));
        ComposeHost.click(clickable(screen, "Next"));
        // The reason, from its sheet, and a comment.
        Dialog reasons = openSheet(screen, "Select a reason");
        ComposeHost.click(clickable(reasons.getWindow().getDecorView(), "I spend too much money"));
        LoginJobTest.type(LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<SemanticsNode> fields = new ArrayList<>();
            LoginJobTest.collectTextFields(screen, fields);
            return fields.isEmpty() ? null : fields.get(0);
        }), "Taking a break");
        ComposeHost.settle();
        // The closing sheet: continue, the summary (its confirmation ticked), then her password.
        View closing = openSheet(screen, "Next").getWindow().getDecorView();
        ComposeHost.click(clickable(closing, "Continue"));
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return checkbox(closing);
        }));
        ComposeHost.click(clickable(closing, "Continue"));
        LoginJobTest.type(LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<SemanticsNode> fields = new ArrayList<>();
            LoginJobTest.collectTextFields(closing, fields);
            return fields.isEmpty() ? null : fields.get(0);
        }), "Secret123");
        ComposeHost.settle();
        ComposeHost.click(clickable(closing, "Confirm"));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(path -> path.endsWith("/PlayerService/GarriRio/ElroRo")) ? true : null);

        // Her next login is refused while the exclusion lasts.
        Activity again = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(again, "alice", "Secret123");
        assertEquals("Your account is self-excluded", LoginJobTest.waitFor(ShadowToast::getTextOfLatestToast));
    }

    /** Logs the known player in from the form that the intent opens and opens responsible gaming from the landing's menu. */
    static Activity responsibleGaming(Application app, Intent login) throws Exception {
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(form, "alice", "Secret123");
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        NavigationActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ComposeHost.settle();
        // She keeps "stay logged in" in the login options.
        ComposeHost.click(AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        shadowOf(app).clearNextStartedActivities();
        landing.navigate(NavigationMenuRoute.ObroVik.INSTANCE);
        Intent limits = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        return Robolectric.buildActivity(ProfileActivity.class, limits).setup().get();
    }

    /** The first clickable node of the window whose texts include the label, once it shows. */
    static SemanticsNode clickable(View window, String label) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            // A screen that a route swaps in shows once the window is laid out again, as a drawn frame does on a device.
            relayout(window);
            ComposeHost.settle();
            List<SemanticsNode> found = new ArrayList<>();
            clickables(window, label, found);
            return found.isEmpty() ? null : found.get(0);
        });
    }

    private static void relayout(View view) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) view.requestLayout();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) relayout(((android.view.ViewGroup) view).getChildAt(i));
    }

    /** The window's clickable nodes, in tree order, whose texts, edited texts or descriptions include the label. */
    private static void clickables(View view, String label, List<SemanticsNode> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) clickables(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label, out);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) clickables(((android.view.ViewGroup) view).getChildAt(i), label, out);
    }

    private static void clickables(SemanticsNode node, String label, List<SemanticsNode> out) {
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
            List<String> texts = new ArrayList<>();
            texts(node, texts);
            if (texts.contains(label)) out.add(node);
        }
        node.getChildren().forEach(child -> clickables(child, label, out));
    }

    private static void texts(SemanticsNode node, List<String> out) {
        LimitsJobTest.collect(node, out);
        androidx.compose.ui.text.AnnotatedString edited = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        if (edited != null) out.add(edited.getText());
        node.getChildren().forEach(child -> texts(child, out));
    }

    /** Taps the label and returns the sheet that it opens. */
    static Dialog openSheet(View window, String label) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        ComposeHost.click(clickable(window, label));
        return LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && latest.isShowing() ? latest : null;
        });
    }

    /** The window's first toggleable node (a checkbox), or null. */
    static SemanticsNode checkbox(View window) {
        List<SemanticsNode> all = new ArrayList<>();
        LimitsJobTest.clickables(window, null, all);
        return all.stream().filter(node -> node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState()))
                .findFirst().orElse(null);
    }
}
