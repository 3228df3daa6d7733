package com.selvetia.app.application.results

import android.os.Parcelable
import com.selvetia.data.prefs.TranslationsPrefService
import kotlinx.parcelize.Parcelize

/**
 * A date filter of the match and result lists. ALL keeps every date; CUSTOM is the user's own
 * range, marked by a period of -1 and an empty title, so its label comes from the chosen dates.
 * filterValue is the filter type the socket manager stores for the entry.
 */
@Parcelize
enum class DateFilterTypes(val period: Long, val filterValue: Int) : Parcelable {
    ALL(0L, 0),
    CUSTOM(-1L, -1);

    /** Read at each call, so the title follows the translations loaded last. */
    val title: String
        get() = when (this) {
            ALL -> TranslationsPrefService.sportTranslations.sportsAll.orEmpty()
            CUSTOM -> ""
        }

    val label: String
        get() = title

    /** How far back from now the filter reaches; nothing for ALL and for the custom range. */
    val durationMillis: Long
        get() = period.coerceAtLeast(0L)

    companion object {
        /** The filters [source] offers: every date, and the tournament range while tournaments are on. */
        @Suppress("UNUSED_PARAMETER")
        fun getFilterTypes(source: ResultsCategory, isTournamentEnabled: Boolean): List<DateFilterTypes> =
            if (isTournamentEnabled) listOf(ALL, CUSTOM) else listOf(ALL)
    }
}
