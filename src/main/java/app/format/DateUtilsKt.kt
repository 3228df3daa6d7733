/*
 * Converts between server date strings, epoch milliseconds, Date and Calendar objects, and display
 * strings. Most string-to-string conversions hand a fixed source and target pattern to
 * reformatDateGmt or reformatDate from app.util4. The rest build a SimpleDateFormat per call, and
 * four lazily created formatters are shared for millisecond formatting. Depending on the function,
 * timestamps are read either in UTC (via an explicit zone) or in the default zone. Failures end
 * differently per function: the input string back, null, an empty string, or an exception reaching
 * the caller.
 */
@file:JvmName("DateUtilsKt")

package app.format

import app.util4.calendarOf
import app.util4.currentCalendar
import app.util4.formatCalendar
import app.util4.parseDateToTicks
import app.util4.reformatDate
import app.util4.reformatDateGmt
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.text.Regex

/**
 * Created on first use and then shared by every call, so the default locale in effect at that
 * first use is kept.
 */
private val dotIsoFormat: SimpleDateFormat by lazy {
    SimpleDateFormat("yyyy.MM.dd.'T'HH:mm:ss", Locale.getDefault())
}

private val isoMillisFormat: SimpleDateFormat by lazy {
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
}

fun formatUsDateTime(date: String?, locale: Locale = Locale.getDefault()): String {
    // That exact timestamp string yields an empty result instead of a formatted date; any other
    // value goes to reformatDateGmt.
    if (date == "0001-01-01T00:00:00.000Z") return ""
    return reformatDateGmt(date, "M/d/yyyy h:mm:ss a", "dd.MM.yy HH:mm", locale)
}

private val dotDateFormat: SimpleDateFormat by lazy {
    SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
}

private val shortDateTimeFormat: SimpleDateFormat by lazy {
    SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault())
}

fun formatIsoDateTime(date: String?, locale: Locale = Locale.getDefault()): String {
    if (date == "0001-01-01T00:00:00.000Z") return ""
    return reformatDateGmt(
        date,
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "dd.MM.yy HH:mm",
        locale
    )
}

/** [formatIsoDateTime] in the default locale. */
fun formatIsoDateTimeDefault(date: String?): String = formatIsoDateTime(date)

/**
 * A distinct JVM name avoids a signature clash with the top-level function of the same Kotlin
 * name.
 */
@JvmName("formatIsoDateTimeDefaultOf")
fun String?.formatIsoDateTimeDefault(): String = formatIsoDateTime(this)

fun formatServerDateTime(
    date: String?,
    locale: Locale = Locale.getDefault(),
    serverDatePattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
): String {
    if (date == "0001-01-01T00:00:00.000Z") return ""
    return reformatDateGmt(date, serverDatePattern, "dd.MM.yy HH:mm", locale)
}

fun formatServerDateTimeAlt(
    date: String?,
    locale: Locale = Locale.getDefault(),
    serverDatePattern: String = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
): String {
    if (date == "0001-01-01T00:00:00.000Z") return ""
    return reformatDateGmt(date, serverDatePattern, "dd.MM.yy HH:mm", locale)
}

fun formatDotIsoDateTime(timeMillis: Long): String {
    return dotIsoFormat.format(Date(timeMillis))
}

fun formatIsoMillis(timeMillis: Long): String {
    return isoMillisFormat.format(Date(timeMillis))
}

fun formatDotDate(timeMillis: Long): String {
    return dotDateFormat.format(Date(timeMillis))
}

