/*
 * Drives the new-message push end to end under Robolectric against a local operator server. A
 * message is queued for alice, she logs in through the authentication screen, and a Firebase-style
 * notification bundle is handed directly to the messaging service's onMessageReceived. The test
 * then follows the one posted notification's content intent into the landing, and from there into
 * the profile screen on the messages route. Robolectric records started activities instead of
 * opening them, so at each step the test builds the next activity itself from the recorded intent.
 * One server is shared by the class: it starts before the test and stops after it.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.google.firebase.messaging.RemoteMessage;
import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.app.service.AppFirebaseMessagingService;
import com.selvetia.casino.routing.ProfileMenuRoute;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The push job: a push about a new message, handed to the app's messaging service as Firebase
 * does, shows a notification whose tap opens the landing, which opens the player's messages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PushMessageJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test runs, so the message queued in the test has a running
        // server to land on.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once after the last test, ending the server's life with the class.
        AppStart.stopServer(server);
    }

    @Test
    public void aPushAboutAMessageOpensTheMessages() throws Exception {
        // Queued before the app starts, so it is already waiting when the profile screen later
        // asks for alice's messages.
        Messages.fromOperator("alice", "Your free bet", "A free bet of 5 is in your account.");
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The tap does not open a screen; it returns the intent the LOG IN button would start,
        // which the next line builds into the authentication activity.
        Intent login = AppStart.tap(app, landing, "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        // Lets Compose finish composing the login form before credentials are typed into it.
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");
        // Back on the start page she keeps "stay logged in" in the login options.
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        // The landing built from the intent recorded after login is the one that shows the login
        // options dialog dismissed below.
        Robolectric.buildActivity(LandingActivity.class, next).setup();
        ComposeHost.settle();
        // The OK button is searched for in the most recently shown dialog's window, because it is
        // not in the landing's own window.
        ComposeHost.click(AppStart.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));

        // A notification message with the messages' section (8, InboxMessages) as its deep link.
        Bundle push = new Bundle();
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "New message");
        push.putString("gcm.n.body", "You have a new message.");
        push.putString("deepLinkSection", "8");
        // Wrapping the bundle in a RemoteMessage and calling onMessageReceived directly skips real
        // Firebase delivery while running the service's own handling.
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(push));
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification means the push posted one and nothing else had been posted
        // earlier in the run.
        assertEquals(1, shown.size());
        assertEquals("New message", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        // The shadow reads the intent saved inside the PendingIntent, so the tap's target can be
        // checked without sending it.
        Intent tap = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(LandingActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(LandingActivity.class, tap).setup();
        // The landing built from the tap does not show the messages itself; it starts a further
        // activity, which is captured here.
        Intent messages = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(ProfileActivity.class.getName(), messages.getComponent().getClassName());
        // The profile screen is told which section to open through the "route" extra, which must
        // be the Messages route.
        assertEquals(ProfileMenuRoute.Messages.INSTANCE.getRoute(), messages.getStringExtra("route"));
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, messages).setup().get();
        // Each poll lays out the profile window again before searching, so the title queued at the
        // start can be found once the messages have loaded.
        assertNotNull(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(profile);
            return AppStart.find(profile.getWindow().getDecorView(), "Your free bet");
        }));
    }
}
