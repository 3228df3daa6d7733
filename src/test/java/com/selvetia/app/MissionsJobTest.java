package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelProvider;

import app.menu2.MenuEntity;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.webview.ThunderBiteWebViewActivity;
import com.selvetia.app.application.webview.gamification.GamificationWebViewActivity;
import com.selvetia.casino.feature.more.MainMenuViewModel;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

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
 * The missions (ThunderBite) page: a guest's ThunderBite entry opens the login, where she signs in.
 * For the signed-in player, the side menu's ThunderBite entry opens
 * the missions page, whose web view shows the operator's missions page for the app's language (the
 * stand-in's, listing its missions) and hands the page her authorization once it has loaded. Her Missions and
 * My missions open the missions page that the gamification socket's stand-in gives in her data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class MissionsJobTest {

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
    public void aPlayerOpensHerMissions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A guest's ThunderBite asks her to log in; she logs in there.
        NavigationActivity guest = (NavigationActivity) AppStart.startToLanding(app);
        shadowOf(app).clearNextStartedActivities();
        guest.navigate(NavigationMenuRoute.ThunderBite.INSTANCE);
        Robolectric.buildActivity(MoreActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), login.getComponent().getClassName());
        Activity form = Robolectric.buildActivity(AuthenticationActivity.class, login).setup().get();
        ComposeHost.settle();
        LoginJobTest.logIn(form, "alice", "Secret123");
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        NavigationActivity landing = Robolectric.buildActivity(LandingActivity.class, next).setup().get();
        ComposeHost.settle();
        // Each row of her side menu reads its own page's name: the missions' rows, like the tournaments', the
        // predictions' and the bonuses', each their own.
        MainMenuViewModel menu = new ViewModelProvider(landing).get(MainMenuViewModel.class);
        List<String> rows = LoginJobTest.waitFor(() -> {
            List<String> shown = menu.getCurrentState().getMoreMenu().stream()
                    .flatMap(group -> group.getMenu().stream()).map(MenuEntity::getText).collect(Collectors.toList());
            return shown.contains("My missions") ? shown : null;
        });
        for (String row : List.of("ThunderBite", "Missions", "My missions", "Tournaments", "Sport tournaments", "Predictions", "Bonus", "Bonuses")) {
            assertEquals(rows.toString(), 1, Collections.frequency(rows, row));
        }

        shadowOf(app).clearNextStartedActivities();
        landing.navigate(NavigationMenuRoute.ThunderBite.INSTANCE);
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        Robolectric.buildActivity(MoreActivity.class, more).setup();
        Intent missions = shadowOf(app).getNextStartedActivity();
        assertEquals(ThunderBiteWebViewActivity.class.getName(), missions.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(ThunderBiteWebViewActivity.class, missions).setup().get();
        WebView web = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(page);
            WebView found = InformationJobTest.webView(page.getWindow().getDecorView());
            return found == null || shadowOf(found).getLastLoadedUrl() == null ? null : found;
        });
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "/en/thunderbite", url);
        String html = StandInCalls.call(server, "/en/thunderbite", null, null).body();
        assertTrue("the stand-in's missions: " + html, html.contains("Harbour Explorer: play 10 rounds of Golden Harbour for 20 free spins"));

        // The page, once loaded (the web view's host tells its client), gets her sign-in as its authorization data.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("authorizationData") && script.contains("alice"));

        // Missions and My missions show, under their own titles, the missions page that her data from the
        // gamification socket names.
        for (NavigationMenuRoute route : List.of(NavigationMenuRoute.Gamification.INSTANCE, NavigationMenuRoute.MyMission.INSTANCE)) {
            shadowOf(app).clearNextStartedActivities();
            landing.navigate(route);
            Robolectric.buildActivity(MoreActivity.class, shadowOf(app).getNextStartedActivity()).setup();
            Intent gamification = shadowOf(app).getNextStartedActivity();
            assertEquals(GamificationWebViewActivity.class.getName(), gamification.getComponent().getClassName());
            Activity shown = Robolectric.buildActivity(GamificationWebViewActivity.class, gamification).setup().get();
            WebView missionsPage = LoginJobTest.waitFor(() -> {
                ChangePasswordJobTest.layOut(shown);
                WebView found = InformationJobTest.webView(shown.getWindow().getDecorView());
                return found == null || shadowOf(found).getLastLoadedUrl() == null ? null : found;
            });
            assertEquals(server.baseUrl() + "/en/thunderbite?lang=en", shadowOf(missionsPage).getLastLoadedUrl());
            List<String> texts = new ArrayList<>();
            LoginJobTest.collectTexts(shown.getWindow().getDecorView(), texts);
            assertTrue(texts.toString(), texts.contains(route == NavigationMenuRoute.MyMission.INSTANCE ? "My missions" : "Missions"));
        }
    }
}
