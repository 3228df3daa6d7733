package com.selvetia.app;

import static com.selvetia.app.BetSlipJobTest.matchRow;
import static com.selvetia.app.BetSlipJobTest.page;
import static com.selvetia.app.BetSlipJobTest.waitFor;
import static com.selvetia.app.BookingJobTest.openSlip;
import static com.selvetia.app.BookingJobTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextImageBinding;
import app.databinding.JalveDorSingleFragmentBinding;
import app.databinding.MarketSinglePellaDexBinding;
import app.databinding.MineTiaBinding;
import app.databinding.PellaDexBottomSheetBinding;
import app.databinding.PellaDexJalveDorViewBinding;
import app.databinding.PellaDexSingleItemBinding;
import app.databinding.SingleDraveNorBinding;
import app.dravenor.ui.DraveNorAdapter;
import app.onboarding.OnBoardingBottomSheetDialog;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem;
import com.selvetia.app.application.betslipnew.viewmodels.JalvedorMainViewModel;
import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.details.pelladex.PellaDexDialog;
import com.selvetia.app.application.details.pelladex.PellaDexFragment;
import com.selvetia.app.application.details.pelladex.PellaDexJalveDorView;
import com.selvetia.app.application.details.pelladex.PellaDexStore;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.minetia.tabs.MyBetsFragment;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.response.balance.SportBalance;
import com.selvetia.melbetgh.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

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
import org.robolectric.shadows.ShadowLooper;

