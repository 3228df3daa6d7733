/*
 * Walks a guest through the sport results under Robolectric. The side menu is opened from the
 * landing, and its scrollable list is scrolled by semantics action until the Results row appears.
 * The row is tapped and the resulting activity is built, and the results page is checked for its
 * empty state today and for its toolbar layout. Through the filter sheet and the calendar dialog
 * the test then picks yesterday, and waits for the match to show with its labels, scores and date.
 * Small private helpers search fragment trees, view trees and Compose semantics trees. onScreen
 * looks through every window's root view, newest first, so that nodes in the calendar's own dialog
 * window can be found.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.filter.ToolbarFilterView;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.results.ResultsFragment;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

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
 * The results job: a guest opens the side menu's Results (the bar's Menu, its Results row), which shows today's finished matches
 * (the stand-in finished none today), picks yesterday in the date filter's calendar, and sees the
 * match that the stand-in finished then, under its championship and tournament, with its score.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class)
public class ResultsJobTest {

    /**
     * Shared by the class; static for the static setup and teardown methods.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before the test.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Stopped once after the test.
        AppStart.stopServer(server);
    }

    @Test
    public void aGuestSeesYesterdaysResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        // The bar's Menu opens the side menu, whose Results row is scrolled to and tapped.
        View screen = landing.getWindow().getDecorView();
        // The drawer is opened by its title text, found in the landing's window.
        CasinoJobTest.click(AppStart.find(screen, new NavigationMenuRoute.DrawerMenu().getTitle()));
        CasinoJobTest.idle(10, landing);
        String row = new NavigationMenuRoute.SportResults().getTitle();
        // Starting from a node known to be in the menu, the loop below climbs parents until it
        // reaches the node that has the scroll-to-index action, which is the scrolling list
        // itself.
        SemanticsNode menu = AppStart.find(screen, NavigationMenuRoute.Information.INSTANCE.getTitle());
        while (!menu.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) menu = menu.getParent();
        // Scrolls to index 0, then 1, and so on, until the Results row is found; after 30 attempts
        // it gives up, and the tap below is left to fail.
        for (int i = 0; i < 30 && AppStart.find(screen, row) == null; i++) {
            menu.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(i);
            CasinoJobTest.idle(1, landing);
        }
        Intent results = AppStart.tap(app, landing, row);
        assertEquals(MoreActivity.class.getName(), results.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, results).setup().get();
        // The results page is a child fragment inside one of the activity's fragments, which is
        // why the nested lookup in shown is used.
        ResultsFragment page = LoginJobTest.waitFor(() -> shown(more, ResultsFragment.class));
        // Waiting for the list's adapter first makes the "nothing today" check below meaningful,
        // since an empty list that had not been set up yet would also pass it.
        LoginJobTest.waitFor(() -> ((RecyclerView) page.requireView().findViewById(R.id.results_list)).getAdapter());
        assertFalse("nothing finished today", shows(page.requireView(), "Tottenham"));
        // The toolbar reads its title beside the back arrow, with nothing over it.
        View title = page.requireView().findViewById(R.id.title_text);
        SportJobTest.assertOnScreen("the toolbar's title", title);
        Rect back = new Rect();
        Rect named = new Rect();
        // Global visible rectangles put the back arrow and the title in the same screen
        // coordinates, so their edges can be compared directly.
        page.requireView().findViewById(R.id.back_icon).getGlobalVisibleRect(back);
        title.getGlobalVisibleRect(named);
        assertTrue("the back arrow " + back + " lies left of the title " + named, back.right <= named.left);
        assertFalse("no button lies over the title", page.requireView().findViewById(R.id.ic_back).isShown());

        // The filter's calendar entry opens the date picker, where yesterday is picked.
        find(page.requireView(), ToolbarFilterView.class).getChildAt(0).performClick();
        DialogFragment filters = LoginJobTest.waitFor(() -> (DialogFragment) more.getSupportFragmentManager().findFragmentByTag("FilterBottomSheet"));
        RecyclerView entries = LoginJobTest.waitFor(() -> filters.getDialog() == null ? null : find(filters.getDialog().getWindow().getDecorView(), RecyclerView.class));
        LoginJobTest.waitFor(() -> entries.findViewHolderForAdapterPosition(1)).itemView.performClick();
        // The calendar is added to the results page's parent fragment manager, not to the
        // activity's top-level one.
        DialogFragment calendar = LoginJobTest.waitFor(() -> (DialogFragment) page.getParentFragmentManager().findFragmentByTag("CalendarDialogFragment"));
        // Yesterday is taken from the device clock, so on the first day of a month it falls in the
        // previous month, and the picker has to be paged back first.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        LoginJobTest.waitFor(calendar::getDialog);
        if (yesterday.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            ComposeHost.click(LoginJobTest.waitFor(() -> onScreen(view -> node(view, "previous month"))));
        }
        // The label is the long month name, a space, the day number and a comma. The comma keeps
        // day 1's text, "<month> 1,", from matching the label of day 11, "<month> 11,".
        String day = yesterday.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) + " " + yesterday.get(Calendar.DAY_OF_MONTH) + ",";
        ComposeHost.click(LoginJobTest.waitFor(() -> onScreen(view -> node(view, day))));
        // The calendar's buttons live in its own dialog window, hence the search through all
        // windows.
        ComposeHost.click(LoginJobTest.waitFor(() -> onScreen(view -> AppStart.find(view, "Confirm"))));

        // Yesterday's match shows under England's Premier League, with its score.
        LoginJobTest.waitFor(() -> shows(page.requireView(), "Tottenham") ? true : null);
        View list = page.requireView();
        // Each label is awaited on its own, because rows can bind after the home team has already
        // appeared.
        for (String shown : List.of("England", "Premier League", "Fulham")) {
            LoginJobTest.waitFor(() -> shows(list, shown) ? true : null);
        }
        // Score views are looked up by id under the whole page; the first match in the tree is the
        // one read, which here is the only result row.
        assertEquals("2", ((TextView) list.findViewById(R.id.result_home_score)).getText().toString());
        assertEquals("1", ((TextView) list.findViewById(R.id.result_away_score)).getText().toString());
        // The row shows its teams on screen, under nothing, and the match's start as a date.
        SportJobTest.assertOnScreen("the home team", list.findViewById(R.id.result_home_name));
        SportJobTest.assertOnScreen("the away team", list.findViewById(R.id.result_away_name));
        String date = ((TextView) list.findViewById(R.id.result_time)).getText().toString();
        // Only the day.month.two-digit-year prefix and the space after it are compared, so
        // whatever follows the date in the text does not matter.
        assertTrue("yesterday's match shows its date: " + date, date.startsWith(new SimpleDateFormat("dd.MM.yy ", Locale.getDefault()).format(yesterday.getTime())));
    }

    /**
     * Looks exactly one level down: through each top-level fragment's child fragments. It needs a
     * resumed fragment with a view and returns null otherwise, so a waiting caller keeps polling.
     */
    private static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        for (Fragment host : screen.getSupportFragmentManager().getFragments()) {
            for (Fragment shown : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(shown) && shown.isResumed() && shown.getView() != null) return type.cast(shown);
            }
        }
        return null;
    }

    /** What the finder finds in the shown windows (the date picker is a Compose dialog of its own), the last window first. */
    @SuppressWarnings("unchecked")
    static SemanticsNode onScreen(Function<View, SemanticsNode> finder) {
        // WindowManagerGlobal's private mViews list holds the root view of every added window,
        // dialogs included.
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            Field views = windows.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            // The list is copied before being reversed, so the framework's own list keeps its
            // order.
            List<View> roots = new ArrayList<>((List<View>) views.get(windows));
            Collections.reverse(roots);
            for (View root : roots) {
                SemanticsNode found = finder.apply(root);
                if (found != null) return found;
            }
            return null;
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so the test fails at this point rather
            // than silently finding nothing.
            throw new IllegalStateException(e);
        }
    }

    /** The clickable Compose node whose own text or description holds the words. */
    private static SemanticsNode node(View view, String words) {
        // A Compose root is searched through its unmerged semantics tree. If nothing is found
        // there, or the view is not a Compose root, the search goes on depth-first through the
        // child views.
        SemanticsNode found = view instanceof ViewRootForTest
                ? node(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), words) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = node(((ViewGroup) view).getChildAt(i), words);
        }
        return found;
    }

    private static SemanticsNode node(SemanticsNode node, String words) {
        List<?> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        List<?> description = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        // Joining the text and the description lets the words match either one; the string forms
        // of the two lists are compared with contains, not for equality.
        String said = String.valueOf(text) + description;
        // Only a clickable node is returned; a matching node that is not clickable is passed over,
        // and its children are searched instead.
        if (node.getConfig().contains(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick()) && said.contains(words)) return node;
        SemanticsNode found = null;
        for (int i = 0; found == null && i < node.getChildren().size(); i++) found = node(node.getChildren().get(i), words);
        return found;
    }

    private static boolean shows(View view, String text) {
        // Needs an exact text match on a view that isShown, meaning it and all of its ancestors
        // are visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Depth-first search in which the view itself counts; the first view of the type found is
     * returned, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        T found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }
}
