/*
 * Holds the second-version filter's choices: a bonus type, a status and a date window whose bounds
 * default to the chosen preset's range. Getters derive a date range, dot-formatted bound text and
 * a default check.
 */
package bonus.filter2

import app.format.formatDotDateCal
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import daterange.DateRange
import daterange.dateRangeTo
import java.util.Calendar

data class GalveTraFilterV2Params(
    val bonusType: BonusTypeV2 = BonusTypeV2.Unknown,
    val status: BonusStatus = BonusStatus.All,

    val date: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = date.dateRange.from,
    val toDate: Calendar = date.dateRange.to,
) {
    /**
     * Built on each read from the current bounds, so nothing here is cached.
     */
    val dateRange: DateRange get() = fromDate dateRangeTo toDate

    val formatFromDate: String get() = fromDate.formatDotDateCal()
    val formatToDate: String get() = toDate.formatDotDateCal()

    /**
     * The check ignores fromDate and toDate and looks only at the selectors and the preset.
     */
    val isDefault: Boolean get() = bonusType == BonusTypeV2.Unknown
            && status == BonusStatus.All
            && date == FilterDateType.default
}
