/*
 * Tests the deposit-limit view model against a scripted limits server and checks the state it
 * settles into after each call. Each test builds the model over an interactor wired to that
 * server. It then calls loadLimits or setLimit and idles the main looper, so the posted work
 * finishes before the state is read. Set-up writes the account translations and the platform flag;
 * both are process-wide singletons, and tear-down restores only the flag.
 */
package com.selvetia.casino.feature.garririo.universal.deposit.limit;

import static app.garririo.PlayerLimitsApiFake.failed;
import static app.garririo.PlayerLimitsApiFake.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.deposit2.DepositLimitItemEntity;
import app.deposit2.PlatDepositLimitEntity;
import app.garririo.PlayerLimitsApiFake;
import app.menu2.BetLimitOption;
import app.pelrenix.DepositLimitInteractor;
import collections.IndexedMapFactory;
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitAmountSetting;
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitSettingEntity;
import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitsParams;
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.Account;
import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest;
import deposit.limit.ui.DepositLimitState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Pair;
import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** CU deposit limits: the player's limits per period loaded, one period's limit saved with the password. */
@RunWith(RobolectricTestRunner.class)
public class DepositLimitViewModelTest {

    /**
     * Two weekly settings, both of period type 2. The screen treats the first as the limit now in
     * force (100 GHS) and the second as the pending new one (50 GHS); the second has no timestamp.
     */
    private static final List<DepositLimitSettingEntity> WEEKLY = Arrays.asList(
            new DepositLimitSettingEntity(2, 100.0, 1700000000000L, "GHS"),
            new DepositLimitSettingEntity(2, 50.0, null, "GHS"));
    /**
     * Only Weekly carries settings; Daily has an empty list and no message. The single amount
     * setting and the period order are compared whole, through equals, in the assertions.
     */
    private static final PlatDepositLimitEntity LIMITS = new PlatDepositLimitEntity(
            IndexedMapFactory.INSTANCE.of(
                    new Pair<>(LimitPeriodType.Daily, new DepositLimitItemEntity(null, Collections.emptyList())),
                    new Pair<>(LimitPeriodType.Weekly, new DepositLimitItemEntity("Takes effect in 7 days", WEEKLY))),
            Collections.singletonList(new DepositLimitAmountSetting(50.0, "GHS")), 0,
            Arrays.asList(LimitPeriodType.Daily, LimitPeriodType.Weekly), "info");

    /**
     * Read once per test instance, before set-up changes the flag, so tear-down can put back
     * whatever value other tests expect.
     */
    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    /**
     * getDepositLimitSettings answers with LIMITS unless a test re-scripts it. saveDepositLimit is
     * scripted only by the tests that save.
     */
    private final PlayerLimitsApiFake server = new PlayerLimitsApiFake().reply("getDepositLimitSettings", ok(LIMITS));

    @Before
    public void storeAccountTranslations() {
        // The preferences must be bound to the Robolectric application before getPreferences can
        // be edited.
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        // Translations are stored under the Kotlin class name of Account as a JSON string, and
        // TranslationsPrefService.getAccount reads them back from there. commit, unlike apply,
        // writes at once, so the values are there before the model runs.
        TranslationsPrefService.INSTANCE.getPreferences().edit()
                .putString(Reflection.getOrCreateKotlinClass(Account.class).toString(),
                        "{\"depositLimitSuccessText\":\"Limit saved\",\"accessLimitCurrentLimits\":\"Current\",\"newDepositLimit\":\"New\"}")
                .commit();
        // The model is exercised on the path taken when the flag is false.
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
    }

