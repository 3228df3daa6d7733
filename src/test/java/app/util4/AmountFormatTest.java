/*
 * Plain JVM tests of NumberFormatKt's helpers, each checking exact strings or numbers for chosen
 * inputs.
 */
package app.util4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Balances, transactions and counters as the player reads them: floored, grouped with spaces, abbreviated. */
public class AmountFormatTest {

    @Test
    public void amountsWithACurrencyAreFlooredAndNeverNegative() {
        // 1.999 is floored, not rounded, to 1.99; 1234567.5 is grouped by spaces in threes; -5.0
        // is expected as 0.00, never negative.
        assertEquals("1.99 GHS", NumberFormatKt.formatFlooredWithUnit(1.999, "GHS"));
        assertEquals("1 234 567.5 GHS", NumberFormatKt.formatFlooredWithUnit(1234567.5, "GHS"));
        assertEquals("0.00 GHS", NumberFormatKt.formatFlooredWithUnit(-5.0, "GHS"));
    }

    @Test
    public void negativeAmountsAreShownOnlyWhenAskedForAndFlooredDown() {
        // With the last flag false, -1.234 gives "0 GHS" and a null unit drops the suffix; with it
        // true, -1.234 floors downward to -1.24.
        assertEquals("0 GHS", NumberFormatKt.formatFlooredWithDecimals(-1.234, "GHS", 2, false));
        assertEquals("0", NumberFormatKt.formatFlooredWithDecimals(0.0, null, 2, false));
        assertEquals("-1.24 GHS", NumberFormatKt.formatFlooredWithDecimals(-1.234, "GHS", 2, true));
        assertEquals("1 234.56 GHS", NumberFormatKt.formatFlooredWithDecimals(1234.567, "GHS", 2, false));
    }

    @Test
    public void countsAreCutToThousandsMillionsAndBillions() {
        // Counts are cut, not rounded: 1999 gives 1K, 2,500,000 gives 2M, 1,234,567,890 gives 1B.
        assertEquals("999", NumberFormatKt.abbreviateCount(999));
        assertEquals("1K", NumberFormatKt.abbreviateCount(1999));
        assertEquals("2M", NumberFormatKt.abbreviateCount(2_500_000));
        assertEquals("1B", NumberFormatKt.abbreviateCount(1_234_567_890));
    }

    @Test
    public void typedNumbersTakeTheFirstCommaAsThePoint() {
        // In "1,234,5" the first comma becomes the point and later ones are dropped, giving
        // 1.2345; unparseable text gives 0.0.
        assertEquals(1.2345, NumberFormatKt.parseDoubleLenient("1,234,5"), 0.0);
        assertEquals(0.0, NumberFormatKt.parseDoubleLenient("abc"), 0.0);
        assertEquals("1 234 567.89", NumberFormatKt.formatIntegerPartSpaced("1234567.89"));
        assertEquals("1 234 567.89", NumberFormatKt.formatGroupedDecimal(1234567.891, 2));
    }
}
