package com.selvetia.app;

import static com.selvetia.app.FavoritesJobTest.idle;
import static com.selvetia.app.FavoritesJobTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import app.databinding.SportMatchBinding;
import app.testing.AccountManagerHost;
import app.testing.AppStart;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.details.LiveMatchDetailsViewModel;
import com.selvetia.app.application.favorites.FavoritesFragment;
import com.selvetia.app.application.favorites.favoriteteamdetail.FavoriteTeamDetailFragment;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.more.MoreActivity;
import com.selvetia.app.application.sports.SportJobTest;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.melbetgh.R;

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
 * The favourite team job: the known player opens a live match's details, marks its home team as a
 * favourite with the star beside it, and opens the team's page from its name: the page shows her
 * team as a favourite and lists the team's match, and the favourites page's teams tab lists her team by
 * name, whose star there takes it off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class FavoriteTeamJobTest {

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
    public void thePlayerMarksAMatchsTeamAndOpensItsPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        idle(20);
        main.selectTabDelayed(true, 0);
        View row = waitFor(() -> FavoritesJobTest.liveRow(main, "Arsenal"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        LiveMatchDetailsFragment details = waitFor(() -> FavoritesJobTest.shown(main, LiveMatchDetailsFragment.class));
        LiveMatchDetailsViewModel model = new ViewModelProvider(details).get(LiveMatchDetailsViewModel.class);
        waitFor(() -> model.getDetailsLiveData2().getValue());
        idle(10);

        // The header's star beside the home team, and its name, which opens the team's page.
        SportMatchBinding home = waitFor(() -> homeTeam(main.getWindow().getDecorView()));
        assertEquals("the star beside her team shows", View.VISIBLE, home.homeIcon.getVisibility());
        home.homeIcon.performClick();
        waitFor(() -> server.served().stream().anyMatch(p -> p.endsWith("/AddUserCompetitorAsFavorite")) ? true : null);

        home.contentLayout.performClick();
        FavoriteTeamDetailFragment team = waitFor(() -> FavoritesJobTest.shown(main, FavoriteTeamDetailFragment.class));
        TextView named = team.requireView().findViewById(R.id.team_name);
        assertEquals("Arsenal", named.getText().toString());
        SportJobTest.assertOnScreen("the team's name", named);
        assertTrue("the page shows her team as a favourite", team.requireView().findViewById(R.id.favorite_img).isSelected());
        RecyclerView matches = team.requireView().findViewById(R.id.favorite_team_matches_rv);
        waitFor(() -> matches.getAdapter() != null && matches.getAdapter().getItemCount() == 1 ? true : null);

        // The favourites page that the menu opens counts her team on its teams tab.
        landing.navigate(new NavigationMenuRoute.Favorites());
        Intent favourites = LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity());
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, favourites).setup().get();
        FavoritesFragment page = waitFor(() -> FavoritesJobTest.shown(more, FavoritesFragment.class));
        TabLayout tabs = waitFor(() -> FavoritesJobTest.find(page.requireView(), TabLayout.class));
        waitFor(() -> tabs.getTabCount() == 3 && tabs.getTabAt(2).getText().toString().endsWith("(1)") ? true : null);

        // The teams tab lists her team by name, and its star takes the team off her favourites.
        tabs.getTabAt(2).select();
        RecyclerView teams = waitFor(() -> page.requireView().findViewById(R.id.favorite_team_rv));
        View star = waitFor(() -> teamStar(teams, "Arsenal"));
        SportJobTest.assertOnScreen("her team's name", ((View) star.getParent()).findViewById(R.id.team_name));
        star.performClick();
        waitFor(() -> tabs.getTabAt(2).getText().toString().endsWith("(0)") ? true : null);
        assertTrue(server.served().stream().anyMatch(p -> p.endsWith("/RemoveUserCompetitorFromFavorites")));
        waitFor(() -> teamStar(teams, "Arsenal") == null ? true : null);
    }

    /** The star of the favourites' shown team row that reads the name. */
    private static View teamStar(RecyclerView teams, String name) {
        for (int i = 0; i < teams.getChildCount(); i++) {
            View star = teams.getChildAt(i).findViewById(R.id.favoriteButton);
            TextView shown = teams.getChildAt(i).findViewById(R.id.team_name);
            if (star != null && shown.isShown() && name.contentEquals(shown.getText())) return star;
        }
        return null;
    }

    /** The home team of the match's header. */
    private static SportMatchBinding homeTeam(View view) {
        if (view.getId() == R.id.live_markets_home) {
            return DataBindingUtil.getBinding(view);
        }
        SportMatchBinding found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = homeTeam(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }
}
