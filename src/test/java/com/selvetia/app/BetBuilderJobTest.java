package com.selvetia.app;

import static com.selvetia.app.BetSlipJobTest.matchRow;
import static com.selvetia.app.BetSlipJobTest.page;
import static com.selvetia.app.BetSlipJobTest.waitFor;
import static com.selvetia.app.BookingJobTest.view;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding.MarketSinglePellaDexBinding;
import app.databinding.PellaDexBottomSheetBinding;
import app.databinding.PellaDexJalveDorViewBinding;
import app.onboarding.OnBoardingBottomSheetDialog;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.details.pelladex.PellaDexDialog;
import com.selvetia.app.application.details.pelladex.PellaDexFragment;
import com.selvetia.app.application.details.pelladex.PellaDexJalveDorView;
import com.selvetia.app.application.details.pelladex.PellaDexStore;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex;
import com.selvetia.casino.routing.NavigationMenuRoute;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A bet builder, as a signed-in player builds it on the live match's details: its bet builder tab lists the match's
 * markets; Arsenal's win and over 2.5 goals picked give their combined odds, and the draw, of a market already picked,
 * comes without odds and isn't taken. Its sheet lists the two selections at those odds beside its add-to-slip button.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class BetBuilderJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A slow clock holds the live match's odds while the picks are made.
        System.setProperty("app.stand-in.tick-ms", "600000");
        System.setProperty("app.stand-in.bet-builder", "true");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aPlayerPlacesABetBuilder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        FavoritesJobTest.idle(20);
        main.selectTabDelayed(true, 0);
        waitFor(() -> matchRow(main.getWindow().getDecorView(), 50001)).performClick();

        // The details' bet builder tab opens its page with the match's markets.
        TabLayout.Tab tab = waitFor(() -> tab(main.getWindow().getDecorView(), "Bet builder"));
        closeOnboarding(main);
        tab.select();
        PellaDexFragment page = waitFor(() -> page(main.getSupportFragmentManager().getFragments(), PellaDexFragment.class));
        View homeWin = waitFor(() -> pick(page.requireView(), 5000101L));
        closeOnboarding(main);
        double homeOdds = stake(homeWin).getFactor();
        homeWin.performClick();
        waitFor(() -> PellaDexStore.INSTANCE.getSelectedCount() == 1 ? true : null);
        // The draw no longer fits beside the home win: the page shows it without odds.
        waitFor(() -> {
            View draw = pick(page.requireView(), 5000102L);
            return draw != null && stake(draw).getFactor() == 0 ? true : null;
        });
        View over = waitFor(() -> pick(page.requireView(), 5000104L));
        double overOdds = stake(over).getFactor();
        over.performClick();
        waitFor(() -> PellaDexStore.INSTANCE.getSelectedCount() == 2 ? true : null);

        // The bar under the page shows the two picks' combined odds.
        double combined = Math.round(homeOdds * overOdds * 100) / 100.0;
        PellaDexJalveDorView bar = waitFor(() -> view(main.getWindow().getDecorView(), PellaDexJalveDorView.class));
        PellaDexJalveDorViewBinding summary = DataBindingUtil.getBinding(bar.getChildAt(0));
        waitFor(() -> summary.textFirst.getText().length() > 0
                && Math.abs(Double.parseDouble(summary.textFirst.getText().toString()) - combined) < 0.001 ? true : null);
        SportJobTest.assertOnScreen("the bet builder's odds", summary.textFirst);
        SportJobTest.assertOnScreen("the bet builder's selections", summary.textSecond);

        // A tap on the draw, which doesn't fit, picks nothing.
        pick(page.requireView(), 5000102L).performClick();
        FavoritesJobTest.idle(10);
        assertEquals(2, PellaDexStore.INSTANCE.getSelectedCount());

        // The bar opens the bet builder's sheet: its two selections and its odds beside its add-to-slip button.
        bar.performClick();
        PellaDexDialog sheet = waitFor(() -> page(main.getSupportFragmentManager().getFragments(), PellaDexDialog.class));
        PellaDexBottomSheetBinding form = DataBindingUtil.getBinding(sheet.requireView());
        waitFor(() -> form.stakeRecycle.getChildCount() == 2 ? true : null);
        assertEquals(combined, Double.parseDouble(form.amountText.getText().toString()), 0.001);
        SportJobTest.assertOnScreen("the sheet's odds", form.amountText);
        SportJobTest.assertOnScreen("the sheet's button " + form.actionButton.getText(), form.actionButton);
    }

    /** The tab with the text among the tab layouts under the view, or null. */
    private static TabLayout.Tab tab(View view, String text) {
        if (view instanceof TabLayout) {
            for (int i = 0; i < ((TabLayout) view).getTabCount(); i++) {
                TabLayout.Tab tab = ((TabLayout) view).getTabAt(i);
                if (tab != null && text.contentEquals(String.valueOf(tab.getText()))) return tab;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TabLayout.Tab found = tab(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The card of the bet builder page's pick of the stake id, or null. */
    private static View pick(View view, long stakeId) {
        if (view instanceof MarketViewPellaDex && ((ViewGroup) view).getChildCount() > 0) {
            View card = ((ViewGroup) view).getChildAt(0);
            MarketSinglePellaDexBinding binding = DataBindingUtil.getBinding(card);
            if (binding != null && binding.getStake() != null && binding.getStake().getId() == stakeId) return card;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = pick(((ViewGroup) view).getChildAt(i), stakeId);
            if (found != null) return found;
        }
        return null;
    }

    private static com.selvetia.app.model.websocket.data.response.Stake stake(View card) {
        return DataBindingUtil.<MarketSinglePellaDexBinding>getBinding(card).getStake();
    }

    /** The match details' chat onboarding sheet (shown once, when its check answers), closed if it shows. */
    private static void closeOnboarding(MainActivity main) {
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        OnBoardingBottomSheetDialog onboarding = page(main.getSupportFragmentManager().getFragments(), OnBoardingBottomSheetDialog.class);
        if (onboarding != null) onboarding.dismiss();
        ShadowLooper.idleMainLooper();
    }
}
