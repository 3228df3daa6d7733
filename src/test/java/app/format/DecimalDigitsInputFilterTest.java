package app.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An amount field's input filter: what the player may type is limited to a plain decimal. */
@RunWith(RobolectricTestRunner.class)
public class DecimalDigitsInputFilterTest {

    /** Types text at the end of what the field holds; null keeps it, anything else replaces it. */
    private static CharSequence type(DecimalDigitsInputFilter filter, String held, String typed) {
        return filter.filter(typed, 0, typed.length(), new SpannedString(held), held.length(), held.length());
    }

    @Test
    public void acceptsDigitsWithinTheLimitsAndRejectsMore() {
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(3, 2);
        assertNull(type(filter, "12", "3"));
        assertNull(type(filter, "12", ","));
        assertEquals("", type(filter, "123", "4"));
        assertEquals("", type(filter, "12.34", "5"));
        assertEquals("", type(filter, "1", "a"));
    }

    @Test
    public void aLeadingPointOrZeroBecomesAFraction() {
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(3, 2);
        assertEquals("0.", type(filter, "", "."));
        assertEquals(".5", type(filter, "0", "5"));
        assertEquals("", type(filter, "0", "0"));
    }

    @Test
    public void withoutDecimalsNoPointIsAccepted() {
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(3, 0);
        assertEquals("", type(filter, "", "."));
        assertEquals("", type(filter, "12", "."));
        assertEquals("", type(filter, "0", "5"));
        assertNull(type(filter, "12", "3"));
    }
}
