package com.selvetia.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;


import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.delegate.AppEvent;

import operator.Messages;
import operator.Notifications;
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
 * The notification history: the back office has sent the known player two pushes and one unread
 * message. The player opens the profile over a menu page (as the app bar's profile button does),
 * taps the bell, which shows the unread count, and the history lists the pushes; tapping one marks
 * it read.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class NotificationsJobTest {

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
    public void theBellOpensThePlayersPushHistory() throws Exception {
        Notifications.push("alice", "Deposit received", "Your deposit of 50 is in your balance.");
        Notifications.push("alice", "Weekend free bet", "A free bet waits for you.");
        Messages.fromOperator("alice", "Welcome", "Hello Alice.");
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        MoreActivity.Companion.startWithRoute(landing, NavigationMenuRoute.Complaint.INSTANCE.getRoute(), new Bundle());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        more.eventDelegate.tryPostEvent(new AppEvent.NavigateToProfile());
        // The bell carries the unread count as its badge.
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            return AppStart.find(more.getWindow().getDecorView(), "1");
        }));
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            return AppStart.find(more.getWindow().getDecorView(), "Deposit received");
        }));
        assertNotNull(AppStart.find(more.getWindow().getDecorView(), "Weekend free bet"));
        LoginJobTest.waitFor(() -> server.served().stream()
                .anyMatch(p -> p.endsWith("/Client/UpdatePushNotificationsToRead")) ? true : null);
    }
}
