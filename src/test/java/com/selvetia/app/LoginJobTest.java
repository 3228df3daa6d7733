/*
 * Runs the login screen, built by Robolectric from the intent that the landing's LOG IN starts,
 * against a local OperatorServer that lives for the whole class. The test checks that a wrong
 * password shows a toast and leaves the view model's user empty. It then checks that the right
 * password fills that user, requests GetPlayerData, starts the landing and finishes the login
 * screen. The static helpers are used by other job tests too. They find Compose nodes through the
 * unmerged semantics tree under each ViewRootForTest, type through the SetText action, answer
 * alert dialogs and poll with waitFor, which advances the main looper between checks.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.ViewModelProvider;

import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.response.user.UserShared;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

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
import org.robolectric.shadows.ShadowToast;

/**
 * The login job: from the landing's LOG IN, the stand-in's known player types a wrong password and
 * gets the app's error, then the right one and is signed in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class LoginJobTest {

    /**
     * Set once in startServer before any test runs, and handed back to AppStart.stopServer after
     * the last test.
     */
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
    public void theKnownPlayerLogsInFromTheLandingAndAWrongPasswordIsRefused() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // tap only returns the intent that tapping "LOG IN" would start. Nothing is launched, so
        // the next line builds the activity from that intent and runs it through setup.
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        // Compose must have composed before logIn searches the semantics tree, or neither the two
        // fields nor the button would be found.
        ComposeHost.settle();
        // The activity is the owner, so the provider hands back the activity's own model instance
        // rather than a fresh one.
        AuthenticationViewModel model = new ViewModelProvider((AuthenticationActivity) screen).get(AuthenticationViewModel.class);

        logIn(screen, "alice", "not-her-password");
        // getTextOfLatestToast gives null until a toast has shown, so waitFor keeps the looper
        // running until the refusal arrives.
        String error = waitFor(ShadowToast::getTextOfLatestToast);
        assertEquals("Wrong user name or password", error);
        assertNull("a refused player isn't signed in", model.getUserStateLiveData().getValue());

        logIn(screen, "alice", "Secret123");
        // The LiveData stays null until the server's answer to the second attempt comes back, so
        // waitFor doubles as the wait for a successful login.
        UserShared player = waitFor(() -> model.getUserStateLiveData().getValue());
        assertEquals("alice", player.getUserName());
        assertEquals("Alice", player.getFirstName());
        // served() lists the request paths the server has answered, so this shows the player data
        // was actually fetched after the login.
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/PlayerService/Account/GetPlayerData")));
        // The signed-in player goes on to the start page, the landing, and the login screen closes.
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        // The login screen calls finish after starting the landing, so isFinishing is already true
        // even though Robolectric never destroys it.
        assertTrue(screen.isFinishing());
    }

    /** From the landing's LOG IN, signs the player in and waits until the app holds her. */
    static void signIn(Application app, Activity landing, String userName, String password) throws Exception {
        // Unlike signInToLanding, this helper does not read or check the activity started next.
        // That intent stays in the shadow queue for the caller.
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, AppStart.tap(app, landing, "LOG IN")).setup().get();
        ComposeHost.settle();
        logIn(screen, userName, password);
        AuthenticationViewModel model = new ViewModelProvider((AuthenticationActivity) screen).get(AuthenticationViewModel.class);
        // Only waits until the model holds a user; the result is thrown away.
        waitFor(() -> model.getUserStateLiveData().getValue());
    }

    /** Starts the app, signs the known player in from the landing's LOG IN and opens the start page that follows. */
    public static NavigationActivity signInToLanding(Application app) throws Exception {
        Intent login = AppStart.tap(app, AppStart.startToLanding(app), "LOG IN");
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        logIn(form, "alice", "Secret123");
        // The first activity started after the login must be the landing. It is built from that
        // intent, and the assignment compiles only because LandingActivity is a
        // NavigationActivity.
        Intent next = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        NavigationActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ComposeHost.settle();
        return landing;
    }

    /**
     * Logs out from the account tab's profile menu's Log out row: the
     * profile's question and then the logout's own dialog are answered OK. Returns the login that opens.
     */
    static Intent logOut(Application app, Activity landing) throws InterruptedException {
        View window = landing.getWindow().getDecorView();
        // The profile tab is found by its route title and waited for, because the bar may not be
        // laid out on the first check.
        ComposeHost.click(waitFor(() -> AppStart.find(window, new NavigationMenuRoute.Profile().getTitle())));
        ComposeHost.click(waitFor(() -> {
            // Laid out again on each poll, so the Log out row enters the semantics tree once the
            // profile menu has drawn it.
            ChangePasswordJobTest.layOut(landing);
            return AppStart.find(window, "Log out");
        }));
        // Drops activities queued earlier, so the intent read after the dialogs is the one the
        // logout starts.
        shadowOf(app).clearNextStartedActivities();
        // Two alert dialogs follow each other with the same message. Each answerOk waits for the
        // latest one that is showing, so the second call only sees the dialog that appears after
        // the first is dismissed.
        assertEquals("You have been logged out.", answerOk());
        assertEquals("You have been logged out.", answerOk());
        Intent login = waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
        return login;
    }

    /** Answers OK to the dialog that shows, and returns its message. */
    static String answerOk() throws InterruptedException {
        // Only an AlertDialog that is still showing counts, which skips a dialog already answered
        // earlier. Settling inside the poll lets Compose work that opens the dialog run.
        AlertDialog dialog = waitFor(() -> {
            ComposeHost.settle();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                    ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        });
        // The message is read before the click, because the positive button dismisses the dialog.
        String message = String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ComposeHost.settle();
        return message;
    }

    /** The texts that the view's Compose content shows. */
    static void collectTexts(View view, List<String> out) {
        // A Compose root adds its own semantics texts first; then every child of a ViewGroup is
        // walked depth first, so Compose content nested in plain views is found too.
        if (view instanceof ViewRootForTest) collectTexts(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), out);
    }

    private static void collectTexts(SemanticsNode node, List<String> out) {
        // getOrNull gives null for nodes without a Text property. A node with several strings adds
        // each one, in order.
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null) text.forEach(t -> out.add(t.getText()));
        for (SemanticsNode child : node.getChildren()) collectTexts(child, out);
    }

    /** Types the user name and password into the form's two fields and taps its Log in button. */
    static void logIn(Activity screen, String userName, String password) {
        List<SemanticsNode> fields = new ArrayList<>();
        collectTextFields(screen.getWindow().getDecorView(), fields);
        // Fields come in semantics traversal order. The first gets the user name and the second
        // the password, so a third text field or a reordered form breaks this.
        assertEquals("the form has a user name and a password field", 2, fields.size());
        type(fields.get(0), userName);
        type(fields.get(1), password);
        // Lets the typed values recompose before the button is looked up and clicked.
        ComposeHost.settle();
        SemanticsNode button = AppStart.find(screen.getWindow().getDecorView(), "Log in");
        assertNotNull("the form has a Log in button", button);
        ComposeHost.click(button);
    }

    static void type(SemanticsNode field, String text) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        // Calls the field's SetText action directly, replacing its whole content without span
        // styles. config.get fails for a node that lacks the action.
        setText.getAction().invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
    }

    static void collectTextFields(View view, List<SemanticsNode> out) {
        if (view instanceof ViewRootForTest) {
            collectTextFields(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTextFields(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collectTextFields(SemanticsNode node, List<SemanticsNode> out) {
        // Any node carrying a SetText action counts as a text field, whatever it looks like.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) out.add(node);
        for (SemanticsNode child : node.getChildren()) collectTextFields(child, out);
    }

    /** Lets the stand-in answer and the main looper run until the value shows, for up to 30 s. */
    public static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        // Checked once before polling, so a value that is already there returns without idling.
        T found = value.get();
        // Up to 300 rounds, each advancing the main looper by 100 ms and sleeping 50 ms of real
        // time. That is 30 s of looper time and at least 15 s of wall time.
        for (int i = 0; found == null && i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            found = value.get();
        }
        // waitFor never returns null. Callers that wait on a condition map false to null (cond ?
        // true : null), because a returned false would end the loop.
        assertNotNull(found);
        return found;
    }
}
