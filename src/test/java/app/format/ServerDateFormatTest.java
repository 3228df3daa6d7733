/*
 * Checks the date helpers in DateUtilsKt with the default zone moved to GMT+02:00, so each UTC
 * server time must appear two hours later. The default zone is shared by the whole JVM, so it is
 * saved before each test and restored after.
 */
package app.format;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Server times (UTC) shown to the player in the device's zone as "dd.MM.yy HH:mm". */
public class ServerDateFormatTest {

    private TimeZone zone;

    @Before
    public void useAZoneTwoHoursAhead() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void serverTimesAreShownInTheDeviceZone() {
        // 10:20 UTC shows as 12:20. The US-style 1:20:30 PM is 13:20 UTC, which shows as 15:20.
        assertEquals("05.03.24 12:20", DateUtilsKt.formatIsoDateTime("2024-03-05T10:20:30.000Z", Locale.US));
        assertEquals("05.03.24 15:20", DateUtilsKt.formatUsDateTime("3/5/2024 1:20:30 PM", Locale.US));
        // the server's seven-digit fraction doesn't move the minutes
        assertEquals("05.03.24 12:20", DateUtilsKt.formatIsoToPattern("2024-03-05T10:20:30.9999999", Locale.US, "dd.MM.yy HH:mm"));
    }

    @Test
    public void noDateIsEmptyAndUnreadableTextIsShownAsIs() {
        // The year-one value counts as no date and gives empty text, as null does. Text that
        // cannot be parsed comes back unchanged.
        assertEquals("", DateUtilsKt.formatIsoDateTime("0001-01-01T00:00:00.000Z", Locale.US));
        assertEquals("", DateUtilsKt.formatUsDateTime(null, Locale.US));
        assertEquals("soon", DateUtilsKt.formatIsoDateTime("soon", Locale.US));
    }
}
