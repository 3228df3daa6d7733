package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavControllerViewModel;

import app.security.SessionsItem;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.feature.security.activesessions.ActiveSessionsViewModel;
import com.selvetia.casino.feature.security.history.SecurityHistoryViewModel;
import com.selvetia.casino.feature.security.passkey.PasskeyViewModel;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

import security.SecurityLogEntity;

/**
 * The Security route's lists: from the Security menu's rows the signed-in player sees this device's session and another one,
 * ends the other (its token then signs nobody in), sees both logins in the history, and deletes a
 * passkey with the password, whose card leaves the list; each page's own view model is read, as the
 * page obtained it. Then the other device ends this one's session, and the landing goes back to the login.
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

        // The Security menu's Active sessions row opens the list, which shows the tablet.
        ComponentActivity profile = openSecurity(app, landing, "Active sessions");
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            return text(profile.getWindow().getDecorView(), "Tablet");
        });
        ActiveSessionsViewModel sessions = LoginJobTest.waitFor(() -> pageModel(profile, ActiveSessionsViewModel.class));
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

        // The Security history row: both logins.
        ComponentActivity historyPage = openSecurity(app, landing, "Security history");
        SecurityHistoryViewModel history = LoginJobTest.waitFor(() -> pageModel(historyPage, SecurityHistoryViewModel.class));
        List<SecurityLogEntity> logins = LoginJobTest.waitFor(() -> {
            List<SecurityLogEntity> data = history.getCurrentState().getHistoryData();
            return data.size() == 2 ? data : null;
        });
        assertEquals("France", logins.get(0).getCountry());

        // The Passkeys row lists hers; its Delete action asks for the password in a sheet, and the list is then empty.
        ComponentActivity passkeyPage = openSecurity(app, landing, "Passkeys");
        View page = passkeyPage.getWindow().getDecorView();
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(passkeyPage);
            return text(page, "Laptop passkey");
        });
        View sheet = SelfExclusionJobTest.openSheet(page, "Delete").getWindow().getDecorView();
        typeInto(sheet, "Secret123");
        ComposeHost.click(SelfExclusionJobTest.clickable(sheet, "Delete passkey"));
        PasskeyViewModel passkeys = LoginJobTest.waitFor(() -> pageModel(passkeyPage, PasskeyViewModel.class));
        LoginJobTest.waitFor(() -> passkeys.getCurrentState().getShowEmptyState() ? true : null);
        assertTrue(server.served().stream().anyMatch(p -> p.contains("/PlayerService/Account/Passkey/")));
        // The deleted passkey's card leaves the list.
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(passkeyPage);
            return text(page, "Laptop passkey") == null ? true : null;
        });

        // On the tablet again, she ends the phone's session: the landing's next call is refused, its
        // dialog's Continue finds the phone's sign-in ended too, and the logout brings back the login.
        String again = StandInCalls.accessToken(server, "UniqueId=tablet-1&deviceName=Tablet");
        String list = StandInCalls.call(server, "/platform/PlayerService/Account/GetSessionsHistory", again, null).body();
        String phone = list.replaceAll("(?s).*\\{[^{}]*\"id\"\\s*:\\s*\"(\\d+)\"[^{}]*\"deviceKey\"\\s*:\\s*\""
                + landing.getSharedPrefs().getUniqueId() + "\".*", "$1");
        assertEquals(200, StandInCalls.call(server, "/platform/PlayerService/Account/QuitSessions", again, "[\"" + phone + "\"]").statusCode());
        shadowOf(app).clearNextStartedActivities();
        ComposeHost.click(LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.Profile().getTitle())));
        LoginJobTest.answerOk();
        assertEquals("You have been logged out.", LoginJobTest.answerOk());
        Intent login = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
    }

    /** Opens the profile's Security route, as the profile menu does, and taps the Security menu's row. */
    static ComponentActivity openSecurity(Application app, Activity landing, String row) throws Exception {
        while (shadowOf(app).getNextStartedActivity() != null) { }
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.Security.INSTANCE.getRoute());
        ComponentActivity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ComposeHost.click(SelfExclusionJobTest.clickable(profile.getWindow().getDecorView(), row));
        return profile;
    }

    /**
     * The view model of the type that the activity's page holds: hiltViewModel() in a nav host keeps it in
     * the page's back stack entry, whose store the nav controller's own view model keeps.
     */
    static <T> T pageModel(ComponentActivity activity, Class<T> type) {
        return pageModel(activity.getViewModelStore(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T> T pageModel(ViewModelStore store, Class<T> type) {
        for (String key : store.keys()) {
            ViewModel model = store.get(key);
            if (type.isInstance(model)) return type.cast(model);
            if (!(model instanceof NavControllerViewModel)) continue;
            try {
                Field pages = NavControllerViewModel.class.getDeclaredField("viewModelStores");
                pages.setAccessible(true);
                for (ViewModelStore page : ((Map<String, ViewModelStore>) pages.get(model)).values()) {
                    T found = pageModel(page, type);
                    if (found != null) return found;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** Types the text into the first field of the sheet (or page) once it shows one. */
    static void typeInto(View sheet, String text) throws InterruptedException {
        SemanticsNode field = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            ChangePasswordJobTest.layOut(sheet);
            List<SemanticsNode> fields = new ArrayList<>();
            LoginJobTest.collectTextFields(sheet, fields);
            return fields.isEmpty() ? null : fields.get(0);
        });
        LoginJobTest.type(field, text);
        ComposeHost.settle();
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
