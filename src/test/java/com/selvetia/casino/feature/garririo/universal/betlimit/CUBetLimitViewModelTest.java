/*
 * Checks the CU bet-limit view model's state against the scripted player-limits API, whose
 * getBetLimit reply is set once for each instance and can be replaced by a test. Before each test
 * the platform flag is set to false and the app currency to GHS. Loading asks server for one limit
 * type, and the loaded data shows in GHS even though the reply names USD. Saving sends the type,
 * amount and period, and either the success text or the server's message reaches the state, with
 * loading turned off in each case.
 */
package com.selvetia.casino.feature.garririo.universal.betlimit;

import static app.garririo.PlayerLimitsApiFake.failed;
import static app.garririo.PlayerLimitsApiFake.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.garririo.PlayerLimitsApiFake;
import app.limits.LimitSettingsEntity;
import app.limits.PlatBetLimitEntity;
import app.menu2.BetLimitOption;
import app.pelrenix.PlatBetLimitApi;
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType;
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.user.UserShared;
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest;
import flags.BetLimitState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The CU bet-limit screen's state: the limit of one type loaded in the player's currency, a new one saved. */
@RunWith(RobolectricTestRunner.class)
public class CUBetLimitViewModelTest {

    /**
     * The current limit is weekly at 100.0 with no timestamp and the next limit is daily at 40.0;
     * because their periods differ, the screen splits them into two lists.
     */
    private static final PlatBetLimitEntity WEEKLY_LIMIT = new PlatBetLimitEntity(true,
            new LimitSettingsEntity(null, 100.0, LimitPeriodType.Weekly),
            new LimitSettingsEntity(1700000000000L, 40.0, LimitPeriodType.Daily), "", "USD", null);

    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    /**
     * reply returns the same object, so the default getBetLimit reply is chained here, and a later
     * reply for the same name replaces it.
     */
    private final PlayerLimitsApiFake server = new PlayerLimitsApiFake().reply("getBetLimit", ok(WEEKLY_LIMIT));

    @Before
    public void universalPlatformInCedis() {
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        BuildConfigApp.INSTANCE.setCURRENCY_ID("GHS");
    }

    @After
    public void restore() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    private CUBetLimitViewModel viewModel() {
        // No user is signed in, because the user flow starts as null.
        return new CUBetLimitViewModel(new PlatBetLimitApi(server.api()), StateFlowKt.<UserShared>MutableStateFlow(null));
    }

    private static BetLimitState settled(CUBetLimitViewModel vm) {
        ShadowLooper.idleMainLooper();
        return vm.getCurrentState();
    }

    private static List<String> rows(List<BetLimitOption> options) {
        return options.stream().map(it -> it.getId() + " " + it.getEndValue()).collect(Collectors.toList());
    }

    @Test
    public void theLimitShowsInTheDefaultCurrencyAndANewOneIsSavedForItsTypeAndPeriod() {
        CUBetLimitViewModel vm = viewModel();
        // Loading is already shown from construction, before any call is made.
        assertTrue(vm.getCurrentState().getShowLoading());

        vm.getBetLimit(BetLimitType.BetLimit);
        BetLimitState loaded = settled(vm);

        // server records the type that the limit was requested for.
        assertEquals(Collections.singletonList(BetLimitType.BetLimit), server.requests);
        assertEquals("GHS", loaded.getData().getCurrency());
        assertFalse(loaded.getShowLoading());
        // The screen lists the current limit apart from the next one when their periods differ.
        Pair<List<BetLimitOption>, List<BetLimitOption>> pair = loaded.getData().buildLimitPair();
        // Rows read "id endValue": the weekly current limit is option 2 at 100.0 and the daily
        // next limit is option 1 at 40.0, both shown in GHS.
        assertEquals(Collections.singletonList("2 100.0 GHS"), rows(pair.getFirst()));
        assertEquals(Collections.singletonList("1 40.0 GHS"), rows(pair.getSecond()));

        server.reply("savePlatformBetLimit", ok(null));
        vm.saveBetLimit(LimitPeriodType.Monthly, "250", BetLimitType.BetLimit);
        BetLimitState saved = settled(vm);

        // Index 1 is used because the load's type takes index 0; the amount "250" is sent as
        // typed, between the numbers that the type and Monthly map to.
        assertEquals(new PlatBetLimitRequest(1, "250", 3), server.requests.get(1));
        // The success text comes from the account translations that were bound in @Before.
        assertEquals(TranslationsPrefService.getAccount().getBetLimitSuccessText(), saved.getSuccess());
        assertFalse(saved.getShowLoading());
        // The save keeps the currency from the load.
        assertEquals("GHS", saved.getData().getCurrency());
    }

    @Test
    public void aLimitThatFailsToLoadShowsTheErrorAndStopsLoading() {
        server.reply("getBetLimit", failed("Service unavailable"));
        CUBetLimitViewModel vm = viewModel();

        vm.getBetLimit(BetLimitType.BetNetLossLimit);
        BetLimitState state = settled(vm);

        // A failed load puts its message in error, turns loading off and sets no success.
        assertEquals("Service unavailable", state.getError());
        assertFalse(state.getShowLoading());
        assertNull(state.getSuccess());
    }

    @Test
    public void aRefusedLimitShowsTheServersReason() {
        server.reply("savePlatformBetLimit", failed("Limit too high"));
        CUBetLimitViewModel vm = viewModel();

        // Saved without a load first; the refusal's message becomes the error.
        vm.saveBetLimit(LimitPeriodType.Daily, "999999", BetLimitType.BetLimit);
        BetLimitState state = settled(vm);

        assertEquals("Limit too high", state.getError());
        assertNull(state.getSuccess());
        assertFalse(state.getShowLoading());
    }
}
