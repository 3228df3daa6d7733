/*
 * Checks the labels formatTimeout gives for a partner time-out setting built from a period type
 * and a count, with the other fields empty. In these cases, type 2 is labelled in days and type 3
 * in months.
 */
package app.gaming.timeout;

import static org.junit.Assert.assertEquals;

import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.PartnerTimeoutSetting;

import org.junit.Test;

/** The responsible-gaming time-out choices offered by the partner, as the player reads them. */
public class PartnerTimeoutFormatterTest {

    private static String label(int periodType, int value) {
        return PartnerTimeoutFormatterKt.formatTimeout(new PartnerTimeoutSetting(periodType, value, "", "", "", false));
    }

    @Test
    public void daysAndMonthsAreLabelledWithinTheirRange() {
        assertEquals("1 Day", label(2, 1));
        assertEquals("1 Month", label(3, 1));
    }

    @Test
    public void countsAndPeriodTypesWithoutALabelGiveNothing() {
        // A count of 8 days, a count of 2 months and the unlabelled type 5 all give an empty
        // label.
        assertEquals("", label(2, 8));
        assertEquals("", label(3, 2));
        assertEquals("", label(5, 1));
    }
}
