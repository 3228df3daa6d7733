/*
 * Carries the prize and date filter choices, taking the calendar bounds from the chosen date type
 * unless explicit bounds are passed.
 */
package app.zennorio

import app.format.formatDotDateCal
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.zennorio.PrizeType
import daterange.DateRange
import daterange.DateRanges
import java.util.Calendar

data class ZennoRioFilterParams(
    val prizeType: PrizeType = PrizeType.All,
    val date: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = date.dateRange.from,
    val toDate: Calendar = date.dateRange.to,
) {
    fun getDateRange(): DateRange = DateRanges.create(fromDate, toDate)
    fun formatFromDate(): String = fromDate.formatDotDateCal()
    fun formatToDate(): String = toDate.formatDotDateCal()
    /**
     * Ignores fromDate and toDate, so custom bounds still count as default.
     */
    fun isDefault(): Boolean = prizeType == PrizeType.All && date == FilterDateType.default
}
