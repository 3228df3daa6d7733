/*
 * Walks a guest from the landing to the tournaments web page, checking each hop by the intent
 * Robolectric records as next started. The landing's navigate call starts MoreActivity, and
 * setting that activity up starts CasinoTournamentWebViewActivity, whose intent is then built into
 * a live activity. The test polls that page until its WebView has been given a URL, checks the URL
 * against the local server's English tournaments path, and then reads the page's HTML by opening
 * that URL itself, because the shadowed WebView only records the URL it was asked to load.
 */
package com.selvetia.app.application.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.webview.CasinoTournamentWebViewActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
 * The casino tournaments page, as a guest: the menu's tournaments entry opens the tournaments
 * page, whose web view shows the operator's tournaments page for the app's language (the
 * stand-in's, listing its tournaments).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class CasinoTournamentJobTest {

    /**
     * Started once for the class and shared by its test; its baseUrl is the expected prefix of the
     * loaded URL.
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
    public void aGuestOpensTheTournamentsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        // Drops the activities queued while reaching the landing, so the next read returns the one
        // the navigate call started.
        shadowOf(app).clearNextStartedActivities();
        landing.navigate(new NavigationMenuRoute.CasinoTournaments());
        Intent more = shadowOf(app).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        // setup runs MoreActivity through create, start and resume, and during that it starts the
        // tournaments activity read on the next line.
        Robolectric.buildActivity(MoreActivity.class, more).setup();
        Intent tournaments = shadowOf(app).getNextStartedActivity();
        assertEquals(CasinoTournamentWebViewActivity.class.getName(), tournaments.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(CasinoTournamentWebViewActivity.class, tournaments).setup().get();
        WebView web = null;
        // Stops once a WebView exists and has a loaded URL, or after 50 rounds; a missing view
        // fails the next assert, a view with no URL fails the URL check.
        for (int i = 0; (web == null || shadowOf(web).getLastLoadedUrl() == null) && i < 50; i++) {
            CasinoJobTest.idle(1, page);
            web = webView(page.getWindow().getDecorView());
        }
        assertNotNull("the tournaments page shows a web view", web);
        String url = shadowOf(web).getLastLoadedUrl();
        // The "/en" segment is the app's language, so a change of default language changes this
        // expected path.
        assertEquals(server.baseUrl() + "/en/casino/tournaments", url);
        // try-with-resources closes the stream even when the assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue("the stand-in's tournaments: " + html, html.contains("Harbour Spin Race: 5,000 on Golden Harbour"));
        }
    }

    /**
     * Depth-first search that checks the view itself, then each child in order, and returns the
     * first WebView found or null when the tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        WebView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = webView(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
