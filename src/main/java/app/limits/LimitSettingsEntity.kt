/*
 * Holds one bet limit setting: an optional start date and amount, plus its period type.
 */
package app.limits

import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType

data class LimitSettingsEntity(
    val startDate: Long?,
    val amount: Double?,
    val limitPeriodType: LimitPeriodType
)
