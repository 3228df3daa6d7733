package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.FragmentActivity;

import app.termsandconditions.TermsAndConditionsBottomSheetDialog;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.splash.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * Answering the terms: the operator's current terms hold from a date that a new player hasn't
 * agreed to, so when the registration hands over to the landing, the landing asks for them; the
 * player declines, and the app's next start asks again; she accepts, the stand-in records it and the
 * sheet closes; the last-login sheet that her login queued shows too. The start after that doesn't ask.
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
        FragmentActivity first = (FragmentActivity) Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        // She declines first: the stand-in takes her answer, the sheet closes and the terms stay unaccepted.
        ComposeHost.click(sheetButton(first, "Decline"));
        LoginJobTest.waitFor(() -> first.getSupportFragmentManager().findFragmentByTag(SHEET) == null ? true : null);
        LoginJobTest.waitFor(() -> agreements() == 1 ? true : null);

        // The app's next start from its launcher asks her again, and she accepts.
        FragmentActivity landing = restart(app);
        ComposeHost.click(sheetButton(landing, "Accept"));
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag(SHEET) == null ? true : null);
        assertEquals(2, agreements());

        // The next start-up dialog that her login queued, her last login, shows with the address that the stand-in recorded.
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag("LoginInfoBottomSheetDialog"));
        LoginJobTest.waitFor(() -> {
            List<String> texts = new ArrayList<>();
            ShadowDialog.getShownDialogs().forEach(d -> LoginJobTest.collectTexts(d.getWindow().getDecorView(), texts));
            return texts.contains("IP: 127.0.0.1") ? texts : null;
        });

        // Having accepted, she isn't asked again at the start after.
        FragmentActivity after = restart(app);
        for (int i = 0; i < 100 && after.getSupportFragmentManager().findFragmentByTag(SHEET) == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertNull("the terms aren't asked again", after.getSupportFragmentManager().findFragmentByTag(SHEET));
    }

    /** Starts the app again from its launcher, to the landing that the splash hands over to. */
    private static FragmentActivity restart(Application app) throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent landing = LoginJobTest.waitFor(() -> {
            Intent started = shadowOf(app).getNextStartedActivity();
            return started != null && started.getComponent().getClassName().equals(LandingActivity.class.getName()) ? started : null;
        });
        return (FragmentActivity) Robolectric.buildActivity(LandingActivity.class, landing).setup().get();
    }

    private static final String SHEET = "TermsAndConditionsBottomSheetDialog";

    /** The terms sheet's button, once the landing shows the sheet (the last-login sheet may show beside it). */
    private static SemanticsNode sheetButton(FragmentActivity landing, String label) throws InterruptedException {
        LoginJobTest.waitFor(() -> landing.getSupportFragmentManager().findFragmentByTag(SHEET));
        return LoginJobTest.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> AppStart.find(d.getWindow().getDecorView(), label)).filter(n -> n != null).findFirst().orElse(null));
    }

    /** The player's answers to the terms that the stand-in took. */
    private static long agreements() {
        return server.served().stream().filter(p -> p.endsWith("/PlayerService/LegalAgreement")).count();
    }
}
