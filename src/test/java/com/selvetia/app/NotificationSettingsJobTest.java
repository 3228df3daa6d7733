package com.selvetia.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.domain.enums.notification.NotificationType;
import com.selvetia.casino.routing.ProfileMenuRoute;
import com.selvetia.data.prefs.TranslationsPrefService;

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
 * The notification settings: the signed-in player opens them from the profile's settings, where
 * each channel is a switch; a tap on her email channel turns it on, and the stand-in keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class NotificationSettingsJobTest {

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
    public void aTapTurnsAChannelOnAndItIsKept() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.SettingsRoute.INSTANCE.getRoute());
        // Robolectric records a started activity without launching it, so the recorded intent is
        // taken from the shadow application and the activity is built from it.
        Activity settings = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ComposeHost.click(shown(settings, TranslationsPrefService.INSTANCE.getAccount().getPushNotifications()));
        ComposeHost.click(shown(settings, NotificationType.Email.getText()));
        // The check answers null until the stored preferences contain an "isOn":true entry, so the
        // wait keeps polling the server.
        LoginJobTest.waitFor(() -> {
            try {
                String token = StandInCalls.accessToken(server, "");
                return StandInCalls.call(server, "/platform/PlayerService/Account/NotificationPreferencesSettings", token, null)
                        .body().contains("\"isOn\":true") ? true : null;
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so token or call failures are
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * Lays out the window again on each attempt before searching, so a label that appears only
     * after recomposition can still be found.
     */
    private static androidx.compose.ui.semantics.SemanticsNode shown(Activity settings, String label) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(settings);
            return AppStart.find(settings.getWindow().getDecorView(), label);
        });
    }
}
