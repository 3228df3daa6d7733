package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import app.security.SessionsItem;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.feature.security.activesessions.ActiveSessionsViewModel;
import com.selvetia.casino.feature.security.history.SecurityHistoryViewModel;
import com.selvetia.casino.feature.security.passkey.PasskeyItemEntity;
import com.selvetia.casino.feature.security.passkey.PasskeyViewModel;
import com.selvetia.casino.routing.ProfileMenuRoute;

import dagger.hilt.android.lifecycle.HiltViewModelExtensions;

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

import kotlin.jvm.functions.Function1;

import security.SecurityLogEntity;

/**
 * The Security route's lists: from the Security menu the signed-in player sees this device's session and another one,
 * ends the other (its token then signs nobody in), sees both logins in the history, and deletes a
 * passkey with the password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SecurityJobTest {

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
    public void thePlayerEndsAnotherSessionSeesHerLoginsAndDeletesAPasskey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // She is signed in on a tablet too.
        String tablet = StandInCalls.accessToken(server, "UniqueId=tablet-1&deviceName=Tablet");
        assertEquals(200, StandInCalls.call(server, "/platform/PlayerService/Account/GetPlayerData", tablet, null).statusCode());

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.Security.INSTANCE.getRoute());
        ComponentActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The Security menu's Active sessions row opens the list, which shows the tablet.
        SemanticsNode row = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            return text(profile.getWindow().getDecorView(), "Active sessions");
        });
        while (!row.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) row = row.getParent();
        ComposeHost.click(row);
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            return text(profile.getWindow().getDecorView(), "Tablet");
        });

        ActiveSessionsViewModel sessions = new ViewModelProvider(profile).get(ActiveSessionsViewModel.class);
        SessionsItem open = LoginJobTest.waitFor(() -> {
            SessionsItem item = sessions.getCurrentState().getSessions();
            return item.getCurrentSession() != null && item.getSessionsList().size() == 1 ? item : null;
        });
        assertEquals(landing.getSharedPrefs().getUniqueId(), open.getCurrentSession().getDeviceKey());
        assertEquals("Tablet", open.getSessionsList().get(0).getDeviceName());
        sessions.removeSessions(new String[] {open.getSessionsList().get(0).getId()});
        LoginJobTest.waitFor(() -> sessions.getCurrentState().getSessions().getSessionsList().isEmpty() ? true : null);
        assertEquals("the ended session's token signs nobody in", 401,
                StandInCalls.call(server, "/platform/PlayerService/Account/GetPlayerData", tablet, null).statusCode());

        Function1<SecurityHistoryViewModel.Factory, SecurityHistoryViewModel> multiDevice = factory -> factory.create(true);
        SecurityHistoryViewModel history = new ViewModelProvider(profile.getViewModelStore(), profile.getDefaultViewModelProviderFactory(),
                HiltViewModelExtensions.withCreationCallback(profile.getDefaultViewModelCreationExtras(), multiDevice))
                .get(SecurityHistoryViewModel.class);
        List<SecurityLogEntity> logins = LoginJobTest.waitFor(() -> {
            List<SecurityLogEntity> data = history.getCurrentState().getHistoryData();
            return data.size() == 2 ? data : null;
        });
        assertEquals("France", logins.get(0).getCountry());

        PasskeyViewModel passkeys = new ViewModelProvider(profile).get(PasskeyViewModel.class);
        List<PasskeyItemEntity> held = LoginJobTest.waitFor(() ->
                passkeys.getCurrentState().getPasskeys() == null ? null : passkeys.getCurrentState().getPasskeys().getPasskeyItems());
        assertEquals("Laptop passkey", held.get(0).getName());
        passkeys.deletePasskey((int) held.get(0).getId(), "Secret123");
        LoginJobTest.waitFor(() -> passkeys.getCurrentState().getShowEmptyState() ? true : null);
    }

    /** The node that shows the text, in the unmerged semantics of the window's Compose views. */
    static SemanticsNode text(View view, String label) {
        SemanticsNode found = view instanceof ViewRootForTest
                ? text(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), label) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = text(((ViewGroup) view).getChildAt(i), label);
        }
        return found;
    }

    private static SemanticsNode text(SemanticsNode node, String label) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (shown != null && shown.stream().anyMatch(t -> t.getText().equals(label))) return node;
        SemanticsNode found = null;
        for (int i = 0; found == null && i < node.getChildren().size(); i++) found = text(node.getChildren().get(i), label);
        return found;
    }
}
