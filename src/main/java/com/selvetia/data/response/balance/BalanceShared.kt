/*
 * Aggregated balance snapshot: per-wallet items plus bonus, available, total and optional
 * withdrawal amounts in one currency.
 */
package com.selvetia.data.response.balance

data class BalanceShared(
    val balances: List<BalanceItem>? = null,
    val withdrawalBalance: Double? = null,
    val bonusBalance: Double = 0.0,
    val availableBalance: Double = 0.0,
    val totalBalance: Double = 0.0,
    val currencyId: String? = null,
)
