package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SportNotificationBinding;
import app.fragment2.NotificationsBottomSheet;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.theme.ThemeWrapper;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.details.LiveMatchDetailsFragment;
import com.selvetia.app.application.details.LiveMatchDetailsViewModel;
import com.selvetia.app.application.home.viewmodel.NotificationViewModel;
import com.selvetia.app.application.main.MainActivity;
import com.selvetia.app.application.sports.SportJobTest;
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
 * A match's notifications: the known player opens a live match's details, its bell's sheet lists the
 * football notifications, two picked are saved with the stand-in as the sheet closes, show again
 * picked when the match is opened anew, and both taken off there stay off; the bell reads picked and
 * unpicked in colours that show on the football header.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class MatchNotificationsJobTest {

    private static final String SAVE = "/AccountService/SubscribeToSportEvent";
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
    public void thePlayerSavesAMatchsNotificationsAndTakesOneOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);
        Intent sports = AppStart.tap(app, landing, new NavigationMenuRoute.SportSection().getTitle());

        // The bell's sheet lists the football match's notifications, none picked yet; she picks the first and the third.
        LiveMatchDetailsFragment details = open(sports, null);
        List<SportNotificationBinding> rows = sheet(details, 0);
        List<String> names = new ArrayList<>();
        for (SportNotificationBinding row : rows) {
            names.add(row.notificationText.getText().toString());
            SportJobTest.assertOnScreen("the notification " + row.notificationText.getText(), row.notificationText);
        }
        assertEquals(List.of("Full-time result", "Half-time result", "Goals", "Kick-off", "Red cards"), names);
        rows.get(0).notificationCard.performClick();
        rows.get(2).notificationCard.performClick();
        FavoritesJobTest.idle(2);
        close(details, 1);

        // Opened anew, the match loads her choices from the stand-in: the two show picked, and she takes both off.
        details = open(sports, details);
        rows = sheet(details, 2);
        assertEquals(List.of(true, false, true, false, false), picked(rows));
        rows.get(0).notificationCard.performClick();
        rows.get(2).notificationCard.performClick();
        close(details, 2);

        details = open(sports, details);
        rows = sheet(details, 0);
        assertEquals(List.of(false, false, false, false, false), picked(rows));
    }

    /** Opens the live match's details from the live tab of the sportsbook that the landing's Sports opens. */
    private static LiveMatchDetailsFragment open(Intent sports, LiveMatchDetailsFragment before) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, sports).setup().get();
        FavoritesJobTest.idle(20);
        main.selectTabDelayed(true, 0);
        View row = FavoritesJobTest.waitFor(() -> FavoritesJobTest.liveRow(main, "Arsenal"));
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        LiveMatchDetailsFragment details = FavoritesJobTest.waitFor(() -> FavoritesJobTest.shown(main, LiveMatchDetailsFragment.class));
        assertNotSame(before, details);
        LiveMatchDetailsViewModel model = new ViewModelProvider(details).get(LiveMatchDetailsViewModel.class);
        FavoritesJobTest.waitFor(() -> model.getDetailsLiveData2().getValue());
        FavoritesJobTest.waitFor(() -> new ViewModelProvider(details).get(NotificationViewModel.class).getNotificationsLiveData().getValue());
        FavoritesJobTest.idle(10);
        return details;
    }

    /** The details' bell, in its toolbar. */
    private static View bell(LiveMatchDetailsFragment details) {
        return details.requireView().findViewById(R.id.toolbar_binding).findViewById(R.id.favoriteButton);
    }

    /** Opens the bell's sheet once her choices (so many) have loaded, and gives its rows. */
    private static List<SportNotificationBinding> sheet(LiveMatchDetailsFragment details, int chosen) throws Exception {
        View bell = bell(details);
        SportJobTest.assertOnScreen("the bell", bell);
        // The bell lights up once the stand-in's answer has marked her choices.
        if (chosen > 0) LoginJobTest.waitFor(() -> bell.isSelected() ? true : null);
        assertEquals(chosen > 0, bell.isSelected());
        // Picked, it takes the theme's enabled colour (its primary), else its accent colour, either seen on the football header.
        int colour = ((ImageView) bell).getImageTintList().getColorForState(bell.getDrawableState(), 0);
        assertEquals(chosen > 0 ? ThemeWrapper.getSportColors().getPrimary() : ThemeWrapper.getSportColors().getAccentColor(), colour);
        assertTrue(ColorUtils.calculateContrast(colour, ContextCompat.getColor(bell.getContext(), R.color.sport_football)) >= 3);
        bell.performClick();
        RecyclerView list = LoginJobTest.waitFor(() -> {
            Object sheet = sheetOf(details);
            View view = sheet == null ? null : ((NotificationsBottomSheet) sheet).getView();
            RecyclerView shown = view == null ? null : FavoritesJobTest.find(view, RecyclerView.class);
            return shown != null && shown.getChildCount() > 0 ? shown : null;
        });
        // She drags the sheet up to read it whole.
        ((BottomSheetDialog) ((DialogFragment) sheetOf(details)).requireDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        FavoritesJobTest.idle(5);
        List<SportNotificationBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        return rows;
    }

    private static Object sheetOf(LiveMatchDetailsFragment details) {
        return details.getChildFragmentManager().findFragmentByTag(NotificationsBottomSheet.class.getName());
    }

    private static List<Boolean> picked(List<SportNotificationBinding> rows) {
        List<Boolean> picked = new ArrayList<>();
        for (SportNotificationBinding row : rows) picked.add(row.notificationIcon.isSelected());
        return picked;
    }

    /** Closes the sheet as a tap beside it does, which saves her choices: the stand-in has then had so many saves. */
    private static void close(LiveMatchDetailsFragment details, int saves) throws Exception {
        ((DialogFragment) sheetOf(details)).requireDialog().cancel();
        LoginJobTest.waitFor(() -> server.served().stream().filter(path -> path.endsWith(SAVE)).count() == saves ? true : null);
        FavoritesJobTest.idle(5);
        assertFalse("the sheet has closed", sheetOf(details) != null && ((DialogFragment) sheetOf(details)).requireDialog().isShowing());
    }
}
