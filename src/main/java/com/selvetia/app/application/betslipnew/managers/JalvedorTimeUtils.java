/*
 * Decides whether a moment falls inside the tournament's daily play window, using the start time,
 * end time and period length in hours from the shared Config singleton. isTournamentActive parses
 * both offset timestamps and rejects moments outside the overall start–end span. It then anchors a
 * window at the start's UTC time of day, on the current or previous day, and extends it by the
 * configured hours. getTournamentStart, addTournamentPeriod and getTournamentRange build a similar
 * window for today, and the seconds and compact variants convert it to epoch seconds or formatted
 * strings. A missing start time, or for isTournamentActive a missing end time, yields false or
 * null.
 */
package com.selvetia.app.application.betslipnew.managers;

import com.selvetia.data.configs.Config;

import daterange.DateRange;

import app.format.DateUtilsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

import app.groupstage.mapper.DateFormatterKt;

import app.util4.ValueHelpersKtKt;

public abstract class JalvedorTimeUtils {

    /**
     * When bit 1 of mask is set, timestamp becomes null, so the check runs against the current
     * time; marker is ignored.
     */
    public static boolean isTournamentActive$default(Long timestamp, int mask, Object marker) {
        if ((mask & 1) != 0) {
            timestamp = null;
        }
        return isTournamentActive(timestamp);
    }

    /**
     * Returns true only when the moment lies inside both the overall tournament span and the daily
     * window; any exception, including a parse failure, is rethrown unchanged.
     */
    public static boolean isTournamentActive(Long timestamp) {
        try {
            // Built per call because SimpleDateFormat keeps mutable parsing state; the XXX pattern
            // accepts offsets such as +02:00 or Z.
            DateFormat formatter =
                    new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssXXX",
                            Locale.US);
            Config config = Config.INSTANCE;
            String tournamentStartTime = config.getTournamentStartTime();
            if (tournamentStartTime == null) {
                return false;
            }
            // Malformed text throws ParseException, which the catch below rethrows without
            // wrapping.
            Date startDate = formatter.parse(tournamentStartTime);
            if (startDate == null) {
                return false;
            }

            String tournamentEndTime = config.getTournamentEndTime();
            if (tournamentEndTime == null) {
                return false;
            }
            Date endDate = formatter.parse(tournamentEndTime);
            if (endDate == null) {
                return false;
            }

            Calendar current = Calendar.getInstance(DateUtilsKt.getUtcTimeZone());
            long currentTime = System.currentTimeMillis();
            // Without a timestamp the current wall-clock time is used as is, and no scaling is
            // applied.
            long timestampValue = timestamp != null ? timestamp : currentTime;
            if (timestamp != null && DateFormatterKt.isMicrosTimestamp(timestampValue)) {
                // Scale the raw value down by 10000 and remove the local zone offset.
                timestampValue =
                        (timestampValue / 10000)
                                - Calendar.getInstance().getTimeZone().getOffset(currentTime);
            }
            current.setTimeInMillis(timestampValue);
            // Comparisons are strict, so a moment exactly at the overall start or end still passes
            // this check.
            if (current.getTime().before(startDate) || current.getTime().after(endDate)) {
                return false;
            }

            Calendar startCal = Calendar.getInstance(DateUtilsKt.getUtcTimeZone());
            startCal.setTime(startDate);
            // Only the start's UTC time of day is kept and its date is dropped; a start of
            // 18:30:00+02:00 gives 16:30:00.
            int startHour = startCal.get(Calendar.HOUR_OF_DAY);
            int startMinute = startCal.get(Calendar.MINUTE);
            int startSecond = startCal.get(Calendar.SECOND);

            // The anchor takes today's UTC date from the clock, not the date of the moment being
            // checked.
            Calendar dailyPeriodStart = Calendar.getInstance(DateUtilsKt.getUtcTimeZone());
            dailyPeriodStart.set(Calendar.HOUR_OF_DAY, startHour);
            dailyPeriodStart.set(Calendar.MINUTE, startMinute);
            dailyPeriodStart.set(Calendar.SECOND, startSecond);
            dailyPeriodStart.set(Calendar.MILLISECOND, 0);
            // If today's anchor lies after the moment, the window that could contain it began a
            // day earlier; with an anchor of 16:30 and a moment of 03:00 UTC, the anchor moves
            // back one day.
            if (dailyPeriodStart.after(current)) {
                dailyPeriodStart.add(Calendar.DAY_OF_MONTH, -1);
            }

            Calendar dailyPeriodEnd = Calendar.getInstance(DateUtilsKt.getUtcTimeZone());
            dailyPeriodEnd.setTime(dailyPeriodStart.getTime());
            // With no period configured, the end equals the start, so the strict test below always
            // returns false.
            Number periodHrs = config.getTournamentPeriodHrs();
            if (periodHrs != null) {
                dailyPeriodEnd.add(Calendar.HOUR_OF_DAY, periodHrs.intValue());
            }

            // Both ends are exclusive: with an anchor of 16:30 and a 6-hour period, 22:29:59 is
            // active but 22:30:00 and 16:30:00 are not.
            return current.getTime().after(dailyPeriodStart.getTime()) && current.getTime().before(dailyPeriodEnd.getTime());
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Divides the raw value by 10000 and subtracts the local zone's current UTC offset, then
     * compares the result with today's window in epoch seconds; for example, a raw 17000000000000
     * becomes 1700000000 before the offset is removed.
     */
    public static boolean isTimestampInTournament(long timestampMs) {
        long timestampValue = (timestampMs / 10000) - Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis());
        Pair<Long, Long> range = getTournamentRangeSeconds();
        if (range == null) {
            return false;
        }
        // Both bounds are inclusive here, unlike the strict comparisons in isTournamentActive.
        return timestampValue >= range.getFirst() && timestampValue <= range.getSecond();
    }

