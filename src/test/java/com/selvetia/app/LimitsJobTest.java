package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.feature.payment.PaymentActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;
import operator.Payments;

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
 * The deposit, bet, time and loss limit jobs: the signed-in known player opens responsible gaming from
 * the menu, sets her daily deposit limit with her password, sees it in the list, and at the cashier
 * page that the menu's Deposit opens for her a deposit above it is refused while one within it goes
 * through, and a raised limit holds only once she applies it; then she sets her daily bet limit, her
 * single-bet limit, her daily time limit and her daily loss limit, each read back in its list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class LimitsJobTest {

    static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aDepositAboveTheDailyLimitIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        // She keeps "stay logged in" in the login options.
        ComposeHost.click(AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));

        // The menu's responsible gaming entry: its menu comes from the brand's features.
        shadowOf(app).clearNextStartedActivities();
        landing.navigate(NavigationMenuRoute.ObroVik.INSTANCE);
        Intent limits = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, limits).setup().get();
        ComposeHost.click(button(profile, "Deposit limit"));
        setDepositLimit(profile, "50", "Set limit");
        // Back at the list, the day's limit reads what she set.
        shown(profile, "50");

        // The cashier page that the menu's Deposit opens for her: its form refuses 80 today and takes 30.
        Payments.approveDeposits(true);
        String token = cashierToken(app, landing);
        assertTrue(deposit(token, 80).body().contains("above your deposit limit"));
        assertEquals(200, deposit(token, 30).statusCode());
        // Raised to 200, the day's limit waits for her approval: the cashier still refuses 80 until she applies
        // it from the day's editor.
        setDepositLimit(profile, "200", "Change limit");
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return AppStart.find(profile.getWindow().getDecorView(), "Apply") == null ? dayRow(profile) : null;
        }));
        SemanticsNode apply = button(profile, "Apply");
        assertTrue(deposit(token, 80).body().contains("above your deposit limit"));
        ComposeHost.click(apply);
        // Applied, the editor closes back to the list.
        LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return AppStart.find(profile.getWindow().getDecorView(), "Apply") == null ? true : null;
        });
        // The editor closes as the apply goes out: the cashier takes 80 once the stand-in has it.
        LoginJobTest.waitFor(() -> {
            try {
                return deposit(token, 80).statusCode() == 200 ? true : null;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // Her daily bet limit, from the menu's bet limits (the bet and loss limits' own editor).
        View screen = profile.getWindow().getDecorView();
        ((ComponentActivity) profile).getOnBackPressedDispatcher().onBackPressed();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Bet limit"));
        // Her limits' rows are enabled (each row's enabled flag, not whether it is selected).
        SemanticsNode daily = SelfExclusionJobTest.clickable(screen, "Daily");
        assertFalse(daily.getConfig().contains(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getDisabled()));
        ComposeHost.click(daily);
        setLimit(screen, "37", "Set limit");
        shown(profile, "37");
        // Her single-bet limit, from the same list's single limit (an editor of its own).
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Single bet"));
        setLimit(screen, "19", "Set limit");
        shown(profile, "19");
        // Her daily time limit, in hours, from the menu's time limits.
        ((ComponentActivity) profile).getOnBackPressedDispatcher().onBackPressed();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Time limit"));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Set limit"));
        setLimit(screen, "3", "Confirm");
        shown(profile, "3 Hours");
        // Her daily loss limit, from the menu's loss limits (its own editor).
        ((ComponentActivity) profile).getOnBackPressedDispatcher().onBackPressed();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Loss limit"));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Daily"));
        setLimit(screen, "61", "Set limit");
        shown(profile, "61");
    }

    /** From the list of her deposit limits, the day's editor: the limit, the button, then her password in its sheet. */
    private static void setDepositLimit(Activity profile, String limit, String button) throws InterruptedException {
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return dayRow(profile);
        }));
        // The editor's field takes the operator's default once its values load (replacing what was typed): she types after it.
        List<SemanticsNode> fields = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<SemanticsNode> found = new ArrayList<>();
            LoginJobTest.collectTextFields(profile.getWindow().getDecorView(), found);
            return found.isEmpty() || found.get(0).getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null) == null
                    || found.get(0).getConfig().get(SemanticsProperties.INSTANCE.getEditableText()).getText().isEmpty() ? null : found;
        });
        LoginJobTest.type(fields.get(0), limit);
        ComposeHost.settle();
        ComposeHost.click(button(profile, button));
        fields.clear();
        LoginJobTest.collectTextFields(profile.getWindow().getDecorView(), fields);
        LoginJobTest.type(fields.get(fields.size() - 1), "Secret123");
        ComposeHost.settle();
        // Its button follows the password's show toggle.
        List<SemanticsNode> all = clickables(profile, null);
        int toggle = 0;
        for (int i = 0; i < all.size(); i++) {
            List<String> texts = new ArrayList<>();
            collect(all.get(i), texts);
            if (texts.contains("cd=[show]")) toggle = i;
        }
        ComposeHost.click(all.get(toggle + 1));
    }

    /** The list of her deposit limits' first row (a row a period, day first), or null while it isn't shown. */
    private static SemanticsNode dayRow(Activity profile) {
        List<SemanticsNode> rows = clickables(profile, "cd=[icon]");
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Types the limit into the editor's first field and her password into its last, and taps the button. */
    private static void setLimit(View screen, String limit, String button) throws InterruptedException {
        List<SemanticsNode> fields = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<SemanticsNode> found = new ArrayList<>();
            LoginJobTest.collectTextFields(screen, found);
            return found.size() < 2 ? null : found;
        });
        LoginJobTest.type(fields.get(0), limit);
        LoginJobTest.type(fields.get(fields.size() - 1), "Secret123");
        ComposeHost.settle();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, button));
    }

    private static SemanticsNode button(Activity screen, String label) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return AppStart.find(screen.getWindow().getDecorView(), label);
        });
    }

    /** The clickable nodes of the window, in tree order, whose texts and descriptions include the given one (all with null). */
    private static List<SemanticsNode> clickables(Activity screen, String text) {
        List<SemanticsNode> out = new ArrayList<>();
        clickables(screen.getWindow().getDecorView(), text, out);
        return out;
    }

    static void clickables(android.view.View view, String text, List<SemanticsNode> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) clickables(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, out);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) clickables(((android.view.ViewGroup) view).getChildAt(i), text, out);
    }

    private static void clickables(SemanticsNode node, String text, List<SemanticsNode> out) {
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick())) {
            List<String> texts = new ArrayList<>();
            collect(node, texts);
            if (text == null || texts.contains(text)) out.add(node);
        }
        node.getChildren().forEach(child -> clickables(child, text, out));
    }

    /** The texts (and descriptions) that the window's Compose views show. */
    static void texts(android.view.View view, List<String> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) collect(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), out);
    }

    static void collect(SemanticsNode node, List<String> out) {
        List<androidx.compose.ui.text.AnnotatedString> text = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText());
        if (text != null) text.forEach(t -> out.add(t.getText()));
        Object cd = androidx.compose.ui.semantics.SemanticsConfigurationKt.getOrNull(node.getConfig(), androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getContentDescription());
        if (cd != null) out.add("cd=" + cd);
        node.getChildren().forEach(child -> collect(child, out));
    }

    private static void shown(Activity screen, String text) throws InterruptedException {
        LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<String> texts = new ArrayList<>();
            texts(screen.getWindow().getDecorView(), texts);
            return texts.stream().anyMatch(shown -> shown.contains(text)) ? true : null;
        });
    }

    /** Posts the amount to the cashier page as its form does, for the player signed in at the stand-in. */
    static int deposit(int amount) throws Exception {
        return deposit(StandInCalls.accessToken(server, ""), amount).statusCode();
    }

    private static HttpResponse<String> deposit(String token, int amount) throws Exception {
        return StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=deposit&amount=" + amount);
    }

    /** The token of the cashier page that the menu's Deposit opens (PaymentActivity's web view) for the signed-in player. */
    private static String cashierToken(Application app, NavigationActivity landing) throws InterruptedException {
        shadowOf(app).clearNextStartedActivities();
        landing.navigate(new NavigationMenuRoute.Deposit());
        Intent deposit = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, deposit).setup().get();
        return Uri.parse(LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            WebView page = PaymentsJobTest.webView(payment.getWindow().getDecorView());
            return page == null ? null : shadowOf(page).getLastLoadedUrl();
        })).getQueryParameter("token");
    }
}
