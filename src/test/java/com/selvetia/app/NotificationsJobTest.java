package com.selvetia.app;

import android.app.Activity;
import android.app.Application;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.casino.routing.NavigationMenuRoute;

import operator.Messages;
import operator.Notifications;
import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The notification history: the back office has sent the known player two pushes and one unread
 * message. The player logs in on the landing's Account tab, taps her profile home's bell, which
 * shows the unread count, and the history lists the pushes; tapping one opens it and marks it read.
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
        // The landing's Account tab logs her in and shows her profile home.
        ComposeHost.click(AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.Profile().getTitle()));
        LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), "Log in"));
        LoginJobTest.logIn(landing, "alice", "Secret123");
        // The bell carries the unread count as its badge.
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return AppStart.find(landing.getWindow().getDecorView(), "1");
        }));
        // The history lists both pushes; a tap on one opens its details.
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return AppStart.find(landing.getWindow().getDecorView(), "Weekend free bet");
        });
        ComposeHost.click(AppStart.find(landing.getWindow().getDecorView(), "Deposit received"));
        LoginJobTest.waitFor(() -> server.served().stream()
                .anyMatch(p -> p.endsWith("/Client/UpdatePushNotificationsToRead")) ? true : null);
    }
}