    /**
     * Returns a new UTC calendar at start plus the configured hours and leaves the argument
     * untouched; with no period configured, the copy equals start.
     */
    public static Calendar addTournamentPeriod(Calendar start) {
        if (start == null) {
            return null;
        }
        Calendar end = Calendar.getInstance(DateUtilsKt.getUtcTimeZone());
        end.setTime(start.getTime());
        Number periodHrs = Config.INSTANCE.getTournamentPeriodHrs();
        if (periodHrs != null) {
            end.add(Calendar.HOUR_OF_DAY, periodHrs.intValue());
        }
        return end;
    }

    /**
     * Returns today's UTC date at the configured start's time of day, with milliseconds cleared
     * and without the previous-day step that isTournamentActive applies; null when the start time
     * is missing.
     */
    public static Calendar getTournamentStart() {
        try {
            DateFormat formatter =
                    new SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssXXX",
                            Locale.US);

            Calendar startCal;
            String tournamentStartTime = Config.INSTANCE.getTournamentStartTime();
            if (tournamentStartTime == null) {
                return null;
            }
            Date startDate = formatter.parse(tournamentStartTime);
            if (startDate == null) {
                return null;
            }

            startCal = Calendar.getInstance(DateUtilsKt.getUtcTimeZone());
            startCal.setTime(startDate);
            int startHour = startCal.get(Calendar.HOUR_OF_DAY);
            int startMinute = startCal.get(Calendar.MINUTE);
            int startSecond = startCal.get(Calendar.SECOND);

            Calendar dailyPeriodStart = Calendar.getInstance(DateUtilsKt.getUtcTimeZone());
            dailyPeriodStart.set(Calendar.HOUR_OF_DAY, startHour);
            dailyPeriodStart.set(Calendar.MINUTE, startMinute);
            dailyPeriodStart.set(Calendar.SECOND, startSecond);
            dailyPeriodStart.set(Calendar.MILLISECOND, 0);

            return dailyPeriodStart;
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * Null only when getTournamentStart finds no start time; a missing period gives a zero-length
     * range rather than null.
     */
    public static DateRange getTournamentRange() {
        Calendar startCal = getTournamentStart();
        if (startCal == null) {
            return null;
        }
        Calendar endCal = addTournamentPeriod(startCal);
        if (endCal == null) {
            return null;
        }
        return new DateRange(startCal, endCal);
    }

    public static Pair<Long, Long> getTournamentRangeSeconds() {
        DateRange range = getTournamentRange();
        if (range != null) {
            // Both ends have zero milliseconds, so dividing by 1000 loses nothing.
            long fromSeconds = range.getFrom().getTimeInMillis() / 1000;
            long toSeconds = range.getTo().getTimeInMillis() / 1000;
            return new Pair<>(fromSeconds, toSeconds);
        }
        return null;
    }

    public static Pair<String, String> getTournamentRangeCompact() {
        DateRange range = getTournamentRange();
        if (range != null) {
            // Each end is formatted by formatIsoMillis from its epoch milliseconds.
            String fromDate = DateUtilsKt.formatIsoMillis(ValueHelpersKtKt.longOrZero(range.getFrom().getTimeInMillis()));
            String toDate = DateUtilsKt.formatIsoMillis(ValueHelpersKtKt.longOrZero(range.getTo().getTimeInMillis()));
            return new Pair<>(fromDate, toDate);
        }
        return null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast is unchecked, so the original throwable propagates as is;
        // the RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
