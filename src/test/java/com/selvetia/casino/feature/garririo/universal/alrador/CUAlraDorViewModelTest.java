/*
 * Exercises the CU reality-check view model against the scripted player-limits API. Loading
 * combines the responsible-gaming settings with the check returned by a loader lambda. Saving
 * checks the password, sends the period, resets the time-spent counter in shared prefs and then
 * reloads. The lambda reads the field reloaded each time it runs, so a test can change what a
 * reload returns. The platform flag is set to false for each test and restored afterward, and the
 * transaction-history and brand-settings dependencies are proxies that throw on any call.
 */
package com.selvetia.casino.feature.garririo.universal.alrador;

import static app.garririo.PlayerLimitsApiFake.failed;
import static app.garririo.PlayerLimitsApiFake.json;
import static app.garririo.PlayerLimitsApiFake.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api2.TransactionHistoryApi;
import app.alvador.CUAlraDorEntity;
import app.galridor.CUAlraDorState;
import app.garririo.PlayerLimitsApiFake;
import app.pelrenix.AlraDorSaveUseCase;
import app.pelrenix.PlatGarriRioSettingsFlow;
import app.settings2.BrandSettingsRepository;
import app.welvebex.AlraDorManager;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.prefs.AppUsageTimerManager;
import com.selvetia.data.prefs.SharedPrefsImpl;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest;
import com.telbelia.universalapi.data.response.base.ResponseData;
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioSettingsResponse;
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod;

import java.util.Arrays;
import java.util.Collections;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The CU reality check: loaded with the responsible-gaming settings, saved with the password, then
 * reloaded. The player's check itself comes from a stand-in: its loader (AlraDorFlow) is not built.
 */
@RunWith(RobolectricTestRunner.class)
public class CUAlraDorViewModelTest {

    /**
     * Used as the current period, as the only period offered and, in the default entity, as the
     * cool-off; its numbers pass through unchanged.
     */
    private static final CUAlraDorPeriod HOUR = new CUAlraDorPeriod(2, "", 1);
    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    private final PlayerLimitsApiFake server = new PlayerLimitsApiFake();
    /**
     * The loader lambda reads this each time it is called, not when the view model is built.
     */
    private CUAlraDorEntity reloaded = entity(HOUR, "Every hour", false);
    private SharedPrefsImpl prefs;

    private static CUAlraDorEntity entity(CUAlraDorPeriod coolOff, String status, boolean changePassword) {
        // Only the cool-off, the status text and the trailing password-change flag vary, so
        // equality checks compare just these three against fixed values.
        return new CUAlraDorEntity(false, false, HOUR, Collections.singletonList(HOUR), status, 0L, "5.00", coolOff, changePassword);
    }

    @Before
    public void universalPlatform() {
        Application app = RuntimeEnvironment.getApplication();
        TranslationsPrefService.INSTANCE.with(app);
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        // Kept in a field so that tests can seed and read the time-spent counter that the
        // manager's timer keeps in these prefs.
        prefs = new SharedPrefsImpl(app);
        // Settings that hide the check on the web, plus an empty status list; a test can reply
        // again to replace either one.
        server.reply("getBetLimits", ok(json("{\"IsShowOnWebAlraDor\":false}", CUGarriRioSettingsResponse.class)))
                .reply("getAlraDorStatus", Collections.emptyList());
    }

    @After
    public void restore() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    private CUAlraDorViewModel viewModel() {
        AppUsageTimerManager timer = new AppUsageTimerManager(prefs, CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        AlraDorManager manager = new AlraDorManager(timer, stub(TransactionHistoryApi.class),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), stub(BrandSettingsRepository.class));
        // The settings flow and the save use case share server's API, and the save use case and
        // the view model share one manager, so a save resets the same timer that prefs exposes.
        return new CUAlraDorViewModel(new PlatGarriRioSettingsFlow(server.api()), () -> FlowKt.flowOf(reloaded),
                new AlraDorSaveUseCase(server.api(), manager), manager);
    }

