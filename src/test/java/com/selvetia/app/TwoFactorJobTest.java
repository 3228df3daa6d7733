package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType;
import com.selvetia.casino.feature.security.twofactor.TwoFactorGenerationViewModel;
import com.selvetia.casino.feature.security.twofactorauthentication.TwoFactorAuthViewModel;
import com.selvetia.casino.routing.ProfileMenuRoute;

import operator.OperatorServer;
import operator.Totp;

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
 * The two-factor job: the signed-in player opens the profile's Security route, turns the
 * authenticator on with a code computed from the key it was issued, and the next login asks for
 * the authenticator's code, which then signs the player in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class TwoFactorJobTest {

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
    public void theAuthenticatorTurnedOnIsAskedForAtTheNextLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent login = AppStart.tap(app, landing, "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");
        AuthenticationViewModel first = new ViewModelProvider((AuthenticationActivity) screen).get(AuthenticationViewModel.class);
        LoginJobTest.waitFor(() -> first.getUserStateLiveData().getValue());

        // The Security route's two-factor screens, with the view models their screens are given.
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.Security.INSTANCE.getRoute());
        ComponentActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ChangePasswordJobTest.layOut(profile);
        TwoFactorAuthViewModel authenticator = new ViewModelProvider(profile).get(TwoFactorAuthViewModel.class);
        LoginJobTest.waitFor(() -> authenticator.getCurrentState().isPartnerTwoFactorEnabled() ? true : null);
        assertFalse(authenticator.getCurrentState().isUserTwoFactorEnabled());
        TwoFactorGenerationViewModel generation = new ViewModelProvider(profile).get(TwoFactorGenerationViewModel.class);
        String key = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return generation.getCurrentState().getGeneratedKey();
        });
        generation.submitVerification$main(Totp.code(key), "Secret123");
        LoginJobTest.waitFor(() -> authenticator.getCurrentState().isUserTwoFactorEnabled() ? true : null);

        // The next login stops for the code (the code sheet's pending credentials), and passes with it.
        long tokens = server.served().stream().filter(p -> p.endsWith("/platform/token")).count();
        first.login("alice", "Secret123", "Quick sign in", null, null, false, null, AuthenticationFlowType.MANUAL_LOGIN, null);
        LoginJobTest.waitFor(() -> first.getPendingCredentialsFlow().getValue());
        assertEquals(tokens, server.served().stream().filter(p -> p.endsWith("/platform/token")).count());
        first.login("alice", "Secret123", "Quick sign in", null, Totp.code(key), false, null,
                AuthenticationFlowType.MANUAL_LOGIN, null);
        LoginJobTest.waitFor(() -> server.served().stream().filter(p -> p.endsWith("/platform/token")).count() > tokens ? true : null);
    }
}
