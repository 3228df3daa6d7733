/*
 * Top-level helpers for reading date strings with SimpleDateFormat, rewriting them in another
 * pattern or time zone, and building, adjusting and formatting java.util.Calendar values. Each
 * call builds its own formatter, so no formatter state is shared between calls. Failures are
 * reported by return value rather than by throwing: null from the millis parsers and
 * convertDateTimeZone, the input text (or "" for null) from the reformatters, and 0 from the tick
 * parser, each after printing the stack trace. Calendar helpers start from the default zone and
 * mutate and return the calendar they build.
 */
package app.util4

import app.format.getUtcTimeZone
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Compares only day of year, month and year against a fresh default-zone calendar, so the time of
 * day never matters.
 */
fun Calendar.isToday(): Boolean = isSameDay(today())

/** Epoch millis to .NET ticks (100 ns units since 0001-01-01). */
fun Long.toDotNetTicks(): Long =
    this * 10000 + 621355968000000000L

/**
 * Every today(), calendarOf and daysAgo result comes from here, so all of them use the device's
 * default zone and locale at call time.
 */
fun currentCalendar(): Calendar =
    Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault())

fun calendarOf(millis: Long?): Calendar {
    val cal = currentCalendar()
    // A null millis leaves the calendar at the current instant instead of failing.
    millis?.let { cal.timeInMillis = it }
    return cal
}

/**
 * Parses with an English-locale formatter in the default zone and formats with the given locale;
 * unparseable input comes back unchanged, and null gives "".
 */
fun reformatDate(s: String?, fromPattern: String, toPattern: String, locale: Locale): String =
    reformatDateKeepOnError(s, fromPattern, toPattern, locale)

