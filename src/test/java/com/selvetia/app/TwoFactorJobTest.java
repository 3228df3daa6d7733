package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType;
import com.selvetia.casino.feature.security.twofactor.TwoFactorGenerationViewModel;
import com.selvetia.casino.feature.security.twofactorauthentication.TwoFactorAuthViewModel;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The two-factor job: the signed-in player opens the profile's Security route and its two-factor
 * page, turns the authenticator on (the switch, the password sheet, the key's page and its code
 * sheet) with a code computed from the key it was issued, and the next login asks for the
 * authenticator's code, which then signs the player in.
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

        // The Security menu's two-factor row; its page's switch asks for the password in a sheet, whose Next opens the key's page.
        ComponentActivity profile = SecurityJobTest.openSecurity(app, landing, "Two-factor authentication");
        View page = profile.getWindow().getDecorView();
        TwoFactorAuthViewModel authenticator = LoginJobTest.waitFor(() -> SecurityJobTest.pageModel(profile, TwoFactorAuthViewModel.class));
        LoginJobTest.waitFor(() -> authenticator.getCurrentState().isPartnerTwoFactorEnabled() ? true : null);
        assertFalse(authenticator.getCurrentState().isUserTwoFactorEnabled());
        Dialog before = ShadowDialog.getLatestDialog();
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            return SelfExclusionJobTest.checkbox(page);
        }));
        View password = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != before && latest.isShowing() ? latest.getWindow().getDecorView() : null;
        });
        SecurityJobTest.typeInto(password, "Secret123");
        ComposeHost.click(SelfExclusionJobTest.clickable(password, "Next"));

        // The key's page shows the issued key; its Next opens the code sheet, and the code turns the authenticator on and leads back to the menu.
        TwoFactorGenerationViewModel generation = LoginJobTest.waitFor(() -> SecurityJobTest.pageModel(profile, TwoFactorGenerationViewModel.class));
        String key = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return generation.getCurrentState().getGeneratedKey();
        });
        View code = SelfExclusionJobTest.openSheet(page, "Next").getWindow().getDecorView();
        SecurityJobTest.typeInto(code, Totp.code(key));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/EnableAuthenticator")) ? true : null);
        SelfExclusionJobTest.clickable(page, "Security history");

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
