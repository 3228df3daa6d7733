package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.odds.OddFormat;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import operator.OperatorServer;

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

/**
 * The settings job: the signed-in player opens the profile's settings, whose odds format row shows
 * the decimal format, picks the American one from its list, and the app keeps that choice.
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
    public void theSignedInPlayerChoosesTheAmericanOddsFormat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.SettingsRoute.INSTANCE.getRoute());
        Activity settings = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(settings);
            return AppStart.find(settings.getWindow().getDecorView(), "Decimal");
        }));
        SemanticsNode american = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(settings);
            return AppStart.find(settings.getWindow().getDecorView(), "American");
        });
        // The choice recreates the page, which Robolectric's host can't do for a Compose window:
        // the tap's own work is checked before that runs.
        AccessibilityAction<Function0<Boolean>> tap = american.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
        tap.getAction().invoke();

        assertEquals(OddFormat.AMERICAN.ordinal(), landing.getSharedPrefs().getOddFormat());
    }
}