fun parseDateToMillis(s: String?, fromPattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): Long? {
    if (s.isNullOrEmpty()) return null
    return try {
        val fmt = SimpleDateFormat(fromPattern, Locale.ENGLISH)
        // The pattern's 'Z' is a quoted literal, not a zone field, so the UTC zone set here is
        // what makes the text read as UTC.
        fmt.timeZone = getUtcTimeZone()
        fmt.parse(s)?.time
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

private fun reformatDateKeepOnError(s: String?, from: String, to: String, locale: Locale): String {
    if (s == null) return ""
    return try {
        val inFmt = SimpleDateFormat(from, Locale.ENGLISH)
        // A null parse result falls back to the current time rather than to an error.
        val d: Date = inFmt.parse(s) ?: Date()
        val outFmt = SimpleDateFormat(to, locale)
        outFmt.format(d)
    } catch (e: ParseException) {
        e.printStackTrace()
        s
    }
}

private fun reformatDateGmtKeepOnError(s: String?, from: String, to: String, locale: Locale): String {
    if (s == null) return ""
    return try {
        // Same flow as reformatDateKeepOnError, except the input is read as GMT, so only the
        // output shifts into the default zone.
        val inFmt = SimpleDateFormat(from, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("GMT") }
        val d: Date = inFmt.parse(s) ?: Date()
        val outFormatter = SimpleDateFormat(to, locale)
        outFormatter.format(d)
    } catch (e: ParseException) {
        e.printStackTrace()
        s
    }
}

/**
 * Parses [s] to .NET ticks shifted by four hours, with the last digits replaced
 * by the fractional seconds after the "." in [s], padded to seven digits.
 */
fun parseDateToTicks(s: String?, fromPattern: String, locale: Locale = Locale.getDefault()): Long {
    if (s == null) return 0L
    return try {
        val inFmt = SimpleDateFormat(fromPattern, locale)
        // Example: epoch millis 0 gives 621355968000000000 ticks; each millisecond adds 10000.
        val ticks = (inFmt.parse(s)?.time?.toDotNetTicks()).orZero()
        // Four hours as ticks: 14400000 ms times 10000 is 144000000000.
        val ticks2 = TimeUnit.HOURS.toMillis(4) * 10000
        // Takes the text after the first "." and right-pads it with zeros to seven digits, e.g.
        // ".25" becomes "2500000", which then replaces the last seven digits of the shifted tick
        // value. Longer fractions replace more digits.
        val subSeconds = s.substring(s.indexOf(".") + 1).let { part ->
            if (part.length < 7) part + "0".repeat(7 - part.length) else part
        }
        ((ticks + ticks2).toString().dropLast(subSeconds.length) + subSeconds).parseLongOrZero()
    } catch (e: ParseException) {
        e.printStackTrace()
        0L
    }
}

fun reformatDateGmt(
    s: String?,
    fromPattern: String,
    toPattern: String,
    locale: Locale = Locale.getDefault(),
): String = reformatDateGmtKeepOnError(s, fromPattern, toPattern, locale)

/**
 * Unlike parseDateToMillis, no zone is set, so the text is read in the device's default zone.
 */
fun parseLocalDateToMillis(s: String?, fromPattern: String = "yyyy-MM-dd'T'HH:mm:ss"): Long? {
    if (s.isNullOrEmpty()) return null
    return try {
        val fmt = SimpleDateFormat(fromPattern, Locale.ENGLISH)
        fmt.parse(s)?.time
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

fun Calendar.setDayOfMonth(value: Int) {
    set(Calendar.DAY_OF_MONTH, value)
}

fun Calendar.setHourOfDay(value: Int) {
    set(Calendar.HOUR_OF_DAY, value)
}

fun Calendar.setMinute(value: Int) {
    set(Calendar.MINUTE, value)
}

fun Calendar.setMonth(value: Int) {
    set(Calendar.MONTH, value)
}

fun Calendar.setSecond(value: Int) {
    set(Calendar.SECOND, value)
}

fun Calendar.setYear(value: Int) {
    set(Calendar.YEAR, value)
}

/** Today's calendar */
fun today(): Calendar = currentCalendar()

/** Now + days */
fun Int.daysFromNow(): Calendar =
    Calendar.getInstance().apply { add(Calendar.DATE, this@daysFromNow) }

/** Now + hours */
fun Int.hoursFromNow(): Calendar =
    Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, this@hoursFromNow) }

/** Yesterday's calendar */
fun yesterday(): Calendar = 1.daysAgo()

/** Calendar from epoch millis */
fun Long.toCalendar(): Calendar = calendarOf(this)

/** Date from epoch millis */
fun Long.toDate(): Date = Date(this)

/** Set time to last second of the day in this calendar (23:59:59). */
fun Calendar.withLastSecondOfDay(): Calendar = apply {
    // Milliseconds are left as they were, unlike withLastMinuteOfDay, which clears seconds and
    // milliseconds.
    setHourOfDay(23)
    setMinute(59)
    setSecond(59)
}

/** Set time to last minute of the day (23:59:00). */
fun Calendar.withLastMinuteOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Date with last minute of the day */
fun Long.toLastMinuteDate(): Date {
    // Uses the default zone, so 23:59 is local time on the local date of this instant.
    val cal = Calendar.getInstance().apply { timeInMillis = this@toLastMinuteDate }
    cal.set(Calendar.HOUR_OF_DAY, 23)
    cal.set(Calendar.MINUTE, 59)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)
    return cal.timeInMillis.toDate()
}

/** Set time like "start of day" using the device timezone offset (hours). */
fun Calendar.withStartOfDayAtOffset(): Calendar = apply {
    // Sets the hour to the zone offset, e.g. +3 gives 03:01:01. A calendar is lenient by default,
    // so a negative offset such as -5 moves back to 19:01:01 on the previous day.
    setHourOfDay(getTimezoneOffsetHours())
    setMinute(1)
    setSecond(1)
}

fun convertDateTimeZone(
    dateString: String?,
    fromPattern: String = "yyyy-MM-dd'T'HH:mm:ss'Z'",
    toPattern: String = "HH:mm:ss",
    toUtc: Boolean = false
): String? = try {
    if (dateString.isNullOrEmpty()) null else {
        // Input is always read as UTC whatever the device zone is.
        val inputFmt = SimpleDateFormat(fromPattern, Locale.ENGLISH).apply {
            timeZone = getUtcTimeZone()
        }
        val outputFmt = SimpleDateFormat(toPattern, Locale.ENGLISH).apply {
            // The output zone is UTC when toUtc is set, otherwise the device's default zone.
            timeZone = if (toUtc) getUtcTimeZone() else TimeZone.getDefault()
        }
        inputFmt.parse(dateString)?.let { outputFmt.format(it) }
    }
} catch (e: Exception) {
    // Catches every Exception, so an invalid pattern also yields null instead of throwing.
    e.printStackTrace()
    null
}

fun Calendar.formatCalendar(
    pattern: String,
    locale: Locale = Locale.getDefault(),
    zone: TimeZone = TimeZone.getDefault(),
): String {
    val sdf = SimpleDateFormat(pattern, locale)
    // Formats in the given zone, not the calendar's own zone.
    sdf.timeZone = zone
    return sdf.format(time)
}

fun Long.formatDuration(
    day: String,
    hour: String,
    minute: String,
): String {

    // Example: 90061000 ms gives 1501 minutes, so 1 day, 61 leftover minutes, 1 hour and 1 minute.
    val minutesTotal = this / (60 * 1000)
    val days = minutesTotal / (24 * 60)                     // calculate days
    val minsLeftOver = minutesTotal % (24 * 60)             // calculate minutes (leftover)
    val hours = minsLeftOver / 60                           // calculate hours
    // Taking minutesTotal modulo 60 gives the same value as taking the leftover minutes modulo 60.
    val mins = minutesTotal % 60                            // calculate minutes (leftover)

    val sb = StringBuilder()
    // Leading zero units are dropped: days show only when at least one full day, hours only when
    // days or hours are non-zero; minutes always appear.
    when {
        days > 0 -> {
            sb.append(days.toString() + day + " ")
            sb.append(hours.toString() + hour + " ")
            sb.append(mins.toString() + minute)
        }
        hours > 0 -> {
            sb.append(hours.toString() + hour + " ")
            sb.append(mins.toString() + minute)
        }
        else -> {
            sb.append(mins.toString() + minute)
        }
    }
    // With the branches above, each part ends in its unit, so trim only removes padding the unit
    // strings themselves bring.
    return sb.toString().trim()
}

fun Long.formatDayMonth(): String =
    SimpleDateFormat("dd MMM", Locale.getDefault()).format(Date(this))

/** Day of month, 1–31 */
fun Calendar.getDayOfMonth(): Int = get(Calendar.DAY_OF_MONTH)

fun Calendar.getDayOfYear(): Int = get(Calendar.DAY_OF_YEAR)

/** Today + days */
fun Int.daysFromToday(): Calendar {
    // Adding DAY_OF_YEAR past the year end carries into the next year; a negative receiver moves
    // backwards.
    val cal = today()
    cal.add(Calendar.DAY_OF_YEAR, this)
    return cal
}

/** Today - days */
fun Int.daysAgo(): Calendar {
    val cal = today()
    cal.add(Calendar.DAY_OF_YEAR, -this)
    return cal
}

fun Calendar.getHourOfDay(): Int = get(Calendar.HOUR_OF_DAY)

fun Calendar.getMinute(): Int = get(Calendar.MINUTE)

fun Calendar.getMonth(): Int = get(Calendar.MONTH)

fun Long.formatMonthDayTime(): String {
    return SimpleDateFormat("MMM dd, HH:mm", Locale.getDefault()).format(Date(this))
}

/** Today - months */
fun Int.monthsAgo(): Calendar {
    // Calendar.add clamps the day, so March 31 minus one month gives the last day of February.
    val cal = today()
    cal.add(Calendar.MONTH, -this)
    return cal
}

fun Long.formatHourMinute(): String {
    return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(this))
}

