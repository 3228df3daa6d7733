package com.selvetia.app;

import static com.selvetia.app.BetSlipJobTest.matchRow;
import static com.selvetia.app.BetSlipJobTest.page;
import static com.selvetia.app.BetSlipJobTest.stakeCard;
import static com.selvetia.app.BetSlipJobTest.waitFor;
import static com.selvetia.app.BookingJobTest.openSlip;
import static com.selvetia.app.BookingJobTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.ItemCardBaseBinding;
import app.databinding.JalveDorBinding3;
import app.databinding.JalveDorMultiBinding;
import app.databinding.SystemCalculatorFragmentBinding;
import app.databinding.SystemJalveDorBinding;
import app.jalvedor.JalveDorMultiFragment;
import app.jalvedor.SystemJalveDorFragment;
import app.util4.NumberFormatKt;
import app.websocket.WebSocketClient;
import app.onboarding.OnBoardingBottomSheetDialog;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem;
import com.selvetia.app.application.jalvedor.systemcalculator.SystemCalculatorFragment;
import com.selvetia.app.application.betslipnew.viewmodels.JalveDorMultiViewModel;
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;
import com.selvetia.app.utils.ErrorInfo;
import com.selvetia.app.utils.OddsFormatter;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.response.balance.SportBalance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import obnetro.JalveDorBottomSheetFragment;
import okio.ByteString;
import obnetro.JalveDorFragment2;
import operator.OperatorServer;
import session.AppSessionHolder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.msgpack.jackson.dataformat.MessagePackFactory;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * A multiple bet, as a signed-in player makes it: a live match's home win and over 2.5 goals, tapped
 * in its details, go on the slip; on its Multi tab the slip's total odds are the product of the two,
 * a stake above the balance is refused, and a stake of 10 is placed with the stand-in, which takes it from the balance.
 * Then the home win and both totals on the slip's System tab: a stake of 30 over its 2/3 system gives the possible win of
 * its three pairs, stays while the live odds move, and its calculator, given the same stake, computes the win on the odds it took from the slip;
 * placed, the system bet takes the whole stake from the balance, and the stand-in keeps it as a 2/3 system with the possible win the slip showed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class MultipleBetJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A slow clock keeps the live match 50001 live however long a slow machine takes to reach it.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aPlayerPlacesAMultipleBet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        main.selectTabDelayed(true, 0);

        // Arsenal's win goes on the slip (which may open; it is closed), then over 2.5 goals, and the slip's button opens it.
        waitFor(() -> matchRow(main.getWindow().getDecorView(), 50001)).performClick();
        View homeWin = waitFor(() -> stakeCard(main.getWindow().getDecorView(), "W1"));
        closeOnboarding(main);
        homeWin.performClick();
        waitFor(() -> view(main.getWindow().getDecorView(), JalveDorFloatingActionButton.class) != null
                || page(main.getSupportFragmentManager().getFragments(), JalveDorBottomSheetFragment.class) != null ? true : null);
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof JalveDorBottomSheetFragment) ((JalveDorBottomSheetFragment) shown).dismiss();
        }
        waitFor(() -> stakeCard(main.getWindow().getDecorView(), "Over")).performClick();
        JalveDorBottomSheetFragment opened = openSlip(main);
        assertEquals(2, new ViewModelProvider(opened).get(JalvedorMainViewModel.class).getJalveDorManager().getJalveDorItems().size());

        selectMulti(opened);
        // The match details' first visit shows the chat onboarding over the slip: it is closed, and the slip reopened on its Multi tab.
        closeOnboarding(main);
        if (page(main.getSupportFragmentManager().getFragments(), JalveDorMultiFragment.class) == null) selectMulti(openSlip(main));
        // A goal that the odds socket streams for the match, and the odds' moves, leave each pick its own market, pick and
        // odds, the slip open and then closed and reopened.
        String picked = picks(main);
        List<Double> shownOdds = items(main).stream().map(JalveDorItem::getFactor).collect(Collectors.toList());
        WebSocketClient.getInstance().onMessage(null, ByteString.of(new ObjectMapper(new MessagePackFactory()).writeValueAsBytes(
                Map.of("MID", 0, "RR", 1, "RT", 1013, "DATA", Map.of("ID", 50001, "MT", 1, "HS", "9", "AS", "0", "BS", true)))));
        waitFor(() -> items(main).stream().allMatch(item -> "9".equals(item.getHomeTeamScore())) ? true : null);
        assertEquals(picked, picks(main));
        waitFor(() -> items(main).stream().map(JalveDorItem::getFactor).collect(Collectors.toList()).equals(shownOdds) ? null : true);
        dismissSlips(main);
        selectMulti(openSlip(main));
        assertEquals(picked, picks(main));
        JalveDorMultiFragment multi = waitFor(() -> page(main.getSupportFragmentManager().getFragments(), JalveDorMultiFragment.class));
        // The slip shown now (a reopened slip is a new sheet with a view model of its own) gets the bets' results.
        JalveDorBottomSheetFragment sheet = page(main.getSupportFragmentManager().getFragments(), JalveDorBottomSheetFragment.class);
        JalvedorMainViewModel model = new ViewModelProvider(sheet).get(JalvedorMainViewModel.class);
        JalveDorMultiBinding form = DataBindingUtil.getBinding(multi.requireView());

        // The total is the product of the selections' odds, following them as the live odds move.
        waitFor(() -> {
            double product = 1;
            for (JalveDorItem item : model.getJalveDorManager().getJalveDorItems()) product *= item.getFactor();
            return OddsFormatter.format(product).equals(form.footerBinding.labelThree.getText().toString()) ? product : null;
        });
        // Its first row lays out the selection's teams and odds, each on screen.
        ItemCardBaseBinding row = waitFor(() -> form.selectionList.getChildCount() == 0 ? null
                : DataBindingUtil.<ItemCardBaseBinding>getBinding(form.selectionList.getChildAt(0)));
        assertFalse(row.subtitleText.getText().toString().isEmpty() || row.secondaryText.getText().toString().isEmpty());
        SportJobTest.assertOnScreen("the row's teams " + row.subtitleText.getText(), row.subtitleText);
        SportJobTest.assertOnScreen("the row's odds " + row.secondaryText.getText(), row.secondaryText);
        // The stake field below the rows, scrolled to as a user does, and the place button show too.
        BetSlipJobTest.onScreen("the stake field", form.footerBinding.stakeInput);
        SportJobTest.assertOnScreen("the place button", form.placeBetButton);

        // A stake above the balance (250) is refused with the stand-in's message, and both selections stay on the slip.
        JalveDorMultiViewModel stake = new ViewModelProvider(multi).get(JalveDorMultiViewModel.class);
        form.footerBinding.stakeInput.setText("300");
        waitFor(() -> form.placeBetButton.isEnabled() && stake.getCurrentFactor() == 300 ? form : null).placeBetButton.performClick();
        ErrorInfo refused = waitFor(() -> model.getDialogStateFlow().getValue());
        assertTrue(String.valueOf(refused.getKey()), String.valueOf(refused.getKey()).contains("Insufficient balance"));
        assertEquals(2, model.getJalveDorManager().getJalveDorItems().size());

        // 10, typed key by key, stays in the field and is the stake sent.
        form.footerBinding.stakeInput.setText("1");
        ShadowLooper.idleMainLooper();
        form.footerBinding.stakeInput.append("0");
        waitFor(() -> form.placeBetButton.isEnabled() && stake.getCurrentFactor() == 10 ? form : null);
        assertEquals("10", form.footerBinding.stakeInput.getText().toString());
        // The odds she takes are the slip's as she places it (the live odds may have moved since).
        double odds = 1;
        List<Long> stakes = new ArrayList<>();
        for (JalveDorItem item : model.getJalveDorManager().getJalveDorItems()) {
            odds *= item.getFactor();
            stakes.add(item.getStakeId());
        }
        form.placeBetButton.performClick();
        SportBalance balance = waitFor(() -> {
            SportBalance shown = model.getSportBalance().getValue();
            return shown == null || shown.getBalance() != 240 ? null : shown;
        });
        assertEquals(240, balance.getBalance(), 0.001);
        assertTrue(model.getJalveDorManager().getJalveDorItems().isEmpty());
        // The slip's list follows the emptied slip: no row of the placed bet stays.
        waitFor(() -> form.selectionList.getChildCount() == 0 ? form : null);
        assertEquals(2, server.served().stream().filter(p -> p.endsWith("/BettingService/MakeBet")).count());
        // The stand-in's bet holds her stake at the odds she took, and a possible win of the stake times them.
        JsonNode bet = MyBetsJobTest.sportsbook(server, "AccountMobileService/GetOrders", "").get("Value").get(0);
        assertEquals(10, bet.get("BA").asDouble(), 0.001);
        assertEquals(odds, bet.get("BF").asDouble(), 0.01);
        assertEquals(10 * bet.get("BF").asDouble(), bet.get("CW").asDouble(), 0.01);
        // It goes out with both picks.
        JsonNode sent = MyBetsJobTest.sportsbook(server, "BettingService/GetCouponForUpdate", "{\"orderNumber\":\"" + bet.get("ON").asLong() + "\"}")
                .get("ResponseObject").get("StakesList");
        assertEquals(stakes, List.of(sent.get(0).get("StakeId").asLong(), sent.get(1).get("StakeId").asLong()));

        // A system bet: the home win and both totals go on the slip, and on its System tab a stake of 30
        // over the first variant, 2 of 3, gives a possible win of 10 on each pair times the pair's odds.
        for (String name : new String[] {"W1", "Over", "Under"}) {
            dismissSlips(main);
            waitFor(() -> stakeCard(main.getWindow().getDecorView(), name)).performClick();
            for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        dismissSlips(main);
        JalveDorBottomSheetFragment slip = openSlip(main);
        JalveDorFragment2 tabs = waitFor(() -> page(slip.getChildFragmentManager().getFragments(), JalveDorFragment2.class));
        DataBindingUtil.<JalveDorBinding3>getBinding(tabs.requireView()).tabLayout.getTabAt(2).select();
        SystemJalveDorFragment system = waitFor(() -> page(slip.getChildFragmentManager().getFragments(), SystemJalveDorFragment.class));
        SystemJalveDorBinding systemForm = DataBindingUtil.getBinding(system.requireView());
        JalvedorMainViewModel slipModel = new ViewModelProvider(slip).get(JalvedorMainViewModel.class);
        assertEquals(3, slipModel.getJalveDorManager().getJalveDorItems().size());
        waitFor(() -> "2 / 3".equals(systemForm.systemOptions.titleText.getText().toString()) ? systemForm : null);
        SportJobTest.assertOnScreen("the system's variant " + systemForm.systemOptions.titleText.getText(), systemForm.systemOptions.titleText);
        systemForm.systemOptions.inputAmount.setText("30");
        Supplier<Double> systemWin = () -> {
            List<JalveDorItem> items = slipModel.getJalveDorManager().getJalveDorItems();
            double win = 0;
            for (int i = 0; i < items.size(); i++) {
                for (int j = i + 1; j < items.size(); j++) win += 10 * items.get(i).getFactor() * items.get(j).getFactor();
            }
            String expected = NumberFormatKt.formatPositiveWithDecimals(win, com.selvetia.data.configs.Config.INSTANCE.getCurrencyRounding()) + " EUR";
            return expected.equals(systemForm.systemOptions.possibleWinAmount.getText().toString()) ? win : null;
        };
        waitFor(systemWin);
        BetSlipJobTest.onScreen("the system's possible win", systemForm.systemOptions.possibleWinAmount);
        SportJobTest.assertOnScreen("the system's place button", systemForm.betSlipMultiPlaceBtn);

        // The live odds move on the stand-in's clock: the typed stake stays in its field, and the possible win follows the new odds.
        Supplier<List<Double>> slipOdds = () -> slipModel.getJalveDorManager().getJalveDorItems().stream().map(JalveDorItem::getFactor).collect(Collectors.toList());
        List<Double> taken = slipOdds.get();
        waitFor(() -> slipOdds.get().equals(taken) ? null : true);
        for (int i = 0; i < 20; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("30", systemForm.systemOptions.inputAmount.getText().toString());
        waitFor(systemWin);

        // Its calculator takes the slip's odds: a stake of 30 typed in its field gives the win of the 2/3 system on them.
        systemForm.systemOptions.calculatorButton.performClick();
        SystemCalculatorFragment calculator = waitFor(() -> page(system.getChildFragmentManager().getFragments(), SystemCalculatorFragment.class));
        SystemCalculatorFragmentBinding sums = calculator.getGetBinding();
        SportJobTest.assertOnScreen("the calculator's stake", sums.includedHeader.inputField);
        sums.includedHeader.inputField.setText("30");
        ShadowLooper.idleMainLooper();
        List<Object> factors = AppSessionHolder.getInstance().getSystemCalculatorBetData().getFactorsList();
        double total = 0;
        for (int i = 0; i < factors.size(); i++) {
            for (int j = i + 1; j < factors.size(); j++) total += 10 * ((Number) factors.get(i)).doubleValue() * ((Number) factors.get(j)).doubleValue();
        }
        assertEquals(NumberFormatKt.formatFlooredWithDecimals(total, "EUR", com.selvetia.data.configs.Config.INSTANCE.getCurrencyRounding(), false),
                sums.textValueOne.getText().toString());

        // Placed on the slip's odds of the moment, the system bet takes its whole stake of 30 from the balance, and the
        // stand-in keeps it as my bets list it: a system bet (type 2) of 2 of 3 picks, its possible win the slip's.
        calculator.dismiss();
        double shownWin = waitFor(() -> systemForm.betSlipMultiPlaceBtn.isEnabled() ? systemWin.get() : null);
        systemForm.betSlipMultiPlaceBtn.performClick();
        waitFor(() -> slipModel.getSportBalance().getValue() != null && slipModel.getSportBalance().getValue().getBalance() == 210 ? true : null);
        JsonNode placed = MyBetsJobTest.sportsbook(server, "AccountMobileService/GetOrders", "").get("Value").get(0);
        assertEquals(2, placed.get("BTT").asInt());
        assertEquals("2/3", placed.get("ST").asText());
        assertEquals(30, placed.get("BA").asDouble(), 0.001);
        assertEquals(shownWin, placed.get("CW").asDouble(), 0.006);
    }

    /** The shown slip's items. */
    private static List<JalveDorItem> items(MainActivity main) {
        JalveDorBottomSheetFragment sheet = page(main.getSupportFragmentManager().getFragments(), JalveDorBottomSheetFragment.class);
        return new ViewModelProvider(sheet).get(JalvedorMainViewModel.class).getJalveDorManager().getJalveDorItems();
    }

    /** The shown slip's picks: each one's stake, market and pick. */
    private static String picks(MainActivity main) {
        return items(main).stream().map(item -> item.getStakeId() + " " + item.getStakeTypeName() + ": " + item.getStakeName())
                .collect(Collectors.joining(", "));
    }

    /** Every open slip sheet, dismissed. */
    private static void dismissSlips(MainActivity main) {
        for (Fragment shown : main.getSupportFragmentManager().getFragments()) {
            if (shown instanceof JalveDorBottomSheetFragment) ((JalveDorBottomSheetFragment) shown).dismiss();
        }
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** The match details' chat onboarding sheet (shown once, when its check answers), closed if it shows. */
    private static void closeOnboarding(MainActivity main) {
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        OnBoardingBottomSheetDialog onboarding = page(main.getSupportFragmentManager().getFragments(), OnBoardingBottomSheetDialog.class);
        if (onboarding != null) onboarding.dismiss();
        ShadowLooper.idleMainLooper();
    }

    /** The slip's Multi tab, tapped. */
    private static void selectMulti(JalveDorBottomSheetFragment sheet) throws InterruptedException {
        JalveDorFragment2 slip = waitFor(() -> page(sheet.getChildFragmentManager().getFragments(), JalveDorFragment2.class));
        JalveDorBinding3 tabs = DataBindingUtil.getBinding(slip.requireView());
        tabs.tabLayout.getTabAt(1).select();
    }
}
