package app.deposit2

import util.collections.IndexedMap

/**
 * Star projections make elements read as Any?, so they need casting.
 */
data class PlatDepositLimitEntity(
    val depositLimitSetting: IndexedMap<*, *>,
    val depositLimitAmountSetting: List<*>?,
    val coolOfPeriodType: Int,
    val limitList: List<*>?,
    val infoText: String?
)
