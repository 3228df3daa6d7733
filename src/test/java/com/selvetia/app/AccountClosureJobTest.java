package com.selvetia.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import app.consent2.AppDialogManager;
import app.snackbar.SnackBarMessageData;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;

import java.util.ArrayList;
import java.util.List;

import operator.Closure;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Closing the account: the signed-in known player opens responsible gaming's Close account from the
 * menu, picks a reason, confirms her funds, has the code sent to her email; a wrong code is refused,
 * the code sent closes the account, and her next login is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class AccountClosureJobTest {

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
    public void aPlayerClosesHerAccountWithAReasonAndTheEmailedCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity profile = SelfExclusionJobTest.responsibleGaming(app, login);
        View screen = profile.getWindow().getDecorView();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Close account"));
        // The reasons load with the first one chosen; another one from the sheet, and the funds switch.
        View reasons = SelfExclusionJobTest.openSheet(screen, "Other").getWindow().getDecorView();
        ComposeHost.click(SelfExclusionJobTest.clickable(reasons, "I don't have time"));
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return SelfExclusionJobTest.checkbox(screen);
        }));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "CLOSE ACCOUNT"));
        // The code goes to her email, the channel chosen first.
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Send code"));
        String code = LoginJobTest.waitFor(() -> Closure.sentCode("alice@example.com"));

        enterCode(profile, "wrong1");
        shows("The code is wrong");
        enterCode(profile, code);
        shows("Your account is closed.");

        Activity again = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(again, "alice", "Secret123");
        assertEquals("Your account is closed", LoginJobTest.waitFor(ShadowToast::getTextOfLatestToast));
    }

    /** Types the code into the code page's input and taps Close account. */
    private static void enterCode(Activity profile, String code) throws InterruptedException {
        View screen = profile.getWindow().getDecorView();
        LoginJobTest.type(lastField(screen), code);
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Close account"));
    }

    /** The window's last text field, once it shows. */
    static SemanticsNode lastField(View window) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(window);
            List<SemanticsNode> fields = new ArrayList<>();
            LoginJobTest.collectTextFields(window, fields);
            return fields.isEmpty() ? null : fields.get(fields.size() - 1);
        });
    }

    /** Waits until the app's message bar reads the text. */
    static void shows(String text) throws InterruptedException {
        LoginJobTest.waitFor(() -> {
            SnackBarMessageData shown = AppDialogManager.INSTANCE.getStateHolderFlow().getValue();
            return shown != null && text.equals(shown.getSnackBarMessage()) ? true : null;
        });
    }
}
