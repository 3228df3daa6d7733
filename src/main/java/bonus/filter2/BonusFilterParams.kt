/*
 * Holds one bonus filter's choices as an immutable value: a family, a bonus type and a date
 * window. Derived getters turn the window into a range and report whether the choices are
 * untouched.
 */
package bonus.filter2

import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.BonusFamily
import com.selvetia.casino.domain.enums.bonuses.BonusUIType
import daterange.DateRange
import daterange.dateRangeTo
import java.util.Calendar

data class BonusFilterParams(
    val family: BonusFamily = BonusFamily.All,
    val bonusType: BonusUIType = BonusUIType.All,

    val date: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = date.dateRange.from,
    val toDate: Calendar = date.dateRange.to,
) {
    val dateRange: DateRange get() = fromDate dateRangeTo toDate

    val isBonusTypeAll: Boolean get() = bonusType == BonusUIType.All

    /**
     * Only the three selectors are compared, so a filter whose custom bounds differ from its
     * preset's range still counts as default.
     */
    val isDefault: Boolean
        get() = family == BonusFamily.All && bonusType == BonusUIType.All && date == FilterDateType.default
}
