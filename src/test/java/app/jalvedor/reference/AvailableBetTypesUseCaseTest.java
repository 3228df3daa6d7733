/*
 * Checks which BalanceType lists AvailableBetTypesUseCase emits for a given SportBalance under
 * partner settings loaded into Config. Each test loads its settings from JSON, builds the use case
 * around a LiveData holding the balance, and compares the flow's first emission with the expected
 * list. Config is a process-wide object, so the settings are reset to empty after every test.
 */
package app.jalvedor.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import app.jalvedor.balance.BalanceType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.selvetia.data.configs.Config;
import com.selvetia.data.response.balance.SportBalance;
import com.selvetia.data.response.settings.LoadPartnerToCache;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bet slip's balance choices: which of auto, real, bonus and tournament money a stake may come from. */
@RunWith(RobolectricTestRunner.class)
public class AvailableBetTypesUseCaseTest {

    /** Loads the partner settings as the start does with the server's answer. */
    private static void load(String systemSettings) throws Exception {
        // The settings JSON is wrapped under "SystemSettings" and read with a Kotlin-aware Jackson
        // mapper into LoadPartnerToCache before Config takes it.
        Config.INSTANCE.updatePartnerSettings(new ObjectMapper().registerModule(new KotlinModule.Builder().build()).readValue(
                "{\"SystemSettings\":" + systemSettings + "}", LoadPartnerToCache.class));
        // Idling the main looper runs whatever was queued on the main thread, so the settings are
        // in place before the use case reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<BalanceType> offered(SportBalance balance) throws InterruptedException {
        AvailableBetTypesUseCase useCase = new AvailableBetTypesUseCase(new MutableLiveData<>(balance));
        // firstOrNull gives the flow's first list, or null when the flow ends without emitting
        // anything.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.firstOrNull(useCase.invoke(), continuation));
    }

    @After
    public void dropSettings() {
        // Without this reset, one test's settings would leak into the next.
        Config.INSTANCE.updatePartnerSettings(LoadPartnerToCache.Companion.empty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withBetSelectionABonusCoveringTheMinimumStakeOffersAllButARealWagerBonusOffersRealOnly() throws Exception {
        // Bet selection is on, the minimum stake is 1.0, and a tournament start date is set, so
        // Tournament is expected in both lists below.
        load("{\"SelectBet\":true,\"MinBetAmount\":1.0,\"TournamentIntervalStart\":\"2024-01-01\"}");

        assertEquals(Arrays.asList(BalanceType.AutoCalculate, BalanceType.Real, BalanceType.Bonus, BalanceType.Tournament),
                offered(new SportBalance(10.0, 1.0, 5.0, 0)));
        // Only the last constructor argument changes from 0 to 3, and that alone drops
        // AutoCalculate and Bonus from the list.
        assertEquals(Arrays.asList(BalanceType.Real, BalanceType.Tournament),
                offered(new SportBalance(10.0, 1.0, 5.0, 3)));
    }

    @Test
    public void withoutBetSelectionRealMoneyIsOfferedOnlyWhenTheBonusFallsShortOfTheMinimumStake() throws Exception {
        load("{\"MinBetAmount\":1.0}");

        // With a minimum stake of 1.0, the second and third arguments (0.5 and 5.0 here, 2.0 and
        // 0.0 next) decide between Real alone and AutoCalculate alone.
        assertEquals(Collections.singletonList(BalanceType.Real), offered(new SportBalance(10.0, 0.5, 5.0, 0)));
        assertEquals(Collections.singletonList(BalanceType.AutoCalculate), offered(new SportBalance(10.0, 2.0, 0.0, 0)));
    }

    @Test
    public void multipleFreeBetsOfferRealMoneyAndTheTournamentOnly() throws Exception {
        load("{\"IsMultipleFreebetsAllowed\":true,\"SelectBet\":true,\"MinBetAmount\":1.0,\"TournamentIntervalEnd\":\"2024-12-31\"}");

        // The second argument, 5.0, is above the 1.0 minimum, yet only Real and Tournament are
        // offered.
        assertEquals(Arrays.asList(BalanceType.Real, BalanceType.Tournament), offered(new SportBalance(10.0, 5.0, 2.0, 0)));
    }

    @Test
    public void nothingIsOfferedBeforeTheBalanceIsKnown() throws Exception {
        // No settings are loaded here; with a null balance the flow emits nothing, so firstOrNull
        // yields null.
        assertNull(offered(null));
    }
}
