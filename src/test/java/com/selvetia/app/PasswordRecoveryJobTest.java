package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.forgotpassword.ui.ForgotPasswordFragment;
import app.forgotusername.ForgotUsernameFragment;
import app.registration.AuthenticationState;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.ui.forms.NavigationItem;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationScreen;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.centrivo.forgot.password.ForgotPasswordViewModel;
import com.selvetia.app.application.centrivo.forgot.username.ForgotUsernameViewModel;
import com.selvetia.data.response.user.UserShared;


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
 * The recovery jobs: from the start, the forgot-username screen has the stand-in send the known
 * player's user name to their email; the forgot-password screen asks for a reset code for that
 * email, a wrong code is refused, the code the stand-in issued sets the new password, and the
 * player then logs in with it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PasswordRecoveryJobTest {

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
        Activity landing = AppStart.startToLanding(app);
        // The forms' pages are a pager (which Robolectric lays out with no width) and a route the
        // code's answer opens: their fields and buttons are driven through the calls they make.
        ForgotUsernameViewModel names = formOf(app, landing, AuthenticationScreen.ForgotUsername, ForgotUsernameFragment.class)
                .get(ForgotUsernameViewModel.class);
        LoginJobTest.waitFor(() -> names.getFormInputs().isEmpty() ? null : true);
        names.updateField(new NavigationItem("EmailOrMobile", "alice@example.com", true, null, null, false));
        names.submitForm();
        assertEquals("alice", LoginJobTest.waitFor(() -> Recovery.sentUserName("alice@example.com")));

        ForgotPasswordViewModel recovery = formOf(app, landing, AuthenticationScreen.ForgotPassword, ForgotPasswordFragment.class)
                .get(ForgotPasswordViewModel.class);
        LoginJobTest.waitFor(() -> recovery.getFormInputTypes().isEmpty() ? null : true);
        recovery.setFieldValue(new NavigationItem("EmailOrMobile", "alice@example.com", true, null, null, false));
        recovery.onSubmit();
        String code = LoginJobTest.waitFor(() -> Recovery.issuedCode("alice@example.com"));

        // The code's page, which the code's answer opens and which loads its form, with the calls its
        // fields and Next button make.
        LoginJobTest.waitFor(() -> recovery.getFormGroups().isEmpty() || recovery.getUiState().getValue().getShowLoading() ? null : true);
        recovery.updateFieldData(new NavigationItem("ResetCode", code.equals("000000") ? "111111" : "000000", true, null, null, false));
        recovery.updateFieldData(new NavigationItem("Password", "NewSecret9", true, null, null, false));
        recovery.updateFieldData(new NavigationItem("ConfirmPassword", "NewSecret9", true, null, null, false));
        recovery.submitPasswordReset();
        AuthenticationState refused = LoginJobTest.waitFor(() -> recovery.getUiState().getValue().getError() != null
                ? recovery.getUiState().getValue() : null);
        assertFalse("a wrong code doesn't set the password", refused.getResetSuccess());

        recovery.updateFieldData(new NavigationItem("ResetCode", code, true, null, null, false));
        recovery.submitPasswordReset();
        LoginJobTest.waitFor(() -> recovery.getUiState().getValue().getResetSuccess() ? true : null);

        while (shadowOf(app).getNextStartedActivity() != null) {
            // The screens started before this tap.
        }
        Intent login = AppStart.tap(app, landing, "LOG IN");
        Activity signIn = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        AuthenticationViewModel model = new ViewModelProvider((AuthenticationActivity) signIn).get(AuthenticationViewModel.class);
        LoginJobTest.logIn(signIn, "alice", "NewSecret9");
        UserShared player = LoginJobTest.waitFor(() -> model.getUserStateLiveData().getValue());
        assertEquals("alice", player.getUserName());
    }

    private static Activity screen;

    /** Opens the authentication screen at the section, as the app does, and gives its fragment's view models. */
    private static ViewModelProvider formOf(Application app, Activity landing, AuthenticationScreen section,
            Class<? extends Fragment> type) throws InterruptedException {
        while (shadowOf(app).getNextStartedActivity() != null) {
            // The screens started before this one.
        }
        AuthenticationActivity.launchSection(landing, section, true);
        Intent intent = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        screen = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        ComposeHost.settle();
        Fragment form = LoginJobTest.waitFor(() -> ((AuthenticationActivity) screen).getSupportFragmentManager().getFragments()
                .stream().filter(type::isInstance).findFirst().orElse(null));
        return new ViewModelProvider(form);
    }
}