fun formatDateAuto(date: String?, locale: Locale = Locale.getDefault()): String {
    if (date.isNullOrEmpty()) return ""
    // A string shaped like "05.03.24" is read as dd.MM.yy; anything else is assumed to be the ISO
    // form with milliseconds. Either way the output is yyyy-MM-dd.
    val srcPattern = if (date.matches(Regex("""\d{2}\.\d{2}\.\d{2}"""))) {
        "dd.MM.yy"
    } else {
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
    return reformatDateGmt(date, srcPattern, "yyyy-MM-dd", locale)
}

fun formatDateWithPattern(timeMillis: Long, pattern: String = "dd.MM.yy"): String {
    val date = Date(timeMillis)
    // The English locale is always used here, regardless of the device locale.
    val formatter = SimpleDateFormat(pattern, Locale("en"))
    return formatter.format(date)
}

fun convertServerTimeToLocal(currentDate: String, languageCode: String): String {
    return try {
        val serverDatePattern = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        // A missing trailing Z is appended so the input matches the pattern: "2024-03-05T10:00:00"
        // becomes "2024-03-05T10:00:00Z".
        val updatedDate = if (!currentDate.endsWith("Z")) "${currentDate}Z" else currentDate
        val browserDateFormat = SimpleDateFormat(serverDatePattern, Locale.getDefault()).apply {
            // Input is read as UTC, then printed in the device's default zone with the normalized
            // language's month and locale rules.
            timeZone = TimeZone.getTimeZone("GMT+00:00")
        }
        val date = browserDateFormat.parse(updatedDate)
        val format = "dd.MM  HH:mm"
        SimpleDateFormat(format, Locale(normalizeLanguage(languageCode))).apply {
            timeZone = TimeZone.getDefault()
        }.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        // On a parse failure the input is returned unchanged.
        currentDate
    }
}

fun Calendar.formatCalendarIso(): String {
    // The Z in the pattern is a literal character, so the output shows the default zone's wall
    // time. formatUtcIsoCalendar formats in UTC instead.
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    return formatter.format(time)
}

fun formatLocalDate(timeMillis: Long, pattern: String = "yyyy-MM-dd"): String {
    val formatter = SimpleDateFormat(pattern, Locale.getDefault())
    // The default-zone offset is added to the millis before formatting in that same zone. At
    // UTC+2, 23:00 UTC on the 1st prints as 03:00 on the 2nd, so the printed date is "-02".
    return formatter.format(Date(timeMillis).toLocalDate())
}

fun convertIsoToShortDate(isoDateString: String?): String {
    if (isoDateString == null) return ""
    // An input that does not match the UTC pattern throws ParseException to the caller. A null
    // parse result falls back to the current date.
    val date = getUtcIsoFormat().parse(isoDateString)
    val format = SimpleDateFormat("dd.MM.yy", Locale.US).apply {
        timeZone = TimeZone.getDefault()
    }
    return format.format(date ?: Date()) ?: ""
}

private fun normalizeLanguage(languageCode: String): String {
    // Only "sr" is remapped, to "bs"; every other code passes through unchanged.
    return if (languageCode == "sr") "bs" else languageCode
}

fun String.parseDateToMillis(format: String = "yyyy-MM-dd'T'HH:mm:ss'Z'"): Long? {
    return try {
        // Empty strings and any throwable from parsing yield null. The literal Z means the text is
        // read in the default zone.
        if (isEmpty()) return null
        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        dateFormat.parse(this)?.time
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }
}

fun parseShortDateToMillis(dateString: String?): Long? {
    if (dateString == null || dateString.isEmpty()) return null
    return try {
        // The result is midnight of that day in the default zone.
        val format = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
        format.parse(dateString)?.time
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

fun parseIsoToCalendar(dateString: String?): Calendar? {
    if (dateString == null || dateString.isEmpty()) return null
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    return try {
        currentCalendar().apply {
            // A null parse result falls back to the current time, while a ParseException makes the
            // whole result null.
            time = format.parse(dateString) ?: Date()
        }
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

fun formatIsoDate(date: Date?): String {
    if (date == null) return ""
    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    return format.format(date)
}

fun formatIsoDateTimeZ(date: Date?): String {
    if (date == null) return ""
    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    return format.format(date)
}

fun getRemainingHoursAndMinutes(targetDateStr: String?): Pair<String, String> {
    if (targetDateStr == null) return "0" to "0"

    // Without a zone suffix the target is read in the default zone.
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
    val targetDate = sdf.parse(targetDateStr)
    val now = System.currentTimeMillis()
    val diffInMillis = targetDate.time - now
    if (diffInMillis <= 0) return "0" to "0"
    // Whole days are dropped by the modulo: 26 h 30 min ahead gives hours 26 % 24 = 2 and minutes
    // 1590 % 60 = 30, so ("2", "30").
    val hours = TimeUnit.MILLISECONDS.toHours(diffInMillis) % 24
    val minutes = TimeUnit.MILLISECONDS.toMinutes(diffInMillis) % 60
    return hours.toString() to minutes.toString()
}

fun getUtcIsoFormat(): SimpleDateFormat {
    // A new instance is made on every call, so callers never share mutable formatter state.
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("GMT+00:00")
    }
}

fun formatIsoToPattern(
    date: String?,
    locale: Locale = Locale.getDefault(),
    toPattern: String = "dd.MM.yy HH:mm"
): String {
    return reformatDateGmt(
        date,
        "yyyy-MM-dd'T'HH:mm:ss",
        toPattern,
        locale
    )
}

fun getUtcTimeZone(): TimeZone {
    return TimeZone.getTimeZone("UTC")
}

fun formatIsoMicrosToEnglish(date: String?, toPattern: String = "dd.MM.yy HH:mm"): String {
    // This uses reformatDate rather than reformatDateGmt, and always the English locale.
    return reformatDate(
        date,
        "yyyy-MM-dd'T'HH:mm:ss",
        toPattern,
        Locale.ENGLISH
    )
}

fun parseIsoMicrosToMillis(date: String?): Long {
    return parseDateToTicks(date, "yyyy-MM-dd'T'HH:mm:ss")
}

fun Date.toUtcDate(): Date {
    // The offset comes from the default zone at that instant, including daylight time. At UTC+1 it
    // is 3,600,000 ms, subtracted here and added in toLocalDate.
    val offset = Calendar.getInstance().timeZone.getOffset(time)
    return Date(time - offset)
}

fun Date.toLocalDate(): Date {
    val offset = Calendar.getInstance().timeZone.getOffset(time)
    return Date(time + offset)
}

fun formatShortDate(timeMillis: Long): String {
    return calendarOf(timeMillis).formatCalendar("dd.MM.yy")
}

fun Calendar.formatShortDateCal(): String {
    return formatCalendar("dd.MM.yy")
}

fun formatShortDateTime(timeMillis: Long): String {
    return calendarOf(timeMillis).formatCalendar("dd.MM.yy HH:mm")
}

fun Calendar.formatUtcIsoCalendar(): String {
    return formatCalendar(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        zone = getUtcTimeZone()
    )
}

fun Calendar.formatDotDateCal(): String {
    return formatCalendar("yyyy.MM.dd")
}

fun convertDateFormat(date: String?, locale: Locale = Locale.getDefault(), serverDatePattern: String = "yyyy-MM-dd"): String {
    return reformatDateGmt(date, serverDatePattern, "dd.MM.yy", locale)
}

fun String.reformatDateString(pattern: String, toPattern: String): String {
    return try {
        // Narrow no-break and no-break spaces are turned into ordinary spaces so the pattern's
        // spaces match.
        val correctedDateStr = replace('\u202F', ' ').replace('\u00A0', ' ')
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        // Text after the last space, if any, is used as the source GMT offset
        val gmtPrefix = substringAfterLast(" ", "").takeIf { it.isNotEmpty() }
        if (gmtPrefix != null) {
            sdf.timeZone = TimeZone.getTimeZone("GMT$gmtPrefix")
        }
        val originalDate = sdf.parse(correctedDateStr)
        val targetSdf = SimpleDateFormat(toPattern, Locale.getDefault())
        targetSdf.timeZone = TimeZone.getDefault()
        // A null parse result, or any exception below, returns the receiver unchanged.
        originalDate?.let { targetSdf.format(it) } ?: this
    } catch (e: Exception) {
        e.printStackTrace()
        this
    }
}

fun Calendar.formatIsoMillisCal(): String {
    return formatCalendar("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
}

fun String?.formatUsDateTimeShort(): String {
    if (isNullOrEmpty()) return ""
    return reformatDateString(
        "M/d/yyyy h:mm:ss a",
        "dd.MM.yy HH:mm"
    )
}

fun String?.formatUsDateTimeNoMeridiem(): String {
    if (isNullOrEmpty()) return ""
    return reformatDateGmt(
        this,
        "MM/dd/yyyy hh:mm:ss",
        "dd.MM.yy HH:mm",
        Locale.getDefault()
    )
}

fun formatInstant(timestamp: Long?, pattern: String): String? {
    return try {
        // A null timestamp yields null. An invalid pattern makes ofPattern throw, which is caught
        // below and also yields null.
        timestamp?.let {
            DateTimeFormatter.ofPattern(pattern)
                .withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochMilli(it))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
