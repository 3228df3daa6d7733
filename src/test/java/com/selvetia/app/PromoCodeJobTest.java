package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.consent2.AppDialogManager;
import app.snackbar.SnackBarMessageData;
import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.casino.routing.ProfileMenuRoute;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * The promo code job: the signed-in player opens the profile's promo codes, and an unknown code is
 * refused with the stand-in's message; a known one is activated and its bonus shows, whose Activate
 * asks first and makes it active. The casino lobby and the bonuses that she passes show no key in
 * brackets, and the bonuses no blank label.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class PromoCodeJobTest {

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
    public void anUnknownCodeIsRefusedAndAKnownOneGrantsItsBonus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");
        // The casino lobby, with its menu's information group, shows no key (Complaints and Self-assessment keep the blank titles of their routes).
        List<String> lobby = CasinoJobTest.texts(CasinoJobTest.openAllGames(landing));
        assertTrue("no lobby text shows a key: " + lobby, lobby.stream().noneMatch(text -> text.contains("[")));

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.PromoCodes.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        activate(profile, "NOSUCH1");
        SnackBarMessageData refused = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return AppDialogManager.INSTANCE.getStateHolderFlow().getValue();
        });
        assertEquals("The promo code NOSUCH1 is not valid.", refused.getSnackBarMessage());
        refused.dismiss();

        activate(profile, "spins25");
        // The sheet that opens names the bonus that the code granted.
        LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet != null && CasinoJobTest.texts(sheet.getWindow().getDecorView())
                    .contains("Promo code SPINS25 activated: 25 free spins.") ? true : null;
        });
        assertTrue(server.served().stream().anyMatch(path -> path.endsWith("/BonusService/PromoCode/ActivateBonusByPromoCode")));

        // From the account tab's profile menu she opens her bonuses, which list the new bonus.
        shadowOf(app).clearNextStartedActivities();
        CasinoJobTest.click(LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(),
                new NavigationMenuRoute.Profile().getTitle())));
        // The offers group (Bonuses, Promo codes) comes just before the history group (Transactions, Game
        // history); its titles are the offers translations.
        List<SemanticsNode> rows = new ArrayList<>();
        SemanticsNode history = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            SemanticsNode row = CasinoJobTest.text(landing.getWindow().getDecorView(), "Game history");
            while (row != null && !row.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) row = row.getParent();
            return row;
        });
        SemanticsNode root = history;
        while (root.getParent() != null) root = root.getParent();
        rows(root, rows);
        int at = 0;
        while (rows.get(at).getId() != history.getId()) at++;
        CasinoJobTest.click(rows.get(at - 3));
        Activity bonuses = Robolectric.buildActivity(ProfileActivity.class, LoginJobTest.waitFor(() -> shadowOf(app).getNextStartedActivity())).setup().get();
        List<String> shown = CasinoJobTest.texts(bonuses);
        for (int i = 0; !shown.contains("25 free spins"); i++) {
            assertTrue("the bonus list shows the code's bonus: " + shown, i < 100);
            Thread.sleep(50);
            ChangePasswordJobTest.layOut(bonuses);
            shown = CasinoJobTest.texts(bonuses);
        }
        assertTrue(server.served().stream().anyMatch(path -> path.endsWith("/Bonus/GetClientBonusCampaigns")));
        labelled(shown);

        // The new bonus's Activate asks first; the confirmation's own Activate makes the bonus active.
        CasinoJobTest.click(AppStart.find(bonuses.getWindow().getDecorView(), "Activate"));
        AlertDialog confirm = (AlertDialog) LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null;
        });
        assertEquals("Activate this bonus?", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Activate", confirm.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            return server.served().stream().anyMatch(path -> path.endsWith("/Bonus/ActivateClientBonusCampaign")) ? true : null;
        });
    }

    /** Fails on a text that is blank or shows a translation's key in brackets. */
    private static void labelled(List<String> shown) {
        for (String text : shown) assertTrue("every label reads: " + shown, !text.isBlank() && !text.contains("["));
    }

    /** The nodes that take a click, depth first. */
    private static void rows(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) out.add(node);
        for (SemanticsNode child : node.getChildren()) rows(child, out);
    }

    /** Types the code into the promo code field and taps Activate. */
    private static void activate(Activity profile, String code) throws InterruptedException {
        SemanticsNode field = LoginJobTest.waitFor(() -> {
            ComposeHost.settle();
            List<SemanticsNode> found = new ArrayList<>();
            LoginJobTest.collectTextFields(profile.getWindow().getDecorView(), found);
            return found.isEmpty() ? null : found.get(0);
        });
        LoginJobTest.type(field, code);
        ComposeHost.settle();
        ComposeHost.click(AppStart.find(profile.getWindow().getDecorView(), "Activate"));
    }
}
