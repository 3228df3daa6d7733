/*
 * Runs registration end to end under Robolectric against a local operator server. From the
 * landing's Register button, the authentication activity shows a registration fragment with three
 * text fields, taken here in order as user name, email and password. A first attempt with the user
 * name "alice" must be refused with the server's message, and no email-verification dialog may
 * open. A second attempt, with only the user name changed, must put the new player into the
 * fragment-scoped view model's user state. The server's record of served paths must then show that
 * the player data was fetched, and the app must move on to the landing while the registration
 * screen finishes.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.consent2.AppDialogManager;
import app.registration.RegistrationFragment;
import app.snackbar.SnackBarMessageData;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.verify.email.EmailVerificationAfterRegisterDialog;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.data.response.user.UserShared;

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

/**
 * The registration job: from the landing's Register, a new player fills the stand-in's form (user
 * name, email, password); a taken user name is refused with the stand-in's message; with a free one
 * the player registers and is signed in with what was typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class RegistrationJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the test, so the app has a server from its very first request.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once after the test.
        AppStart.stopServer(server);
    }

    @Test
    public void aNewPlayerRegistersFromTheLandingAndIsSignedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent register = AppStart.tap(app, AppStart.startToLanding(app), "Register");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, register).setup().get();
        ComposeHost.settle();
        // The registration fragment is awaited because its view model scope is needed below to
        // read the signed-in user.
        Fragment form = LoginJobTest.waitFor(() -> ((AuthenticationActivity) screen).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof RegistrationFragment).findFirst().orElse(null));
        View window = screen.getWindow().getDecorView();
        List<SemanticsNode> fields = new ArrayList<>();
        // The list is cleared on each poll so that fields collected in an earlier, half-built pass
        // are not counted twice. The wait ends only when exactly three fields are present, which
        // fixes the indexes 0, 1 and 2 used below.
        LoginJobTest.waitFor(() -> {
            fields.clear();
            LoginJobTest.collectTextFields(window, fields);
            return fields.size() == 3 ? fields : null;
        });
        // A taken user name is refused: the stand-in's error shows as the message, and no email
        // dialog opens with it.
        LoginJobTest.type(fields.get(0), "alice");
        LoginJobTest.type(fields.get(1), "new.player@example.com");
        LoginJobTest.type(fields.get(2), "Secret456");
        ComposeHost.settle();
        ComposeHost.click(AppStart.find(window, "Register"));
        // The refusal is read from the app-wide dialog manager's state flow, not from the screen,
        // so the test checks the exact message text.
        SnackBarMessageData refused = LoginJobTest.waitFor(() -> AppDialogManager.INSTANCE.getStateHolderFlow().getValue());
        assertEquals("UserName is already registered", refused.getSnackBarMessage());
        // A refused registration must not go on to email verification.
        assertTrue(((AuthenticationActivity) screen).getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof EmailVerificationAfterRegisterDialog));
        // The refusal is dismissed before the retry, and only field 0 is retyped; the email and
        // password keep what was typed the first time.
        refused.dismiss();
        LoginJobTest.type(fields.get(0), "newplayer");
        ComposeHost.settle();
        ComposeHost.click(AppStart.find(window, "Register"));

        // Taken from the registration fragment's own ViewModelProvider, so it is scoped to that
        // fragment rather than to the activity.
        AuthenticationViewModel login = new ViewModelProvider(form).get(AuthenticationViewModel.class);
        UserShared player = LoginJobTest.waitFor(() -> login.getUserStateLiveData().getValue());
        assertEquals("newplayer", player.getUserName());
        // served() lists the request paths the server answered, so this proves the app asked for
        // the player's data after registering.
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/PlayerService/Account/GetPlayerData")));
        // The new player goes on to the start page and the registration screen closes.
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing is true once the registration activity has called finish.
        assertTrue(screen.isFinishing());
    }
}
