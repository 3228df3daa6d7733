package app.groupstage.mapper

import com.selvetia.app.managers.AppPreferences
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Converts a UTC date string (ISO 8601 format) into a [Calendar] instance.
 *
 * @param dateString The UTC date string in ISO 8601 format (e.g., "2024-04-28T14:30:00Z").
 * @return A [Calendar] instance representing the provided UTC date/time.
 */
fun parseUtcToCalendar(dateString: String?): Calendar {
    val calendar = Calendar.getInstance()

    // A null or empty input returns the current time rather than failing.
    if (dateString.isNullOrEmpty()) {
        return calendar
    }

    try {
        // Only a missing trailing "Z" is added. Input with fractional seconds does not match this
        // pattern, so parsing fails.
        val correctedDateString = if (!dateString.endsWith("Z")) "${dateString}Z" else dateString
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        formatter.timeZone = TimeZone.getTimeZone("GMT+00:00")
        val date = formatter.parse(correctedDateString) ?: Date()
        calendar.time = date
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return calendar
}

/**
 * Formats a UTC date string into a simple date (excluding time),
 * localized to the current device time zone.
 *
 * Format: `app.dravenor.dialog.MM.yy`
 *
 * @param dateString The UTC date string in ISO 8601 format (e.g., "2024-04-28T14:30:00.000Z").
 * @return A localized date string in `app.dravenor.dialog.MM.yy` format.
 */
fun formatDate(dateString: String?): String {
    if (dateString == null) {
        return ""
    }

    // Normalizing first lets one pattern with milliseconds and "Z" accept all the shapes
    // normalizeIsoDate handles.
    val formattedDateString = normalizeIsoDate(dateString)

    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    utcFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
    return try {
        val date = utcFormat.parse(formattedDateString)
        val localFormat = SimpleDateFormat("dd.MM.yy", Locale(currentLanguageCode()))
        localFormat.timeZone = TimeZone.getDefault()
        localFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        // The fallback is the normalized string, not the raw input, so the caller may see an added
        // ".000Z".
        formattedDateString
    }
}

/**
 * Formats a UTC date string into a localized date and time string.
 *
 * Format: `app.dravenor.dialog.MM.yy HH:mm`
 *
 * @param dateString The UTC date string in ISO 8601 format.
 * @return Localized date and time string for the current device time zone.
 */
fun formatDateTime(dateString: String?): String {
    if (dateString == null) {
        return ""
    }
    val formattedDateString = normalizeIsoDate(dateString)

    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    utcFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
    return try {
        val date = utcFormat.parse(formattedDateString)
        val localFormat = SimpleDateFormat("dd.MM.yy HH:mm", Locale(currentLanguageCode()))
        localFormat.timeZone = TimeZone.getDefault()
        localFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        formattedDateString
    }
}

/**
 * Formats a UTC date string into a localized time-only string.
 *
 * Format: `HH:mm`
 *
 * @param dateString The UTC date string in ISO 8601 format.
 * @return A string representing the local time (e.g., "14:30").
 */
fun formatTime(dateString: String?): String {
    if (dateString == null) {
        return ""
    }
    val formattedDateString = normalizeIsoDate(dateString)

    val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
    utcFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
    return try {
        val date = utcFormat.parse(formattedDateString)
        val localFormat = SimpleDateFormat("HH:mm", Locale(currentLanguageCode()))
        localFormat.timeZone = TimeZone.getDefault()
        localFormat.format(date)
    } catch (e: ParseException) {
        e.printStackTrace()
        formattedDateString
    }
}

/**
 * Ensures that the date string is in the correct ISO 8601 format.
 * Adds milliseconds and Z if needed.
 * @param dateString The raw input string.
 * @return Normalized ISO 8601-compliant UTC date string.
 */
private fun normalizeIsoDate(dateString: String): String {
    // Branch order matters. For example, "2024-04-28T14:30:00Z" becomes
    // "2024-04-28T14:30:00.000Z", "2024-04-28T14:30:00" gets ".000Z" appended, and
    // "2024-04-28T14:30:00.123" gets only "Z".
    return when {
        !dateString.contains(".") && dateString.endsWith("Z") -> {
            dateString.replace("Z", ".000Z")
        }

        !dateString.contains(".") -> {
            "$dateString.000Z"
        }

        !dateString.endsWith("Z") -> {
            "${dateString}Z"
        }

        else -> dateString
    }
}

private fun currentLanguageCode(): String {
    // Serbian is formatted with the Bosnian locale code
    val currentLanguageCode = AppPreferences.languageIsoCode
    return if (currentLanguageCode == "sr") "bs" else currentLanguageCode
}

/**
 * Just a helper to check if provided timestamp value is Epoch in Micros or in mills.
 */
fun Long.isMicrosTimestamp(): Boolean {
    // Millisecond values near the present have 13 digits and microsecond values have 16, e.g.
    // 1700000000000 gives false and 1700000000000000 gives true.
    return this.toString().length >= 15 // 15 digits or more indicates micros
}
