package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChequeRedactMatchBinding;
import app.databinding.DialogDraveNorMoreMenuBinding;
import app.databinding.JalveDorChildFragmentBinding;
import app.dravenor.dialog.DraveNorBottomSheet;
import app.dravenor.ui.DraveNorAdapter;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.util4.NumberFormatKt;

import cheque.ChequeRedactAdapter;

import com.fasterxml.jackson.databind.JsonNode;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.dravenor.ui.DraveNorFragment;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.redact.ChequeRedactFragment;
import com.selvetia.app.application.redact.ChequeRedactManager;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.app.utils.CurrencyFormatter;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.configs.BuildConfigApp;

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

import java.util.concurrent.TimeUnit;

/**
 * Editing an open bet, as a signed-in player does it: my bets' row menu opens the bet's edit page, which
 * loads the bet from the stand-in; its stake is marked for replacement and the page goes to the matches,
 * where a higher odd takes its place; the bet slip then opens the edit page again, whose save puts the
 * edited bet in the old one's place in the stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class EditBetJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The live match 50001 ends after 70 ticks of the stand-in's clock, and its odds move on each tick: a slow
        // clock keeps it live and the taken odd standing however long a slow machine takes.
        System.setProperty("app.stand-in.tick-ms", "10000");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppStart.stopServer(server);
    }

    @Test
    public void aPlayerReplacesTheStakeOfAnOpenBet() throws Exception {
        // 10 on Chelsea's win (stake 3 of the live match 50001) at 1.05.
        long order = MyBetsJobTest.placeBet(server, 10, 1.05, 50001, 5000103);
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        landing.navigate(new NavigationMenuRoute.Bets());
        Intent bets = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, bets).setup().get();

        // The row's menu offers the edit, which opens the bet's edit page with its stake.
        RecyclerView rows = LoginJobTest.waitFor(() -> {
            DraveNorFragment page = MyBetsJobTest.page(more.getSupportFragmentManager().getFragments(), DraveNorFragment.class);
            RecyclerView list = page == null ? null : MyBetsJobTest.recycler(page.requireView(), DraveNorAdapter.class);
            return list == null || list.getChildCount() == 0 ? null : list;
        });
        View row = rows.getChildAt(0);
        row.findViewById(row.getResources().getIdentifier("icon_center", "id", more.getPackageName())).performClick();
        DraveNorBottomSheet menu = LoginJobTest.waitFor(() -> MyBetsJobTest.page(more.getSupportFragmentManager().getFragments(), DraveNorBottomSheet.class));
        DialogDraveNorMoreMenuBinding menuRows = DataBindingUtil.getBinding(menu.requireView());
        // Its entries lie one under another, each reading on the sheet.
        SportJobTest.assertOnScreen("the menu's edit", menuRows.menuRow3);
        SportJobTest.assertOnScreen("the menu's copy of the id", menuRows.menuRow2);
        Rect editRow = new Rect();
        Rect copyRow = new Rect();
        menuRows.menuRow3.getGlobalVisibleRect(editRow);
        menuRows.menuRow2.getGlobalVisibleRect(copyRow);
        assertTrue("the edit " + editRow + " lies above the copy " + copyRow, editRow.bottom <= copyRow.top);
        assertTrue("the edit reads on the sheet", ColorUtils.calculateContrast(((android.widget.TextView) menuRows.menuRow3.getChildAt(1)).getCurrentTextColor(),
                menuRows.menuCard.getCardBackgroundColor().getDefaultColor()) >= 3);
        menuRows.menuRow3.performClick();
        RecyclerView stakes = LoginJobTest.waitFor(() -> {
            ChequeRedactFragment page = MyBetsJobTest.page(more.getSupportFragmentManager().getFragments(), ChequeRedactFragment.class);
            RecyclerView list = page == null ? null : MyBetsJobTest.recycler(page.requireView(), ChequeRedactAdapter.class);
            return list == null || list.getChildCount() < 2 ? null : list;
        });
        assertEquals(order, ChequeRedactManager.getInstance().getOrder().getOrderNumber());
        ChequeRedactStakeItem loaded = ChequeRedactManager.getInstance().getOrder().getChequeRedactStakeItems().get(0);
        assertEquals(5000103, loaded.getId());
        assertEquals("Chelsea", loaded.getAwayTeamName());
        ChequeRedactMatchBinding stake = DataBindingUtil.getBinding(stakes.getChildAt(0));
        // The row names the stake's pick, by its market and name, over its odds.
        assertEquals("Match result: W2", stake.subtitleText.getText().toString());
        // The row reads its teams apart: the home team, then the score or "vs", then the away team.
        Rect home = new Rect();
        Rect between = new Rect();
        Rect away = new Rect();
        stake.promotionBadge.highlightValue.getGlobalVisibleRect(home);
        stake.promotionBadge.footerText.getGlobalVisibleRect(between);
        stake.promotionBadge.highlightTotal.getGlobalVisibleRect(away);
        assertTrue("the teams " + home + " " + between + " " + away + " read apart", home.right < between.left && between.right < away.left);

        // Nothing changed yet, so the page won't save; the stake is marked for replacement, and its add row goes to the matches.
        JalveDorChildFragmentBinding page = DataBindingUtil.getBinding(
                MyBetsJobTest.page(more.getSupportFragmentManager().getFragments(), ChequeRedactFragment.class).requireView());
        assertFalse(page.placeBetButton.hasOnClickListeners());
        // The page shows the bet's stake and totals above Save, which stays at its bottom as the page scrolls down to them;
        // the stake and the total win read in the player's currency.
        assertEquals("10 EUR", page.summary.stakeValue.getText().toString());
        assertEquals("EUR", page.summary.totalWinSubTitle.getText().toString());
        // Its possible win, the bet's 10.5, reads with the euro's cents.
        assertEquals("10.5", page.summary.possibleWinValue.getText().toString().trim());
        // So does the total win beside its label.
        assertEquals("10.5", page.summary.totalWinValue.getText().toString().trim());
        // The list's add row (New event) above the stake field is a row of its own, its icon drawn beside its words on
        // its card, and not the field's label.
        View addIcon = ((android.view.ViewGroup) stakes.getChildAt(1)).getChildAt(0);
        assertTrue(addIcon.getWidth() > 0 && ((android.widget.ImageView) addIcon).getDrawable() != null);
        assertTrue(stakes.getChildAt(1).getBackground() != null);
        // The quick-stake row reads the player's three favourite amounts before its Max button.
        android.widget.TextView[] quick = new android.widget.TextView[4];
        LoginJobTest.waitFor(() -> {
            View[] items = {page.header.stakeView.firstItem.getRoot(), page.header.stakeView.secondItem.getRoot(),
                    page.header.stakeView.thirdItem.getRoot(), page.header.stakeView.fourthItem.getRoot()};
            for (int i = 0; i < 4; i++) {
                quick[i] = (android.widget.TextView) ((android.view.ViewGroup) items[i]).getChildAt(0);
            }
            return quick[0].getText().length() > 0 ? true : null;
        });
        double[] favourites = {BuildConfigApp.INSTANCE.getFAVORITE1(), BuildConfigApp.INSTANCE.getFAVORITE2(), BuildConfigApp.INSTANCE.getFAVORITE3()};
        for (int i = 0; i < 3; i++) {
            assertEquals(CurrencyFormatter.formatCurrency(favourites[i]), quick[i].getText().toString());
        }
        // They lie side by side, apart, each in its own place.
        Rect[] quickShown = new Rect[4];
        for (int i = 0; i < 4; i++) {
            quickShown[i] = new Rect();
            quick[i].getGlobalVisibleRect(quickShown[i]);
            assertTrue("quick stake " + i + " " + quickShown[i] + " lies apart", i == 0 || quickShown[i - 1].right < quickShown[i].left);
        }
        // Opened before the slip ever was, its stake box takes a stake with cents: the player lowers the stake to 9.5.
        page.header.oddsView.inputField.setText("9.5");
        assertEquals("9.5", page.header.oddsView.inputField.getText().toString());
        page.scrollView.scrollTo(0, page.scrollView.getChildAt(0).getHeight());
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        SportJobTest.assertOnScreen("the stake", page.summary.stakeValue);
        SportJobTest.assertOnScreen("the possible win", page.summary.possibleWinValue);
        SportJobTest.assertOnScreen("Save", page.placeBetButton);
        // The header's possible win shows its amount beside its label, as the summary does, with the player's currency.
        assertEquals(page.summary.possibleWinValue.getText() + " EUR", page.header.hintText.getText().toString());
        Rect stakeShown = new Rect();
        Rect saveShown = new Rect();
        page.summary.stakeValue.getGlobalVisibleRect(stakeShown);
        page.placeBetButton.getGlobalVisibleRect(saveShown);
        assertTrue("the stake " + stakeShown + " lies above Save " + saveShown, stakeShown.bottom <= saveShown.top);
        stake.leagueIcon.performClick();
        LoginJobTest.waitFor(() -> stakes.getChildAt(1).hasOnClickListeners() ? stakes.getChildAt(1) : null).performClick();
        Intent matches = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, matches).setup().get();
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        main.selectTabDelayed(true, 0);
        LoginJobTest.waitFor(() -> BetSlipJobTest.matchRow(main.getWindow().getDecorView(), 50001)).performClick();
        LoginJobTest.waitFor(() -> BetSlipJobTest.stakeCard(main.getWindow().getDecorView(), "W1")).performClick();
        LoginJobTest.waitFor(() -> ChequeRedactManager.getInstance().countReplaced() == 1 ? true : null);

        // The bet slip's button opens the edit page again, which now saves.
        main.openJalveDorScreen(0);
        JalveDorChildFragmentBinding edit = LoginJobTest.waitFor(() -> {
            ChequeRedactFragment again = MyBetsJobTest.page(main.getSupportFragmentManager().getFragments(), ChequeRedactFragment.class);
            JalveDorChildFragmentBinding binding = again == null ? null : DataBindingUtil.getBinding(again.requireView());
            return binding == null || !binding.placeBetButton.hasOnClickListeners() ? null : binding;
        });
        // The odds follow the live match: the odd taken is the one shown when the player saves. The box keeps her
        // stake, and the summary's possible win is that stake at the odd taken.
        double factor = loaded.getReplacedStakeItem().getFactor();
        assertEquals("9.5", edit.header.oddsView.inputField.getText().toString());
        String win = NumberFormatKt.formatPositiveWithDecimals(9.5 * factor, com.selvetia.data.configs.Config.getCurrencyRounding());
        LoginJobTest.waitFor(() -> edit.summary.possibleWinValue.getText().toString().trim().equals(win) ? true : null);
        assertEquals("9.5 EUR", edit.summary.stakeValue.getText().toString());
        edit.placeBetButton.performClick();

        // The stand-in's bet has Arsenal's win (stake 1) at the odd taken in its place, her new amount, and the balance (250) is 9.5 lower.
        JsonNode edited = LoginJobTest.waitFor(() -> {
            try {
                JsonNode bet = MyBetsJobTest.sportsbook(server, "BettingService/GetCouponForUpdate", "{\"orderNumber\":\"" + order + "\"}")
                        .get("ResponseObject");
                return bet.get("StakesList").get(0).get("StakeId").asLong() == 5000101 ? bet : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1, edited.get("StakesList").size());
        assertEquals(factor, edited.get("StakesList").get(0).get("Factor").asDouble(), 0.001);
        assertEquals(9.5, edited.get("BetAmount").asDouble(), 0.001);
        assertEquals(Math.round(9.5 * factor * 100) / 100.0, edited.get("PossibleWin").asDouble(), 0.001);
        assertEquals(240.5, MyBetsJobTest.sportsbook(server, "AccountService/GetUserBalance", "")
                .get("ResponseObject").get("Balance").asDouble(), 0.001);
    }
}
