/*
 * Drives the time-out part of the CU responsible-gaming view model against the scripted
 * player-limits API in server, with the platform flag set to false for each test and put back
 * afterward. Each test opens the screen, which asks for the reasons and then the periods, and
 * drains the main looper. It then submits a period and a reason with a password and checks the
 * save request that server recorded and the state that results. Collaborators that the time-out
 * path is not meant to reach are proxies that throw on any call, so any stray use fails the test.
 */
package com.selvetia.casino.feature.garririo.universal;

import static app.garririo.PlayerLimitsApiFake.failed;
import static app.garririo.PlayerLimitsApiFake.json;
import static app.garririo.PlayerLimitsApiFake.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api2.TransactionHistoryApi;
import app.garririo.PlayerLimitsApiFake;
import app.pelrenix.DepositLimitsSource;
import app.pelrenix.GetBetLimitsUseCase;
import app.pelrenix.LimitsUpdateContract;
import app.pelrenix.LossLimitsContract;
import app.pelrenix.PlatGarriRioSettingsFlow;
import app.pelrenix.SetElroRoUseCase;
import app.pelrenix.SetLimitsUseCase;
import app.pelrenix.TimeOutLimitsFlow;
import app.pelrenix.TimeOutSaveUseCase;
import app.pelrenix.TimeoutPeriodsFlow;
import app.settings2.BrandSettingsRepository;
import app.welvebex.AlraDorManager;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.prefs.AppUsageTimerManager;
import com.selvetia.data.prefs.SharedPrefsImpl;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.shared.ChooserItemNew;
import com.telbelia.universalapi.data.request.player.timeout.SaveTimeOutRequest;
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse;
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioSettingsResponse;
import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.GalmeLioResponseObject;
import garririo.GarriRioState;
import usecases.GetSingleBetLimitUseCase;
import usecases.SetDepositLimitUseCase;
import usecases.SetSingleBetLimitUseCase;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The CU time-out screen: its periods and reasons offered from the settings, the chosen one set with the password. */
@RunWith(RobolectricTestRunner.class)
public class CUGarriRioTimeOutTest {

    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    private final PlayerLimitsApiFake server = new PlayerLimitsApiFake();

    @Before
    public void universalPlatform() {
        // Binds the translation service to the Robolectric application before any view model is
        // built.
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        // Scripted replies: settings that show the time-out on the web, one reason with Id 4, and
        // three periods whose type and value pairs the screen shows as "1 Day", "2 Day" and "1
        // Month". A test that replies again to the same name before opening the screen replaces
        // the reply.
        server.reply("getBetLimits", ok(json("{\"IsShowOnWebTimeOut\":true}", CUGarriRioSettingsResponse.class)))
                .reply("getAlraDorStatus", Collections.singletonList(json("{\"Id\":4,\"Reason\":\"Too much time\"}", CUGarriRioReasonResponse.class)))
                .reply("getTimeOutSettings", ok(json("{\"PartnerTimeoutSettings\":[{\"TimeoutPeriodType\":2,\"Value\":1},"
                        + "{\"TimeoutPeriodType\":2,\"Value\":2},{\"TimeoutPeriodType\":3,\"Value\":1}]}", GalmeLioResponseObject.class)))
                .reply("saveTimeOut", ok(new GalmeLioResponseObject()));
    }

