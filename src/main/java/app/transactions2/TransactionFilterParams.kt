/*
 * Describes a transaction filter: a type plus a date preset whose range seeds the from and to
 * calendars unless explicit ones are passed. Each getter rebuilds its range or text from those
 * calendars on every read.
 */
package app.transactions2

import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.transaction.TransactionType
import daterange.DateRange
import daterange.DateRanges
import app.format.formatCalendarIso
import app.format.formatDotDateCal
import java.util.Calendar

data class TransactionFilterParams(
    val transactionType: TransactionType,
    val date: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = date.dateRange.from,
    val toDate: Calendar = date.dateRange.to,
) {

    val dateRange: DateRange
        get() = DateRanges.create(fromDate, toDate)

    val fromDateText: String
        get() = fromDate.formatDotDateCal()

    val fromTimeText: String
        get() = fromDate.formatCalendarIso()

    val toDateText: String
        get() = toDate.formatDotDateCal()

    val toTimeText: String
        get() = toDate.formatCalendarIso()

    /**
     * Compares only the preset, so custom from and to dates passed alongside the default preset
     * still count as default.
     */
    val isDefaultDate: Boolean
        get() = date == FilterDateType.default
}
