/*
 * Checks formatOdds for each OddFormat against worked decimal odds, first with the partner
 * settings empty and then with a setting that pads numeric odds with zeros. Partner settings live
 * in the global Config. After each test they are reset to the empty settings, and the main looper
 * is idled so the update has arrived before the next test runs.
 */
package app.format;

import static app.format.OddsFormatUtilsKt.formatOdds;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.odds.OddFormat;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.selvetia.data.configs.Config;
import com.selvetia.data.response.settings.LoadPartnerToCache;
import com.selvetia.data.configs.BuildConfigApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Odds as the player sees them in the format chosen in the settings. */
@RunWith(RobolectricTestRunner.class)
public class OddsFormatTest {

    /** The platform address that the start sets before the partner settings are read. */
    @Before
    public void setPlatformUrl() {
        BuildConfigApp.INSTANCE.setBASE_PLATFORM_URL("https://origin.example/platform/");
    }

    @After
    public void dropSettings() {
        Config.INSTANCE.updatePartnerSettings(LoadPartnerToCache.Companion.empty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void decimalOddsAreCutNotRounded() {
        // 1.999 is cut to 1.99, not rounded to 2.00.
        assertEquals("1.99", formatOdds(1.999, OddFormat.DECIMAL));
    }

    @Test
    public void fractionalOddsAreReducedFractionsOfTheProfit() {
        // The profit per unit staked is the odds minus one. 2.25 leaves 1.25, which reduces to
        // 5/4, and 3.0 leaves 2, shown as 2/1.
        assertEquals("5/4", formatOdds(2.25, OddFormat.FRACTIONAL));
        assertEquals("2/1", formatOdds(3.0, OddFormat.FRACTIONAL));
    }

    @Test
    public void americanOddsArePlusFromEvensAndMinusBelow() {
        // At 2.0 or more, the profit on 100 is shown with a plus, so 2.5 gives +150. Below that,
        // the stake needed to win 100 is shown as a negative number, so 1.5 gives -200.
        assertEquals("+150", formatOdds(2.5, OddFormat.AMERICAN));
        assertEquals("-200", formatOdds(1.5, OddFormat.AMERICAN));
    }

    @Test
    public void asianFormatsShowTheNetProfitOrItsNegativeInverse() {
        // Hong Kong is the odds minus one, so 1.85 gives 0.85. Malay shows the profit up to evens
        // and the negative inverse above: 3.0 has profit 2, giving -0.500. Indonesian does the
        // reverse: 1.5 gives -1/0.5, which is -2.00.
        assertEquals("0.85", formatOdds(1.85, OddFormat.HONG_KONG));
        assertEquals("0.500", formatOdds(1.5, OddFormat.MALAY));
        assertEquals("-0.500", formatOdds(3.0, OddFormat.MALAY));
        assertEquals("-2.00", formatOdds(1.5, OddFormat.INDO));
        assertEquals("2.00", formatOdds(3.0, OddFormat.INDO));
    }

    @Test
    public void partnersThatAskForExtraZerosGetNumericOddsPadded() throws Exception {
        // The settings are parsed from JSON holding only ShowExtraZerosOnOdds, using Jackson with
        // the Kotlin module so the Kotlin class can be built.
        Config.INSTANCE.updatePartnerSettings(new ObjectMapper().registerModule(new KotlinModule.Builder().build()).readValue(
                "{\"SystemSettings\":{\"ShowExtraZerosOnOdds\":true}}", LoadPartnerToCache.class));
        shadowOf(Looper.getMainLooper()).idle();
        // With padding, decimal 2.5 shows as 2.50 and Hong Kong 0.5 as 0.50, while the fraction
        // 3/2 is left as it is.
        assertEquals("2.50", formatOdds(2.5, OddFormat.DECIMAL));
        assertEquals("0.50", formatOdds(1.5, OddFormat.HONG_KONG));
        assertEquals("3/2", formatOdds(2.5, OddFormat.FRACTIONAL));
    }
}
