/*
 * Pins the results of NumberFormatUtils' amount formatting, rounding and numeric checks for chosen
 * values. In formatFloored the boolean turns on grouping; in formatRounded it picks the rounding
 * direction. The last argument of both is the number of decimals.
 */
package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Amounts shown to the player: floored, rounded up or down, and number checks on typed text. */
public class NumberFormatUtilsTest {

    @Test
    public void flooredAmountsNeverShowMoreThanIsThere() {
        // 2.999 floors to 2.99 instead of rounding to 3.00, and the grouped 1234.5 shows as
        // 1,234.5, with no zero added.
        assertEquals("2.99", NumberFormatUtils.formatFloored(2.999, false, 2));
        assertEquals("1,234.5", NumberFormatUtils.formatFloored(1234.5, true, 2));
    }

    @Test
    public void roundingFollowsTheRequestedDirectionAwayFromOrTowardZero() {
        // true rounds away from zero and false toward it: 1.231 goes up to 1.24, 1.239 down to
        // 1.23, and -1.231 out to -1.24. formatTwoDecimals cuts like the false case.
        assertEquals("1.24", NumberFormatUtils.formatRounded(1.231, true, 2));
        assertEquals("1.23", NumberFormatUtils.formatRounded(1.239, false, 2));
        assertEquals("-1.24", NumberFormatUtils.formatRounded(-1.231, true, 2));
        assertEquals("1.23", NumberFormatUtils.formatTwoDecimals(1.239));
    }

    @Test
    public void onlyWholeNumbersWithOptionalSignFractionAndExponentCount() {
        // A number needs digits on both sides of a point, so .5 and 5. fail, while a sign and an
        // exponent are allowed.
        assertTrue(NumberFormatUtils.isNumeric("-1.5"));
        assertTrue(NumberFormatUtils.isNumeric("1e5"));
        assertFalse(NumberFormatUtils.isNumeric(".5"));
        assertFalse(NumberFormatUtils.isNumeric("5."));
        assertFalse(NumberFormatUtils.isNumeric(""));
        // toValidNumberOrZero returns the text itself when it is numeric, and the string 0 for
        // anything else, null included.
        assertEquals("1.5", NumberFormatUtils.toValidNumberOrZero("1.5"));
        assertEquals("0", NumberFormatUtils.toValidNumberOrZero("abc"));
        assertEquals("0", NumberFormatUtils.toValidNumberOrZero(null));
    }

    @Test
    public void fourDecimalRoundingLeavesWholeValuesAlone() {
        // 1.23456 rounds at the fourth decimal to 1.2346; the zero delta demands exact equality.
        assertEquals(1.2346, NumberFormatUtils.roundToFourDecimals(1.23456), 0.0);
        assertEquals(5.0, NumberFormatUtils.roundToFourDecimals(5.0), 0.0);
    }
}