    @SuppressWarnings("unchecked")
    private static <T> T stub(Class<T> type) {
        // Any call throws UnsupportedOperationException naming the method, so reaching either
        // dependency fails the test.
        return (T) java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new UnsupportedOperationException(m.getName());
        });
    }

    private static CUAlraDorState settled(CUAlraDorViewModel vm) {
        ShadowLooper.idleMainLooper();
        return vm.getCurrentState();
    }

    @Test
    public void theCheckLoadsWithPasswordChangeEnabledWhenTheWebDoesNotShowIt() {
        CUAlraDorViewModel vm = viewModel();

        vm.loadAlraDor();
        CUAlraDorState state = settled(vm);

        // The loaded check is the lambda's entity with its last flag turned to true, because the
        // settings have IsShowOnWebAlraDor false.
        assertEquals(entity(HOUR, "Every hour", true), state.getAlraDorEntity());
        assertFalse(state.getShowLoading());
        // The settings are fetched before the status, and this order is part of the expectation.
        assertEquals(Arrays.asList("getBetLimits", "getAlraDorStatus"), server.calls);
    }

    @Test
    public void settingsThatFailToLoadShowTheirError() {
        server.reply("getBetLimits", failed("Limits unavailable"));
        CUAlraDorViewModel vm = viewModel();

        vm.loadAlraDor();
        CUAlraDorState state = settled(vm);

        assertEquals("Limits unavailable", state.getError());
        assertFalse(state.getShowLoading());
        // A failed settings load leaves the entity at the companion's default.
        assertEquals(CUAlraDorEntity.Companion.getDEFAULT(), state.getAlraDorEntity());
    }

    @Test
    public void aFirstSaveSendsPasswordAndPeriodRestartsTheTimerAndShowsTheReloadedCheck() {
        // This success reply differs from the refused one below only in its first field and its
        // message list.
        server.reply("saveAlraDor", new ResponseData<>(0, null, null, null, null));
        CUAlraDorViewModel vm = viewModel();
        // Seeded with a non-zero value, so the reset to 0 after the save is visible.
        prefs.setAlraDorTimeSpent(120_000L);

        // An empty password is rejected without a call: the sheet shows "Error" and server records
        // no request.
        vm.submitAlraDor("", 2, 1);
        assertEquals("Error", settled(vm).getPasswordBottomSheetError());
        assertTrue(server.requests.isEmpty());

        vm.submitAlraDor("secret", 2, 1);
        CUAlraDorState state = settled(vm);

        // Only the second submit reaches the API, carrying the password and then 2 and 1 as they
        // were passed.
        assertEquals(Collections.singletonList(new SaveClientAlraDorRequest("secret", 2, 1)), server.requests);
        assertEquals(0L, prefs.getAlraDorTimeSpent());
        // After the save the state holds what the loader returns now, marks the sheet as
        // successful, stops its loading, and clears the earlier "Error" to an empty string.
        assertEquals(reloaded, state.getAlraDorEntity());
        assertTrue(state.getPasswordBottomSheetSuccess());
        assertFalse(state.getPasswordBottomSheetLoading());
        assertEquals("", state.getPasswordBottomSheetError());
    }

    @Test
    public void aRefusedSaveShowsTheServersReasonAndReloadsNothing() {
        server.reply("saveAlraDor", new ResponseData<>(1, null, null, null, Collections.singletonList("Wrong password")));
        // Changed before the view model is built, so any reload after the failure would show as
        // this entity instead of the default that is asserted.
        reloaded = entity(null, "never shown", false);
        CUAlraDorViewModel vm = viewModel();

        vm.submitAlraDor("wrong", 2, 1);
        CUAlraDorState state = settled(vm);

        // The first string in the reply's message list becomes the sheet's error.
        assertEquals("Wrong password", state.getPasswordBottomSheetError());
        assertFalse(state.getPasswordBottomSheetLoading());
        assertFalse(state.getPasswordBottomSheetSuccess());
        assertEquals(CUAlraDorEntity.Companion.getDEFAULT(), state.getAlraDorEntity());
    }
}
