/*
 * Reaches the landing, waits for the story titled "Welcome spins", and clicks the clickable node
 * below the title's parent to open StoryViewActivity. That viewer is built from the recorded
 * intent, its "Join now" button is clicked, and it must finish with RESULT_OK. Because Robolectric
 * does not pass results between activities, the test hands the viewer's result code and intent to
 * the landing itself, then expects the landing to start AuthenticationActivity.
 */
package com.selvetia.app.application.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AppStart;

import com.selvetia.app.MainApplication;
import com.selvetia.app.application.authentication.AuthenticationActivity;
import com.selvetia.casino.feature.stories.view.StoryViewActivity;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * The home page's stories, as a guest: the landing shows the stand-in's story, which opens in the
 * story viewer with its slide; the slide's button hands its link back to the landing, which opens
 * the page the link names (here the registration).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class StoriesJobTest {

    /**
     * Started once for the class and shared by its test.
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
    public void aGuestReadsAStoryAndFollowsItsLink() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        SemanticsNode title = null;
        // Polls up to 100 rounds; a title still missing fails the assert, which lists the texts
        // shown for diagnosis.
        for (int i = 0; title == null && i < 100; i++) {
            CasinoJobTest.idle(1, landing);
            title = CasinoJobTest.text(landing.getWindow().getDecorView(), "Welcome spins");
        }
        assertNotNull("the landing shows the story: " + CasinoJobTest.texts(landing), title);
        // The story's thumb, above its title, opens it.
        CasinoJobTest.click(clickable(title.getParent()));
        CasinoJobTest.idle(2, landing);
        // Returns and removes the next activity intent that the click caused to be started.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull("the story opens", opened);
        assertEquals(StoryViewActivity.class.getName(), opened.getComponent().getClassName());

        // Built by hand from the recorded intent, since started activities are not launched by
        // Robolectric.
        Activity story = Robolectric.buildActivity(StoryViewActivity.class, opened).setup().get();
        // Waits up to 50 rounds for the slide's button to be shown.
        for (int i = 0; CasinoJobTest.text(story.getWindow().getDecorView(), "Join now") == null && i < 50; i++) {
            CasinoJobTest.idle(1, story);
        }
        assertNotNull("the viewer shows the slide's button: " + CasinoJobTest.texts(story),
                CasinoJobTest.text(story.getWindow().getDecorView(), "Join now"));
        CasinoJobTest.click(CasinoJobTest.text(story.getWindow().getDecorView(), "Join now"));
        CasinoJobTest.idle(2, story);
        ShadowActivity viewer = shadowOf(story);
        // The button click must leave the viewer with RESULT_OK; that code and its result intent
        // are what the landing receives next.
        assertEquals(Activity.RESULT_OK, viewer.getResultCode());

        // The viewer's result reaches the landing, whose story row hands the slide's link on.
        shadowOf(landing).receiveResult(opened, viewer.getResultCode(), viewer.getResultIntent());
        // Lets the landing act on the result before reading which activity it started.
        CasinoJobTest.idle(2, landing);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("the slide's link opens a page", next);
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Checks the node itself, then its children in order, depth first, and returns the first node
     * with a click action, or null when the subtree has none.
     */
    private static SemanticsNode clickable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) return node;
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child);
            if (found != null) return found;
        }
        return null;
    }
}
