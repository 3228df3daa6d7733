package com.selvetia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.app.application.profile.ProfileActivity;
import com.selvetia.casino.routing.ProfileMenuRoute;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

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
 * The withdrawal job: the signed-in known player withdraws 10 at the cashier page, sees it pending
 * in the profile's withdrawal history, cancels it from its details, and has her balance back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class WithdrawalJobTest {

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
    public void aPendingWithdrawalCancelledFromTheHistoryGivesTheBalanceBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = (NavigationActivity) AppStart.startToLanding(app);
        LoginJobTest.signIn(app, landing, "alice", "Secret123");

        String token = DepositHistoryJobTest.post(server, "/platform/token",
                "grant_type=password&UserName=alice&Password=Secret123&UniqueId=cashier-1")
                .replaceAll("(?s).*\"access_token\"\\s*:\\s*\"([^\"]+)\".*", "$1");
        String before = wallets(token);
        String paid = DepositHistoryJobTest.post(server, "/cashier/pay", "token=" + token + "&cashierMode=withdrawal&amount=10");
        assertTrue(paid, paid.contains("Done"));

        ProfileActivity.Companion.startWithRoute(landing, ProfileMenuRoute.WithdrawalHistory.INSTANCE.getRoute());
        Activity profile = Robolectric.buildActivity(ProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LoginJobTest.waitFor(() -> shown(profile, "10 EUR"));
        // Its details (the pending withdrawal's link), their cancel, and the confirmation.
        ComposeHost.click(LoginJobTest.waitFor(clickable(profile, "Withdrawal details")));
        ComposeHost.click(LoginJobTest.waitFor(clickable(profile, "CANCEL")));
        AlertDialog confirm = (AlertDialog) LoginJobTest.waitFor(ShadowDialog::getLatestDialog);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginJobTest.waitFor(() -> server.served().stream().anyMatch(path -> path.endsWith("/Payment/PaymentRequest/CancelWithdrawals")) ? true : null);
        assertEquals(before, wallets(token));
    }

    /** The clickable node around the text, once the screen shows it. */
    private static Supplier<SemanticsNode> clickable(Activity screen, String label) {
        return () -> {
            ChangePasswordJobTest.layOut(screen);
            SemanticsNode node = SecurityJobTest.text(screen.getWindow().getDecorView(), label);
            while (node != null && !node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) node = node.getParent();
            return node;
        };
    }

    private static Boolean shown(Activity screen, String text) {
        ChangePasswordJobTest.layOut(screen);
        List<String> texts = new ArrayList<>();
        LoginJobTest.collectTexts(screen.getWindow().getDecorView(), texts);
        return texts.contains(text) ? true : null;
    }

    private static String wallets(String token) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(server.baseUrl() + "/platform/PlayerService/Account/PlayerWallets"))
                .header("Authorization", "Bearer " + token).GET().build(), HttpResponse.BodyHandlers.ofString()).body();
    }
}
