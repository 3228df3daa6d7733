package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.odds.OddFormat;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.app.application.splash.SplashActivity;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.casino.routing.ProfileMenuRoute;

import operator.OperatorServer;

import java.security.Permission;

import kotlin.jvm.functions.Function0;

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
 * The settings job: the signed-in player opens the profile's settings, picks French from the
 * language row's list (the brand's languages), which the app stores and restarts with, loading the
 * French translations; then the odds format row shows the decimal format, the player picks the
 * American one from its list, and the app keeps that choice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SettingsJobTest {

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
    public void theSignedInPlayerChoosesFrenchAndTheAmericanOddsFormat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        Activity english = openSettings(app, landing);
        ComposeHost.click(shown(english, "English"));
        ComposeHost.click(shown(english, "Français"));
        // Once confirmed, the choice restarts the app from its launcher and ends the process, which
        // is the host's JVM here: that end is refused, the restart's intent is kept.
        SecurityManager host = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the app ends its process to restart");
            }
        });
        Intent restart;
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            restart = LoginJobTest.waitFor(() -> {
                for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                    if (started.getComponent().getClassName().equals(SplashActivity.class.getName())) return started;
                }
                return null;
            });
        } finally {
            System.setSecurityManager(host);
        }
        assertEquals("fr", landing.getSharedPrefs().getLanguageCode());
        // The restarted start loads the translations of the stored language from the stand-in.
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        LoginJobTest.waitFor(() -> "Avant-match".equals(TranslationsPrefService.INSTANCE.getSportTranslations().getSportsMainSection()) ? true : null);

        Activity settings = openSettings(app, landing);
        shown(settings, "Français");
        ComposeHost.click(shown(settings, "Decimal"));
        SemanticsNode american = shown(settings, "American");
        // The choice recreates the page, which Robolectric's host can't do for a Compose window:
        // the tap's own work is checked before that runs.
        AccessibilityAction<Function0<Boolean>> tap = american.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        tap.getAction().invoke();

        assertEquals(OddFormat.AMERICAN.ordinal(), landing.getSharedPrefs().getOddFormat());
    }

    private static Activity openSettings(Application app, Activity landing) {
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.SettingsRoute.INSTANCE.getRoute());
        return Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** The settings' row or choice that reads the label, once the page shows it. */
    private static SemanticsNode shown(Activity settings, String label) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(settings);
            return AppStart.find(settings.getWindow().getDecorView(), label);
        });
    }
}
