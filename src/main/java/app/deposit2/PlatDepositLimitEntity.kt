package app.deposit2

import com.selvetia.casino.domain.entity.profile.depositLimit.DepositLimitAmountSetting
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType
import util.collections.IndexedMap

/**
 * depositLimitSetting holds each period's limits and message; limitList the periods the partner
 * offers, depositLimitAmountSetting the amounts a player may choose.
 */
data class PlatDepositLimitEntity(
    val depositLimitSetting: IndexedMap<LimitPeriodType, DepositLimitItemEntity>,
    val depositLimitAmountSetting: List<DepositLimitAmountSetting>?,
    val coolOfPeriodType: Int,
    val limitList: List<LimitPeriodType>?,
    val infoText: String?
)
