/*
 * Holds this filter's choices as one immutable value: a family category, an alternate bonus type,
 * a status, a trigger and a date window. Unset bounds come from the range of the date preset.
 * Getters derive a date range, dot-formatted bound strings and a check for whether every selector
 * is at its default.
 */
package bonus.filter2

import app.format.formatDotDateCal
import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusStatus
import com.selvetia.casino.domain.enums.bonuses.BonusTriggerType
import com.selvetia.casino.domain.enums.bonuses.BonusTypeAlt
import daterange.DateRange
import daterange.dateRangeTo
import java.util.Calendar

data class GalveTraFilterParams(
    val category: BonusFamily = BonusFamily.All,
    val bonusType: BonusTypeAlt = BonusTypeAlt.All,
    val status: BonusStatus = BonusStatus.All,
    val trigger: BonusTriggerType = BonusTriggerType.default,

    val date: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = date.dateRange.from,
    val toDate: Calendar = date.dateRange.to,
) {
    val dateRange: DateRange get() = fromDate dateRangeTo toDate

    /**
     * The text is recomputed from the Calendar on each read, so it always reflects the current
     * bound.
     */
    val formatFromDate: String
        get() = fromDate.formatDotDateCal()

    val formatToDate: String
        get() = toDate.formatDotDateCal()

    val isAllDefaults: Boolean
        get() {
            // The category and both bounds are left out of the check. A filter with only a family
            // chosen, or with custom dates under the default preset, still reports all defaults.
            return bonusType == BonusTypeAlt.All
                    && status == BonusStatus.All
                    && trigger == BonusTriggerType.default
                    && date == FilterDateType.default
        }
}
