/*
 * Describes a payment history filter: a history type, a date preset, a from/to range and a
 * withdrawal type. The bounds default to the preset's own range at construction, so passing only
 * `date` gives matching bounds, while explicit bounds override it.
 */
package payment

import app.format.formatCalendarIso
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.WithdrawalType
import com.selvetia.data.enums.PaymentHistoryType
import daterange.DateRange
import daterange.DateRanges
import java.util.Calendar

data class PaymentFilterParams(
    val type: PaymentHistoryType,
    val date: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = date.dateRange.from,
    val toDate: Calendar = date.dateRange.to,
    val withdrawalType: WithdrawalType = WithdrawalType.default,
) {
    /**
     * Rebuilt from the current bounds on every access.
     */
    val dateRange: DateRange
        get() = DateRanges.create(fromDate, toDate)

    fun formatFromDate(): String = fromDate.formatCalendarIso()

    fun formatToDate(): String = toDate.formatCalendarIso()

    /**
     * Checks only the preset, so overridden bounds still count as default.
     */
    fun isDefaultDate(): Boolean = date == FilterDateType.default
}
