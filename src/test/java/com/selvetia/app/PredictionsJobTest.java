package com.selvetia.app;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;

import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.application.groupstage.group.GroupMatchesFragment;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import operator.OperatorServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The predictions job: the known player opens the group stage's predictions from the menu, whose tabs each
 * read their name on one line, picks the
 * draw in each of the group's matches and saves them; opened again, the page shows her saved picks with
 * the share of the players' predictions that the stand-in computed from them, its leaderboard ranks her
 * with her picks, and back leaves it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PredictionsJobTest {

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
    public void thePlayerSavesHerPredictions() throws Exception {
        MoreActivity more = BetRaceJobTest.openFromMenu(NavigationMenuRoute.GroupStage.INSTANCE);
        View page = FavoritesJobTest.waitFor(() -> matches(more)).requireView();
        List<SemanticsNode> draws = FavoritesJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            List<SemanticsNode> found = new ArrayList<>();
            collect(page, "X", found, true);
            return found.size() == 2 ? found : null;
        });
        // Each of its tabs reads its name whole, on one line.
        TabLayout tabs = find(more.getWindow().getDecorView(), TabLayout.class);
        assertEquals(5, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = find(tabs.getTabAt(i).view, TextView.class);
            assertEquals(name.getText().toString(), 1, name.getLineCount());
            assertEquals(name.getText().toString(), 0, name.getLayout().getEllipsisCount(0));
        }
        for (SemanticsNode draw : draws) click(draw);
        click(FavoritesJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(more);
            return AppStart.find(page, "Save");
        }));
        FavoritesJobTest.waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/SetPredictionPromoPredictions")) ? true : null);

        // Opened again: both draws are her saved picks, each chosen by all the players who predicted.
        MoreActivity again = Robolectric.buildActivity(MoreActivity.class, more.getIntent()).setup().get();
        View shown = FavoritesJobTest.waitFor(() -> matches(again)).requireView();
        List<SemanticsNode> shares = FavoritesJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(again);
            List<SemanticsNode> found = new ArrayList<>();
            collect(shown, "100%", found, false);
            return found.size() == 2 ? found : null;
        });
        assertEquals(2, shares.size());

        // The leaderboard's tab ranks her first on the stand-in's board, her two picks beside her id.
        FavoritesJobTest.find(again.getWindow().getDecorView(), TabLayout.class).getTabAt(1).select();
        TextView her = FavoritesJobTest.waitFor(() -> FavoritesJobTest.text(again.getWindow().getDecorView(), "1001"));
        TextView picks = ((View) her.getParent()).findViewById(R.id.points);
        assertEquals("2", picks.getText().toString());
        BetRaceJobTest.assertApart("her row on the leaderboard", her, picks);

        // Back leaves the page.
        again.getOnBackPressedDispatcher().onBackPressed();
        FavoritesJobTest.waitFor(() -> again.isFinishing() ? true : null);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        T found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }

    private static GroupMatchesFragment matches(MoreActivity screen) {
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof GroupMatchesFragment && shown.isResumed()) return (GroupMatchesFragment) shown;
        }
        return null;
    }

    /** The Compose nodes that show the text, or with clickable the clickable nodes whose own text it is. */
    private static void collect(View view, String text, List<SemanticsNode> found, boolean clickable) {
        if (view instanceof ViewRootForTest) {
            collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), text, found, clickable);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), text, found, clickable);
        }
    }

    private static void collect(SemanticsNode node, String text, List<SemanticsNode> found, boolean clickable) {
        if (!clickable && shows(node, text)) found.add(node);
        if (clickable && node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())
                && node.getChildren().stream().anyMatch(child -> shows(child, text))) found.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, text, found, clickable);
    }

    private static boolean shows(SemanticsNode node, String text) {
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        return shown != null && shown.stream().anyMatch(t -> t.getText().equals(text));
    }

    private static void click(SemanticsNode node) throws InterruptedException {
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        FavoritesJobTest.waitFor(() -> true);
    }
}
