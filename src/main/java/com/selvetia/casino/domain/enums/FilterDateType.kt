/*
 * Defines the date-range filters offered for selection, each with a translated label and a range
 * computed to end at the last second of today.
 */
package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService
import app.util4.daysAgo
import app.util4.today
import app.util4.withLastSecondOfDay
import app.util4.withStartOfDayAtOffset
import app.util4.yesterday
import daterange.DateRange
import daterange.DateRanges

/**
 * Labels are read from TranslationsPrefService once, when the enum class initializes, so later
 * translation changes do not reach them.
 */
enum class FilterDateType(val text: String) {
    Hour24(TranslationsPrefService.general.last24Hours),
    Days7(TranslationsPrefService.general.last7Days),
    Days14(TranslationsPrefService.general.last14Days),
    Month(TranslationsPrefService.general.last30Days),
    CustomRange(TranslationsPrefService.general.range)
    ;

    /**
     * Recomputed on every read, so the range follows the current day.
     */
    val dateRange: DateRange
        get() = when (this) {
            Days7 -> DateRanges.create(
                fromDate = 7.daysAgo(),
                toDate = today().withLastSecondOfDay()
            )

            Days14 -> DateRanges.create(
                fromDate = 14.daysAgo().withStartOfDayAtOffset(),
                toDate = today().withLastSecondOfDay()
            )

            Month -> DateRanges.create(
                fromDate = 30.daysAgo().withStartOfDayAtOffset(),
                toDate = today().withLastSecondOfDay()
            )

            // CustomRange and Hour24 both span from the start of yesterday to the end of today.
            CustomRange, Hour24 -> DateRanges.create(
                fromDate = yesterday().withStartOfDayAtOffset(),
                toDate = today().withLastSecondOfDay()
            )
        }

    /**
     * ranges returns every entry in declaration order, and the default filter is Days7.
     */
    companion object {
        val ranges: List<FilterDateType>
            get() = FilterDateType.entries
        val default: FilterDateType = Days7
    }
}
