package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.landing.LandingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import operator.OperatorServer;
import operator.Verification;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The verification popup after a login: the brand asks for verification on login, and a player whose
 * email and mobile aren't verified gets the popup, which leads through the email's and then the
 * mobile's code; with both verified it closes and hands on to the dialog queue.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class VerificationPopupJobTest {

    private static final String EMAIL = "popup.me@example.com";
    private static final String MOBILE = "+33600000078";
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
        System.setProperty("app.stand-in.verify-on-login", "true");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.stand-in.verify-on-login");
        AppStart.stopServer(server);
    }

    @Test
    public void anUnverifiedPlayerVerifiesEmailAndMobileInThePopupAfterALogin() throws Exception {
        assertEquals(200, StandInCalls.call(server, "/Account/Register", null,
                "{\"UserName\":\"popupme\",\"Email\":\"" + EMAIL + "\",\"MobileNumber\":\"" + MOBILE + "\",\"Password\":\"Secret789\"}").statusCode());

        Application app = RuntimeEnvironment.getApplication();
        LoginJobTest.signIn(app, AppStart.startToLanding(app), "popupme", "Secret789");
        Intent next = LoginJobTest.waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            while (started != null && !LandingActivity.class.getName().equals(started.getComponent().getClassName())) {
                started = shadowOf(app).getNextStartedActivity();
            }
            return started;
        });
        FragmentActivity landing = (FragmentActivity) Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        DialogFragment popup = LoginJobTest.waitFor(() -> (DialogFragment) landing.getSupportFragmentManager().findFragmentByTag("VerificationRequiredDialogFragment"));

        // The popup opens on the email's page, which has the stand-in send a code; then the mobile's.
        confirm(popup, EMAIL);
        confirm(popup, MOBILE);

        // Both verified: the popup closes and hands on to the dialog queue.
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("VerificationRequiredDialogFragment") == null ? true : null);
    }

    /**
     * Types the code sent to the contact into the popup's code input and taps Confirm until the code is
     * used (the page may still be taking in the answer to its send when the code is first typed, or send
     * another).
     */
    private static void confirm(DialogFragment popup, String contact) throws InterruptedException {
        LoginJobTest.waitFor(() -> Verification.issuedCode(contact));
        View window = popup.requireDialog().getWindow().getDecorView();
        boolean used = false;
        for (int attempt = 0; attempt < 5 && !used; attempt++) {
            // The code as it stands now: the page may have had a second one sent since the last try.
            String code = Verification.issuedCode(contact);
            SemanticsNode input = LoginJobTest.waitFor(() -> {
                ComposeHost.settle();
                ChangePasswordJobTest.layOut(window);
                List<SemanticsNode> fields = new ArrayList<>();
                LoginJobTest.collectTextFields(window, fields);
                return fields.isEmpty() ? null : fields.get(0);
            });
            LoginJobTest.type(input, code);
            ComposeHost.settle();
            ChangePasswordJobTest.layOut(window);
            ComposeHost.click(AppStart.find(window, "Confirm"));
            for (int i = 0; i < 60 && Verification.issuedCode(contact) != null; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            used = Verification.issuedCode(contact) == null;
        }
        assertTrue("the popup used the code sent to " + contact, used);
    }
}
