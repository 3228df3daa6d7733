package com.selvetia.app;

import static com.selvetia.app.BetSlipJobTest.page;
import static com.selvetia.app.BetSlipJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem;
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;
import com.selvetia.casino.domain.enums.NavigateAction;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obnetro.JalveDorBottomSheetFragment;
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
 * A booked coupon loaded back by its number: a multiple of a live match's home win and over 2.5 goals is booked with
 * the stand-in, and the sport menu's booked bets sheet, given its number, puts both selections on the player's slip; a
 * number under which nothing is booked is refused there and by a shared slip's link (with the stand-in's message), and
 * the slip stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class BookingJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The live match 50001 ends after 70 ticks of the stand-in's clock: a slow clock keeps it live
        // however long a slow machine takes to reach it.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aBookedCouponIsLoadedByItsNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        String number = book("{\"stakesItem\":[{\"stakeId\":5000101,\"eventId\":50001},"
                + "{\"stakeId\":5000104,\"eventId\":50001}],\"isContainLive\":true,\"betType\":3}");

        // The sportsbook's live list, as the player has seen it.
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        main.selectTabDelayed(true, 0);
        waitFor(() -> BetSlipJobTest.matchRow(main.getWindow().getDecorView(), 50001));

        // The menu's booked bets load the number's selections onto the slip and close; the slip's button opens it.
        DialogFragment loaded = load(main, number);
        waitFor(() -> loaded.isAdded() ? null : true);
        JalveDorBottomSheetFragment sheet = openSlip(main);
        JalvedorMainViewModel model = new ViewModelProvider(sheet).get(JalvedorMainViewModel.class);
        assertEquals(List.of(5000101L, 5000104L), stakes(model));

        // Nothing is booked under 999: the sheet shows the stand-in's refusal under its field and stays, and so does the slip.
        DialogFragment refused = load(main, "999");
        CashbackJobTest.shown("No bet is booked under this number.");
        assertTrue(refused.isAdded());
        MainActivity linked = openSharedSlip(landing, "999");
        waitFor(() -> FavoritesJobTest.shows(linked.getWindow().getDecorView(), "No coupon is booked under 999.") ? true : null);
        assertEquals(List.of(5000101L, 5000104L), stakes(model));
    }

    /** Opens the sport menu's booked bets, types the number into its sheet (a window of its own) and taps Load; the sheet. */
    private static DialogFragment load(MainActivity main, String number) throws InterruptedException {
        main.navigate(new NavigationMenuRoute.BookABet());
        SemanticsNode field = waitFor(() -> {
            ComposeHost.settle();
            return ResultsJobTest.onScreen(root -> {
                List<SemanticsNode> fields = new ArrayList<>();
                LoginJobTest.collectTextFields(root, fields);
                return fields.isEmpty() ? null : fields.get(0);
            });
        });
        DialogFragment sheet = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ObroVikBottomSheetDialog");
        LoginJobTest.type(field, number);
        ComposeHost.settle();
        ComposeHost.click(ResultsJobTest.onScreen(root -> AppStart.find(root, "Load")));
        return sheet;
    }

    /** The stake ids on the slip. */
    private static List<Long> stakes(JalvedorMainViewModel model) {
        List<Long> stakes = new ArrayList<>();
        for (JalveDorItem item : model.getJalveDorManager().getJalveDorItems()) stakes.add(item.getStakeId());
        return stakes;
    }

    /** The link's action on the landing: the sportsbook opens with the booking number for its slip. */
    private static MainActivity openSharedSlip(NavigationActivity landing, String number) {
        while (shadowOf(landing.getApplication()).getNextStartedActivity() != null) { }
        landing.navigate(new NavigateAction.OpenJalveDorObroVik(number), null);
        Intent next = shadowOf(landing.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * Books the slip's stakes with the stand-in, as the app's booking posts them; the booking number. No built screen
     * books a slip: the bet share's view model that would is left out.
     */
    private static String book(String slip) throws Exception {
        String answer = StandInCalls.call(server, "/BettingService/BookStakesNew", null, slip).body();
        Matcher number = Pattern.compile("\"BookNumber\":(\\d+)").matcher(answer);
        assertTrue(answer, number.find());
        return number.group(1);
    }

    /** The slip, opened by its button unless it is open. */
    public static JalveDorBottomSheetFragment openSlip(MainActivity main) throws InterruptedException {
        return waitFor(() -> {
            if (main.getSupportFragmentManager().getFragments().stream().noneMatch(JalveDorBottomSheetFragment.class::isInstance)) {
                View fab = view(main.getWindow().getDecorView(), JalveDorFloatingActionButton.class);
                if (fab != null) fab.performClick();
            }
            return page(main.getSupportFragmentManager().getFragments(), JalveDorBottomSheetFragment.class);
        });
    }

    /** The first shown view of the type in the tree, or null. */
    static <V extends View> V view(View view, Class<V> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            V found = view(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
