package com.selvetia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.response.settings.PartnerResponse;

import operator.Gdpr;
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
 * The GDPR settings of a CU build: the signed-in player opens the profile's settings, whose
 * notifications row (shown where the partner has profile GDPR) lists the operator's channels with
 * the player's consent; switching SMS on is saved at the back end.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class GdprSettingsJobTest {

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
    public void theSignedInPlayerSwitchesSmsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // Her settings, loaded after the sign-in, replace the partner's settings: that comes first.
        LoginJobTest.waitFor(() -> com.selvetia.app.managers.AppSessionState.INSTANCE.getUserData());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // A CU build, whose partner has profile GDPR (what its start loads from the partner's data).
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        com.selvetia.data.configs.Config.INSTANCE.getPartnerSettings().setPartnerDataMobileConfig(
                new ObjectMapper().readValue("{\"hasPlayerProfileGdpr\":true}", PartnerResponse.class));
        assertFalse(Gdpr.consent(1001, 3));

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.SettingsRoute.INSTANCE.getRoute());
        Activity settings = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(settings);
            return AppStart.find(settings.getWindow().getDecorView(), "Notifications");
        }));
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(settings);
            return AppStart.find(settings.getWindow().getDecorView(), "SMS");
        }));
        assertNotNull(AppStart.find(settings.getWindow().getDecorView(), "Marketing"));
        LoginJobTest.waitFor(() -> Gdpr.consent(1001, 3) ? true : null);
    }
}
