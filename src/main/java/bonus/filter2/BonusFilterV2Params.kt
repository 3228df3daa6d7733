/*
 * Holds the second-version bonus filter's choices: a category, a bonus type and a date window. The
 * bounds default to the range of the date preset passed to the constructor, and Unknown is the
 * starting bonus type.
 */
package bonus.filter2

import com.selvetia.casino.domain.enums.FilterDateType
import com.selvetia.casino.domain.enums.bonuses.v2.BonusCategoryV2
import com.selvetia.casino.domain.enums.bonuses.v2.BonusTypeV2
import java.util.Calendar

data class BonusFilterV2Params(
    val category: BonusCategoryV2 = BonusCategoryV2.Active,
    val bonusType: BonusTypeV2 = BonusTypeV2.Unknown,

    val date: FilterDateType = FilterDateType.default,
    val fromDate: Calendar = date.dateRange.from,
    val toDate: Calendar = date.dateRange.to,
) {
    /**
     * Unknown is also the constructor default, so this is true for a fresh filter.
     */
    val isBonusTypeUnknown: Boolean get() = bonusType == BonusTypeV2.Unknown
}