    @After
    public void restore() {
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        // Every call on the proxy, equals and toString included, throws
        // UnsupportedOperationException carrying the method's name, so an unexpected dependency
        // shows up by name in the failure.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            throw new UnsupportedOperationException(m.getName());
        });
    }

    /** The screen's start: reasons with the settings, then the periods. */
    private CUGarriRioViewModel openedScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Unconfined dispatchers start the timer's and the manager's coroutines at once on the
        // calling thread instead of on another thread.
        AppUsageTimerManager timer = new AppUsageTimerManager(new SharedPrefsImpl(app), CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        AlraDorManager manager = new AlraDorManager(timer, unused(TransactionHistoryApi.class),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()), unused(BrandSettingsRepository.class));
        // Only the settings flow, the two time-out flows and the manager are real, and they all
        // share server's API; the nine other collaborators are throwing proxies.
        CUGarriRioViewModel vm = new CUGarriRioViewModel(new PlatGarriRioSettingsFlow(server.api()),
                unused(DepositLimitsSource.class), unused(SetDepositLimitUseCase.class), unused(GetBetLimitsUseCase.class),
                unused(GetSingleBetLimitUseCase.class), unused(SetSingleBetLimitUseCase.class), unused(LimitsUpdateContract.class),
                unused(LossLimitsContract.class), unused(SetLimitsUseCase.class), unused(SetElroRoUseCase.class),
                new TimeOutLimitsFlow(server.api(), new TimeOutSaveUseCase(server.api())),
                new TimeoutPeriodsFlow(server.api()), manager);
        // Both loads are started before the looper is drained once, so their results arrive
        // together.
        vm.getTimeoutItemReasons();
        vm.loadTimeOuts();
        settled(vm);
        return vm;
    }

    private static GarriRioState settled(CUGarriRioViewModel vm) {
        // Runs the tasks already due on the main looper, so work posted there by the preceding
        // calls has run before the state is read.
        ShadowLooper.idleMainLooper();
        return vm.getCurrentState();
    }

    private static ChooserItemNew<?> period(GarriRioState state, String text) {
        // Finds an entry by its shown text; get() throws NoSuchElementException if the screen does
        // not offer that period.
        return state.getTimeoutItemPeriods().stream().filter(it -> text.equals(it.getText())).findFirst().get();
    }

    @Test
    public void theChosenPeriodAndReasonAreSetWithThePassword() {
        CUGarriRioViewModel vm = openedScreen();
        GarriRioState shown = vm.getCurrentState();
        List<String> periods = shown.getTimeoutItemPeriods().stream().map(ChooserItemNew::getText).collect(Collectors.toList());
        List<String> reasons = shown.getTimeoutItemReasons().stream().map(ChooserItemNew::getText).collect(Collectors.toList());
        // The order follows the settings: type 2 with values 1 and 2, then type 3 with value 1.
        assertEquals(Arrays.asList("1 Day", "2 Day", "1 Month"), periods);
        assertEquals(Collections.singletonList("Too much time"), reasons);

        // Both ids are taken from the shown entries, so the test does not depend on how the view
        // model numbers them.
        vm.submitTimeOut(period(shown, "1 Day").getId(), shown.getTimeoutItemReasons().get(0).getId(), "secret", "");
        GarriRioState state = settled(vm);

        // Exactly one request is expected, so the loading calls add nothing to this list; it
        // matches the first setting's type 2 and value 1, the password, and the reason's Id 4.
        assertEquals(Collections.singletonList(new SaveTimeOutRequest(2, 1, "secret", 4)), server.requests);
        assertTrue(state.getTimeOutSet());
        assertFalse(state.getShowLoading());
    }

    @Test
    public void aMonthChosenBesideTwoDaysSetsAMonth() {
        CUGarriRioViewModel vm = openedScreen();

        // The reason id 0 is sent exactly as passed, and "1 Month" has to resolve to type 3 with
        // value 1, not to either of the day entries listed before it.
        vm.submitTimeOut(period(vm.getCurrentState(), "1 Month").getId(), 0, "secret", "");
        settled(vm);

        assertEquals(Collections.singletonList(new SaveTimeOutRequest(3, 1, "secret", 0)), server.requests);
    }

    @Test
    public void aRefusedTimeOutShowsTheServersReason() {
        // Replaced before the screen opens, so the failing save is already set when the view model
        // is built.
        server.reply("saveTimeOut", failed("Password is incorrect"));
        CUGarriRioViewModel vm = openedScreen();

        vm.submitTimeOut(period(vm.getCurrentState(), "2 Day").getId(), 4, "wrong", "");
        GarriRioState state = settled(vm);

        // The failure's message becomes the state's error, and the time-out is not marked as set.
        assertEquals("Password is incorrect", state.getError());
        assertFalse(state.getTimeOutSet());
    }

    @Test
    public void nothingIsSentWhenTheSettingsHideTheTimeOut() {
        // With IsShowOnWebTimeOut false the periods still load, because period() finds "1 Day"
        // below, but the submit is expected to send nothing.
        server.reply("getBetLimits", ok(json("{\"IsShowOnWebTimeOut\":false}", CUGarriRioSettingsResponse.class)));
        CUGarriRioViewModel vm = openedScreen();

        vm.submitTimeOut(period(vm.getCurrentState(), "1 Day").getId(), 4, "secret", "");
        settled(vm);

        assertTrue(server.requests.isEmpty());
    }
}