/**
 * A bet builder, as a signed-in player builds it on a coming match's details and then on the live match's: the details'
 * bet builder tab lists the match's markets; the home win and over 2.5 goals picked give their combined odds, and the
 * draw, of a market already picked, comes without odds and isn't taken. Its sheet puts the bet builder on the slip at
 * those odds, a stake of 10 placed with the stand-in leaves the balance, and my bets' details list its two selections.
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

        // A coming match's (the home's top matches' Liverpool - Everton), then the live match's (the live tab's).
        waitFor(() -> FavoritesJobTest.matchRow(main.getWindow().getDecorView(), "Liverpool")).performClick();
        placeBetBuilder(main, 50002, 240);
        main.selectTabDelayed(true, 0);
        waitFor(() -> matchRow(main.getWindow().getDecorView(), 50001)).performClick();
        placeBetBuilder(main, 50001, 230);

        // My bets list both, newest first; each one's details list its two selections, each with its market and pick.
        for (int index = 0; index < 2; index++) {
            int at = index;
            landing.navigate(new NavigationMenuRoute.Bets());
            Intent bets = waitFor(() -> {
                Intent next = shadowOf(app).getNextStartedActivity();
                return next != null && MoreActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
            });
            MoreActivity more = Robolectric.buildActivity(MoreActivity.class, bets).setup().get();
            RecyclerView rows = waitFor(() -> {
                RecyclerView list = MyBetsJobTest.recycler(more.getWindow().getDecorView(), DraveNorAdapter.class);
                return list == null || list.getChildCount() < 2 ? null : list;
            });
            View row = rows.getChildAt(at);
            SingleDraveNorBinding listed = DataBindingUtil.getBinding(row);
            assertEquals("Bet builder (2)", listed.textLabel1.getText().toString());
            SportJobTest.assertOnScreen("the bet builder's row", listed.textLabel1);
            row.findViewById(row.getResources().getIdentifier("root_layout", "id", more.getPackageName())).performClick();
            MineTiaBinding selection = waitFor(() -> {
                MyBetsFragment details = MyBetsJobTest.page(more.getSupportFragmentManager().getFragments(), MyBetsFragment.class);
                RecyclerView list = details == null ? null : (RecyclerView) details.requireView();
                MineTiaBinding found = list == null || list.getChildCount() < 2 ? null : DataBindingUtil.getBinding(list.getChildAt(1));
                return found == null || found.pellaDexLayout.rvPellaDexStakes.getChildCount() != 2 ? null : found;
            });
            FavoritesJobTest.idle(5);
            ImageTextImageBinding first = DataBindingUtil.getBinding(selection.pellaDexLayout.rvPellaDexStakes.getChildAt(0));
            ImageTextImageBinding second = DataBindingUtil.getBinding(selection.pellaDexLayout.rvPellaDexStakes.getChildAt(1));
            assertTrue(first.centerText.getText().toString(), first.centerText.getText().toString().contains("W1"));
            assertTrue(second.centerText.getText().toString(), second.centerText.getText().toString().contains("Over"));
            SportJobTest.assertOnScreen("the bet builder's title", selection.pellaDexLayout.tvPellaDexTitle);
            SportJobTest.assertOnScreen("its first selection", first.centerText);
            SportJobTest.assertOnScreen("its second selection", second.centerText);
        }
    }

    /**
     * On the open details of the match, its bet builder tab's page: the home win and over 2.5 picked at their combined
     * odds, the last market scrolled clear of the bar, the draw refused; its sheet puts it on the slip at those odds,
     * where a stake of 10 placed leaves the balance.
     */
    private static void placeBetBuilder(MainActivity main, int match, double balanceAfter) throws Exception {
        Fragment details = waitFor(() -> details(main.getSupportFragmentManager().getFragments(), match));
        TabLayout.Tab tab = waitFor(() -> tab(details.requireView(), "Bet builder"));
        closeOnboarding(main);
        tab.select();
        PellaDexFragment page = waitFor(() -> page(details.getChildFragmentManager().getFragments(), PellaDexFragment.class));
        View homeWin = waitFor(() -> pick(page.requireView(), match * 100L + 1));
        closeOnboarding(main);
        double homeOdds = stake(homeWin).getFactor();
        homeWin.performClick();
        waitFor(() -> PellaDexStore.INSTANCE.getSelectedCount() == 1 ? true : null);
        // The draw no longer fits beside the home win: the page shows it without odds.
        waitFor(() -> {
            View draw = pick(page.requireView(), match * 100L + 2);
            return draw != null && stake(draw).getFactor() == 0 ? true : null;
        });
        View over = waitFor(() -> pick(page.requireView(), match * 100L + 4));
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

        // Its list scrolled to the end, header collapsed, the last market's picks (over, under) show whole above the bar,
        // the over picked. The screen is drawn meanwhile: the tab's page slides in on the drawn frames.
        ((AppBarLayout) details.requireView().findViewById(R.id.appBarLayout)).setExpanded(false, false);
        RecyclerView markets = page.requireView().findViewById(R.id.bet_builder_recycler);
        CasinoJobTest.idle(5, main);
        markets.scrollBy(0, markets.computeVerticalScrollRange());
        CasinoJobTest.idle(5, main);
        Rect barBounds = new Rect();
        bar.getGlobalVisibleRect(barBounds);
        for (long last = match * 100L + 4; last <= match * 100L + 5; last++) {
            View card = pick(page.requireView(), last);
            SportJobTest.assertOnScreen("the last market's pick " + last, card);
            Rect bounds = new Rect();
            card.getGlobalVisibleRect(bounds);
            assertEquals("the pick " + last + " shows whole", card.getHeight(), bounds.height());
            assertFalse("the pick " + last + " " + bounds + " lies under the bar " + barBounds, Rect.intersects(bounds, barBounds));
        }
        assertTrue("the over shows picked", DataBindingUtil.<MarketSinglePellaDexBinding>getBinding(pick(page.requireView(), match * 100L + 4)).icon.isShown());

        // A tap on the draw, which doesn't fit, picks nothing.
        pick(page.requireView(), match * 100L + 2).performClick();
        FavoritesJobTest.idle(10);
        assertEquals(2, PellaDexStore.INSTANCE.getSelectedCount());

        // The bar opens the bet builder's sheet: its two selections, its odds, and its button puts it on the slip.
        bar.performClick();
        PellaDexDialog sheet = waitFor(() -> page(main.getSupportFragmentManager().getFragments(), PellaDexDialog.class));
        PellaDexBottomSheetBinding form = DataBindingUtil.getBinding(sheet.requireView());
        waitFor(() -> form.stakeRecycle.getChildCount() == 2 ? true : null);
        assertEquals(combined, Double.parseDouble(form.amountText.getText().toString()), 0.001);
        SportJobTest.assertOnScreen("the sheet's odds", form.amountText);
        SportJobTest.assertOnScreen("the sheet's button " + form.actionButton.getText(), form.actionButton);
        form.actionButton.performClick();

        // On the slip it is one item at the combined odds with both picks; a stake of 10 is placed and leaves the balance.
        JalveDorBottomSheetFragment slip = openSlip(main);
        JalvedorMainViewModel model = new ViewModelProvider(slip).get(JalvedorMainViewModel.class);
        JalveDorItem item = waitFor(() -> model.getJalveDorManager().getJalveDorItems().size() == 1
                ? model.getJalveDorManager().getJalveDorItems().get(0) : null);
        assertEquals(combined, item.getFactor(), 0.001);
        assertEquals(2, item.getPellaDexItems().size());
        JalveDorSingleFragmentBinding single = DataBindingUtil.getBinding(waitFor(() -> page(slip.getChildFragmentManager().getFragments(),
                app.jalvedor.JalveDorSingleFragment.class)).requireView());
        PellaDexSingleItemBinding row = waitFor(() -> {
            PellaDexSingleItemBinding shown = single.recyclerView.getChildCount() == 0 ? null
                    : DataBindingUtil.getBinding(single.recyclerView.getChildAt(0));
            return shown != null && shown.maxAmountText.getText().toString().equals(item.getFullTeamName().toString()) ? shown : null;
        });
        row.amountInput.setText("10");
        FavoritesJobTest.idle(5);
        // Its row's stake field is the slip's one, and the total reads its stake.
        assertFalse("a second stake field", single.header.inputEdit.isShown());
        assertEquals("10.00 EUR", single.header.textEight.getText().toString());
        waitFor(() -> single.confirmButton.isEnabled() ? single : null).confirmButton.performClick();
        SportBalance balance = waitFor(() -> {
            SportBalance shown = model.getSportBalance().getValue();
            return shown == null || shown.getBalance() != balanceAfter ? null : shown;
        });
        assertEquals(balanceAfter, balance.getBalance(), 0.001);
        JsonNode bet = MyBetsJobTest.sportsbook(server, "AccountMobileService/GetOrders", "").get("Value").get(0);
        assertEquals(combined, bet.get("BF").asDouble(), 0.001);
    }

    /** The shown details of the match among the fragments and their children, or null. */
    private static Fragment details(List<Fragment> fragments, int match) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof LiveMatchDetailsFragment && fragment.isResumed()
                    && fragment.requireArguments().getInt("matchId") == match) return fragment;
            Fragment found = details(fragment.getChildFragmentManager().getFragments(), match);
            if (found != null) return found;
        }
        return null;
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
