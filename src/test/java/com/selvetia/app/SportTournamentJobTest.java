package com.selvetia.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.MivoLiaDetailsBinding;
import app.databinding.SportTournamentMainBinding;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsFragment;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.app.application.sporttournament.tournamentmain.SportTournamentMainFragment;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sport tournaments job: the known player opens the sport tournaments from the menu and finds
 * the current tournament with its daily prize fund, the upcoming one and the finished one, her row on
 * its daily board, and the current one's details from its card.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class SportTournamentJobTest {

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
    public void thePlayerOpensTheSportTournaments() throws Exception {
        // Her stake of today puts her on the daily board.
        MyBetsJobTest.placeBet(server, 15, 1.8, 1001, 50001);
        MoreActivity more = BetRaceJobTest.openFromMenu(new NavigationMenuRoute.SportTournament());
        SportTournamentMainFragment page = FavoritesJobTest.waitFor(() -> FavoritesJobTest.shown(more, SportTournamentMainFragment.class));
        SportTournamentMainBinding binding = DataBindingUtil.getBinding(page.requireView());

        // The current tournament by its dates, and its daily board's prize fund of 200.
        FavoritesJobTest.waitFor(() -> binding.headerTitle.getText().toString().equals("Champions Tournament") ? true : null);
        FavoritesJobTest.waitFor(() -> FavoritesJobTest.shows(binding.prizeView, "200") ? true : null);
        FavoritesJobTest.waitFor(() -> binding.upcomingRv.getAdapter() != null && binding.upcomingRv.getAdapter().getItemCount() == 1 ? true : null);
        FavoritesJobTest.waitFor(() -> binding.finishedRv.getAdapter() != null && binding.finishedRv.getAdapter().getItemCount() == 1 ? true : null);
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/TourneerDetailDaily")));

        // Once the page has drawn them: the tournament's name and its period switch's Daily and Monthly,
        // with the slip's button at the bottom end, over neither; the daily fund beside the prize places;
        // her tournament balance in the toolbar.
        HorizontalScrollView prizes = FavoritesJobTest.find(binding.prizeView, HorizontalScrollView.class);
        // Each part of the board's details that arrives binds the prizes again, with a new fund's view: take the one shown.
        View fund = FavoritesJobTest.waitFor(() -> {
            View shown = ((ViewGroup) prizes.getChildAt(0)).getChildAt(0);
            return shown != null && shown.isShown() && shown.getGlobalVisibleRect(new Rect()) ? shown : null;
        });
        SportJobTest.assertOnScreen("the tournament's name", binding.headerTitle);
        SportJobTest.assertOnScreen("the daily tab", SportJobTest.text(binding.currentSwitch, List.of("Daily")));
        SportJobTest.assertOnScreen("the monthly tab", SportJobTest.text(binding.currentSwitch, List.of("Monthly")));
        SportJobTest.assertOnScreen("the prize fund", fund);
        SportJobTest.assertOnScreen("the tournament balance", FavoritesJobTest.find(binding.tabsView.balanceView, TextView.class));
        View fab = more.findViewById(R.id.bottom_bar);
        View window = fab.getRootView();
        Rect button = new Rect();
        Rect name = new Rect();
        fab.getGlobalVisibleRect(button);
        binding.headerTitle.getGlobalVisibleRect(name);
        assertTrue("the slip's button " + button + " lies at the bottom end",
                fab.isShown() && button.centerX() > window.getWidth() / 2 && button.centerY() > window.getHeight() / 2);
        assertFalse("the slip's button lies over the name", Rect.intersects(button, name));

        // Her row on the daily board: her place, "Me", her id and her balance, none over another; and the
        // banner's match: its count of live markets and their label apart.
        FavoritesJobTest.waitFor(() -> FavoritesJobTest.shows(binding.firstPlaceView, "Me") ? true : null);
        BetRaceJobTest.assertApart("her row", texts(binding.firstPlaceView, new ArrayList<>()).toArray(new View[0]));
        TextView markets = FavoritesJobTest.waitFor(() -> FavoritesJobTest.text(binding.tournamentToolbarContainer.getRoot(), "Live markets available"));
        BetRaceJobTest.assertApart("the live markets", ((View) markets.getParent()).findViewById(R.id.title_text), markets);

        // The current tournament's card opens its details, named by it.
        binding.cardFirst.performClick();
        MivoLiaDetailsFragment details = FavoritesJobTest.waitFor(() -> FavoritesJobTest.shown(more, MivoLiaDetailsFragment.class));
        MivoLiaDetailsBinding detailsBinding = DataBindingUtil.getBinding(details.requireView());
        SportJobTest.assertOnScreen("the details' title", FavoritesJobTest.text(detailsBinding.headerLayout.getRoot(), "Champions Tournament"));
    }

    /** The texts under the view that read anything. */
    private static List<View> texts(View view, List<View> found) {
        if (view instanceof TextView && ((TextView) view).length() > 0) found.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), found);
        return found;
    }
}
