package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BetPreviewBottomSheetBinding;
import app.databinding.JalveDorSingleFragmentBinding;
import app.databinding.JalveDorSingleFreebetBinding;
import app.databinding.MarketSingleDetailBinding;
import app.hilt.fragment2.BetPreviewSheet;
import app.jalvedor.JalveDorSingleFragment;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.StandInCalls;
import app.tournament.list.TournamentAdapter;
import app.tournament.list.TournamentListItem;

import com.fasterxml.jackson.databind.JsonNode;
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.dravenor.ui.BetsFragment;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.base.view.witgets.newest.MarketDetailView;
import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;
import com.selvetia.data.response.balance.SportBalance;

import java.net.http.HttpResponse;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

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
 * The bet slip, as a signed-in player uses it: a tap on a live match's odds in its details puts the
 * selection on the slip, which opens and follows the odds as the match moves them; a stake above the balance
 * is refused, and one above her single-bet limit (15, set at the stand-in with her password) too; closed and reopened
 * after the odds moved, the slip shows the list's odds, and a single bet of 9.5 on it, its possible win read in cents,
 * is placed with them with the stand-in (accepting the moved odds with its stake field focused), which takes the stake
 * from the balance that the app then shows; the bet-placed sheet shows the pick, and its My bets opens my bets.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class BetSlipJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The live match 50001 ends after 70 ticks of the stand-in's clock: a slow clock keeps it live
        // however long a slow machine takes to reach it, and still moves its odds on while the slip shows them.
        System.setProperty("app.stand-in.tick-ms", "3000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aPlayerPlacesASingleBetFromTheSlip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        main.selectTabDelayed(true, 0);
        waitFor(() -> matchRow(main.getWindow().getDecorView(), 50001)).performClick();

        // The match result's home win in the match's details: its tap puts it on the slip, which opens (by
        // itself, or by the slip's button where that already shows).
        View homeWin = waitFor(() -> stakeCard(main.getWindow().getDecorView(), "W1"));
        homeWin.performClick();
        // The slip's button counts the selection on it, in words on the button.
        JalveDorFloatingActionButton fab = waitFor(() -> BookingJobTest.view(main.getWindow().getDecorView(), JalveDorFloatingActionButton.class));
        TextView count = fab.findViewById(R.id.label_view);
        waitFor(() -> count.getText().toString().startsWith("1 ") ? count : null);
        SportJobTest.assertOnScreen("the slip button's count " + count.getText(), count);
        JalveDorBottomSheetFragment sheet = BookingJobTest.openSlip(main);
        JalveDorSingleFragment single = waitFor(() -> page(sheet.getChildFragmentManager().getFragments(),
                JalveDorSingleFragment.class));
        JalveDorSingleFragmentBinding slip = DataBindingUtil.getBinding(single.requireView());
        JalvedorMainViewModel model = new ViewModelProvider(sheet).get(JalvedorMainViewModel.class);

        // Its row lays out the selection's teams and odds, each on screen.
        JalveDorSingleFreebetBinding row = waitFor(() -> slip.recyclerView.getChildCount() == 0 ? null
                : DataBindingUtil.<JalveDorSingleFreebetBinding>getBinding(slip.recyclerView.getChildAt(0)));
        assertFalse(row.teamNameText.getText().toString().isEmpty() || row.jalveDorItemFactor.getText().toString().isEmpty());
        SportJobTest.assertOnScreen("the slip's teams " + row.teamNameText.getText(), row.teamNameText);
        SportJobTest.assertOnScreen("the slip's odds " + row.jalveDorItemFactor.getText(), row.jalveDorItemFactor);
        // The row's stake field, its hint in her account's currency, scrolled to as a user does, and the place button
        // show too; the footer's stake field and quick stakes, for all selections at once, show only with several.
        assertEquals("0 EUR", String.valueOf(row.amountInput.getHint()));
        onScreen("the stake field", row.amountInput);
        assertFalse("the footer's quick stakes show beside the row's", slip.header.textOne.isShown());
        SportJobTest.assertOnScreen("the place button", slip.confirmButton);

        // A stake above the balance (250) is refused with the stand-in's message, and the selection stays on the slip.
        row.amountInput.setText("300");
        assertTrue("the row's possible win shows as the stake is typed", row.jalveDorItemPossWin.isShown());
        waitFor(() -> slip.confirmButton.isEnabled() ? slip : null).confirmButton.performClick();
        ErrorInfo refused = waitFor(() -> model.getDialogStateFlow().getValue());
        assertTrue(String.valueOf(refused.getKey()), String.valueOf(refused.getKey()).contains("Insufficient balance"));
        assertEquals(1, model.getJalveDorManager().getJalveDorItems().size());

        // With her single-bet limit of 15, a stake of 20 (within her balance) is refused with the stand-in's message.
        String token = StandInCalls.accessToken(server, "UniqueId=limit-1");
        HttpResponse<String> set = StandInCalls.call(server, "/platform/PlayerService/GarriRio/singleBet", token,
                "{\"amount\":15,\"password\":\"Secret123\"}");
        assertEquals(set.body(), 200, set.statusCode());
        row.amountInput.setText("20");
        waitFor(() -> slip.confirmButton.isEnabled() ? slip : null).confirmButton.performClick();
        waitFor(() -> {
            ErrorInfo shown = model.getDialogStateFlow().getValue();
            return shown != null && String.valueOf(shown.getKey()).contains("single-bet limit") ? shown : null;
        });

        // The slip follows its live selection: when the stream moves the home win's odds on, its row shows the odds
        // that the match's details show, which the bet below goes out with.
        // The three are read together, as the stream may move the odds on again between two reads.
        double taken = model.getJalveDorManager().getJalveDorItems().get(0).getFactor();
        MarketSingleDetailBinding listed = DataBindingUtil.getBinding(waitFor(() -> stakeCard(main.getWindow().getDecorView(), "W1")));
        waitFor(() -> {
            double now = model.getJalveDorManager().getJalveDorItems().get(0).getFactor();
            JalveDorSingleFreebetBinding shown = slip.recyclerView.getChildCount() == 0 ? null
                    : DataBindingUtil.getBinding(slip.recyclerView.getChildAt(0));
            return now != taken && Math.abs(listed.getStake().getFactor() - now) < 0.001 && shown != null
                    && shown.jalveDorItemFactor.getText().toString().equals(BalanceFormatter.formatBalance(now)) ? shown : null;
        });

        // Closed by its close icon, the slip no longer follows the match; reopened once the list's odds have moved on,
        // it shows the odds that the match's details list, and the bet below goes out with them.
        double closedAt = model.getJalveDorManager().getJalveDorItems().get(0).getFactor();
        page(sheet.getChildFragmentManager().getFragments(), JalveDorFragment2.class).requireView().findViewById(R.id.close).performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().contains(sheet) ? null : sheet);
        waitFor(() -> Double.isNaN(listed(main)) || listed(main) == closedAt ? null : sheet);
        JalveDorBottomSheetFragment reopened = BookingJobTest.openSlip(main);
        JalveDorSingleFragmentBinding again = DataBindingUtil.getBinding(waitFor(() -> page(reopened.getChildFragmentManager().getFragments(),
                JalveDorSingleFragment.class)).requireView());
        JalvedorMainViewModel reopenedModel = new ViewModelProvider(reopened).get(JalvedorMainViewModel.class);
        // It shows them at once (within 40 rounds, under 2 s of sleep), not at the stream's next change of odds, a tick (3 s) after the one that moved them.
        boolean same = false;
        for (int i = 0; !same && i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            JalveDorSingleFreebetBinding shown = again.recyclerView.getChildCount() == 0 ? null
                    : DataBindingUtil.getBinding(again.recyclerView.getChildAt(0));
            same = shown != null && shown.jalveDorItemFactor.getText().toString().equals(BalanceFormatter.formatBalance(listed(main)));
        }
        assertTrue("the reopened slip shows the list's odds " + listed(main), same);

        // A stake with cents, 9.5, is typed: the slip's totals read it and a possible win with its cents, the stake
        // times the odds, not rounded to whole euros.
        JalveDorSingleFreebetBinding stake = DataBindingUtil.getBinding(again.recyclerView.getChildAt(0));
        stake.amountInput.setText("9.5");
        double odds = reopenedModel.getJalveDorManager().getJalveDorItems().get(0).getFactor();
        assertEquals("9.5", stake.amountInput.getText().toString());
        assertEquals(9.5, reopenedModel.getJalveDorManager().getJalveDorItems().get(0).getAmount(), 0.001);
        String win = again.header.textFive.getText().toString();
        assertTrue(win, win.matches("\\d+\\.\\d\\d EUR"));
        assertEquals(win, 9.5 * odds, Double.parseDouble(win.substring(0, win.indexOf(' '))), 0.006);
        // The row's own possible win reads it too.
        String rowWin = stake.jalveDorItemPossWin.getText().toString();
        assertTrue(rowWin, stake.jalveDorItemPossWin.isShown() && rowWin.startsWith(win.substring(0, win.indexOf(' '))));
        // The odds having moved, its button accepts the changes and places the bet with the stake field still focused.
        stake.amountInput.requestFocus();
        waitFor(() -> again.confirmButton.getText().toString().equals("Accept changes and place bet") ? again : null);
        assertTrue("the stake field is focused", stake.amountInput.hasFocus());
        waitFor(() -> again.confirmButton.isEnabled() ? again : null);
        odds = reopenedModel.getJalveDorManager().getJalveDorItems().get(0).getFactor();
        assertEquals("the slip's odds are the list's", listed(main), odds, 0.001);
        String pick = reopenedModel.getJalveDorManager().getJalveDorItems().get(0).getHomeTeamName();
        again.confirmButton.performClick();
        // It is placed at 9.5: the slip empties, and the sportsbook balance that the app reloads is 9.5 lower.
        SportBalance balance = waitFor(() -> {
            SportBalance shown = reopenedModel.getSportBalance().getValue();
            return shown == null || shown.getBalance() != 240.5 ? null : shown;
        });
        assertEquals(240.5, balance.getBalance(), 0.001);
        assertTrue(reopenedModel.getJalveDorManager().getJalveDorItems().isEmpty());
        // The stand-in's bet holds the stake of 9.5, the odds she took on the home win, and a possible win of the stake times them.
        JsonNode bet = MyBetsJobTest.sportsbook(server, "AccountMobileService/GetOrders", "").get("Value").get(0);
        assertEquals(9.5, bet.get("BA").asDouble(), 0.001);
        assertEquals(odds, bet.get("BF").asDouble(), 0.001);
        assertEquals(Math.round(9.5 * odds * 100) / 100.0, bet.get("CW").asDouble(), 0.001);

        // The bet-placed sheet says so and shows the placed pick; its My bets closes it and the slip and opens my bets.
        BetPreviewSheet placed = waitFor(() -> page(main.getSupportFragmentManager().getFragments(), BetPreviewSheet.class));
        BetPreviewBottomSheetBinding preview = DataBindingUtil.getBinding(placed.requireView());
        assertEquals("Bet placed", preview.messageText.getText().toString());
        SportJobTest.assertOnScreen("the bet-placed text", preview.messageText);
        SportJobTest.assertOnScreen("the placed pick " + pick, waitFor(() -> text(preview.recyclerView, pick)));
        preview.firstCard.performClick();
        SportJobTest.assertOnScreen("my bets", waitFor(() -> page(main.getSupportFragmentManager().getFragments(), BetsFragment.class)).requireView());
        assertFalse(placed.isAdded() || reopened.isAdded());
    }

    /** Scrolls the view into the window, as a user does, and checks it lies there with a size. */
    static void onScreen(String what, View view) throws InterruptedException {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        SportJobTest.assertOnScreen(what, view);
    }

    /** The value once the supplier gives one, the main looper running meanwhile (up to 300 rounds of 100 ms). */
    static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        T found = value.get();
        for (int i = 0; found == null && i < 300; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            found = value.get();
        }
        assertNotNull(found);
        return found;
    }

    /** The text view under the view that reads the text, or null. */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The home win's odds that the match's details list. */
    private static double listed(MainActivity main) {
        View card = stakeCard(main.getWindow().getDecorView(), "W1");
        MarketSingleDetailBinding binding = card == null ? null : DataBindingUtil.getBinding(card);
        return binding == null ? Double.NaN : binding.getStake().getFactor();
    }

    /** The card of the stake with the name among the match details' markets, or null. */
    public static View stakeCard(View view, String name) {
        if (view instanceof MarketDetailView && ((ViewGroup) view).getChildCount() > 0) {
            View card = ((ViewGroup) view).getChildAt(0);
            MarketSingleDetailBinding binding = DataBindingUtil.getBinding(card);
            if (binding != null && binding.getStake() != null && name.equals(binding.getStake().getName())) return card;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = stakeCard(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** The first resumed fragment of the type among the fragments and their children, or null. */
    static <F extends Fragment> F page(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.isResumed()) return type.cast(fragment);
            F found = page(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The row of the live list that shows the match, or null. */
    static View matchRow(View view, int matchId) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (!(holder.getBindingAdapter() instanceof TournamentAdapter) || holder.getBindingAdapterPosition() < 0) continue;
                Object item = ((TournamentAdapter) holder.getBindingAdapter()).getCurrentList().get(holder.getBindingAdapterPosition());
                if (item instanceof TournamentListItem.MatchItem
                        && ((TournamentListItem.MatchItem) item).getMatch().getId() == matchId) {
                    return holder.itemView;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View row = matchRow(((ViewGroup) view).getChildAt(i), matchId);
            if (row != null) return row;
        }
        return null;
    }
}
