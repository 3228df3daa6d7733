package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService
import dateutils.daysAgo
import dateutils.today
import dateutils.withLastSecondOfDay
import dateutils.withStartOfDayAtOffset
import dateutils.yesterday
import daterange.DateRange
import daterange.DateRanges

/**
 * text is read from TranslationsPrefService once, when the enum is first loaded, and keeps that
 * value after later translation changes.
 */
enum class FilterDateType(val text: String) {
    Hour24(TranslationsPrefService.general.last24Hours),
    Days7(TranslationsPrefService.general.last7Days),
    Days14(TranslationsPrefService.general.last14Days),
    Month(TranslationsPrefService.general.last30Days),
    CustomRange(TranslationsPrefService.general.range)
    ;

    /**
     * This is a getter, so each access recomputes the range from the current day.
     */
    val dateRange: DateRange
        get() = when (this) {
            Days7 -> DateRanges.create(
                from = 7.daysAgo(),
                to = today().withLastSecondOfDay()
            )

            Days14 -> DateRanges.create(
                from = 14.daysAgo().withStartOfDayAtOffset(),
                to = today().withLastSecondOfDay()
            )

            Month -> DateRanges.create(
                from = 30.daysAgo().withStartOfDayAtOffset(),
                to = today().withLastSecondOfDay()
            )

            // Both share one range, from the start of yesterday to the last second of today.
            CustomRange, Hour24 -> DateRanges.create(
                from = yesterday().withStartOfDayAtOffset(),
                to = today().withLastSecondOfDay()
            )
        }

    companion object {
        val ranges: List<FilterDateType>
            get() = FilterDateType.entries
        val default: FilterDateType = Days7
    }
}
