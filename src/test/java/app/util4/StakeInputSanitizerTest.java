/*
 * Tests of sanitizeDecimalInput: the text typed, the decimals allowed, a length limit, and a flag
 * for leading zeros.
 */
package app.util4;

import static app.util4.NumberFormatKt.sanitizeDecimalInput;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The bet slip's stake field: what the player types is cleaned or rejected as they type. */
public class StakeInputSanitizerTest {

    @Test
    public void cutsExtraDecimalsAndAcceptsACommaAsThePoint() {
        // Extra decimals are cut, not rounded; 0 decimals drops the point; a lone "." becomes
        // "0."; a comma turns into the point.
        assertEquals("12.34", sanitizeDecimalInput("12.3456", 2, 10, false));
        assertEquals("12", sanitizeDecimalInput("12.3456", 0, 10, false));
        assertEquals("0.", sanitizeDecimalInput(".", 2, 10, false));
        assertEquals("1.5", sanitizeDecimalInput("1,5", 2, 10, false));
    }

    @Test
    public void leadingZerosAreStrippedOrTurnedIntoAFraction() {
        // "007" loses its zeros to "7" with the flag false; with it true the same digits become
        // the fraction 0.07.
        assertEquals("7", sanitizeDecimalInput("007", 2, 10, false));
        assertEquals("0.07", sanitizeDecimalInput("007", 2, 10, true));
        assertEquals("0", sanitizeDecimalInput("0", 2, 10, false));
    }

    @Test
    public void rejectsLettersRunsOfZerosAndTooManyDigits() {
        // Null means the input is rejected: a letter, "00", empty text, or five digits against a
        // limit of 4.
        assertNull(sanitizeDecimalInput("1a", 2, 10, false));
        assertNull(sanitizeDecimalInput("00", 2, 10, false));
        assertNull(sanitizeDecimalInput("", 2, 10, false));
        assertNull(sanitizeDecimalInput("12345", 2, 4, false));
    }
}
