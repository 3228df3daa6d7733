/*
 * Converts client balance responses into shared balance models, copying the totals and currency id
 * unchanged.
 */
package balance.mapping

import com.selvetia.data.enums.WalletType
import com.selvetia.data.response.balance.BalanceItem
import com.selvetia.data.response.balance.BalanceShared
import com.telbelia.dynamicsapi.data.response.balance.BalanceItemResponse
import com.telbelia.universalapi.data.ClientBalance

fun ClientBalance.toBalanceShared(): BalanceShared {
    return BalanceShared(
        balances = balances?.mapNotNull { balance -> balance.toBalanceItem() },
        availableBalance = availableBalance,
        withdrawalBalance = withdrawalBalance,
        bonusBalance = bonusBalance,
        currencyId = currencyId
    )
}

fun BalanceItemResponse.toBalanceItem(): BalanceItem? {
    // An unmatched typeId gives null here, which makes this function return null.
    val walletType: WalletType? = WalletType.findByPlatId(typeId)
    return walletType?.let { nonNullableType ->
        BalanceItem(
            type = nonNullableType,
            balance = balance,
            id = id,
            currencyId = currencyId
        )
    }
}