/**
 * Timezone offset in hours
 * Returns difference between device's default timezone and UTC for the given instant represented by this calendar.
 * DST-aware (uses this calendar's time in millis).
 */
fun Calendar.getTimezoneOffsetHours(): Int {
    // Both offsets are taken at this calendar's instant, so daylight-saving time applies when that
    // instant falls inside it.
    val at = timeInMillis
    val utcOffsetMs = getUtcTimeZone().getOffset(at)
    val localOffsetMs = TimeZone.getDefault().getOffset(at)
    // Integer division truncates, so a +5:30 zone gives 5 when the UTC zone's offset is zero.
    return ((localOffsetMs - utcOffsetMs) / 3600000) // ms in hour
}

fun Calendar.getYear(): Int = get(Calendar.YEAR)

/** Today - years */
fun Int.rollYears(): Calendar {
    val cal = today()
    // roll changes only the year field, not larger fields as add would.
    cal.roll(Calendar.YEAR, -this)
    return cal
}

fun Calendar.isSameDay(anotherDay: Calendar): Boolean {
    // Day of year alone fixes the date within a year, so the month check adds nothing beyond it.
    return anotherDay.getDayOfYear() == this.getDayOfYear()
        && anotherDay.getMonth() == this.getMonth()
        && anotherDay.getYear() == this.getYear()
}

/** This UTC time shown in the device's time zone; the text itself when it can't be read. */
fun String?.convertDateTimeZoneOrDefault(): String = convertDateTimeZone(this) ?: orEmpty()
