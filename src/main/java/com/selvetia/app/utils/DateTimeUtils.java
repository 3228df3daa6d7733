/*
 * Converts between three time forms and formats them as dd.MM-style text in the app's language:
 * tick counts with 10000 ticks per millisecond, epoch milliseconds, and ISO-8601 strings. The tick
 * formatters divide by 10000, subtract a fixed four hours and format in the device zone, returning
 * "-" on null or on any exception. Most ISO methods first pass the string through
 * normalizeIsoString so it fits one millisecond pattern ending in a literal Z. Some then parse it
 * as UTC and others in the device zone, which decides whether the printed hour is converted or
 * shown as written. On a parse failure the formatters return the input, and the parse methods
 * return the current time.
 */
package com.selvetia.app.utils;

import com.selvetia.app.managers.AppPreferences;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import app.format.DateUtilsKt;

public abstract class DateTimeUtils {

    public static Date toUtc(long originalDateMillis) {
        TimeZone tz = Calendar.getInstance().getTimeZone();

        // Shifts the instant back by the device zone's offset at that moment, so formatting the
        // result in the device zone shows the UTC wall time; at GMT+02:00 the value drops by
        // 7,200,000 ms.
        return new Date(originalDateMillis - tz.getOffset(originalDateMillis));
    }

    public static Date toLocal(Date dateUtc) {
        TimeZone tz = Calendar.getInstance().getTimeZone();

        long originalDateMillis = dateUtc.getTime();

        // The reverse shift adds the device offset, looked up at the given instant, so a UTC wall
        // time formatted in the device zone reads as local time; at GMT+02:00 the value gains
        // 7,200,000 ms.
        return new Date(originalDateMillis + tz.getOffset(originalDateMillis));
    }

