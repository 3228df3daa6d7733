/*
 * Starts at the landing, asks the NavigationActivity to open the support bottom sheet directly,
 * finds the sheet's "Live chat" row and fires its click action. The intent this starts must name
 * LiveChatActivity. The test builds that activity and searches its view tree for a WebView until
 * one has loaded a URL, which must be the server's support chat path with a query. The class
 * shares one server.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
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

import app.testing.AppStart;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.feature.livechat.LiveChatActivity;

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
 * The live chat job: the support action (a "get help" link, a support link) shows the support
 * sheet, whose live chat row opens the live chat, which shows the chat page that the stand-in's
 * general config names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class LiveChatJobTest {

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
    public void theSupportActionOpensTheChatPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The support action shows the support sheet, whose live chat row opens the chat.
        ((NavigationActivity) landing).handleNavigateAction(NavigateAction.OpenSupportBottomSheet.INSTANCE, null);
        // The lambda yields null until a screen holds a "Live chat" node, and waitFor hands back
        // the row once one is found.
        SemanticsNode row = LoginJobTest.waitFor(() -> ResultsJobTest.onScreen(root -> AppStart.find(root, "Live chat")));
        // Fires the row's onClick semantics action directly rather than a simulated touch.
        row.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Read straight after the click with no wait, so the click must start the activity before
        // it returns.
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(LiveChatActivity.class.getName(), chat.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(LiveChatActivity.class, chat).setup().get();
        String page = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(screen);
            WebView web = webView(screen.getWindow().getDecorView());
            return web == null ? null : shadowOf(web).getLastLoadedUrl();
        });
        // The '?' after the path means the chat URL must carry a query string.
        assertTrue(page, page.startsWith(server.baseUrl() + "/support/chat?"));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null; on a view that is
     * not a ViewGroup the loop ends at once because the instanceof test fails.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
