package com.selvetia.app;

import android.app.Dialog;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The self-assessment job: the signed-in known player opens the menu's self-assessment, gives her
 * gender and date of birth, answers the quiz's three questions (3, 1 and 0 points) and sees her
 * score, 4, with the moderate risk that it tells.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SelfAssessmentJobTest {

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
    public void theQuizIsScored() throws Exception {
        MoreActivity more = BetRaceJobTest.openFromMenu(NavigationMenuRoute.SelfAssessment.INSTANCE);
        View screen = more.getWindow().getDecorView();
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Gender"));
        ComposeHost.click(SelfExclusionJobTest.clickable(screen, "Female"));
        // The date picker opens on the latest date it allows, 18 years ago.
        Dialog picker = SelfExclusionJobTest.openSheet(screen, "Date of birth");
        ComposeHost.click(SelfExclusionJobTest.clickable(picker.getWindow().getDecorView(), "Confirm"));

        View quiz = SelfExclusionJobTest.openSheet(screen, "Take the test").getWindow().getDecorView();
        for (String[] answer : new String[][] {{"Almost always", "Next"}, {"Sometimes", "Next"}, {"Never", "Submit"}}) {
            ComposeHost.click(shown(quiz, answer[0]));
            ComposeHost.click(shown(quiz, answer[1]));
        }
        LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            ChangePasswordJobTest.layOut(screen);
            List<String> texts = new ArrayList<>();
            LimitsJobTest.texts(screen, texts);
            return texts.contains("Score: 4 points") && texts.contains("Moderate risk") ? true : null;
        });
    }

    /** The clickable node with the label on the page in view (the quiz's pager holds its neighbours too). */
    private static SemanticsNode shown(View window, String label) throws InterruptedException {
        return LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            ChangePasswordJobTest.layOut(window);
            List<SemanticsNode> found = new ArrayList<>();
            LimitsJobTest.clickables(window, label, found);
            return found.stream().filter(node -> node.getBoundsInRoot().getLeft() >= 0
                    && node.getBoundsInRoot().getLeft() < window.getWidth()).findFirst().orElse(null);
        });
    }
}
