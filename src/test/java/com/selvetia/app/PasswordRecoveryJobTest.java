package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.consent2.AppDialogManager;
import app.snackbar.MessageBarState;
import app.snackbar.SnackBarMessageData;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;
import operator.Recovery;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The recovery jobs, from the start through the app's pages: the account tab's login form's link to the
 * user name's recovery opens its page, where the known player's email has the stand-in send her user name; the account tab's
 * login form's Forgot password opens the password's page, which asks for a reset code for that
 * email; on the new password's page a wrong code is refused, the code the stand-in issued sets the
 * new password, and the player then logs in with it (the form's passkey login gets its options first).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PasswordRecoveryJobTest {

    private static final String EMAIL = "alice@example.com";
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
    public void aPlayerRecoversTheUserNameThenSetsANewPasswordWithTheIssuedCodeAndLogsInWithIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        // The account tab's login form: its link to the user name's recovery.
        View window = landing.getWindow().getDecorView();
        ComposeHost.click(AppStart.find(window, new NavigationMenuRoute.Profile().getTitle()));
        shadowOf(app).clearNextStartedActivities();
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return AppStart.find(window, "Forgot user name?");
        }));
        Activity names = Robolectric.buildActivity(AuthenticationActivity.class,
                LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        fill(names, "Send", EMAIL);
        assertEquals("alice", LoginJobTest.waitFor(() -> Recovery.sentUserName(EMAIL)));

        // The login form's Forgot password link.
        Activity recovery = Robolectric.buildActivity(AuthenticationActivity.class,
                AppStart.tap(app, landing, "Forgot password?")).setup().get();
        fill(recovery, "Send", EMAIL);
        String code = LoginJobTest.waitFor(() -> Recovery.issuedCode(EMAIL));

        // The new password's page: a wrong code is refused with the stand-in's message in the error style, the issued one sets it.
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        fill(recovery, "Next", wrong, "NewSecret9", "NewSecret9");
        LoginJobTest.waitFor(() -> message("The reset code is wrong"));
        assertEquals(code, Recovery.issuedCode(EMAIL));
        fill(recovery, "Next", code, "NewSecret9", "NewSecret9");
        LoginJobTest.waitFor(() -> Recovery.issuedCode(EMAIL) == null ? true : null);

        // The form's passkey login asks the stand-in for the passkey's options, which it answers.
        ComposeHost.click(LoginJobTest.waitFor(() -> AppStart.find(window, "Log in with a passkey")));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/Account/PasskeyLoginOptions")) ? true : null);
        LoginJobTest.logIn(landing, "alice", "NewSecret9");
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            List<String> shown = new ArrayList<>();
            LoginJobTest.collectTexts(window, shown);
            return shown.contains("ID: 1001") ? true : null;
        });
    }

    /**
     * Types the values into the page's text fields, in order, once it shows just those (not the last
     * page's on its way out), and taps the button once it is enabled.
     */
    private static void fill(Activity page, String button, String... values) throws InterruptedException {
        View window = page.getWindow().getDecorView();
        List<SemanticsNode> fields = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(page);
            List<SemanticsNode> found = new ArrayList<>();
            LoginJobTest.collectTextFields(window, found);
            return found.size() != values.length ? null : found;
        });
        for (int i = 0; i < values.length; i++) LoginJobTest.type(fields.get(i), values[i]);
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(page);
            SemanticsNode node = AppStart.find(window, button);
            return node == null || node.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) ? null : node;
        }));
    }

    /** True once the app's message bar shows the text as an error. */
    private static Boolean message(String text) {
        SnackBarMessageData shown = AppDialogManager.INSTANCE.getStateHolderFlow().getValue();
        return shown != null && text.equals(shown.getSnackBarMessage()) && shown.getMessageType() == MessageBarState.Error.INSTANCE ? true : null;
    }
}
