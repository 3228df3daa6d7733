/*
 * Checks a balance refresh made through the wallet service, whose Retrofit interface is served by
 * a local JSON server. The refresher is given a LiveData to publish into and two interface
 * proxies: one returns null from every method, the other returns the Settings object. The suspend
 * refresh runs inside runBlocking, and the main looper is then idled so the posted balance is
 * visible.
 */
package com.telbelia.dynamicsapi.services;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.MutableLiveData;

import app.api2.ClientApi;
import app.settings2.BrandSettingsRepository;
import app.testing.JsonServer;
import balance2.BalanceRefresher;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.response.app.Settings;
import com.selvetia.data.response.balance.BalanceShared;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The wallet calls of the dynamics platform, made by the balance worker's refresher through Retrofit. */
@RunWith(RobolectricTestRunner.class)
public class AccountWalletsServiceTest {

    /**
     * Captured before the test sets the flag, so tear-down can restore it.
     */
    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    private final JsonServer server = new JsonServer();

    /**
     * Declared only so the checked exception that creating the JsonServer field can throw is
     * allowed; Java requires the constructor to declare it.
     */
    public AccountWalletsServiceTest() throws Exception {
    }

    @After
    public void stop() {
        // Closing the server frees it after each test, and the platform flag is put back as it
        // was.
        server.close();
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    @Test
    public void aRefreshPostsTheWalletsWithTheAccountsAvailableBalance() throws Exception {
        // The refresh is tested on the path where this flag is true.
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(true);
        // The two replies carry different balances and currencies, so the assertions show which
        // response each field comes from.
        server.reply("/Account/PlayerWallets", "{\"currencyId\":\"EUR\",\"availableBalance\":12.5,\"bonusBalance\":2.0}")
                .reply("/TransactionSiteService/Account/AccountBalance", "{\"availableBalance\":10.0,\"currencyId\":\"USD\"}");
        MutableLiveData<BalanceShared> balance = new MutableLiveData<>();
        // Every method of the ClientApi proxy answers null. Every method of the
        // BrandSettingsRepository proxy answers Settings.INSTANCE, whatever its declared return
        // type.
        BalanceRefresher refresher = new BalanceRefresher(balance, server.api(AccountWalletsService.class),
                (ClientApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ClientApi.class}, (p, m, a) -> null),
                (BrandSettingsRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{BrandSettingsRepository.class}, (p, m, a) -> Settings.INSTANCE));

        // runBlocking supplies the continuation that the suspend method execute takes as its last
        // argument, and blocks until the call completes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> refresher.execute(true, false, c));
        // The balance reaches the LiveData through the main looper, so it is read only after
        // idling.
        ShadowLooper.idleMainLooper();

        // Both calls are GETs, made wallets first and account balance second.
        assertEquals(Arrays.asList("GET /Account/PlayerWallets", "GET /TransactionSiteService/Account/AccountBalance"), server.requests);
        // Available balance and currency come from the account-balance reply (10.0 USD), not the
        // wallet's 12.5 EUR. The bonus, 2.0, comes from the wallet reply, which is the only one
        // that has it.
        assertEquals(10.0, balance.getValue().getAvailableBalance(), 0);
        assertEquals("USD", balance.getValue().getCurrencyId());
        assertEquals(2.0, balance.getValue().getBonusBalance(), 0);
    }
}
