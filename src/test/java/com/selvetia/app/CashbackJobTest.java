package com.selvetia.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.activity.ComponentDialog;
import androidx.compose.ui.semantics.SemanticsNode;

import app.testing.AccountManagerHost;
import app.testing.AppStart;
import app.testing.StandInCalls;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.selvetia.app.application.casino.CasinoJobTest;
import com.selvetia.casino.routing.NavigationMenuRoute;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.response.settings.PartnerResponse;

import operator.OperatorServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cashback in a CU build whose partner turns automatic cashback on: the signed-in player's profile
 * home offers the cashback request; with no losses her request is refused; after a bet of 40 it
 * pays a tenth of her losses, 4, into her balance (250 - 40 + 4).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = MainApplication.class, shadows = AccountManagerHost.class)
public class CashbackJobTest {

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
    public void aPlayerWithLossesGetsHerCashbackPaidIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity landing = AppStart.startToLanding(app);
        // The partner's mobile data turns automatic cashback on: TranslationWorkerImpl loads it (CU's
        // Partner/GetPartnerById with Client/GetPartnerDataMobile) only without liveFlag, which this
        // build fixes on, and nothing else sets it; so the test sets it as that load would.
        com.selvetia.data.configs.Config.INSTANCE.getPartnerSettings().setPartnerDataMobileConfig(
                new ObjectMapper().readValue("{\"EnableAutoCashback\":true}", PartnerResponse.class));
        // She logs in from the account tab, which then shows her profile home and its menu.
        CasinoJobTest.click(LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(),
                new NavigationMenuRoute.Profile().getTitle())));
        LoginJobTest.waitFor(() -> AppStart.find(landing.getWindow().getDecorView(), "Log in"));
        LoginJobTest.logIn(landing, "alice", "Secret123");
        SemanticsNode entry = shown("Cashback request");
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);

        // No losses yet: the request is refused; the sheet closes.
        CasinoJobTest.click(entry);
        CasinoJobTest.click(shown("Get cashback"));
        shown("Cashback refused.");
        ((ComponentDialog) ShadowDialog.getLatestDialog()).getOnBackPressedDispatcher().onBackPressed();
        LoginJobTest.waitFor(() -> find("Cashback refused.") == null ? true : null);

        // A bet of 40 at the sportsbook, then a new request pays 4.
        String tokens = StandInCalls.signIn(server, "UniqueId=cashback-1");
        String token = StandInCalls.token(tokens, "access_token");
        String sportsbook = StandInCalls.token(StandInCalls.post(server, "/webapi/",
                "grant_type=password&client_secret=" + StandInCalls.token(tokens, "refresh_token")).body(), "access_token");
        StandInCalls.call(server, "/webapi/BettingService/MakeBet", sportsbook,
                "{\"BetAmount\":40,\"StakesList\":[{\"MatchID\":50001,\"Factor\":2.0}]}");
        CasinoJobTest.click(shown("Cashback request"));
        CasinoJobTest.click(shown("Get cashback"));
        shown("Cashback paid.");
        String wallets = StandInCalls.call(server, "/platform/PlayerService/Account/PlayerWallets", token, null).body();
        assertTrue(wallets, wallets.contains("\"realBalance\":214.0"));
    }

    /** The node that shows the text in any shown window, once it shows. */
    static SemanticsNode shown(String text) throws InterruptedException {
        return LoginJobTest.waitFor(() -> find(text));
    }

    private static SemanticsNode find(String text) {
        return ResultsJobTest.onScreen(root -> {
            ChangePasswordJobTest.layOut(root);
            return CasinoJobTest.text(root, text);
        });
    }
}
