/*
 * Walks the app's sport screens under Robolectric against the OperatorServer that AppStart starts,
 * and at each stop gathers every shown text from both Android views and Compose semantics nodes.
 * At each stop it asserts that no text holds a bracketed key and that no clickable control showing
 * text lacks a word. The single test places a bet on the server first, checks the guest's side
 * menu, signs in, then moves through the sport home, prematch list, a championship's matches, the
 * live list, match details, the single and multiple slips, my bets and a bet's details, and ends
 * on the signed-in side menu. Every stop goes through check, which lays the screen out and runs
 * the two walk overloads. label and showsText come in View and SemanticsNode pairs, and words
 * feeds the SemanticsNode label and walk, so one rule covers both trees.
 */
package com.selvetia.app;

import static com.selvetia.app.BetSlipJobTest.matchRow;
import static com.selvetia.app.BetSlipJobTest.page;
import static com.selvetia.app.BetSlipJobTest.stakeCard;
import static com.selvetia.app.BetSlipJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.JalveDorBinding3;
import app.databinding.JalveDorMultiBinding;
import app.databinding.JalveDorSingleFragmentBinding;
import app.dravenor.ui.DraveNorAdapter;
import app.jalvedor.JalveDorMultiFragment;
import app.jalvedor.JalveDorSingleFragment;
import app.matchlist.MatchListAdapter;
import app.navbar2.BottomNavState;
import app.onboarding.OnBoardingBottomSheetDialog;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.valraro.ui.ValraRoAdapter;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.dravenor.ui.DraveNorFragment;
import com.selvetia.app.application.landing.LandingActivity;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.minetia.tabs.MyBetsFragment;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.application.sports.SportsFragment;
import com.selvetia.app.application.sports.matches.SportMatchesFragment;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.prefs.TranslationsPrefService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import obnetro.JalveDorBottomSheetFragment;
import obnetro.JalveDorFragment2;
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
import org.robolectric.shadows.ShadowLooper;

