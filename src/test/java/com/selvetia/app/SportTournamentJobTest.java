package com.selvetia.app;

import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;

import app.databinding.SportTournamentMainBinding;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.sporttournament.tournamentmain.SportTournamentMainFragment;
import com.selvetia.casino.routing.NavigationMenuRoute;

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
 * the current tournament with its daily prize fund, the upcoming one and the finished one.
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
        MoreActivity more = BetRaceJobTest.openFromMenu(new NavigationMenuRoute.SportTournament());
        SportTournamentMainFragment page = FavoritesJobTest.waitFor(() -> FavoritesJobTest.shown(more, SportTournamentMainFragment.class));
        SportTournamentMainBinding binding = DataBindingUtil.getBinding(page.requireView());

        // The current tournament by its dates, and its daily board's prize fund of 200.
        FavoritesJobTest.waitFor(() -> binding.headerTitle.getText().toString().equals("Champions Tournament") ? true : null);
        FavoritesJobTest.waitFor(() -> FavoritesJobTest.shows(binding.prizeView, "200") ? true : null);
        FavoritesJobTest.waitFor(() -> binding.upcomingRv.getAdapter() != null && binding.upcomingRv.getAdapter().getItemCount() == 1 ? true : null);
        FavoritesJobTest.waitFor(() -> binding.finishedRv.getAdapter() != null && binding.finishedRv.getAdapter().getItemCount() == 1 ? true : null);
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/TourneerDetailDaily")));
    }
}
