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
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.casino.feature.security.twofactor.TwoFactorGenerationViewModel;
import com.selvetia.casino.feature.security.twofactorauthentication.TwoFactorAuthViewModel;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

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
 * sheet) with a code computed from the key it was issued, and logs out; the next login, from the
 * account tab's form, asks for the authenticator's code, which then signs the player in; so does the form of the
 * landing's LOG IN, after refusing a wrong code with its message.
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

        // She logs out; at the next login, the account tab's form stops for the code (the code sheet), which signs her in.
        LoginJobTest.logOut(app, landing);
        long tokens = server.served().stream().filter(p -> p.endsWith("/platform/token")).count();
        Activity guest = Robolectric.buildActivity(LandingActivity.class, new Intent(app, LandingActivity.class)).setup().get();
        View window = guest.getWindow().getDecorView();
        ComposeHost.click(LoginJobTest.waitFor(() -> AppStart.find(window, new NavigationMenuRoute.Profile().getTitle())));
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(guest);
            return AppStart.find(window, "Log in");
        });
        LoginJobTest.logIn(guest, "alice", "Secret123");
        Dialog sheet = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && SecurityJobTest.text(latest.getWindow().getDecorView(), "Two-factor authentication") != null ? latest : null;
        });
        assertEquals(tokens, server.served().stream().filter(p -> p.endsWith("/platform/token")).count());
        SecurityJobTest.typeInto(sheet.getWindow().getDecorView(), Totp.code(key));
        LoginJobTest.waitFor(() -> server.served().stream().filter(p -> p.endsWith("/platform/token")).count() > tokens ? true : null);
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(guest);
            List<String> shown = new ArrayList<>();
            LoginJobTest.collectTexts(window, shown);
            return shown.contains("ID: 1001") ? true : null;
        });

        // Logged out again, she logs in from the landing's LOG IN: its form's code sheet refuses a wrong code, and her
        // code signs her in.
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(guest);
            return AppStart.find(window, "Log out");
        }));
        assertEquals("You have been logged out.", LoginJobTest.answerOk());
        assertEquals("You have been logged out.", LoginJobTest.answerOk());
        Activity again = Robolectric.buildActivity(LandingActivity.class, new Intent(app, LandingActivity.class)).setup().get();
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class, AppStart.tap(app, again, "LOG IN")).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(form, "alice", "Secret123");
        View codeSheet = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            Dialog latest = ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() && SecurityJobTest.text(latest.getWindow().getDecorView(), "Open your authenticator app.") != null
                    ? latest.getWindow().getDecorView() : null;
        });
        AuthenticationViewModel signedIn = new ViewModelProvider((AuthenticationActivity) form).get(AuthenticationViewModel.class);
        String right = Totp.code(key);
        SecurityJobTest.typeInto(codeSheet, right.substring(0, 5) + (char) ('0' + (right.charAt(5) - '0' + 1) % 10));
        ComposeHost.click(SelfExclusionJobTest.clickable(codeSheet, "Done"));
        // The message shows in the sheet's own window, laid out here as Robolectric draws no window.
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(codeSheet);
            return SecurityJobTest.text(codeSheet, "The code is invalid.");
        });
        SecurityJobTest.typeInto(codeSheet, Totp.code(key));
        ComposeHost.click(SelfExclusionJobTest.clickable(codeSheet, "Done"));
        assertEquals("alice", LoginJobTest.waitFor(() -> signedIn.getUserStateLiveData().getValue()).getUserName());
    }
}