/**
 * The sport side's texts: the guest's and the signed-in player's side menu, the sport list, a championship's
 * matches, the live list, a match's details, the bet slip (single and multiple, with a stake), my bets and a
 * bet's details show no key in brackets and no control without its word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SportTextsJobTest {

    /**
     * Shared by the whole class: set once in startServer and handed to stopServer, and the test
     * uses it to place the bet that my bets later lists.
     */
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A slow clock keeps the live match 50001 live; auto bets and auto cash-out show their controls.
        System.setProperty("app.stand-in.tick-ms", "10000");
        System.setProperty("app.stand-in.auto-bet", "true");
        System.setProperty("app.stand-in.auto-cash-out", "true");
        // Started only after the three properties are set; stopServer clears none of them, so they
        // stay set in this JVM after the class ends.
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void theSportScreensShowEveryTextAndEveryControlsWord() throws Exception {
        // Placed before any screen opens, on match 50001, the live match the live list later
        // opens, so my bets has at least one row to wait for.
        MyBetsJobTest.placeBet(server, 12.5, 1.8, 50001, 5000101);
        Application app = RuntimeEnvironment.getApplication();
        Activity guest = AppStart.startToLanding(app);
        // The guest's menu is checked here, before sign-in, and its texts come back as a set so
        // the two rows can be looked up by word.
        Set<String> menu = sideMenu(guest);
        assertTrue("the menu's Complaints and Self-assessment rows read their words: " + menu,
                menu.contains("Complaints") && menu.contains("Self-assessment"));

        LoginJobTest.signIn(app, guest, "alice", "Secret123");
        // Robolectric only records the activity that sign-in starts, so the recorded intent is
        // taken by polling and its LandingActivity is built and set up by hand.
        NavigationActivity landing = Robolectric.buildActivity(LandingActivity.class,
                waitFor(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        ComposeHost.settle();
        // Tapping the sport section's title yields the intent that MainActivity is built from;
        // idle(20) then lets its first screen load before the check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle())).setup().get();
        SportJobTest.idle(20);
        View screen = main.getWindow().getDecorView();
        check("the sport home", screen);

        // The sport list, and a championship's matches: its row tapped by its name, as a user does.
        ComposeHost.click(waitFor(() -> AppStart.find(screen, new NavigationMenuRoute.Prematch().getTitle())));
        // Polls until the sport list fragment is shown and its list has a laid-out row reading
        // Premier League; either missing yields null and waitFor tries again.
        View league = waitFor(() -> {
            SportsFragment tab = SportJobTest.shown(main.getSupportFragmentManager(), SportsFragment.class);
            return tab == null ? null : row(SportJobTest.list(tab.requireView(), ValraRoAdapter.class), "Premier League");
        });
        check("the sport list", screen);
        // Tapping the row itself, as a user would, rather than navigating by code, is what opens
        // the championship's matches.
        league.performClick();
        // Waits until the Arsenal row is laid out, so the matches are loaded before the screen is
        // checked.
        waitFor(() -> {
            SportMatchesFragment matches = SportJobTest.shown(main.getSupportFragmentManager(), SportMatchesFragment.class);
            return matches == null ? null : row(SportJobTest.list(matches.requireView(), MatchListAdapter.class), "Arsenal");
        });
        signedIn("a championship's matches", screen);

        // The live list, a live match's details, and the slip with its home win, single and then multiple.
        main.selectTabDelayed(true, 0);
        // The live list is ready once the row of match 50001 is found.
        View live = waitFor(() -> matchRow(screen, 50001));
        check("the live list", screen);
        live.performClick();
        // The W1 card is the home win; waiting for it means the match details have loaded.
        View homeWin = waitFor(() -> stakeCard(screen, "W1"));
        closeOnboarding(main);
        signedIn("a match's details", screen);
        homeWin.performClick();
        JalveDorBottomSheetFragment sheet = BookingJobTest.openSlip(main);
        JalveDorSingleFragment single = waitFor(() -> page(sheet.getChildFragmentManager().getFragments(), JalveDorSingleFragment.class));
        ((JalveDorSingleFragmentBinding) DataBindingUtil.getBinding(single.requireView())).header.inputEdit.setText("10");
        SportJobTest.idle(10);
        check("the single slip", sheet.requireView());
        // The single slip is closed before the second selection, Over, is added, so the reopened
        // slip holds two picks for its multiple page.
        sheet.dismiss();
        SportJobTest.idle(10);
        waitFor(() -> stakeCard(screen, "Over")).performClick();
        JalveDorBottomSheetFragment slip = BookingJobTest.openSlip(main);
        closeOnboarding(main);
        JalveDorFragment2 tabs = waitFor(() -> page(slip.getChildFragmentManager().getFragments(), JalveDorFragment2.class));
        ((JalveDorBinding3) DataBindingUtil.getBinding(tabs.requireView())).tabLayout.getTabAt(1).select();
        JalveDorMultiFragment multi = waitFor(() -> page(slip.getChildFragmentManager().getFragments(), JalveDorMultiFragment.class));
        ((JalveDorMultiBinding) DataBindingUtil.getBinding(multi.requireView())).footerBinding.stakeInput.setText("10");
        SportJobTest.idle(10);
        check("the multiple slip", slip.requireView());

        // My bets lists her bet, whose row opens its details.
        landing.navigate(new NavigationMenuRoute.Bets());
        // Navigating to Bets starts MoreActivity through an intent that, as at sign-in, is taken
        // from the recorded starts and built by hand.
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, waitFor(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        // Ready only when the list fragment is shown and its list has at least one row; an empty
        // list yields null so polling goes on.
        RecyclerView bets = waitFor(() -> {
            DraveNorFragment list = MyBetsJobTest.page(more.getSupportFragmentManager().getFragments(), DraveNorFragment.class);
            RecyclerView rows = list == null ? null : MyBetsJobTest.recycler(list.requireView(), DraveNorAdapter.class);
            return rows == null || rows.getChildCount() == 0 ? null : rows;
        });
        check("my bets", more.getWindow().getDecorView());
        View row = bets.getChildAt(0);
        // The tap goes to the row's view whose resource name is root_layout, looked up at run
        // time, not to the row's outer view.
        row.findViewById(row.getResources().getIdentifier("root_layout", "id", more.getPackageName())).performClick();
        // The details count as loaded once the MyBetsFragment's view, used as a RecyclerView, has
        // at least one child.
        waitFor(() -> {
            MyBetsFragment details = page(more.getSupportFragmentManager().getFragments(), MyBetsFragment.class);
            return details == null || ((RecyclerView) details.requireView()).getChildCount() == 0 ? null : details;
        });
        signedIn("a bet's details", more.getWindow().getDecorView());

        // The signed-in menu is checked inside sideMenu; its returned texts aren't needed here.
        sideMenu(landing);
    }

    /** The list's row that reads the text, or null. */
    private static View row(RecyclerView list, String text) {
        // Only laid-out children are searched, and a null list gives null, so callers polling
        // through waitFor keep waiting.
        for (int i = 0; list != null && i < list.getChildCount(); i++) if (label(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        return null;
    }

    /** Opens the side menu from the bar's Menu, checks its rows, scrolled through, and closes it; the texts shown. */
    private static Set<String> sideMenu(Activity landing) throws InterruptedException {
        View screen = landing.getWindow().getDecorView();
        ComposeHost.click(waitFor(() -> AppStart.find(screen, new NavigationMenuRoute.DrawerMenu().getTitle())));
        SportJobTest.idle(10);
        // Information's title anchors the search; the loop below climbs from it to the first
        // ancestor offering ScrollToIndex, the scrollable list itself.
        SemanticsNode list = waitFor(() -> AppStart.find(screen, NavigationMenuRoute.Information.INSTANCE.getTitle()));
        while (!list.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) list = list.getParent();
        Function1<Integer, Boolean> scrollTo = list.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction();
        Set<String> texts = new LinkedHashSet<>();
        // Each index up to 40 is scrolled to in turn so rows below the fold get laid out and
        // checked; an index past the end throws IllegalArgumentException, which ends the loop
        // early.
        for (int i = 0; i < 40; i++) {
            try {
                scrollTo.invoke(i);
            } catch (IllegalArgumentException pastTheEnd) {
                break;
            }
            // The 100 ms idle lets the scroll settle before the screen is checked; the
            // LinkedHashSet drops texts seen at several scroll positions while keeping first-seen
            // order.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            texts.addAll(check("the side menu", screen));
        }
        // Its bar's close button, the leftmost control above the list with no word (the logo is the other), closes it.
        List<SemanticsNode> icons = new ArrayList<>();
        // Climbs one ancestor at a time and searches its whole subtree except the list, stopping
        // at the first level that yields any wordless control above the list.
        for (SemanticsNode up = list.getParent(); up != null && icons.isEmpty(); up = up.getParent()) iconControls(up, list, icons);
        // Of those found, the one with the smallest left edge is taken as the close button.
        ComposeHost.click(icons.stream().min(Comparator.comparing(node -> node.getBoundsInRoot().getLeft())).get());
        SportJobTest.idle(10);
        assertFalse("the side menu closes", BottomNavState.INSTANCE.isCollapsed());
        return texts;
    }

    private static void iconControls(SemanticsNode node, SemanticsNode list, List<SemanticsNode> out) {
        // The list's own subtree is skipped by node id, and a node with empty bounds is skipped
        // together with its children.
        if (node.getId() == list.getId() || node.getBoundsInRoot().isEmpty()) return;
        // A candidate is clickable, reads no word even through its descendants, and ends at or
        // above the list's top edge.
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && label(node).isBlank()
                && node.getBoundsInRoot().getBottom() <= list.getBoundsInRoot().getTop()) out.add(node);
        for (SemanticsNode child : node.getChildren()) iconControls(child, list, out);
    }

    /** The match details' chat onboarding sheet (shown once), closed if it shows. */
    private static void closeOnboarding(MainActivity main) throws InterruptedException {
        // Idling first gives the sheet time to appear; the dismissal itself only takes effect
        // after the main looper runs.
        SportJobTest.idle(10);
        OnBoardingBottomSheetDialog onboarding = page(main.getSupportFragmentManager().getFragments(), OnBoardingBottomSheetDialog.class);
        if (onboarding != null) onboarding.dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** A signed-in player's screen: checked, and its bar offers no login. */
    private static void signedIn(String where, View screen) {
        // The login button's word comes from the translations in use, so the assertion follows
        // whatever language the app shows.
        assertFalse(where + ": no login offered", check(where, screen).contains(TranslationsPrefService.INSTANCE.getGeneral().getLoginButton()));
    }

    /** The screen's texts (views and Compose), once none reads a bracketed key and every control has a word. */
    private static List<String> check(String where, View screen) {
        // Laying out first gives views real sizes; walk skips anything zero-sized, so an unlaid
        // screen would read as empty.
        ChangePasswordJobTest.layOut(screen);
        List<String> texts = new ArrayList<>();
        List<String> blank = new ArrayList<>();
        walk(screen, texts, blank);
        System.out.println(where + " shows: " + texts + "\nBlank controls: " + blank);
        // (?s) lets the dot cross line breaks, so a key inside multi-line text is found; for
        // example "Bet [stake_label]" fails, while "[a-b]" passes because the hyphen isn't a word
        // character.
        assertTrue(where + ": no key in brackets: " + texts, texts.stream().noneMatch(t -> t.matches("(?s).*\\[\\w+\\].*")));
        // Comparing with an empty list makes a failure print every blank control found.
        assertEquals(where + ": every control has its word", List.of(), blank);
        return texts;
    }

    private static void walk(View view, List<String> texts, List<String> blank) {
        // A hidden or zero-sized view is skipped together with all its children.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        // A Compose host view is also walked through its unmerged semantics tree, so each node's
        // own texts and actions are seen separately; its child views are still walked below.
        if (view instanceof ViewRootForTest) walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts, blank);
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
            // A hint is collected as well, so a bracketed key in an empty field's hint is caught
            // too.
            if (((TextView) view).getHint() != null) texts.add(((TextView) view).getHint().toString());
        }
        // A control that shows a text view reads a word there (or describes itself); an icon's control, or a bare check box, shows none.
        boolean bareCheck = view instanceof CompoundButton && ((CompoundButton) view).getText().length() == 0;
        // Edit fields and check boxes without text may be wordless; any other clickable view with
        // a visible TextView somewhere inside must read something, counting text and content
        // descriptions.
        if (view.isClickable() && !(view instanceof EditText) && !bareCheck && showsText(view) && label(view).isBlank()) {
            // Recorded as the class name plus the resource entry name, or an empty name when the
            // view has no id.
            blank.add(view.getClass().getSimpleName() + " " + (view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId())));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) walk(((ViewGroup) view).getChildAt(i), texts, blank);
    }

    private static boolean showsText(View view) {
        // Only width is tested here, not height, so a shown view of zero height still counts.
        if (!view.isShown() || view.getWidth() == 0) return false;
        if (view instanceof TextView) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsText(((ViewGroup) view).getChildAt(i))) return true;
        }
        return false;
    }

    /**
     * Concatenates, depth first, each view's content description and its text, so a card whose
     * words sit in nested text views still has a label.
     */
    private static String label(View view) {
        StringBuilder label = new StringBuilder();
        if (view.getContentDescription() != null) label.append(view.getContentDescription());
        if (view instanceof TextView) label.append(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) label.append(label(((ViewGroup) view).getChildAt(i)));
        return label.toString();
    }

    private static void walk(SemanticsNode node, List<String> texts, List<String> blank) {
        // A node with empty bounds isn't on screen; it and its children are skipped.
        if (node.getBoundsInRoot().isEmpty()) return;
        List<String> shown = words(node);
        texts.addAll(shown);
        // A node is flagged if it is clickable, has text somewhere in its subtree and reads blank
        // overall, or if any of its own texts is the empty string.
        boolean wordless = node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick()) && showsText(node) && label(node).isBlank();
        if (wordless || shown.contains("")) blank.add(node.getConfig() + " at " + node.getBoundsInRoot());
        for (SemanticsNode child : node.getChildren()) walk(child, texts, blank);
    }

    private static boolean showsText(SemanticsNode node) {
        // Having a Text property counts even when the text is empty; the blank check then relies
        // on label.
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return true;
        for (SemanticsNode child : node.getChildren()) if (showsText(child)) return true;
        return false;
    }

    private static String label(SemanticsNode node) {
        // Own texts come first, then content descriptions, then the children's labels, so a
        // clickable row whose text sits in a child node still reads a word.
        StringBuilder label = new StringBuilder(String.join("", words(node)));
        List<String> described = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        if (described != null) described.forEach(label::append);
        for (SemanticsNode child : node.getChildren()) label.append(label(child));
        return label.toString();
    }

    private static List<String> words(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        // Each AnnotatedString is reduced to its plain text; a node without the Text property
        // gives an empty list.
        List<AnnotatedString> shown = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (shown != null) shown.forEach(t -> out.add(t.getText()));
        return out;
    }
}
