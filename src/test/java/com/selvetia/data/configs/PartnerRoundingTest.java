/*
 * Checks that currency formatting follows the rounding digits in the partner settings. Each load
 * deserialises a server-style SystemSettings object with Jackson and the Kotlin module, hands it
 * to Config, then idles the main looper so the update takes effect before formatting. Tear-down
 * replaces the settings with an empty set so later tests do not inherit digits from here.
 */
package com.selvetia.data.configs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.format.NumberFormatUtils;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.module.kotlin.KotlinModule;
import com.selvetia.app.utils.CurrencyFormatter;
import com.selvetia.data.response.settings.LoadPartnerToCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Money amounts cut to the currency digits that the partner settings from the server give. */
@RunWith(RobolectricTestRunner.class)
public class PartnerRoundingTest {

    @Before
    public void setPlatformUrl() {
        // Set before each test; the partner settings here are loaded after it.
        BuildConfigApp.INSTANCE.setBASE_PLATFORM_URL("https://origin.example/platform/");
    }

    @After
    public void dropSettings() {
        // The main looper is idled after the update, just as it is after each load, so the reset
        // is in place before the next test starts.
        Config.INSTANCE.updatePartnerSettings(LoadPartnerToCache.Companion.empty());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Loads the partner settings as the start does with the server's answer. */
    private static void load(String systemSettings) throws Exception {
        // Wraps the given object as the SystemSettings field of a LoadPartnerToCache. Keys left
        // out of the JSON take the class's defaults.
        Config.INSTANCE.updatePartnerSettings(new ObjectMapper().registerModule(new KotlinModule.Builder().build()).readValue(
                "{\"SystemSettings\":" + systemSettings + "}", LoadPartnerToCache.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void amountsAreFlooredToThePartnersCurrencyDigits() throws Exception {
        load("{\"CurrencyRounding\":2}");
        // 10.999 becomes 10.99, not 11.00, so the third digit is cut off rather than rounded.
        assertEquals("10.99", CurrencyFormatter.formatCurrency(10.999));
        load("{}");
        // With no CurrencyRounding the digit count is zero, so only the whole part, 10, is left.
        assertEquals("10", CurrencyFormatter.formatCurrency(10.999));
    }

    @Test
    public void inputRoundingFallsBackToTheCurrencyDigits() throws Exception {
        load("{\"CurrencyRounding\":2}");
        // Without CurrencyRoundingInput the input format uses CurrencyRounding's 2 digits. 1.231
        // becomes 1.24, so with true the value is rounded up.
        assertEquals("1.24", NumberFormatUtils.formatRoundedDefault(1.231, true));
        load("{\"CurrencyRounding\":2,\"CurrencyRoundingInput\":3}");
        // CurrencyRoundingInput takes precedence: 3 digits, and 1.2311 rounded up gives 1.232.
        assertEquals("1.232", NumberFormatUtils.formatRoundedDefault(1.2311, true));
    }
}
