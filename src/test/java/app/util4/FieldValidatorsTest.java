/*
 * Tests of StringUtilsKt's field checks, run with the Robolectric runner so the helpers have an
 * Android environment.
 */
package app.util4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks that forms run on e-mail, codes, personal numbers and fields with a server pattern. */
@RunWith(RobolectricTestRunner.class)
public class FieldValidatorsTest {

    @Test
    public void emailNeedsANameAHostAndATopLevelDomain() {
        // A host needs a dot and a top-level part of at least two letters; null gives false rather
        // than an exception.
        assertTrue(StringUtilsKt.isValidEmailPattern("a.b@mail.com"));
        assertFalse(StringUtilsKt.isValidEmailPattern("a@mail"));
        assertFalse(StringUtilsKt.isValidEmailPattern("a@mail.c"));
        assertFalse(StringUtilsKt.isValidEmailPattern(null));
    }

    @Test
    public void codesAreFiveToTwentyLettersDigitsOrDashes() {
        // "AB-12" has five characters and passes, "AB12" has four, the 21-character code is too
        // long, and an underscore is refused.
        assertTrue(StringUtilsKt.isValidCode("AB-12"));
        assertFalse(StringUtilsKt.isValidCode("AB12"));
        assertFalse(StringUtilsKt.isValidCode("ABCDEFGHIJ0123456789X"));
        assertFalse(StringUtilsKt.isValidCode("AB_12"));
    }

    @Test
    public void personalNumbersAreCheckedWithOrWithoutTheirSeparators() {
        // Eleven digits pass bare or with the dotted and dashed separators; ten digits fail, and
        // dashes in every separator place fail.
        assertTrue(StringUtilsKt.isValidPersonalNumber("12.34.56-789.01"));
        assertTrue(StringUtilsKt.isValidPersonalNumber("12345678901"));
        assertFalse(StringUtilsKt.isValidPersonalNumber("1234567890"));
        assertFalse(StringUtilsKt.isValidPersonalNumber("12-34-56-789-01"));
    }

    @Test
    public void digitsMustFillEverySlotOfTheMask() {
        // "XXX-XX" has five X slots, so five digits pass and four fail; applyMask writes the
        // separator after filled slots ("12" gives "12-") and drops digits beyond the mask.
        assertTrue(StringUtilsKt.isDigitsMatchingMask("12345", "XXX-XX", 'X'));
        assertFalse(StringUtilsKt.isDigitsMatchingMask("1234", "XXX-XX", 'X'));
        assertFalse(StringUtilsKt.isDigitsMatchingMask("1234a", "XXX-XX", 'X'));
        assertEquals("12-", StringUtilsKt.applyMask("12", "XX-XX"));
        assertEquals("12-34", StringUtilsKt.applyMask("123456", "XX-XX"));
    }

    @Test
    public void serverPatternsLetEmptyOptionalFieldsPassButNotEmptyPostCodes() {
        // A non-empty value must match; an empty one passes unless the last flag is true; a null
        // pattern with that flag fails; the invalid pattern "(" gives true.
        assertTrue(StringUtilsKt.matchesPattern("123", "\\d+", "f", false));
        assertFalse(StringUtilsKt.matchesPattern("abc", "\\d+", "f", false));
        assertTrue(StringUtilsKt.matchesPattern("", "\\d+", "f", false));
        assertFalse(StringUtilsKt.matchesPattern("", "\\d+", "f", true));
        assertFalse(StringUtilsKt.matchesPattern("", null, "f", true));
        assertTrue(StringUtilsKt.matchesPattern("abc", "(", "f", false));
    }
}
