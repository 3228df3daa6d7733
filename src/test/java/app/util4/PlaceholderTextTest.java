/*
 * Tests of StringUtilsKt's placeholder filling in translated texts.
 */
package app.util4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Translated texts with numbered slots filled with the values the screen shows. */
public class PlaceholderTextTest {

    @Test
    public void indexedSlotsAreFilledOnceAndUnknownSlotsStay() {
        // Slots count from {0}; {5} has no value and stays. A value that itself reads "{1}" is not
        // filled again, and "{x}" stays.
        assertEquals("ayb{5}", StringUtilsKt.fillIndexedPlaceholders("a{1}b{5}", "x", "y"));
        assertEquals("{1}b{x}", StringUtilsKt.fillIndexedPlaceholders("{0}{1}{x}", "{1}", "b"));
    }

    @Test
    public void missingValuesLeaveTheirSlotEmpty() {
        // A null value leaves its slot empty, and numbers are written as their text.
        assertEquals("a-", StringUtilsKt.fillPlaceholders("{0}-{1}", "a", null));
        assertEquals("2 of 3", StringUtilsKt.fillPlaceholders("{0} of {1}", 2, 3));
    }
}
