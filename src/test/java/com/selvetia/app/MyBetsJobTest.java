package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BetHistoryAdapter;
import app.dravenor.model.ApprovalStatus;
import app.dravenor.dialog.DraveNorBottomSheet;
import app.dravenor.ui.DraveNorAdapter;
import app.databinding.CashOutHistoryDetailsBinding;
import app.databinding.CashoutBinding;
import app.databinding.CashoutDialogBinding;
import app.databinding.DraveNorFragmentBinding;
import app.databinding.MineTiaBinding;
import app.minetia.ui.BetDetailFragment;
import app.databinding.SingleDraveNorBinding;
import app.dravenor.model.BetStatus;
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity;
import app.dravenor.model.DraveNorItem;
import app.bet.model.BetStakeEntity;
import app.cashout.AutoCashOutFragment;
import app.cashout.CashOutBottomSheet;
import app.cashout.CashOutFragment;
import app.databinding.AutoCashOutBinding;
import app.databinding.AutoCashoutSeekViewBinding;
import app.databinding.PartialCashOutBinding;
import app.theme.ThemeWrapper;
import app.zalravel.MineTiaInfo;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.StandInCalls;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.dravenor.ui.AutoDraveNorFragment;
import com.selvetia.app.application.dravenor.ui.BetsFragment;
import com.selvetia.app.application.dravenor.ui.DraveNorFragment;
import com.selvetia.app.application.dravenor.cashout.CashOutButtonLoadingState;
import com.selvetia.app.application.dravenor.cashout.CashOutViewModel;
import com.selvetia.app.application.dravenor.cashout.CashoutView;
import com.selvetia.app.application.dravenor.cashout.datamodels.CashOutDetailResponse;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.minetia.MineTiaFragment;
import com.selvetia.app.application.minetia.tabs.MyBetsFragment;
import com.selvetia.app.application.minetia.viewmodels.MyBetDetailViewModel;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.utils.CurrencyFormatter;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.List;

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

