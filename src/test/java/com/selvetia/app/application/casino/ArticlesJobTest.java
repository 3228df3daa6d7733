package com.selvetia.app.application.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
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

/**
 * The news, as a guest: the menu's news entry lists the stand-in's articles (the highlighted one
 * above the categories, its card read whole, then every article, newest first); choosing a category lists its articles
 * alone; opening an article shows its page (the stand-in's, naming it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class ArticlesJobTest {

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
    public void aGuestReadsTheNewsByCategory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The bar's Menu opens the side menu, whose Latest news row opens the news, headed as the row.
        ComposeHost.click(AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.DrawerMenu().getTitle()));
        Intent news = AppStart.tap(app, landing, "Latest news");
        assertEquals(MoreActivity.class.getName(), news.getComponent().getClassName());
        Activity more = Robolectric.buildActivity(MoreActivity.class, news).setup().get();
        // The highlighted article heads the page, above the categories; the list then starts with
        // the newest article.
        List<String> shown = CasinoJobTest.texts(more);
        for (int i = 0; !shown.contains("Derby weekend odds boost"); i++) {
            assertTrue("the news lists the stand-in's articles: " + shown, i < 60);
            CasinoJobTest.idle(1, more);
            shown = CasinoJobTest.texts(more);
        }
        assertEquals(2, Collections.frequency(shown, "Roulette Royale Cup starts"));
        assertTrue(shown.contains("Latest news"));
        // The highlighted article's card reads whole: its category, title and date each drawn, none cut off.
        SemanticsNode card = CasinoJobTest.text(more.getWindow().getDecorView(), "Roulette Royale Cup starts");
        while (!card.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) card = card.getParent();
        List<SemanticsNode> cardTexts = new ArrayList<>();
        textNodes(card, cardTexts);
        assertTrue(cardTexts.size() >= 3);
        for (SemanticsNode text : cardTexts) {
            assertTrue(text.getConfig().toString(), ComposeHost.showsWhole(more.getWindow().getDecorView(), text));
        }

        // The first "Sport news" is the category's chip (an article's category label follows it).
        CasinoJobTest.click(CasinoJobTest.text(more.getWindow().getDecorView(), "Sport news"));
        for (int i = 0; Collections.frequency(shown, "Roulette Royale Cup starts") != 1 || !shown.contains("Derby weekend odds boost"); i++) {
            assertTrue("the sport news lists its articles alone: " + shown, i < 60);
            CasinoJobTest.idle(1, more);
            shown = CasinoJobTest.texts(more);
        }
        assertFalse(more.isFinishing());

        // Opening an article shows that article's page (it re-opened the news list before).
        shadowOf(app).clearNextStartedActivities();
        CasinoJobTest.click(CasinoJobTest.text(more.getWindow().getDecorView(), "Derby weekend odds boost"));
        CasinoJobTest.idle(2, more);
        Intent article = shadowOf(app).getNextStartedActivity();
        assertEquals(new NavigationMenuRoute.NewsDetails().getRoute(), article.getStringExtra("route"));
        Activity details = Robolectric.buildActivity(MoreActivity.class, article).setup().get();
        WebView page = null;
        for (int i = 0; page == null || shadowOf(page).getLastLoadedUrl() == null; i++) {
            assertTrue("the article's page loads", i < 60);
            CasinoJobTest.idle(1, details);
            page = webView(details.getWindow().getDecorView());
        }
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.contains("/news/sport-news/derby-odds-boost"));
        try (InputStream in = new URL(url).openStream()) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue("the stand-in's article: " + html, html.contains("<h1>Derby weekend odds boost</h1>"));
        }
    }

    private static void textNodes(SemanticsNode node, List<SemanticsNode> found) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) found.add(node);
        for (SemanticsNode child : node.getChildren()) textNodes(child, found);
    }

    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        WebView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = webView(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
