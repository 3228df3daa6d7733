package com.selvetia.app.application.results

import android.os.Parcelable
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.parcelize.Parcelize

/**
 * A date filter of the match and result lists. ALL keeps every date; CUSTOM is the user's own
 * range, marked by a period of -1 and an empty title, so its label comes from the chosen dates.
 * filterValue is the filter type the socket manager stores for the entry; the sport lists' spans
 * take 1 to 7 (1, 3, 6 and 12 hours, 1, 3 and 7 days ahead, as TimeRangeUtils and the tournament
 * groups' date range read them), their period the span in milliseconds; CUSTOM takes 8, the
 * tournament's range.
 */
@Parcelize
enum class DateFilterTypes(val period: Long, val filterValue: Int) : Parcelable {
    ALL(0L, 0),
    ONE_HOUR(3_600_000L, 1),
    THREE_HOURS(3 * 3_600_000L, 2),
    SIX_HOURS(6 * 3_600_000L, 3),
    TWELVE_HOURS(12 * 3_600_000L, 4),
    ONE_DAY(24 * 3_600_000L, 5),
    THREE_DAYS(3 * 24 * 3_600_000L, 6),
    SEVEN_DAYS(7 * 24 * 3_600_000L, 7),
    CUSTOM(-1L, 8);

    /** Read at each call, so the title follows the translations loaded last. */
    val title: String
        get() = when (this) {
            ALL -> TranslationsPrefService.sportTranslations.sportsAll.orEmpty()
            CUSTOM -> ""
            else -> if (period < 24 * 3_600_000L) "${period / 3_600_000L}h" else "${period / (24 * 3_600_000L)}d"
        }

    val label: String
        get() = title

    /** How far back from now the filter reaches; nothing for ALL and for the custom range. */
    val durationMillis: Long
        get() = period.coerceAtLeast(0L)

    companion object {
        /**
         * The filters [source] offers: every date, the sport lists' spans ahead, and the tournament
         * range while tournaments are on.
         */
        fun getFilterTypes(source: ResultsCategory, isTournamentEnabled: Boolean): List<DateFilterTypes> =
            (if (source == ResultsCategory.SPORT) entries.filter { it != CUSTOM } else listOf(ALL)) +
                (if (isTournamentEnabled) listOf(CUSTOM) else emptyList())
    }
}