/**
 * My bets, as a signed-in player reaches it: the landing's My bets opens MoreActivity on the bets
 * graph, whose list shows the player's open bet from the stand-in's store (the sportsbook bar's My bets badged with their count), and its auto bets' tab her waiting auto bet,
 * which she cancels; an older bet's auto cash-out rule at its offer cashes it out; the row of a single names its market
 * and pick; the row's cash-out settings show the bet's offer, where a rule is saved, shown again and deleted, and two
 * partial cash-outs pay their parts; she cashes the rest out, and the landing's balance rises by what was paid; its row
 * opens the bet's details, whose rows lay out on screen and whose cash-out history lists the three cash-outs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class MyBetsJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The live match 50001 ends after 70 ticks of the stand-in's clock: a slow clock keeps it live
        // however long a slow machine takes to reach it.
        System.setProperty("app.stand-in.tick-ms", "10000");
        // The sportsbook offers her auto bets, which my bets list on a tab of their own, and auto cash-out.
        System.setProperty("app.stand-in.auto-bet", "true");
        System.setProperty("app.stand-in.auto-cash-out", "true");
        System.setProperty("app.stand-in.partial-cash-out", "true");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aPlayersOpenBetShowsInMyBets() throws Exception {
        long atOffer = placeBet(server, 10, 1.81, 50001, 5000101); // a bet whose auto cash-out rule is set at its offer
        long order = placeBet(server, 12.5, 1.81, 50001, 5000101); // Arsenal-Chelsea's home win
        // An auto bet of 5 on the same stake, to be placed once its odds stand between 2 and 3.
        JsonNode auto = sportsbook(server, "BettingMobileService/PlaceAutoBet", "{\"amount\":5,\"minFactor\":2,\"maxFactor\":3,"
                + "\"stakes\":[{\"eventId\":1001,\"id\":50001,\"isDuplicate\":false,\"isLive\":false}]}");
        assertEquals(auto.toString(), true, auto.get("IsSuccess").asBoolean());

        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        // The sportsbook's screen, open beside my bets.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle())).setup().get();
        while (shadowOf(app).getNextStartedActivity() != null) { }

        landing.navigate(new NavigationMenuRoute.Bets());
        Intent bets = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MoreActivity.class.getName(), bets.getComponent().getClassName());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, bets).setup().get();

        List<DraveNorItem> shown = LoginJobTest.waitFor(() -> {
            DraveNorAdapter list = betsList(more.getSupportFragmentManager().getFragments());
            return list == null || list.getItemCount() == 0 ? null : list.snapshot().getItems();
        });
        assertEquals(2, shown.size());
        assertEquals(order, shown.get(0).getEntity().getOrderNumber());
        assertEquals(12.5, shown.get(0).getEntity().getBetAmount(), 0.001);
        assertEquals(22.63, shown.get(0).getEntity().getPossibleWinAmount(), 0.01);
        // The count of her open bets, loaded as my bets open, badges the sportsbook bar's My bets.
        LoginJobTest.waitFor(() -> texts(AppStart.find(main.getWindow().getDecorView(), new NavigationMenuRoute.Bets().getTitle())).contains("2") ? true : null);

        // The auto bets' tab lists the waiting auto bet with its range; its cancel, confirmed, cancels it.
        TabLayout tabs = (TabLayout) find(page(more.getSupportFragmentManager().getFragments(), BetsFragment.class).requireView(), TabLayout.class);
        tabs.getTabAt(tabs.getTabCount() - 1).select(); // the last, after her tournament bets' tab
        RecyclerView autoRows = LoginJobTest.waitFor(() -> {
            AutoDraveNorFragment page = page(more.getSupportFragmentManager().getFragments(), AutoDraveNorFragment.class);
            RecyclerView list = page == null ? null : recycler(page.requireView(), BetHistoryAdapter.class);
            return list == null || list.getChildCount() == 0 ? null : list;
        });
        DraveNorEntity waiting = ((BetHistoryAdapter) autoRows.getAdapter()).snapshot().getItems().get(0).getEntity();
        assertEquals(auto.get("Result").get("OrderNumber").asLong(), waiting.getOrderNumber());
        assertEquals(ApprovalStatus.PENDING, waiting.getAutoBetStatus());
        assertEquals(2, waiting.getMinFactor(), 0.001);
        assertEquals(3, waiting.getMaxFactor(), 0.001);
        FavoritesJobTest.idle(5);
        find(autoRows.getChildAt(0), MaterialButton.class).performClick();
        LoginJobTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginJobTest.waitFor(() -> ((BetHistoryAdapter) autoRows.getAdapter()).snapshot().getItems().get(0).getEntity()
                .getAutoBetStatus() == ApprovalStatus.CANCELED ? true : null);
        // Back on the bets tab, its page resumes and reloads the open bets before the cash-out.
        tabs.getTabAt(0).select();
        LoginJobTest.waitFor(() -> {
            DraveNorFragment page = page(more.getSupportFragmentManager().getFragments(), DraveNorFragment.class);
            return page != null && page.isResumed() ? page : null;
        });
        FavoritesJobTest.idle(20);

        // The row's cash-out (a tap selects it, a second confirms) settles the bet for the stand-in's offer, 90% of the stake.
        RecyclerView rows = LoginJobTest.waitFor(() -> {
            DraveNorFragment page = page(more.getSupportFragmentManager().getFragments(), DraveNorFragment.class);
            RecyclerView list = page == null ? null : recycler(page.requireView(), DraveNorAdapter.class);
            return list == null || list.getChildCount() == 0 ? null : list;
        });
        // The older bet's auto cash-out rule at its offer (9, 90% of its stake of 10) cashes it out: it leaves the open bets.
        rows.scrollToPosition(1);
        View older = LoginJobTest.waitFor(() -> rows.findViewHolderForAdapterPosition(1) == null ? null : rows.findViewHolderForAdapterPosition(1).itemView);
        cashOut(older).cashoutIcon.performClick();
        CashOutBottomSheet offered = LoginJobTest.waitFor(() -> page(more.getSupportFragmentManager().getFragments(), CashOutBottomSheet.class));
        saveRule(offered, "9");
        LoginJobTest.waitFor(() -> {
            try { // the stand-in has cashed it out: it has no cash-out figures any more
                return sportsbook(server, "AccountService/GetCashoutDetails", "{\"orderNumber\":" + atOffer + "}").get("ResponseCode").asInt() == 1 ? null : true;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        offered.dismiss();
        LoginJobTest.waitFor(() -> ((DraveNorAdapter) rows.getAdapter()).snapshot().getItems().stream()
                .anyMatch(item -> item.getEntity().getOrderNumber() == atOffer) ? null : true);
        rows.scrollToPosition(0);
        FavoritesJobTest.idle(20);
        // The row lays out the bet's teams, market and pick, and odds, each on screen.
        SingleDraveNorBinding bet = DataBindingUtil.getBinding(rows.getChildAt(0));
        assertFalse(bet.textViewTitle.getText().toString().isEmpty());
        SportJobTest.assertOnScreen("the bet's teams", bet.textLabel4);
        assertEquals("Arsenal - Chelsea", bet.textLabel4.getText().toString());
        assertEquals("Match result: W1", bet.textLabel1.getText().toString());
        SportJobTest.assertOnScreen("the bet's odds " + bet.textViewTitle.getText(), bet.textViewTitle);
        FavoritesJobTest.assertReadable("the bet's teams", bet.textLabel4);
        FavoritesJobTest.assertReadable("the bet's odds", bet.textViewTitle);
        // No empty state beside the listed bet, and the bet's card lies under the status chips.
        DraveNorFragmentBinding betsPage = DataBindingUtil.getBinding(page(more.getSupportFragmentManager().getFragments(), DraveNorFragment.class).requireView());
        assertFalse("no empty state beside a bet", betsPage.textEmpty.isShown());
        android.graphics.Rect chips = new android.graphics.Rect();
        android.graphics.Rect card = new android.graphics.Rect();
        betsPage.listHistory.getGlobalVisibleRect(chips);
        rows.getChildAt(0).getGlobalVisibleRect(card);
        assertTrue("the bet's card " + card + " lies under the chips " + chips, card.top >= chips.bottom);
        // Its possible win, 22.63, reads with the euro's cents.
        assertEquals("22.63", bet.textOutcome.getText().toString().split(" ")[0]);
        // The row's menu icon and its cash-out settings icon are drawn on screen in a colour that reads on what lies under
        // them, and the menu icon opens the row's menu; the jackpot's amount, with no jackpot, is hidden with its group.
        CashoutBinding rowCashOut = cashOut(rows.getChildAt(0));
        int cardColor = ((com.google.android.material.card.MaterialCardView) bet.getRoot()).getCardBackgroundColor().getDefaultColor();
        int under = ((android.graphics.drawable.ColorDrawable) rowCashOut.cashoutIcon.getBackground()).getColor();
        for (android.widget.ImageView icon : new android.widget.ImageView[] {bet.itemModel.iconCenter, rowCashOut.cashoutIcon}) {
            SportJobTest.assertOnScreen("the row's icon", icon);
            assertNotNull(icon.getDrawable());
            assertTrue("the row's icon reads", ColorUtils.calculateContrast(icon.getImageTintList().getDefaultColor(),
                    icon == bet.itemModel.iconCenter ? cardColor : under) >= 3);
        }
        assertFalse("no amount without its label", bet.textAmount.isShown());
        bet.itemModel.iconCenter.performClick();
        LoginJobTest.waitFor(() -> page(more.getSupportFragmentManager().getFragments(), DraveNorBottomSheet.class)).dismiss();
        // With auto cash-out on, the row's settings open the cash-out sheet on the stand-in's figures for the bet.
        FavoritesJobTest.idle(5);
        assertEquals(View.VISIBLE, cashOut(rows.getChildAt(0)).cashoutIcon.getVisibility());
        cashOut(rows.getChildAt(0)).cashoutIcon.performClick();
        CashOutBottomSheet sheet = LoginJobTest.waitFor(() -> page(more.getSupportFragmentManager().getFragments(), CashOutBottomSheet.class));
        CashOutDetailResponse figures = LoginJobTest.waitFor(() -> new ViewModelProvider(sheet).get(CashOutViewModel.class).getCashOutDetail().getValue());
        assertEquals(order, figures.getOrderNumber());
        assertEquals(11.25, figures.getFullCashoutAmount(), 0.001);
        // Its partial cash-out page names the bet and offers the cash-out; its auto cash-out page names the bet too.
        PartialCashOutBinding partial = LoginJobTest.waitFor(() -> {
            CashOutFragment tab = page(more.getSupportFragmentManager().getFragments(), CashOutFragment.class);
            PartialCashOutBinding found = tab == null ? null : DataBindingUtil.getBinding(tab.requireView());
            return found == null || found.actionButton.getText().length() == 0 ? null : found;
        });
        FavoritesJobTest.idle(10);
        assertEquals(String.valueOf(order), partial.titleText.getText().toString());
        SportJobTest.assertOnScreen("the partial cash-out's bet", partial.titleText);
        // Its seek bar shows, with the highest amount that it can cash out read at its end.
        AutoCashoutSeekViewBinding seek = DataBindingUtil.getBinding(partial.autoCashOutSeek.getChildAt(0));
        SportJobTest.assertOnScreen("the partial cash-out's seek bar", seek.cashoutSeekbar);
        SportJobTest.assertOnScreen("the seek bar's highest amount", seek.cashoutText);
        // No empty box under the bet's id, and the stake used and what remains, further down the page, read with their amounts.
        assertFalse("no empty box under the bet's id", seek.switchCard.getHeight() > 0 && !seek.onSwitch.isShown());
        find(partial.getRoot(), androidx.core.widget.NestedScrollView.class).scrollTo(0, partial.getRoot().getHeight());
        for (android.widget.TextView line : new android.widget.TextView[] {partial.maxValueText, partial.minValueText, partial.subtitleText, partial.valueText}) {
            SportJobTest.assertOnScreen("the partial cash-out's " + line.getText(), line);
        }
        assertTrue(partial.valueText.getText().toString(), partial.valueText.getText().toString().startsWith("12.5"));
        assertTrue("the highest amount is read", seek.cashoutText.getText().length() > 0);
        assertEquals("the cash-out button takes the place-bet colour", ThemeWrapper.getSportColors().getPlaceBetButtonColor(), partial.actionButton.getBackgroundTintList().getDefaultColor());
        TabLayout sheetTabs = (TabLayout) find(sheet.requireView(), TabLayout.class);
        sheetTabs.getTabAt(sheetTabs.getTabCount() - 1).select();
        AutoCashOutBinding autoPage = LoginJobTest.waitFor(() -> {
            AutoCashOutFragment tab = page(more.getSupportFragmentManager().getFragments(), AutoCashOutFragment.class);
            AutoCashOutBinding found = tab == null ? null : DataBindingUtil.getBinding(tab.requireView());
            return found == null || found.amountText.getText().length() == 0 ? null : found;
        });
        FavoritesJobTest.idle(10);
        assertEquals(String.valueOf(order), autoPage.amountText.getText().toString());
        SportJobTest.assertOnScreen("the auto cash-out's bet", autoPage.amountText);
        CashoutDialogBinding head = DataBindingUtil.getBinding(sheet.requireView());
        assertTrue("the sheet's title reads on its card", ColorUtils.calculateContrast(head.subtitleText.getCurrentTextColor(), head.footerCard.getCardBackgroundColor().getDefaultColor()) >= 3);
        // A rule above the offer, saved there, is shown again when the sheet reopens, and is deleted from it.
        saveRule(sheet, "20");
        LoginJobTest.waitFor(() -> details(sheet) != null && details(sheet).getAutoCashoutAmount() == 20 ? true : null);
        sheet.dismiss();
        CashOutBottomSheet reopened = reopen(more, rows, sheet);
        LoginJobTest.waitFor(() -> details(reopened) != null && details(reopened).getAutoCashoutAmount() == 20 ? true : null);
        AutoCashOutBinding rule = LoginJobTest.waitFor(() -> { // its page shows the rule, which its button then removes
            AutoCashOutFragment tab = page(reopened.getChildFragmentManager().getFragments(), AutoCashOutFragment.class);
            AutoCashOutBinding found = tab == null ? null : DataBindingUtil.getBinding(tab.requireView());
            return found == null || !((AutoCashoutSeekViewBinding) DataBindingUtil.getBinding(found.seekBar.getChildAt(0))).footerCard.isShown() ? null : found;
        });
        AutoCashoutSeekViewBinding ruled = DataBindingUtil.getBinding(rule.seekBar.getChildAt(0)); // no empty slider card above the rule
        assertTrue("the rule's range shows", ruled.labelText.isShown() && !ruled.partialCashoutCard.isShown());
        rule.cancelButton.performClick();
        LoginJobTest.waitFor(() -> details(reopened).getAutoCashoutAmount() == 0 && details(reopened).getOrderNumber() == order ? true : null);
        AutoCashoutSeekViewBinding removed = DataBindingUtil.getBinding(rule.seekBar.getChildAt(0));
        LoginJobTest.waitFor(() -> removed.labelText.isShown() ? null : true); // the removed rule's range leaves with it
        // Two partial cash-outs (9, then 1) each pay their part and leave the bet open with the rest of its stake and offer.
        partialCashOut(reopened, "9");
        LoginJobTest.waitFor(() -> entity(rows).getCashOutAmount() == 2.25 ? true : null);
        LoginJobTest.waitFor(() -> PaymentsJobTest.balances(landing, "245.5") > 0 ? true : null); // 227.5 + 9 + 9
        partialCashOut(reopen(more, rows, reopened), "1");
        LoginJobTest.waitFor(() -> entity(rows).getCashOutAmount() == 1.25 ? true : null);
        FavoritesJobTest.idle(20);
        cashOutCard(rows).performClick();
        // The first tap selects the cash-out and reloads the list; the second, on the reloaded row, confirms it.
        LoginJobTest.waitFor(() -> ((DraveNorAdapter) rows.getAdapter()).snapshot().getItems().get(0).getEntity()
                .getCashOutButtonLoadingState() instanceof CashOutButtonLoadingState.Selected ? rows : null);
        cashOutCard(rows).performClick();
        DraveNorEntity cashedOut = LoginJobTest.waitFor(() -> {
            for (DraveNorItem item : ((DraveNorAdapter) rows.getAdapter()).snapshot().getItems()) {
                if (item.getEntity().getOrderNumber() == order && item.getEntity().getCombinedBetStatus() == BetStatus.CASHED_OUT) return item.getEntity();
            }
            return null;
        });
        assertEquals(11.25, cashedOut.getWinAmount(), 0.001);
        FavoritesJobTest.idle(5);

        // Its row opens the bet's details, which list its stake between a header and a footer.
        View row = rows.getChildAt(0);
        row.findViewById(row.getResources().getIdentifier("root_layout", "id", more.getPackageName())).performClick();
        List<?> details = LoginJobTest.waitFor(() -> {
            MineTiaFragment page = page(more.getSupportFragmentManager().getFragments(), MineTiaFragment.class);
            List<?> items = page == null ? null
                    : new ViewModelProvider(page).get(MyBetDetailViewModel.class).getDetailsLiveData().getValue();
            return items == null || items.isEmpty() ? null : items;
        });
        assertEquals(3, details.size());
        BetStakeEntity stake = ((MineTiaInfo.MineTiaItem) details.get(1)).getStake();
        assertEquals(50001, stake.getEventId());
        assertEquals(1.81, stake.getFactor(), 0.001);
        // The details' pager lays out its page, whose rows lie on screen.
        RecyclerView detailRows = LoginJobTest.waitFor(() -> {
            MyBetsFragment tab = page(more.getSupportFragmentManager().getFragments(), MyBetsFragment.class);
            return tab == null || ((RecyclerView) tab.requireView()).getChildCount() == 0 ? null : (RecyclerView) tab.requireView();
        });
        SportJobTest.assertOnScreen("the details' first row", detailRows.getChildAt(0));
        // The selection row names its market and pick.
        MineTiaBinding selection = DataBindingUtil.getBinding(detailRows.getChildAt(1));
        assertEquals("Match result: W1", selection.tvStakeName.getText().toString());
        SportJobTest.assertOnScreen("the selection's market and pick", selection.tvStakeName);
        FavoritesJobTest.idle(5);
        // The details' cash-out history shows what the three cash-outs used of the stake and what they paid, and lists them.
        TabLayout detailTabs = (TabLayout) find(page(more.getSupportFragmentManager().getFragments(), MineTiaFragment.class).requireView(), TabLayout.class);
        detailTabs.getTabAt(1).select();
        CashOutHistoryDetailsBinding history = LoginJobTest.waitFor(() -> {
            BetDetailFragment tab = page(more.getSupportFragmentManager().getFragments(), BetDetailFragment.class);
            CashOutHistoryDetailsBinding found = tab == null ? null : DataBindingUtil.getBinding(tab.requireView());
            return found == null || found.textTwo.getText().length() == 0 ? null : found;
        });
        FavoritesJobTest.idle(5);
        assertEquals(CurrencyFormatter.formatCurrency(11.25), history.textTwo.getText().toString().split(" ")[0]);
        assertEquals(CurrencyFormatter.formatCurrency(12.5), history.valueThree.getText().toString().split(" ")[0]);
        SportJobTest.assertOnScreen("the cash-out paid", history.textTwo);
        SportJobTest.assertOnScreen("the stake used", history.valueThree);
        assertTrue("the history's labels read on its card", ColorUtils.calculateContrast(history.labelOne.getCurrentTextColor(),
                ((android.graphics.drawable.ColorDrawable) history.summaryCard.getChildAt(0).getBackground()).getColor()) >= 3);
        assertEquals(3, history.expandableList.getExpandableListAdapter().getGroupCount());
        // The app reloads the balance after the cash-outs: the landing's top bar shows it risen by what they paid (227.5 + 9 + 11.25).
        LoginJobTest.waitFor(() -> PaymentsJobTest.balances(landing, "247.75") > 0 ? true : null);
    }


    /** The texts under the Compose node, or none without it. */
    private static List<String> texts(androidx.compose.ui.semantics.SemanticsNode node) {
        List<String> out = new java.util.ArrayList<>();
        List<androidx.compose.ui.text.AnnotatedString> text = node == null ? null
                : node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) for (androidx.compose.ui.text.AnnotatedString line : text) out.add(line.getText());
        for (int i = 0; node != null && i < node.getChildren().size(); i++) out.addAll(texts(node.getChildren().get(i)));
        return out;
    }

    /** The cash-out button of the list's first row. */
    private static View cashOutCard(RecyclerView rows) {
        return cashOut(rows.getChildAt(0)).cashoutActionCard;
    }

    /** The cash-out view of the list's row. */
    private static CashoutBinding cashOut(View row) {
        return DataBindingUtil.getBinding(((ViewGroup) find(row, CashoutView.class)).getChildAt(0));
    }

    /** The bet of the list's first row. */
    private static DraveNorEntity entity(RecyclerView rows) {
        return ((DraveNorAdapter) rows.getAdapter()).snapshot().getItems().get(0).getEntity();
    }

    /** The cash-out figures that the sheet shows, or null. */
    private static CashOutDetailResponse details(CashOutBottomSheet sheet) {
        return new ViewModelProvider(sheet).get(CashOutViewModel.class).getCashOutDetail().getValue();
    }

    /** The sheet that the first row's cash-out settings open anew. */
    private static CashOutBottomSheet reopen(MoreActivity more, RecyclerView rows, CashOutBottomSheet old) throws InterruptedException {
        FavoritesJobTest.idle(20);
        cashOut(rows.getChildAt(0)).cashoutIcon.performClick();
        return LoginJobTest.waitFor(() -> {
            CashOutBottomSheet sheet = page(more.getSupportFragmentManager().getFragments(), CashOutBottomSheet.class);
            return sheet == old ? null : sheet;
        });
    }

    /** Saves an auto cash-out rule of the amount from the sheet's auto cash-out page. */
    private static void saveRule(CashOutBottomSheet sheet, String amount) throws InterruptedException {
        TabLayout tabs = (TabLayout) find(sheet.requireView(), TabLayout.class);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        AutoCashOutBinding rule = LoginJobTest.waitFor(() -> {
            AutoCashOutFragment tab = page(sheet.getChildFragmentManager().getFragments(), AutoCashOutFragment.class);
            AutoCashOutBinding found = tab == null ? null : DataBindingUtil.getBinding(tab.requireView());
            return found == null || found.amountText.getText().length() == 0 ? null : found;
        });
        FavoritesJobTest.idle(10);
        ((AutoCashoutSeekViewBinding) DataBindingUtil.getBinding(rule.seekBar.getChildAt(0))).amountInput.setText(amount);
        rule.cancelButton.performClick();
    }

    /** Cashes the amount out on the sheet's cash-out page, which closes the sheet. */
    private static void partialCashOut(CashOutBottomSheet sheet, String amount) throws InterruptedException {
        ((TabLayout) find(sheet.requireView(), TabLayout.class)).getTabAt(0).select();
        PartialCashOutBinding partial = LoginJobTest.waitFor(() -> {
            CashOutFragment tab = page(sheet.getChildFragmentManager().getFragments(), CashOutFragment.class);
            PartialCashOutBinding found = tab == null ? null : DataBindingUtil.getBinding(tab.requireView());
            return found == null || found.actionButton.getText().length() == 0 ? null : found;
        });
        FavoritesJobTest.idle(10);
        ((AutoCashoutSeekViewBinding) DataBindingUtil.getBinding(partial.autoCashOutSeek.getChildAt(0))).amountInput.setText(amount);
        partial.actionButton.performClick();
        LoginJobTest.waitFor(() -> sheet.isAdded() ? null : true);
    }

    /** The first view of the type under the view, or null. */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The first visible fragment of the type among the fragments and their children, or null. */
    static <F extends Fragment> F page(List<Fragment> fragments, Class<F> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
            F found = page(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The list of the visible my bets page among the fragments and their children, or null. */
    private static DraveNorAdapter betsList(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DraveNorFragment && fragment.isVisible()) {
                return draveNorAdapter(fragment.requireView());
            }
            DraveNorAdapter found = betsList(fragment.getChildFragmentManager().getFragments());
            if (found != null) return found;
        }
        return null;
    }

    private static DraveNorAdapter draveNorAdapter(View view) {
        RecyclerView list = recycler(view, DraveNorAdapter.class);
        return list == null ? null : (DraveNorAdapter) list.getAdapter();
    }

    /** The list under the view whose adapter is of the type, or null. */
    static RecyclerView recycler(View view, Class<?> adapter) {
        if (view instanceof RecyclerView && adapter.isInstance(((RecyclerView) view).getAdapter())) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    /** Puts alice's single bet on the match's stake in the stand-in's store, through its sportsbook sign-in and MakeBet. */
    static long placeBet(OperatorServer server, double amount, double factor, int match, long stake) throws Exception {
        String bet = "{\"BetAmount\":" + amount + ",\"BetType\":1,\"StakesList\":[{\"Factor\":" + factor
                + ",\"MatchID\":" + match + ",\"OddID\":" + stake + ",\"IsLive\":0}]}";
        JsonNode placed = sportsbook(server, "BettingService/MakeBet", bet);
        assertEquals(placed.toString(), 1, placed.get("ResponseCode").asInt());
        assertNotNull(placed.get("ResponseObject"));
        return placed.get("ResponseObject").get("OrderNumber").asLong();
    }

    /** The stand-in's answer to alice's sportsbook call (its sign-in, then the path under sport/ with the body posted). */
    static JsonNode sportsbook(OperatorServer server, String path, String body) throws Exception {
        String sport = StandInCalls.post(server, "/webapi/", "grant_type=user_credentials&client_secret="
                + StandInCalls.token(StandInCalls.signIn(server, ""), "refresh_token")).body();
        return new ObjectMapper().readTree(StandInCalls.call(server, "/sport/" + path, StandInCalls.token(sport, "access_token"), body).body());
    }
}
