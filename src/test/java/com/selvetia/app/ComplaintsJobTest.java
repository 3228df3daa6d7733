package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.authentication.AuthenticationViewModel;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import operator.Complaints;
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
 * The complaints job: the known player has filed two complaints; the menu's Complaints page lists
 * them, newest first, and a tap opens the complaint's details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class ComplaintsJobTest {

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
    public void theSignedInPlayerReadsHerComplaintsAndOpensOne() throws Exception {
        Complaints.file("alice", 5, "My welcome bonus was not credited.");
        Complaints.file("alice", 11, "My winnings of Saturday are not paid yet.");
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        Intent login = AppStart.tap(app, landing, "LOG IN");
        Activity screen = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(screen, "alice", "Secret123");
        AuthenticationViewModel model = new ViewModelProvider((AuthenticationActivity) screen).get(AuthenticationViewModel.class);
        LoginJobTest.waitFor(() -> model.getUserStateLiveData().getValue());

        MoreActivity.Companion.startWithRoute(landing, NavigationMenuRoute.Complaint.INSTANCE.getRoute(), new Bundle());
        Activity more = Robolectric.buildActivity(MoreActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            return AppStart.find(more.getWindow().getDecorView(), "My winnings of Saturday are not paid yet.");
        });
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            return AppStart.find(more.getWindow().getDecorView(), "My welcome bonus was not credited.");
        }));
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/reportingsite/PlayerComplaints/1")) ? true : null);
        // The details show the complaint and no longer the list.
        LoginJobTest.waitFor(() -> MessagesJobTest.texts(more).contains("My welcome bonus was not credited.")
                && AppStart.find(more.getWindow().getDecorView(), "My winnings of Saturday are not paid yet.") == null ? true : null);
        assertTrue(server.served().stream().noneMatch(p -> p.endsWith("/reportingsite/PlayerComplaints/2")));
    }
}
