package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.FragmentActivity;

import app.termsandconditions.TermsAndConditionsBottomSheetDialog;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.landing.LandingActivity;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Accepting the terms: the operator's current terms hold from a date that a new player hasn't
 * agreed to, so when the registration hands over to the landing, the landing asks for them; the
 * player accepts, the stand-in records it and the sheet closes; the last-login sheet that her login
 * queued shows too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class TermsJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
        System.setProperty("app.stand-in.agreement-start", "2020-01-01T00:00:00Z");
        System.setProperty("app.stand-in.last-login-info", "true");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.stand-in.agreement-start");
        System.clearProperty("app.stand-in.last-login-info");
        AppStart.stopServer(server);
    }

    @Test
    public void aNewPlayerIsAskedForTheTermsAndAcceptsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent register = AppStart.tap(app, AppStart.startToLanding(app), "Register");
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class, register).setup().get();
        ComposeHost.settle();
        List<SemanticsNode> fields = new ArrayList<>();
        LoginJobTest.waitFor(() -> {
            fields.clear();
            LoginJobTest.collectTextFields(form.getWindow().getDecorView(), fields);
            return fields.size() == 3 ? fields : null;
        });
        LoginJobTest.type(fields.get(0), "termsplayer");
        LoginJobTest.type(fields.get(1), "terms.player@example.com");
        LoginJobTest.type(fields.get(2), "Secret456");
        ComposeHost.settle();
        ComposeHost.click(AppStart.find(form.getWindow().getDecorView(), "Register"));

        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        FragmentActivity landing = (FragmentActivity) Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("TermsAndConditionsBottomSheetDialog"));
        // The last-login sheet may show beside it: the terms sheet is the shown dialog with Accept.
        SemanticsNode accept = LoginJobTest.waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .map(d -> AppStart.find(d.getWindow().getDecorView(), "Accept")).filter(n -> n != null).findFirst().orElse(null));
        ComposeHost.click(accept);

        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager()
                .findFragmentByTag("TermsAndConditionsBottomSheetDialog") == null ? true : null);
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/PlayerService/LegalAgreement")));

        // The next start-up dialog that her login queued, her last login, shows with the address that the stand-in recorded.
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("LoginInfoBottomSheetDialog"));
        LoginJobTest.waitFor(() -> {
            List<String> texts = new ArrayList<>();
            ShadowDialog.getShownDialogs().forEach(d -> LoginJobTest.collectTexts(d.getWindow().getDecorView(), texts));
            return texts.contains("IP: 127.0.0.1") ? texts : null;
        });
    }
}
