/*
 * Plain holder for one wallet's balance, id, currency and pin flag.
 */
package com.selvetia.data.response.balance

import com.selvetia.data.enums.WalletType

data class BalanceItem(
    val type: WalletType? = null,
    val balance: Double = 0.0,
    val id: Long = 0,
    val currencyId: String? = null,
    val pin: Boolean = false,
)
