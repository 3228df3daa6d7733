package com.selvetia.app;

import static com.selvetia.app.BetSlipJobTest.page;
import static com.selvetia.app.BetSlipJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.databinding.JalveDorSingleFragmentBinding;
import app.databinding.TalsavoOffTheDayBinding;
import app.databinding.TortaTraSingleBoostBinding;
import app.jalvedor.JalveDorSingleFragment;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.fasterxml.jackson.databind.JsonNode;
import com.selvetia.app.application.betslipnew.datamodels.JalveDorBetType;
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel;
import com.selvetia.app.application.home.view.HomeFragment;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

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
 * The home's super promotions: the sportsbook home of a signed-in player shows the stand-in's boost tabs, whose
 * boosted pick goes onto the slip and is placed at its boosted odds, and the accumulator of the day's tab, whose
 * multiple goes onto the slip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SuperPromotionsJobTest {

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
    public void aBoostedPickIsPlacedAndTheDaysMultipleGoesOnTheSlip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent sports = AppStart.tap(app, LoginJobTest.signInToLanding(app), new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        HomeFragment home = waitFor(() -> page(main.getSupportFragmentManager().getFragments(), HomeFragment.class));
        ViewPager2 pager = waitFor(() -> home.getView() == null ? null : home.requireView().findViewById(R.id.super_promotions_view_pager));

        // The boosted odds' tab shows the soonest coming match's favourite, its usual odds struck beside its boosted ones.
        TortaTraSingleBoostBinding card = waitFor(() -> find(pager, TortaTraSingleBoostBinding.class));
        assertEquals("Liverpool - Everton", card.textSecond.getText().toString());
        assertEquals("Match result: W1", card.textFirst.getText().toString());
        double boosted = Double.parseDouble(card.titleText.getText().toString());
        assertTrue("boosted above " + card.singleBoostOldOdd.getText(), boosted > Double.parseDouble(card.singleBoostOldOdd.getText().toString()));
        BetSlipJobTest.onScreen("the boosted odds", card.titleText);

        // Its odds' button puts it on the slip at the boosted odds, where a stake of 10 is placed at them.
        card.singleBoostBtn.performClick();
        JalveDorBottomSheetFragment sheet = BookingJobTest.openSlip(main);
        JalvedorMainViewModel model = new ViewModelProvider(sheet).get(JalvedorMainViewModel.class);
        JalveDorSingleFragmentBinding slip = DataBindingUtil.getBinding(waitFor(() -> page(sheet.getChildFragmentManager().getFragments(),
                JalveDorSingleFragment.class)).requireView());
        assertEquals(1, model.getJalveDorManager().getJalveDorItems().size());
        assertEquals(50002, model.getJalveDorManager().getJalveDorItems().get(0).getMatchId());
        assertEquals(boosted, model.getJalveDorManager().getJalveDorItems().get(0).getFactor(), 0.001);
        slip.header.inputEdit.setText("10");
        waitFor(() -> slip.confirmButton.isEnabled() ? slip : null).confirmButton.performClick();
        waitFor(() -> model.getSportBalance().getValue() != null && model.getSportBalance().getValue().getBalance() == 240 ? model : null);
        JsonNode bet = MyBetsJobTest.sportsbook(server, "AccountMobileService/GetOrders", "").get("Value").get(0);
        assertEquals(10, bet.get("BA").asDouble(), 0.001);
        assertEquals(boosted, bet.get("BF").asDouble(), 0.001);

        // The accumulator of the day's tab shows the day's multiple of three coming matches; its odds' button puts
        // them on the slip as a multiple.
        TabLayout tabs = home.requireView().findViewById(R.id.super_promotions_tabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        TalsavoOffTheDayBinding day = waitFor(() -> pager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE
                ? find(pager, TalsavoOffTheDayBinding.class) : null);
        assertEquals(3, day.betsRecycler.getAdapter().getItemCount());
        BetSlipJobTest.onScreen("the multiple's odds", day.titleText);
        day.singleBoostBtn.performClick();
        waitFor(() -> model.getJalveDorManager().getJalveDorItems().size() == 3 ? model : null);
        assertEquals(JalveDorBetType.Multi, model.getJalveDorManager().getBetType());
        assertEquals(50002, model.getJalveDorManager().getJalveDorItems().get(0).getMatchId());
    }

    /** The binding of the type of the first shown view under the view, or null. */
    private static <B> B find(View view, Class<B> type) {
        Object binding = view.isShown() ? DataBindingUtil.getBinding(view) : null;
        B found = type.isInstance(binding) ? type.cast(binding) : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = find(((ViewGroup) view).getChildAt(i), type);
        }
        return found;
    }
}
