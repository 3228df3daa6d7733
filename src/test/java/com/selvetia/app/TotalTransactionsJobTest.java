package com.selvetia.app;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.ComposeHost;
import app.testing.StandInCalls;

import com.selvetia.app.application.casino.NavigationActivity;
import com.selvetia.casino.routing.NavigationMenuRoute;

import java.util.ArrayList;
import java.util.List;

import operator.OperatorServer;
import operator.Payments;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The total-transactions job: with the brand's totals on, the signed-in known player deposits 25
 * and withdraws 10 at the cashier page, and her profile home's Total amounts opens the sheet of her
 * totals.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class TotalTransactionsJobTest {

    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        System.setProperty("app.stand-in.total-transactions", "true");
        server = AppStart.startServer();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared, with deposit approval turned back off, so later test classes start without this
        // class's settings.
        System.clearProperty("app.stand-in.total-transactions");
        Payments.approveDeposits(false);
        AppStart.stopServer(server);
    }

    @Test
    public void theTotalAmountsSheetShowsHerDepositsAndWithdrawals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity landing = LoginJobTest.signInToLanding(app);

        // The cashier's forms, as its page posts them for her.
        Payments.approveDeposits(true);
        // One token, used for both cashier posts below.
        String token = StandInCalls.accessToken(server, "UniqueId=cashier-1");
        // Each post must answer with a body containing Done; otherwise its amount would be missing
        // from the totals.
        assertTrue(StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=deposit&amount=25").body().contains("Done"));
        assertTrue(StandInCalls.post(server, "/cashier/pay", "token=" + token + "&cashierMode=withdrawal&amount=10").body().contains("Done"));

        // The account tab's profile home, its Total amounts row, and the sheet.
        View screen = landing.getWindow().getDecorView();
        ComposeHost.click(AppStart.find(screen, new NavigationMenuRoute.Profile().getTitle()));
        SemanticsNode row = LoginJobTest.waitFor(() -> {
            ChangePasswordJobTest.layOut(landing);
            return SecurityJobTest.text(screen, "Total amounts");
        });
        while (!row.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) row = row.getParent();
        ComposeHost.click(row);
        // A one-element array lets the lambda record which window held the sheet, since a lambda
        // can only capture effectively final locals.
        View[] sheet = new View[1];
        LoginJobTest.waitFor(() -> ResultsJobTest.onScreen(root -> {
            SemanticsNode label = SecurityJobTest.text(root, "Total deposits");
            if (label != null) sheet[0] = root;
            return label;
        }));
        List<String> totals = new ArrayList<>();
        LoginJobTest.collectTexts(sheet[0], totals);
        // Each total's value is the text collected right after its label, so the deposit of 25
        // shows as "25.00 " followed by the rest of the value.
        assertTrue(totals.toString(), totals.get(totals.indexOf("Total deposits") + 1).startsWith("25.00 "));
        assertTrue(totals.toString(), totals.get(totals.indexOf("Total withdrawals") + 1).startsWith("10.00 "));
    }
}
