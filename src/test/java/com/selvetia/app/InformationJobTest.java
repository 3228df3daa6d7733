package com.selvetia.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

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
 * The information job: a guest opens the side menu's Information page, which lists the stand-in's
 * information section, and taps its terms, which open in the menu's web page, then, back on the
 * page, its betting rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class InformationJobTest {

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
    public void aGuestOpensTheInformationPagesAndReadsTheTerms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The bar's Menu opens the side menu, whose Information entry opens the page.
        ComposeHost.click(AppStart.find(landing.getWindow().getDecorView(), new NavigationMenuRoute.DrawerMenu().getTitle()));
        Intent information = AppStart.tap(app, landing, NavigationMenuRoute.Information.INSTANCE.getTitle());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, information).setup().get();
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            return AppStart.find(more.getWindow().getDecorView(), "Terms and conditions");
        }));
        String page = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            WebView web = webView(more.getWindow().getDecorView());
            return web == null ? null : shadowOf(web).getLastLoadedUrl();
        });
        assertTrue(page, page.startsWith(server.baseUrl() + "/info/en/Terms_and_Conditions"));
        // Its language joins the page's query, which a single '?' opens.
        assertTrue(page, page.indexOf('?') == page.lastIndexOf('?') && page.contains("lg=en"));
        // Back on the page, its betting rules open the stand-in's rules page in a web page of their own.
        more.getOnBackPressedDispatcher().onBackPressed();
        ComposeHost.click(LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            return AppStart.find(more.getWindow().getDecorView(), "Betting rules");
        }));
        LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            WebView web = webView(more.getWindow().getDecorView());
            String rules = web == null ? null : shadowOf(web).getLastLoadedUrl();
            return rules != null && rules.startsWith(server.baseUrl() + "/info/en/Betting_Rules") ? rules : null;
        });
    }

    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
