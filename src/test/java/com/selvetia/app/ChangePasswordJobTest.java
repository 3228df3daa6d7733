package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.lifecycle.ViewModelProvider;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The change-password job: the known player logs in, opens the profile's ChangePassword route,
 * changes the password, logs out from the account tab and sees LOG IN again, where the old password
 * is refused and the new one signs her in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class ChangePasswordJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    /**
     * Runs the frames and then lays the screen out as Compose's own test host does: a form that
     * comes in later changes no view's size, so no layout pass of the window measures it.
     */
    static void layOut(Activity screen) {
        ComposeHost.settle();
        layOut(screen.getWindow().getDecorView());
    }

    static void layOut(View view) {
        if (view instanceof ViewRootForTest) ((ViewRootForTest) view).measureAndLayoutForTest();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
    }

    @Test
    public void theSignedInPlayerChangesThePasswordAndLogsInWithTheNewOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent login = AppStart.tap(app, landing, "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");
        AuthenticationViewModel model = new ViewModelProvider((AuthenticationActivity) screen).get(AuthenticationViewModel.class);
        LoginJobTest.waitFor(() -> model.getUserStateLiveData().getValue());

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.ChangePassword.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        List<SemanticsNode> fields = LoginJobTest.waitFor(() -> {
            layOut(profile);
            List<SemanticsNode> found = new ArrayList<>();
            LoginJobTest.collectTextFields(profile.getWindow().getDecorView(), found);
            return found.size() == 3 ? found : null;
        });
        // A wrong current password is refused: the stand-in's answer shows and the password stays.
        LoginJobTest.type(fields.get(0), "NotHerPassword1");
        LoginJobTest.type(fields.get(1), "NewSecret456");
        LoginJobTest.type(fields.get(2), "NewSecret456");
        layOut(profile);
        SemanticsNode change = AppStart.find(profile.getWindow().getDecorView(), "Change");
        assertNotNull("the form has its change button", change);
        ComposeHost.click(change);
        LoginJobTest.waitFor(() -> {
            layOut(profile);
            List<String> texts = new ArrayList<>();
            LoginJobTest.collectTexts(profile.getWindow().getDecorView(), texts);
            return texts.contains("Wrong password") ? texts : null;
        });

        List<SemanticsNode> again = new ArrayList<>();
        LoginJobTest.collectTextFields(profile.getWindow().getDecorView(), again);
        LoginJobTest.type(again.get(0), "Secret123");
        layOut(profile);
        ComposeHost.click(AppStart.find(profile.getWindow().getDecorView(), "Change"));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/Account/ChangePassword")) ? true : null);

        // She logs out from the account tab, sees LOG IN again, and the stand-in signs her in with the new password only.
        LoginJobTest.logOut(app, landing);
        Activity guest = Robolectric.buildActivity(LandingActivity.class, new Intent(app, LandingActivity.class)).setup().get();
        Activity relogin = Robolectric.buildActivity(AuthenticationActivity.class, AppStart.tap(app, guest, "LOG IN")).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(relogin, "alice", "Secret123");
        assertEquals("Wrong user name or password", LoginJobTest.waitFor(ShadowToast::getTextOfLatestToast));
        LoginJobTest.logIn(relogin, "alice", "NewSecret456");
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
    }
}
