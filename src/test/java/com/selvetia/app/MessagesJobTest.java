/*
 * Puts two operator messages in the known player's inbox, signs her in from the landing and opens
 * ProfileActivity on the Messages route. The test reads, replies, deletes and composes through
 * Compose semantics nodes. Each step waits either on a request path in server.served() or on the
 * unread count text shown on screen. The local helpers lay the screen out before every search.
 * They reuse LoginJobTest's waiting, typing and field collection.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.util.ArrayList;
import java.util.List;

import operator.Messages;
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
 * The messages job: the operator has written twice to the known player, who logs in, opens the
 * profile's Messages route, reads one message (the unread count falls), replies to it, deletes
 * the other and writes a new one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class MessagesJobTest {

    /**
     * Started once before the class's tests and stopped after them.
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

    /** The screen's row (or button) that shows the text, once it is laid out. */
    private static SemanticsNode shown(Activity screen, String text) throws InterruptedException {
        // Lays the screen out again on each poll, so a row that appears later is found; fails
        // through waitFor if it never shows.
        return LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(screen);
            return AppStart.find(screen.getWindow().getDecorView(), text);
        });
    }

    /**
     * A single check with no waiting; callers wrap it in waitFor as gone(...) ? true : null.
     */
    private static boolean gone(Activity screen, String text) {
        ChangePasswordJobTest.layOut(screen);
        return AppStart.find(screen.getWindow().getDecorView(), text) == null;
    }

    @Test
    public void theSignedInPlayerReadsRepliesDeletesAndWrites() throws Exception {
        // Filed before the app starts, so the inbox holds both messages when it first loads.
        Messages.fromOperator("alice", "Welcome", "Hello Alice, welcome aboard.");
        Messages.fromOperator("alice", "Weekend offer", "A free bet waits for you.");
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        // startWithRoute starts the activity through the landing. The intent is taken from the
        // shadow queue and built, because Robolectric launches nothing by itself.
        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.Messages.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // waitFor stops on any non-null value, false included, so the condition maps false to
        // null.
        LoginJobTest.waitFor(() -> texts(profile).contains("Unread: 2") ? true : null);

        // Opening a message marks it read: one is left unread.
        ComposeHost.click(shown(profile, "Welcome"));
        // The list of messages is requested once the message is opened; the unread count is
        // checked only after going back.
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/Message/Messages")) ? true : null);
        ComposeHost.click(shown(profile, "Reply"));
        // Waits until exactly two text fields show. fields is called again to return them, which
        // gives a fresh list from the same layout. The second field gets the reply text.
        List<SemanticsNode> fields = LoginJobTest.waitFor(() -> fields(profile).size() == 2 ? fields(profile) : null);
        LoginJobTest.type(fields.get(1), "Thank you!");
        // The second tap on a node reading "Reply" sends; the wait that follows requires a
        // /Message/Send request.
        ComposeHost.click(shown(profile, "Reply"));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/Message/Send")) ? true : null);
        // Once sent, the reply closes on the conversation; back goes to the inbox.
        LoginJobTest.waitFor(() -> fields(profile).isEmpty() ? true : null);
        ((androidx.activity.ComponentActivity) profile).getOnBackPressedDispatcher().onBackPressed();
        // Back from the conversation, the inbox must now count one unread message.
        LoginJobTest.waitFor(() -> texts(profile).contains("Unread: 1") ? true : null);

        // The row's delete button lies under it, before it in the list, until a swipe reveals it.
        SemanticsNode offer = shown(profile, "Weekend offer");
        // The row's siblings under its parent. The loop finds the row's index by semantics id, and
        // it assumes the row is present and not first, since row - 1 must be a valid index.
        List<SemanticsNode> list = offer.getParent().getChildren();
        int row = 0;
        while (list.get(row).getId() != offer.getId()) row++;
        SemanticsNode delete = list.get(row - 1);
        // The node just before the row must be clickable, which tells the delete button apart from
        // a text node.
        assertTrue("the row has its delete button", delete.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()));
        ComposeHost.click(delete);
        LoginJobTest.waitFor(() -> gone(profile, "Weekend offer") ? true : null);
        // The deleted message was the other unread one, so the count drops to zero.
        LoginJobTest.waitFor(() -> texts(profile).contains("Unread: 0") ? true : null);

        // A new message: the stand-in files it, and the inbox lists it above the answered one.
        ComposeHost.click(shown(profile, "Compose"));
        // The first field takes the title, which must later show as an inbox row, and the second
        // the body.
        List<SemanticsNode> compose = LoginJobTest.waitFor(() -> fields(profile).size() == 2 ? fields(profile) : null);
        LoginJobTest.type(compose.get(0), "Withdrawal");
        LoginJobTest.type(compose.get(1), "When is my withdrawal paid?");
        ComposeHost.click(shown(profile, "Send"));
        // Two sends in all, the reply and this new message. A count of exactly 2 also rules out a
        // repeated send.
        LoginJobTest.waitFor(() -> server.served().stream().filter(p -> p.endsWith("/Message/Send")).count() == 2 ? true : null);
        assertNotNull(shown(profile, "Withdrawal"));
        assertNotNull(shown(profile, "Welcome"));
        // The deleted message must stay gone after the inbox reloads.
        assertNull(AppStart.find(profile.getWindow().getDecorView(), "Weekend offer"));
        assertEquals(2, server.served().stream().filter(p -> p.endsWith("/Message/Send")).count());
    }

    /**
     * Collected afresh on every call, so each caller gets the fields of the current layout.
     */
    private static List<SemanticsNode> fields(Activity screen) {
        ChangePasswordJobTest.layOut(screen);
        List<SemanticsNode> found = new ArrayList<>();
        LoginJobTest.collectTextFields(screen.getWindow().getDecorView(), found);
        return found;
    }

    /**
     * Package-visible and lays the screen out first, so other tests can read the texts on screen
     * straight away.
     */
    static List<String> texts(Activity screen) {
        ChangePasswordJobTest.layOut(screen);
        List<String> out = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), out);
        return out;
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof androidx.compose.ui.platform.ViewRootForTest) {
            collectTexts(((androidx.compose.ui.platform.ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            collectTexts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void collectTexts(SemanticsNode node, List<String> out) {
        // getOrElseNullable with a null default gives null for nodes without Text, which is what
        // LoginJobTest's version gets from getOrNull.
        List<androidx.compose.ui.text.AnnotatedString> text = node.getConfig().getOrElseNullable(
                androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (androidx.compose.ui.text.AnnotatedString t : text) out.add(t.getText());
        for (SemanticsNode child : node.getChildren()) collectTexts(child, out);
    }
}
