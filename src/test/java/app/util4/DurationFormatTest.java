package app.util4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Remaining and elapsed times shown as days, hours and minutes, and times sent to the server as ticks. */
public class DurationFormatTest {

    @Test
    public void durationsDropTheLargerUnitsThatAreZero() {
        assertEquals("1d 1h 1m", DateUtilsKtKt.formatDuration(90_061_000L, "d", "h", "m"));
        assertEquals("1d 0h 5m", DateUtilsKtKt.formatDuration(86_700_000L, "d", "h", "m"));
        assertEquals("1h 1m", DateUtilsKtKt.formatDuration(3_660_000L, "d", "h", "m"));
        assertEquals("0m", DateUtilsKtKt.formatDuration(59_000L, "d", "h", "m"));
    }

    @Test
    public void epochMillisBecomeDotNetTicks() {
        assertEquals(621_355_968_000_000_000L, DateUtilsKtKt.toDotNetTicks(0L));
        assertEquals(621_355_968_000_010_000L, DateUtilsKtKt.toDotNetTicks(1L));
    }
}
