package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.consent2.AppDialogManager;
import app.snackbar.SnackBarMessageData;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.util.ArrayList;
import java.util.List;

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

/**
 * Email and mobile verification: a player whose email and mobile number aren't verified sees her
 * personal details offer both with their Verify buttons enabled, and opens the profile's
 * verify-email page, which has the stand-in send a code; a wrong code is refused with the stand-in's
 * message, and the code that was sent verifies the email and closes the page. The verify-mobile page
 * does the same with the code sent to the mobile number, after which her personal details offer Update.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class VerificationJobTest {

    private static final String EMAIL = "verify.me@example.com";
    private static final String MOBILE = "+33600000077";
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
    public void aPlayerVerifiesEmailAndMobileWithTheCodesSent() throws Exception {
        // A player registered with the stand-in, whose email and mobile number aren't verified yet.
        assertEquals(200, StandInCalls.call(server, "/Account/Register", null,
                "{\"UserName\":\"verifyme\",\"Email\":\"" + EMAIL + "\",\"MobileNumber\":\"" + MOBILE + "\",\"Password\":\"Secret789\"}").statusCode());

        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "verifyme", "Secret789");

        // Her personal details offer to verify both, with their buttons enabled.
        Activity details = personalDetails(landing, app);
        verifyButton(details, "VERIFY EMAIL");
        verifyButton(details, "VERIFY MOBILE");
        details.finish();

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.VerifyEmail.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, nextProfile(app)).setup().get();
        String code = LoginJobTest.waitFor(() -> Verification.issuedCode(EMAIL));
        View window = profile.getWindow().getDecorView();
        SemanticsNode input = codeInput(profile);

        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);
        LoginJobTest.type(input, wrong);
        ChangePasswordJobTest.layOut(profile);
        ComposeHost.click(AppStart.find(window, "Confirm"));
        SnackBarMessageData refused = LoginJobTest.waitFor(() -> AppDialogManager.INSTANCE.getStateHolderFlow().getValue());
        assertEquals("The verification code is wrong", refused.getSnackBarMessage());
        refused.dismiss();

        LoginJobTest.type(input, code);
        ChangePasswordJobTest.layOut(profile);
        ComposeHost.click(AppStart.find(window, "Confirm"));
        // The code is used, and the verified page goes back.
        LoginJobTest.waitFor(() -> Verification.issuedCode(EMAIL) == null ? true : null);
        LoginJobTest.waitFor(() -> profile.isFinishing() ? true : null);

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.VerifyMobile.INSTANCE.getRoute());
        Activity mobile = Robolectric.buildActivity(ProfileActivity.class, nextProfile(app)).setup().get();
        String sms = LoginJobTest.waitFor(() -> Verification.issuedCode(MOBILE));
        // A wrong code is refused with the stand-in's message, as on the email page.
        LoginJobTest.type(codeInput(mobile), sms.substring(0, 5) + (char) ('0' + (sms.charAt(5) - '0' + 1) % 10));
        ChangePasswordJobTest.layOut(mobile);
        ComposeHost.click(AppStart.find(mobile.getWindow().getDecorView(), "Confirm"));
        SnackBarMessageData wrongSms = LoginJobTest.waitFor(() -> AppDialogManager.INSTANCE.getStateHolderFlow().getValue());
        assertEquals("The verification code is wrong", wrongSms.getSnackBarMessage());
        wrongSms.dismiss();
        LoginJobTest.type(codeInput(mobile), sms);
        ChangePasswordJobTest.layOut(mobile);
        ComposeHost.click(AppStart.find(mobile.getWindow().getDecorView(), "Confirm"));
        LoginJobTest.waitFor(() -> mobile.isFinishing() ? true : null);
        assertNull(Verification.issuedCode(MOBILE));

        // Her personal details, read afresh, offer neither verification any more but the form's Update.
        Activity verified = personalDetails(landing, app);
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(verified);
            return AppStart.find(verified.getWindow().getDecorView(), "Update");
        });
        assertNull(AppStart.find(verified.getWindow().getDecorView(), "VERIFY MOBILE"));
    }

    /** The profile's personal details page, opened from the landing. */
    private static Activity personalDetails(Activity landing, Application app) throws InterruptedException {
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.PersonalData.INSTANCE.getRoute());
        return Robolectric.buildActivity(ProfileActivity.class, nextProfile(app)).setup().get();
    }

    /** The personal details page's verify button with this text, once it shows enabled. */
    private static SemanticsNode verifyButton(Activity page, String text) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(page);
            SemanticsNode button = AppStart.find(page.getWindow().getDecorView(), text);
            return button == null || button.getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()) ? null : button;
        });
    }

    /** The verify page's code input, once the page shows. */
    private static SemanticsNode codeInput(Activity page) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(page);
            List<SemanticsNode> fields = new ArrayList<>();
            LoginJobTest.collectTextFields(page.getWindow().getDecorView(), fields);
            return fields.isEmpty() ? null : fields.get(0);
        });
    }

    /** The next profile page that the app started (the verified page starts the home page as it goes back). */
    private static Intent nextProfile(Application app) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && !ProfileActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(app).getNextStartedActivity();
            }
            return next;
        });
    }
}
