package com.selvetia.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.DialogFragment;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.NavigationActivity;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;
import operator.Payments;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The gambling-limits prompt after a login: the brand prompts for the deposit limit, which the
 * known player hasn't set; the prompt offers the operator's predefined daily limit, she sets 50
 * instead, and a deposit above it is then refused while one within it goes through.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class GamblingLimitsPromptJobTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The prompt flag is set before any sign-in in this class, so the login that follows
        // triggers the prompt.
        LimitsJobTest.server = AppStart.startServer();
        System.setProperty("app.stand-in.prompt-on-login", "true");
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the flag keeps later test classes in the same JVM from getting the prompt after
        // their logins.
        System.clearProperty("app.stand-in.prompt-on-login");
        AppStart.stopServer(LimitsJobTest.server);
    }

    @Test
    public void theLoginPromptSetsTheDepositLimit() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        DialogFragment prompt = (DialogFragment) LoginJobTest.waitFor(
                () -> landing.getSupportFragmentManager().findFragmentByTag("GamblingLimitsDialogFragment"));
        // getDialog() stays null until the fragment builds its dialog, so the wait yields the
        // window only once it exists.
        View window = LoginJobTest.waitFor(() -> prompt.getDialog() == null ? null : prompt.getDialog().getWindow().getDecorView());
        // The day's deposit limit, preset to the operator's predefined default.
        SemanticsNode amount = LoginJobTest.waitFor(() -> {
            // Each poll settles Compose before collecting fields, so a field drawn since the last
            // poll is seen.
            ComposeHost.settle();
            List<SemanticsNode> fields = new ArrayList<>();
            LoginJobTest.collectTextFields(window, fields);
            // The field preset to 100 is taken as the daily deposit amount; a field without
            // editable text gives null and never matches.
            return fields.stream().filter(field -> "100".equals(text(field))).findFirst().orElse(null);
        });
        LoginJobTest.type(amount, "50");
        ComposeHost.settle();
        ComposeHost.click(AppStart.find(window, "Set limits"));
        // The prompt counts as done once its fragment is no longer added.
        LoginJobTest.waitFor(() -> prompt.isAdded() ? null : true);

        Payments.approveDeposits(true);
        // With the limit now 50, a deposit of 80 is refused with 400, while 30 falls within it and
        // gets 200.
        assertEquals(400, LimitsJobTest.deposit(80));
        assertEquals(200, LimitsJobTest.deposit(30));
    }

    /**
     * Gives null when the node has no editable-text property, which the filter above treats as no
     * match.
     */
    private static String text(SemanticsNode field) {
        AnnotatedString text = SemanticsConfigurationKt.getOrNull(field.getConfig(), SemanticsProperties.INSTANCE.getEditableText());
        return text == null ? null : text.getText();
    }
}