    @After
    public void restore() {
        // Puts back the value captured when the instance was made, so a test that changed the flag
        // does not leak it to later tests.
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    /**
     * Shared by every test here to read state only after queued main-thread work has run.
     */
    private static DepositLimitState settled(DepositLimitViewModel vm) {
        // Without idling, getCurrentState could still show the state from before the call, for
        // example with loading on.
        ShadowLooper.idleMainLooper();
        return vm.getCurrentState();
    }

    @Test
    public void thePeriodsLoadAndALimitIsSavedForThePeriodChosen() {
        DepositLimitViewModel vm = new DepositLimitViewModel(new DepositLimitInteractor(server.api()));

        // After loading settles, the state holds the server's entity unchanged, and loading is
        // off.
        vm.loadLimits();
        DepositLimitState loaded = settled(vm);
        assertEquals(LIMITS, loaded.getData());
        assertFalse(loaded.getShowLoading());

        // The screen hands the clicked period's limits on; the first is the current one, the rest are new.
        DepositLimitItemEntity weekly = loaded.getData().getDepositLimitSetting().get(LimitPeriodType.Weekly);
        // The rows are built the way the clicked period's screen builds them: period, its
        // settings, the amount settings and the message. The first setting gives the current-limit
        // row and the second the new-limit row, each as amount and currency.
        List<String> rows = new DepositLimitsParams(LimitPeriodType.Weekly, weekly.getDepositLimitSetting(),
                loaded.getData().getDepositLimitAmountSetting(), weekly.getMessage()).toLimitItems().stream()
                .map(it -> it.titleText() + ": " + it.getEndValue()).collect(Collectors.toList());
        // Expected titles come from the same stored translations, so the check holds whatever text
        // set-up wrote.
        Account account = TranslationsPrefService.getAccount();
        // The two rows keep the order of WEEKLY: the 100.0 row then the 50.0 row.
        assertEquals(Arrays.asList(account.getAccessLimitCurrentLimits() + ": 100.0 GHS", account.getNewDepositLimit() + ": 50.0 GHS"), rows);

        // Scripted after loading, so the load above ran before any save reply existed.
        server.reply("saveDepositLimit", ok(true));
        // Weekly goes to the server as period 2, the type value the weekly settings carry, along
        // with the amount and the password unchanged.
        vm.setLimit(LimitPeriodType.Weekly, 50.0, "secret");
        DepositLimitState saved = settled(vm);

        // Exactly one save request is recorded, and loading limits adds nothing to this list.
        assertEquals(Collections.singletonList(new DepositLimitRequest(2, 50.0, "secret")), server.requests);
        // On success the state shows the stored success text and marks the password sheet done and
        // no longer loading.
        assertEquals(account.getDepositLimitSuccessText(), saved.getSuccess());
        assertTrue(saved.getPasswordBottomSheetSuccess());
        assertFalse(saved.getPasswordBottomSheetLoading());
        // A successful save keeps the loaded limits in the state.
        assertEquals(LIMITS, saved.getData());
    }

    @Test
    public void aFailedReloadKeepsTheLimitsShownAndStopsLoading() {
        DepositLimitViewModel vm = new DepositLimitViewModel(new DepositLimitInteractor(server.api()));
        vm.loadLimits();
        settled(vm);

        // Only the second load fails; the first already put LIMITS in the state.
        server.reply("getDepositLimitSettings", failed("Service unavailable"));
        vm.loadLimits();
        DepositLimitState state = settled(vm);

        // A failed reload leaves the earlier data in place rather than clearing it, and still
        // turns loading off.
        assertEquals(LIMITS, state.getData());
        assertFalse(state.getShowLoading());
    }

    @Test
    public void aRefusedLimitShowsTheServersReasonInThePasswordSheet() {
        // The save fails with this message while the limits were never loaded in this test.
        server.reply("saveDepositLimit", failed("Password is incorrect"));
        DepositLimitViewModel vm = new DepositLimitViewModel(new DepositLimitInteractor(server.api()));

        // setLimit works without a prior loadLimits.
        vm.setLimit(LimitPeriodType.Daily, 20.0, "wrong");
        DepositLimitState state = settled(vm);

        // The server's message goes to the password sheet's error. Neither sheet success nor the
        // screen-level success text is set.
        assertEquals("Password is incorrect", state.getPasswordBottomSheetError());
        assertFalse(state.getPasswordBottomSheetSuccess());
        assertFalse(state.getPasswordBottomSheetLoading());
        assertNull(state.getSuccess());
    }
}
