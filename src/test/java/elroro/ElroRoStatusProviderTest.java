/*
 * Drives the self-exclusion view model over a status provider and a submitter that share one
 * scripted limits server. Opening the screen builds the model, which loads on construction, and
 * idles the main looper. The server records each call's name, and each request body of the save
 * test, so the tests can check which endpoints were reached and in what order. The reasons call
 * should happen only when the settings reply sets the reason flag.
 */
package elroro;

import static app.garririo.PlayerLimitsApiFake.failed;
import static app.garririo.PlayerLimitsApiFake.json;
import static app.garririo.PlayerLimitsApiFake.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.garririo.PlayerLimitsApiFake;
import com.selvetia.casino.feature.garririo.universal.elroro.CUElroRoViewModel;
import com.selvetia.data.configs.BuildConfigApp;
import com.selvetia.data.delegate.EventDelegate;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.shared.ChooserItemNew;
import com.telbelia.universalapi.data.request.player.elroro.CUElroRoRequest;
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse;
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioSettingsResponse;
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse;
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.PlatElroRoSetting;
import elroro.ui.CUElroRoState;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * CU self-exclusion: the periods come from the self-exclusion settings (getBetLimitTypes), whether a
 * reason is asked from the responsible-gaming settings (getBetLimits), the reasons themselves only then.
 */
@RunWith(RobolectricTestRunner.class)
public class ElroRoStatusProviderTest {

    /**
     * Two exclusion settings: type 2 with value 6, and type 5 with value 0. The message and the
     * email-confirmation flag come back from the save as well.
     */
    private static final String EXCLUSION = "{\"PartnerElroRoSettings\":[{\"ElroRoPeriodType\":2,\"Value\":6},"
            + "{\"ElroRoPeriodType\":5,\"Value\":0}],\"Message\":\"Check your email\",\"HasEmailConfirmation\":true}";
    private final boolean platform = BuildConfigApp.INSTANCE.getIS_NEW_PLAT();
    /**
     * The same list the server replies with, so state can be compared to it by equals.
     */
    private final List<CUGarriRioReasonResponse> reasons =
            Collections.singletonList(json("{\"Id\":3,\"Reason\":\"I play too much\"}", CUGarriRioReasonResponse.class));
    /**
     * getAlraDorStatus is given the reason list itself, not wrapped in ok as the other two replies
     * are.
     */
    private final PlayerLimitsApiFake server = new PlayerLimitsApiFake()
            .reply("getBetLimitTypes", ok(json(EXCLUSION, CUElroRoResponse.class)))
            .reply("getBetLimits", ok(json("{\"HasElroRoReason\":true}", CUGarriRioSettingsResponse.class)))
            .reply("getAlraDorStatus", reasons);

    @Before
    public void universalPlatform() {
        // The translation preferences must be bound to the application before the model reads
        // them.
        TranslationsPrefService.INSTANCE.with(RuntimeEnvironment.getApplication());
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(false);
        // Set at the program's start (MainApplication); the confirmation link is built on it.
        BuildConfigApp.INSTANCE.setBASE_PLATFORM_URL("https://www.example.test/");
    }

    @After
    public void restore() {
        // Only the platform flag is restored; the base URL set above stays for later tests.
        BuildConfigApp.INSTANCE.setIS_NEW_PLAT(platform);
    }

    /**
     * Construction starts the loads. Idling runs them, so the returned model already holds the
     * loaded state.
     */
    private CUElroRoViewModel openedScreen() {
        CUElroRoViewModel vm = new CUElroRoViewModel(new ElroRoStatusProvider(server.api()),
                new ElroRoSubmitter(server.api()), new EventDelegate());
        // Tests that need no further calls read the state straight after this.
        ShadowLooper.idleMainLooper();
        return vm;
    }

    @Test
    public void theScreenOffersTheExclusionPeriodsAndTheReasonsTheSettingsAskFor() {
        CUElroRoState state = openedScreen().getCurrentState();

        List<Integer> periods = state.getPeriodMenuItems().stream().map(ChooserItemNew::getId).collect(Collectors.toList());
        // The two settings in reply order become menu ids 2006 and 5000.
        assertEquals(Arrays.asList(2006, 5000), periods);
        assertTrue(state.getShowReasons());
        assertEquals(reasons, state.getGarriRioReasons());
        assertFalse(state.getShowLoading());
        assertNull(state.getError());
        // The settings call and then the reasons call are made before the exclusion periods are
        // fetched.
        assertEquals(Arrays.asList("getBetLimits", "getAlraDorStatus", "getBetLimitTypes"), server.calls);
    }

    @Test
    public void withoutTheReasonFlagNoReasonsAreAskedFor() {
        // Replaces the default reply before the screen is opened, so the first load already sees
        // the flag as false.
        server.reply("getBetLimits", ok(json("{\"HasElroRoReason\":false}", CUGarriRioSettingsResponse.class)));

        CUElroRoState state = openedScreen().getCurrentState();

        assertFalse(state.getShowReasons());
        // The reasons call is skipped and the reason list stays null, while the periods still
        // load.
        assertNull(state.getGarriRioReasons());
        assertEquals(2, state.getPeriodMenuItems().size());
        assertFalse(server.calls.contains("getAlraDorStatus"));
    }

    @Test
    public void exclusionSettingsThatFailToLoadShowTheirError() {
        // A failure on the periods call sets the screen error and ends loading.
        server.reply("getBetLimitTypes", failed("Service unavailable"));

        CUElroRoState state = openedScreen().getCurrentState();

        assertEquals("Service unavailable", state.getError());
        assertFalse(state.getShowLoading());
    }

    @Test
    public void anExclusionUntilADateSendsThatDateAndOneUnitThenAwaitsTheEmail() {
        // The save answers with the same payload the periods came from, including its message.
        server.reply("saveElroRo", ok(json(EXCLUSION, CUElroRoResponse.class)));
        CUElroRoViewModel vm = openedScreen();
        // The second menu item carries the type 5 setting, whose value is 0.
        PlatElroRoSetting untilDate = vm.getCurrentState().getPeriodMenuItems().get(1).getData();

        // Arguments are the setting, the password, reason id 3 and a time in milliseconds.
        vm.saveElroRo(untilDate, "secret", 3, 1736942400000L);
        ShadowLooper.idleMainLooper();
        CUElroRoState state = vm.getCurrentState();

        // The first recorded request is the save body, since the loads in this test record none.
        CUElroRoRequest sent = (CUElroRoRequest) server.requests.get(0);
        // Type 5 is sent with value 1, not the setting's 0. The time goes out as a slash-separated
        // month, day and year string.
        assertEquals(Arrays.asList(5, 1, "secret", 3, "01/15/2025"),
                Arrays.asList(sent.getElroRoPeriodType(), sent.getValue(), sent.getPassword(), sent.getElroRoReasonId(), sent.getStartDate()));
        assertTrue(state.getPasswordBottomSheetSuccess());
        assertFalse(state.getPasswordBottomSheetLoading());
        // The message from the save response is shown, and the password sheet ends as done and no
        // longer loading.
        assertEquals("Check your email", state.getElroRoMessage());
    }
}
