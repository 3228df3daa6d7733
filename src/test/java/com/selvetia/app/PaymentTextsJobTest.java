/*
 * Signs in and visits a fixed set of screens: the casino lobby, a game's details dialog, ten
 * profile routes and two navigation routes. For each screen it collects the visible texts and the
 * controls that have no words. A page whose texts contain a bracketed key, or that has a wordless
 * control, is entered in an ordered map under its name. The single assertion at the end compares
 * that map with an empty one, so a failure lists every faulty page at once. check pumps the
 * looper, lays the page out and gathers texts through walk; open turns the latest recorded intent
 * into a created activity. Only the GarriRio route's rows are clicked into, each checked and then
 * backed out of.
 */
package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The signed-in player's payments, responsible gaming (with each page of its menu), verify, bonuses,
 * promo code, promotions and campaigns pages and the casino lobby show no key in brackets and no control without its word.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PaymentTextsJobTest {

    /**
     * Created once per class by startServer and released in stopServer.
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
    public void thePaymentGamingBonusAndCasinoPagesShowEveryTextAndEveryControlsWord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // LinkedHashMap keeps insertion order, so the failure message lists pages in the order
        // they were visited.
        Map<String, List<String>> faults = new LinkedHashMap<>();
        Activity casino = CasinoJobTest.openCasino(landing);
        check("casino lobby", casino, faults);
        // A game's details sheet, from the lobby's All games.
        CasinoJobTest.click(CasinoJobTest.text(casino.getWindow().getDecorView(), "All games"));
        CasinoJobTest.idle(30, casino);
        CasinoJobTest.click(CasinoJobTest.text(casino.getWindow().getDecorView(), "Golden Harbour"));
        CasinoJobTest.idle(10, casino);
        // The details sheet is a dialog, so its own window's decor view is checked, not the casino
        // activity's.
        check("game details", ShadowDialog.getLatestDialog().getWindow().getDecorView(), faults);

        for (ProfileMenuRoute route : List.of(ProfileMenuRoute.DepositHistory.INSTANCE, ProfileMenuRoute.WithdrawalHistory.INSTANCE,
                ProfileMenuRoute.Documents.INSTANCE, ProfileMenuRoute.VerifyEmail.INSTANCE, ProfileMenuRoute.VerifyMobile.INSTANCE,
                ProfileMenuRoute.CasinoBonuses.INSTANCE, ProfileMenuRoute.SportBonuses.INSTANCE, ProfileMenuRoute.PromoCodes.INSTANCE,
                ProfileMenuRoute.Campaign.INSTANCE, ProfileMenuRoute.GarriRio.INSTANCE)) {
            // Cleared so that the intent open reads belongs to this route, not to sign-in or an
            // earlier page.
            shadowOf(app).clearNextStartedActivities();
            ProfileActivity.Companion.startWithRoute(landing, route.getRoute());
            Activity page = open(app);
            // Every route's texts are returned, but only the GarriRio route uses them, as the rows
            // to click.
            List<String> rows = check(route.getRoute(), page, faults);
            if (route != ProfileMenuRoute.GarriRio.INSTANCE) continue;
            // Each page that the responsible gaming menu's rows open, and back to the menu.
            for (String row : rows) {
                // text finds the node showing the row, and the loop below climbs to the nearest
                // ancestor that has a click action, since the action may sit above the text.
                SemanticsNode entry = CasinoJobTest.text(page.getWindow().getDecorView(), row);
                while (entry != null && !entry.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) entry = entry.getParent();
                // Rows with no clickable ancestor, and blank rows, are skipped.
                if (entry == null || row.isBlank()) continue;
                shadowOf(app).clearNextStartedActivities();
                CasinoJobTest.click(entry);
                idle(5);
                // If the click recorded a new activity, that activity is opened and checked under
                // the row's name. Otherwise the row changed the page in place, and the same page
                // is checked under "route > row".
                if (shadowOf(app).peekNextStartedActivity() != null) check(row, open(app), faults);
                else check(route.getRoute() + " > " + row, page, faults);
                ((ComponentActivity) page).getOnBackPressedDispatcher().onBackPressed();
                idle(5);
                // If going back finished the page instead of returning to its menu, the remaining
                // rows can't be reached, so the loop ends.
                if (page.isFinishing()) break;
            }
        }
        // These two routes are reached through the landing's navigate, not through
        // ProfileActivity.
        for (NavigationMenuRoute route : List.of(new NavigationMenuRoute.Deposit(), new NavigationMenuRoute.Promotions())) {
            shadowOf(app).clearNextStartedActivities();
            ((NavigationActivity) landing).navigate(route);
            // Keyed by the route's title, unlike the profile pages, which are keyed by their route
            // strings.
            check(route.getTitle(), open(app), faults);
        }
        // A non-empty map fails here, and the message shows every page and its faults together.
        assertEquals("the pages' bracketed keys and wordless controls", Map.of(), faults);
    }

    /** The activity that the app started last, created. */
    @SuppressWarnings("unchecked")
    private static Activity open(Application app) throws Exception {
        // The lambda returns null until an intent has been recorded, so waitFor keeps polling.
        Intent next = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        // The class is loaded by name from the intent, so any activity type can be built. The
        // unchecked cast is why the method carries its suppression.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Lets the page load, then notes its bracketed keys and wordless controls under its name; returns its texts. */
    private static List<String> check(String name, Activity page, Map<String, List<String>> faults) throws Exception {
        // Delegates to the View overload, which is also used directly for the dialog's window.
        return check(name, page.getWindow().getDecorView(), faults);
    }

    private static List<String> check(String name, View page, Map<String, List<String>> faults) throws Exception {
        // 30 rounds, which is 3 s of looper time and about 1.5 s of real time, before the texts
        // are read.
        idle(30);
        ChangePasswordJobTest.layOut(page);
        List<String> texts = new ArrayList<>();
        List<String> blank = new ArrayList<>();
        walk(page, texts, blank);
        // Prints every page's texts and blank controls, so a run's output shows what was seen even
        // when nothing is faulty.
        System.out.println(name + " shows: " + texts + "\nBlank controls: " + blank);
        List<String> found = new ArrayList<>(blank);
        // (?s) lets the dot match newlines, so multi-line texts are checked too. \[\w+\] needs one
        // or more word characters, so "[abc_1]" matches but "[]" and "[two words]" do not.
        texts.stream().filter(t -> t.matches("(?s).*\\[\\w+\\].*")).forEach(found::add);
        // Only pages with at least one fault get an entry, so a clean run leaves the map empty.
        if (!found.isEmpty()) faults.put(name, found);
        return texts;
    }

    /** Lets the clock run the given rounds of 100 ms (a page with shared bounds can't be drawn in software). */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            // Each round adds 100 ms of looper time plus a 50 ms real sleep, so background work
            // can finish between rounds.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static void walk(View view, List<String> texts, List<String> blank) {
        // Each Compose root's semantics tree goes to AccountTextsJobTest.walk, which fills texts
        // and blank. The loop below still descends into child views, so nested Compose hosts are
        // each visited.
        if (view instanceof ViewRootForTest) AccountTextsJobTest.walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts, blank);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) walk(((ViewGroup) view).getChildAt(i), texts, blank);
    }
}
