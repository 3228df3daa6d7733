/*
 * Holds game-history filter state: a date type whose range supplies the default from and to dates,
 * plus page and count. The range and ISO texts are rebuilt from the dates on each read.
 */
package app.history

import app.format.formatIsoMillisCal
import com.selvetia.casino.domain.enums.FilterDateType
import daterange.DateRange
import daterange.DateRanges
import java.util.Calendar

/**
 * Used for filtering game history.
 */
data class GameHistoryFilterParams(
    val selectedDateType: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = selectedDateType.dateRange.from,
    val toDate: Calendar = selectedDateType.dateRange.to,
    val page: Int = 0,
    val count: Int = 10
) {
    val dateRange: DateRange
        get() = DateRanges.create(fromDate, toDate)

    val fromDateText: String
        get() = fromDate.formatIsoMillisCal()

    val toDateText: String
        get() = toDate.formatIsoMillisCal()

    /**
     * Checks only the type, not the dates.
     */
    val isDefaultDateType: Boolean
        get() = selectedDateType == FilterDateType.default
}
