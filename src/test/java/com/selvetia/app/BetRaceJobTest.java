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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentMivoLiaCurrentBinding;
import app.databinding.MivoLiaDetailsBinding;
import app.databinding.MivoLiaMainBinding;
import app.menu2.MenuEntity;
import app.mivolia.MivoLiaCurrentFragment;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.google.android.material.button.MaterialButton;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.mivolia.MivoLiaJoinButton;
import com.selvetia.app.application.mivolia.MivoLiaMainFragment;
import com.selvetia.app.application.mivolia.betracedetails.MivoLiaDetailsFragment;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.casino.feature.more.MainMenuViewModel;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

import java.util.ArrayList;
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

/**
 * The bet race job: the known player opens the bet race from the menu under its title, finds the
 * current race and the upcoming one apart, joins the current race from its card, and finds herself on its leaderboard with
 * the points that her bet earned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class BetRaceJobTest {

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
    public void thePlayerJoinsTheCurrentBetRace() throws Exception {
        // Her bet of 15 since the race began: 3 points at the race's 5 a point.
        MyBetsJobTest.placeBet(server, 15, 1.8, 1001, 50001);
        MoreActivity more = openFromMenu(new NavigationMenuRoute.MivoLia());
        MivoLiaMainFragment page = FavoritesJobTest.waitFor(() -> FavoritesJobTest.shown(more, MivoLiaMainFragment.class));
        MivoLiaCurrentFragment card = FavoritesJobTest.waitFor(() -> current(page));
        FavoritesJobTest.waitFor(() -> FavoritesJobTest.shows(card.requireView(), "Winter Bet Race") ? true : null);
        FavoritesJobTest.waitFor(() -> FavoritesJobTest.shows(page.requireView(), "Spring Bet Race") ? true : null);

        // The page reads its title in its toolbar; the title, the current race's name and dates and the
        // upcoming race's name each lie apart.
        MivoLiaMainBinding main = DataBindingUtil.getBinding(page.requireView());
        FragmentMivoLiaCurrentBinding cardBinding = DataBindingUtil.getBinding(card.requireView());
        assertEquals("Bet race", main.emptyState.titleView.getText().toString());
        SportJobTest.assertOnScreen("the page's title", main.emptyState.titleView);
        assertApart("the bet race page", main.emptyState.titleView, cardBinding.infoText, cardBinding.titleText,
                FavoritesJobTest.text(page.requireView(), "Spring Bet Race"));

        // Her join is kept by the stand-in, and the card's button turns to joined.
        MaterialButton join = FavoritesJobTest.find(
                FavoritesJobTest.find(card.requireView(), MivoLiaJoinButton.class), MaterialButton.class);
        assertTrue(join.isEnabled());
        join.performClick();
        FavoritesJobTest.waitFor(() -> join.isEnabled() ? null : true);
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/AddTournamentJoinedUser")));

        // The card opens the race's details, whose leaderboard tab ranks her first with her points.
        cardBinding.placeCard.performClick();
        MivoLiaDetailsFragment details = FavoritesJobTest.waitFor(() -> FavoritesJobTest.shown(more, MivoLiaDetailsFragment.class));
        MivoLiaDetailsBinding binding = DataBindingUtil.getBinding(details.requireView());
        binding.tabLayout.getTabAt(1).select();
        FavoritesJobTest.waitFor(() -> FavoritesJobTest.shows(binding.pager, "alice")
                && FavoritesJobTest.shows(binding.pager, "3.00") ? true : null);
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/GetMivoLiaTournamentDetails")));
        assertApart("her row on the leaderboard", FavoritesJobTest.text(binding.pager, "alice"), FavoritesJobTest.text(binding.pager, "3.00"));

        // A place that no one holds yet reads its number, its prize's type and its amount apart.
        View place = FavoritesJobTest.waitFor(() -> binding.pager.findViewById(R.id.card_prize));
        assertApart("a place's prize", place.findViewById(R.id.text_rank), place.findViewById(R.id.text_points), place.findViewById(R.id.text_name));
    }

    /** Each view is laid out with a size, and none lies over another. */
    static void assertApart(String what, View... views) throws InterruptedException {
        FavoritesJobTest.idle(2);
        List<Rect> placed = new ArrayList<>();
        for (View view : views) {
            assertNotNull(what + ": a view is shown", view);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect bounds = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            assertFalse(what + ": " + view + " has a size", bounds.isEmpty());
            for (Rect other : placed) assertFalse(what + ": " + bounds + " lies over " + other, Rect.intersects(bounds, other));
            placed.add(bounds);
        }
    }

    /**
     * Logs the known player in and opens the route from its row in the side menu (shown once her
     * settings open it), clicked as the row does, which MoreActivity shows.
     */
    static MoreActivity openFromMenu(NavigationMenuRoute route) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        MainMenuViewModel menu = new ViewModelProvider(landing).get(MainMenuViewModel.class);
        MenuEntity row = LoginJobTest.waitFor(() -> menu.getCurrentState().getMoreMenu().stream()
                .flatMap(group -> group.getMenu().stream())
                .filter(entity -> route.getClass().isInstance(entity.getScreen())).findFirst().orElse(null));
        while (shadowOf(app).getNextStartedActivity() != null) { }
        landing.onMenuClick(row.getRoute(), true);
        Intent opened = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(MoreActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(route.getRoute(), opened.getStringExtra("route"));
        return Robolectric.buildActivity(MoreActivity.class, opened).setup().get();
    }

    private static MivoLiaCurrentFragment current(MivoLiaMainFragment page) {
        for (Fragment shown : page.getChildFragmentManager().getFragments()) {
            if (shown instanceof MivoLiaCurrentFragment && shown.isResumed()) return (MivoLiaCurrentFragment) shown;
        }
        return null;
    }
}
