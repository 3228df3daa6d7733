/*
 * Pairs an optional message with an optional list of deposit limit settings.
 */
package app.deposit2

import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitSettingEntity

data class DepositLimitItemEntity(
    val message: String?,
    val depositLimitSetting: List<DepositLimitSettingEntity>?,
)