    public static String formatDateTime(Long ticks) {
        if (ticks == null) return "-";
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd.MM.yy HH:mm", new Locale(getLanguageCode()));
            // Ticks are divided by 10000 to get milliseconds, then 14,400,000 ms (four hours) are
            // taken off; 100,000,000,000,000 ticks become 10,000,000,000 ms, minus 14,400,000,
            // which is 9,985,600,000 ms. The result is formatted in the device zone.
            Date date = new Date((ticks / 10000) - (4 * 3600 * 1000));
            return dateFormat.format(date);
        } catch (Exception e) {
            return "-";
        }
    }

    public static String formatAnyDateTime(Long ticks) {
        // Picks the format by size: a 13-digit value is taken as epoch milliseconds and handed to
        // DateUtilsKt. Anything else, null included, goes to the tick formatter, which turns null
        // into "-".
        if (ticks != null && isMillisTimestamp(ticks)) {
            return DateUtilsKt.formatShortDateTime(ticks);
        } else {
            return formatDateTimeSpaced(ticks);
        }
    }

    public static String formatTicksDateTime(long ticks) {
        // Zero is treated as no value and shown as "-".
        if (ticks == 0) {
            return "-";
        }
        try {
            Calendar c = Calendar.getInstance();
            int currentYear =
                    c.get(Calendar.YEAR);

            Date date = new Date(
                    (ticks / 10000L) - (4 * 3_600 * 1000)
            ); // convert to java date and subtract 4 hours

            int dateYear =
                    Integer.parseInt(new SimpleDateFormat("yyyy", Locale.ENGLISH).format(date));

            String pattern = "dd.MM.yy HH:mm";

            SimpleDateFormat dateFormat
                    = new SimpleDateFormat(pattern, new Locale(getLanguageCode()));

            return dateFormat.format(date);
        } catch (Exception e) {
            return "-";
        }
    }

    public static String formatTime(Long ticks) {
        if (ticks == null) return "-";
        try {
            DateFormat dateFormat = new SimpleDateFormat("HH:mm", new Locale(getLanguageCode()));
            Date date = new Date((ticks / 10000) - (4 * 3600 * 1000));
            return dateFormat.format(date);
        } catch (Exception e) {
            return "-";
        }
    }

    public static String formatDayMonth(Long ticks) {
        if (ticks == null) return "-";
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd.MM", new Locale(getLanguageCode()));
            Date date = new Date((ticks / 10000) - (4 * 3600 * 1000));
            return dateFormat.format(date);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Same tick conversion as formatDateTime; only the pattern differs, with a pipe between date
     * and time.
     */
    public static String formatDateTimePipe(Long ticks) {
        if (ticks == null) return "-";
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd.MM.yy | HH:mm", new Locale(getLanguageCode()));
            Date date = new Date((ticks / 10000) - (4 * 3600 * 1000));
            return dateFormat.format(date);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Same tick conversion again, with two spaces between date and time; formatAnyDateTime uses
     * this for anything that is not a 13-digit value.
     */
    public static String formatDateTimeSpaced(Long ticks) {
        if (ticks == null) return "-";
        try {
            DateFormat dateFormat = new SimpleDateFormat("dd.MM.yy  HH:mm", new Locale(getLanguageCode()));
            Date date = new Date((ticks / 10000) - (4 * 3600 * 1000));
            return dateFormat.format(date);
        } catch (Exception e) {
            return "-";
        }
    }

    private static String getLanguageCode() {
        // Dates are formatted in the app's chosen language rather than the device locale, and sr
        // is swapped for bs before the Locale is built.
        String lang = AppPreferences.getLanguageIsoCode();
        return lang.equals("sr") ? "bs" : lang;
    }

    // Absolute difference between the minute-of-hour of the given ticks and that of the current time
    public static String getMinuteOffset(long matchTicks) {
        long currentTicks = getUtc8EpochSeconds(Calendar.getInstance());

        // Extract minutes from ticks
        int currentMinutes = (int) ((matchTicks / 10000 / 1000 / 60) % 60);
        // The match minute comes from ticks / 10000 / 1000 / 60 mod 60, so 36,000,000,000 ticks
        // give 3,600,000 ms, 60 minutes, minute 0. The other minute comes from the epoch seconds
        // of getUtc8EpochSeconds divided by 1000 and 60, then taken mod 60.
        int ticksMinutes = (int) (((currentTicks) / 1000 / 60) % 60);

        int minuteDiff = currentMinutes - ticksMinutes;

        DecimalFormat formatter = new DecimalFormat("##");

        // DecimalFormat "##" prints the absolute difference without padding, so 5 prints as "5"
        // and 0 as "0".
        return formatter.format(Math.abs(minuteDiff));
    }

    public static boolean isMillisTimestamp(long value) {
        // Counts decimal digits: values from 1,000,000,000,000 to 9,999,999,999,999 pass, while
        // tick counts, several digits longer, do not.
        return String.valueOf(value).length() == 13;
    }

    public static long getUtc8EpochSeconds(Calendar calendarUtc) {
        // A null argument is replaced by a new calendar at the current moment. The calendar passed
        // in is left set to GMT+08:00, and the result is its instant in epoch seconds.
        if (calendarUtc == null) {
            calendarUtc = Calendar.getInstance(TimeZone.getTimeZone("GMT+00:00"));
        }
        // Changing the time zone keeps the same instant.
        calendarUtc.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return calendarUtc.getTimeInMillis() / 1000;
    }

    /**
     * Brings an ISO string to the "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" shape.
     */
    private static String normalizeIsoString(String iso) {
        // The checks run in this order, so each later branch only sees strings the earlier ones
        // let through: T06:48:07.390 gains only Z, and a string with both a dot and a trailing Z
        // is kept. A null argument throws on the first contains call.
        if (!iso.contains(".") && iso.endsWith("Z")) {
            // 2025-12-09T06:48:07Z → 2025-12-09T06:48:07.000Z
            return iso.replace("Z", ".000Z");
        }

        if (!iso.contains(".")) {
            // No milliseconds → add .000Z
            return iso + ".000Z";
        }

        if (!iso.endsWith("Z")) {
            // Missing Z → force Z
            return iso + "Z";
        }

        // Already normalized
        return iso;
    }

    // Parses an ISO string; the current date is returned when parsing fails
    public static Date parseIsoDate(String isoDate) {
        try {
            String normalized = normalizeIsoString(isoDate);

            // No time zone is set and 'Z' is a quoted literal, so the wall time is read as
            // device-local time; at GMT+02:00, T10:00:00.000Z becomes the instant 08:00 UTC.
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

            return input.parse(normalized);
        } catch (ParseException e) {
            // Only ParseException is caught, and the fallback is the current moment, so the caller
            // always gets a Date back.
            Date now = new Date();
            e.printStackTrace();
            return now;
        }
    }

    // 2021-03-25T07:34:16.390Z
    public static String formatIsoDateTime(String isoDate, boolean isDateTime) {

        if (isoDate == null) return "";

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

            // Parsing and formatting both use the device zone, so the hour and minute come out
            // exactly as written in the string, whatever that zone is.
            Date date = input.parse(isoDate);


            SimpleDateFormat dateFormat = new SimpleDateFormat(isDateTime ? "dd.MM.yy HH:mm" : "dd.MM.yy",
                    new Locale(getLanguageCode()));
            return date != null ? dateFormat.format(date) : isoDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    // ISO UTC string -> "dd.MM.yy  HH:mm" in the device time zone
    public static String formatIsoToLocalSpaced(String isoDate) {
        if (isoDate == null) return "";

        try {
            // No normalization here, and the pattern has no milliseconds. Input like
            // T06:48:07.390Z fails at the dot and is returned; a missing trailing Z is appended
            // first, and that appended form is what a failure returns.
            if (!isoDate.endsWith("Z")) isoDate += "Z";

            SimpleDateFormat input =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

            input.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

            Date date = input.parse(isoDate);

            SimpleDateFormat output =
                    new SimpleDateFormat(
                            "dd.MM.yy  HH:mm",
                            new Locale(getLanguageCode())
                    );

            // At GMT+02:00, T10:00:00Z parsed as UTC prints as 12:00.
            output.setTimeZone(TimeZone.getDefault());

            return date != null ? output.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }


    // ISO UTC string -> "dd.MM.yy HH:mm" in the device time zone
    public static String formatIsoToLocal(String isoDate) {
        if (isoDate == null) return "";

        try {
            // Same steps as formatIsoToLocalSpaced, with a single space in the output pattern;
            // strings with fractional seconds fail to parse and come back with Z added if it was
            // missing.
            if (!isoDate.endsWith("Z")) isoDate += "Z";

            SimpleDateFormat input =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());

            // parse ISO as UTC
            input.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

            Date date = input.parse(isoDate);

            SimpleDateFormat output =
                    new SimpleDateFormat(
                            "dd.MM.yy HH:mm",
                            new Locale(getLanguageCode())
                    );

            // display ALWAYS in the device local timezone
            output.setTimeZone(TimeZone.getDefault());

            return date != null ? output.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    public static String calendarToIso(Calendar calendar) {
        if (calendar == null) return "";

        SimpleDateFormat isoFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

        // toLocal adds the device offset before formatting in the device zone, so at GMT+02:00 a
        // calendar at 10:00 local prints 12:00 followed by the literal Z.
        return isoFormat.format(DateTimeUtils.toLocal(calendar.getTime()));
    }

    public static String calendarToIsoUtc(Calendar calendar) {
        if (calendar == null) return "";

        SimpleDateFormat isoFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

        // toUtc takes off the device offset first, so formatting in the device zone prints the UTC
        // wall time: 10:00 local at GMT+02:00 prints as 08:00 with the literal Z.
        return isoFormat.format(DateTimeUtils.toUtc(calendar.getTime().getTime()));
    }

    public static String formatIsoDateTimeLocal(String isoDate) {

        if (isoDate == null) return "";

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat input = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
            );

            // Unlike formatIsoDateTime, the string is read as UTC, so the printed time is
            // converted to the device zone: at GMT+02:00, T10:00:00.000Z prints as 12:00.
            input.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

            Date date = input.parse(isoDate);

            SimpleDateFormat output = new SimpleDateFormat(
                    "dd.MM.yy HH:mm",
                    new Locale(getLanguageCode())
            );

            output.setTimeZone(TimeZone.getDefault()); // LOCAL TIME

            return date != null ? output.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    public static String formatIsoTimeLocal(String isoDate) {

        if (isoDate == null) return "";

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat input = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
            );

            // Same UTC-to-device conversion as formatIsoDateTimeLocal, printing only the hour and
            // minute.
            input.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

            Date date = input.parse(isoDate);

            SimpleDateFormat output = new SimpleDateFormat(
                    "HH:mm",
                    new Locale(getLanguageCode())
            );

            output.setTimeZone(TimeZone.getDefault()); // LOCAL TIME

            return date != null ? output.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    public static String formatIsoDateOrTime(String isoDate, boolean isToday) {

        if (isoDate == null) return "";

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat input = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
            );

            Date date = input.parse(isoDate);

            // A true isToday gives date and time, and false gives the time only; parsing uses the
            // device zone, so the printed hour is the one written in the string.
            SimpleDateFormat output = new SimpleDateFormat(
                    isToday ? "dd.MM.yy HH:mm" : "HH:mm",
                    new Locale(getLanguageCode())
            );

            return date != null ? output.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    public static Calendar parseIsoCalendar(String isoDate) {

        // A null string or a parse failure yields a calendar at the current time; otherwise the
        // wall time is read in the device zone, as in parseIsoDate.
        if (isoDate == null) return Calendar.getInstance();

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat format = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
            );

            Date date = format.parse(isoDate);

            Calendar cal = Calendar.getInstance();
            if (date != null) cal.setTime(date);

            return cal;

        } catch (ParseException e) {
            e.printStackTrace();
            return Calendar.getInstance();
        }
    }

    // -> 6:00
    public static String formatIsoTimeUtc(String isoDate) {
        if (isoDate == null) return "";

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat input = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
            );

            input.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));

            Date date = input.parse(isoDate);

            // The output formatter keeps the device zone, so the time parsed as UTC is shown
            // converted: at GMT+02:00, T06:00:00.000Z prints 08:00.
            SimpleDateFormat output = new SimpleDateFormat(
                    "HH:mm",
                    new Locale(getLanguageCode())
            );

            return date != null ? output.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    public static Long parseIsoToMillis(String isoDate) {
        if (isoDate == null) {
            return Calendar.getInstance().getTimeInMillis();
        }
        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat input = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    Locale.getDefault()
            );

            // The string is read in the device zone; the Calendar round trip returns the same
            // milliseconds as the parsed Date, and null or unparsable input yields the current
            // time.
            Date date = input.parse(isoDate);

            Calendar cal = Calendar.getInstance();
            if (date != null) cal.setTime(date);
            return cal.getTimeInMillis();

        } catch (ParseException e) {
            e.printStackTrace();
            return Calendar.getInstance().getTimeInMillis();
        }
    }

    public static Long parseIsoToMillisServerTz(String isoDate) {
        if (isoDate == null) {
            return Calendar.getInstance().getTimeInMillis();
        }

        try {
            // The pattern has no milliseconds and there is no normalization, so only strings
            // shaped like T06:48:07Z parse, and anything else falls back to the current time. The
            // zone comes from DateUtilsKt.getUtcTimeZone, and the device-zone Calendar returns the
            // same instant's milliseconds.
            SimpleDateFormat input = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    Locale.getDefault()
            );
            input.setTimeZone(DateUtilsKt.getUtcTimeZone());
            Date date = input.parse(isoDate);
            Calendar deviceCal = Calendar.getInstance(TimeZone.getDefault());
            deviceCal.setTime(date);

            return deviceCal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return Calendar.getInstance().getTimeInMillis();
        }
    }


    // 09.12 -> app.dravenor.dialog.MM
    public static String formatIsoDayMonth(String isoDate, boolean includeYear) {
        if (isoDate == null) return "";
        try {
            isoDate = normalizeIsoString(isoDate);
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            // The string is parsed as UTC and printed in the device zone, so near midnight the day
            // can change: T23:30:00.000Z at GMT+02:00 prints the next day.
            input.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
            Date date = input.parse(isoDate);
            SimpleDateFormat output = new SimpleDateFormat(
                    includeYear ? "dd.MM.yy" : "dd.MM",
                    new Locale(getLanguageCode())
            );
            return date != null ? output.format(date) : isoDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }


    // 09.12 -> app.dravenor.dialog.MM
    public static String formatIsoDayMonthLocal(String isoDate, boolean includeYear) {

        if (isoDate == null) return "";

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat input =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());

            // Parsing and printing both use the device zone, so the day and month are those
            // written in the string.
            Date date = input.parse(isoDate);

            SimpleDateFormat output =
                    new SimpleDateFormat(includeYear ? "dd.MM.yy" : "dd.MM",
                            new Locale(getLanguageCode()));

            return date != null ? output.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    // Formats an ISO-8601 string into a date/time format in the given time zone
    public static String formatIsoInZone(String isoDate, boolean showTime, TimeZone zone) {
        if (isoDate == null) return "";

        try {
            isoDate = normalizeIsoString(isoDate);

            SimpleDateFormat parser =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            // The parser keeps the device zone, so the given zone only affects output: with the
            // device at GMT+02:00 and zone GMT+00:00, T12:00:00.000Z prints as 10:00.
            Date date = parser.parse(isoDate);

            // Formatter: 24-hour date/time (no AM/PM)
            SimpleDateFormat formatter =
                    new SimpleDateFormat(
                            showTime ? "dd.MM.yy HH:mm" : "dd.MM.yy",
                            new Locale(getLanguageCode())
                    );

            formatter.setTimeZone(zone);

            return date != null ? formatter.format(date) : isoDate;

        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

    // 6:00 -> HH:mm
    public static String formatIsoTimeServer(String isoDate) {
        if (isoDate == null) return "";
        try {
            isoDate = normalizeIsoString(isoDate);
            SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            // The parse zone comes from DateUtilsKt.getUtcTimeZone while the output keeps the
            // device zone, so the printed hour is shifted by the difference between the two.
            input.setTimeZone(DateUtilsKt.getUtcTimeZone());
            Date date = input.parse(isoDate);
            SimpleDateFormat output = new SimpleDateFormat("HH:mm", new Locale(getLanguageCode()));
            return date != null ? output.format(date) : isoDate;
        } catch (ParseException e) {
            e.printStackTrace();
            return isoDate;
        }
    }

}
