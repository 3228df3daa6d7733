/*
 * Converts wallet responses into balance models in two steps. First, an account wallet response
 * becomes a BalanceShared holding one BalanceItem per balance kind present. Then either the shared
 * summary or each item becomes a BalanceEntity for display. The pin flag follows
 * BuildConfigApp.isProjectX on only some item kinds. Those are TotalWithBonus, Bonus,
 * TotalNetBalance and TaxAmount; the rest keep BalanceItem's default.
 */
package app.mapper

import balance.BalanceEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.WalletType
import com.selvetia.data.response.balance.BalanceItem
import com.selvetia.data.response.balance.BalanceShared
import com.telbelia.dynamicsapi.data.response.projectx.wallets.CDAccountWalletResponse
import app.util4.doubleOrZero

/**
 * Currency resolves in order: the response's currencyId, then the caller's default, then
 * BuildConfigApp.CURRENCY_ID. The entity id is the numeric id of WalletType.Total, so every
 * summary entity has the same id.
 */
fun BalanceShared.toWallet(defaultCurrency: String?): BalanceEntity {
    val type = WalletType.Total
    return BalanceEntity(
        currency = currencyId
            ?: defaultCurrency
            ?: BuildConfigApp.CURRENCY_ID,
        type = type,
        amount = availableBalance,
        id = type.id.toLong()
    )
}

/**
 * Only non-null response fields become items, in a fixed order: TotalWithBonus, Rollover, Used,
 * Unused, Bonus, FreeSpinCount, FreeBetCount, TotalNetBalance, TaxAmount. availableBalance and
 * totalBalance are both filled from availableBalance.
 */
fun CDAccountWalletResponse.toBalanceShared(
    excludeTotalNetBalance: Boolean
): BalanceShared {
    // Read once here so that every pinned item in this call shares the same value.
    val isProjectX = BuildConfigApp.isProjectX
    return BalanceShared(
        availableBalance = availableBalance.doubleOrZero(),
        totalBalance = availableBalance.doubleOrZero(),
        withdrawalBalance = withdrawable,
        bonusBalance = bonusBalance.doubleOrZero(),
        currencyId = currencyId,
        balances = buildList {
            // realBalance is exposed under the TotalWithBonus wallet type.
            realBalance?.let { total ->
                add(
                    element = BalanceItem(
                        type = WalletType.TotalWithBonus,
                        balance = total.toDouble(),
                        currencyId = currencyId,
                        pin = isProjectX
                    )
                )
            }
            rollover?.let { rollover ->
                add(
                    element = BalanceItem(
                        type = WalletType.Rollover,
                        balance = rollover.toDouble(),
                        currencyId = currencyId
                    )
                )
            }
            used?.let { used ->
                add(
                    element = BalanceItem(
                        type = WalletType.Used,
                        balance = used.toDouble(),
                        currencyId = currencyId
                    )
                )
            }
            // Despite the lambda's name, this item carries the unused amount, under the Unused
            // wallet type.
            unused?.let { used ->
                add(
                    element = BalanceItem(
                        type = WalletType.Unused,
                        balance = used.toDouble(),
                        currencyId = currencyId
                    )
                )
            }
            // bonusBalance feeds both the bonusBalance field above and this Bonus item when it is
            // non-null.
            bonusBalance?.let { bonus ->
                add(
                    element = BalanceItem(
                        type = WalletType.Bonus,
                        balance = bonus.toDouble(),
                        currencyId = currencyId,
                        pin = isProjectX
                    )
                )
            }
            freeSpinsCount?.let { bonus ->
                add(
                    element = BalanceItem(
                        type = WalletType.FreeSpinCount,
                        balance = bonus.toInt().toDouble(),
                        currencyId = currencyId
                    )
                )
            }
            freeBetsCount?.let { bonus ->
                add(
                    element = BalanceItem(
                        type = WalletType.FreeBetCount,
                        balance = bonus.toInt().toDouble(),
                        currencyId = currencyId
                    )
                )
            }
            // When excludeTotalNetBalance is true, this item is skipped even if the response has a
            // value.
            totalNetBalance?.let { totalNetBalance ->
                if (excludeTotalNetBalance.not()) {
                    add(
                        element = BalanceItem(
                            type = WalletType.TotalNetBalance,
                            balance = totalNetBalance.toDouble(),
                            currencyId = currencyId,
                            pin = isProjectX
                        )
                    )
                }
            }
            // The tax item is added last, so it always ends the list when it is present.
            taxAmount?.let { taxAmount ->
                add(
                    element = BalanceItem(
                        type = WalletType.TaxAmount,
                        balance = taxAmount.toDouble(),
                        currencyId = currencyId,
                        pin = isProjectX
                    )
                )
            }
        }
    )
}

/**
 * The currency comes from the caller, not from the item's own currencyId. The type, balance, id
 * and pin are copied unchanged.
 */
fun BalanceItem.toWalletItem(
    currency: String,
): BalanceEntity {
    return BalanceEntity(
        currency = currency,
        type = type,
        amount = balance,
        id = id,
        pin = pin
    )
}
