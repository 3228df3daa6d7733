/*
 * Merges the user, casino balance and sport balance streams into a sorted list of wallet entries
 * for the requested type ids. On every change, BalanceCombiner sets the shared currency code, adds
 * summary entries chosen by build flags and appends the filtered wallets. It then dedupes the list
 * by type, filters it and sorts it.
 */
package account

import androidx.lifecycle.asFlow
import androidx.lifecycle.LiveData
import app.common.CurrencySymbols
import app.mapper.toWalletItem
import app.util4.isNullOrZero
import balance.BalanceEntity
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.selvetia.data.enums.WalletType
import com.selvetia.data.response.balance.BalanceShared
import com.selvetia.data.response.balance.SportBalance
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import usecase.BalanceDetailsUseCase

class WalletBalanceProvider(
    private val userSharedObservable: StateFlow<UserShared?>,
    private val platBalance: LiveData<BalanceShared?>,
    private val sportBalance: LiveData<SportBalance?>
) : BalanceDetailsUseCase {
    /**
     * No list is produced until all three sources have emitted once, and a null casino balance
     * then yields an empty list.
     */
    override suspend fun observeBalances(ids: IntArray): Flow<List<BalanceEntity>> {
        return combine(
            userSharedObservable,
            platBalance.asFlow(),
            sportBalance.asFlow(),
            BalanceCombiner(ids)::combine
        )
    }

    class BalanceCombiner(private val ids: IntArray) {
        fun combine(
            user: UserShared?,
            balance: BalanceShared?,
            sportBalance: SportBalance?
        ): List<BalanceEntity> {
            val items = mutableListOf<BalanceEntity>()

            // This runs before the null check, so even an empty result updates the shared
            // currency; the balance's currency wins over the user's.
            CurrencySymbols.instance.setCurrencyCode(balance?.currencyId ?: user?.currencyShortName)

            if (balance == null) return emptyList()

            val walletItems = (balance.balances ?: emptyList())
                .filter {
                    // Bonus wallets are dropped unless HAS_CASINO_PAGE or isProjectX is set, and
                    // rollover wallets are dropped when TWO_STEP_LOGIN is set.
                    val hideBonus = it.type == WalletType.Bonus &&
                            !BuildConfigApp.HAS_CASINO_PAGE &&
                            !BuildConfigApp.isProjectX

                    val hideRollover = BuildConfigApp.TWO_STEP_LOGIN &&
                            it.type == WalletType.Rollover

                    !(hideBonus || hideRollover)
                }
                .map { it.toWalletItem(CurrencySymbols.getCurrencyCode()) }

            // The total entry is always present and takes availableBalance, not a value from the
            // wallet list.
            items += BalanceEntity(
                CurrencySymbols.getCurrencyCode(),
                WalletType.Total,
                balance.availableBalance
            )

            balance.withdrawalBalance?.let {
                items += BalanceEntity(
                    currency = CurrencySymbols.getCurrencyCode(),
                    type = WalletType.Withdrawal,
                    amount = it.toDouble()
                )
            }

            // The bonus entry shows balance.bonusBalance, but only when the filtered wallets hold
            // a Bonus wallet with a non-zero amount.
            if (BuildConfigApp.HAS_CASINO_PAGE) {
                val bonus = walletItems.firstOrNull { it.getType() == WalletType.Bonus }
                val isPromoAvailable = BuildConfigApp.isProjectX

                bonus
                    ?.takeUnless { it.getAmount().isNullOrZero() }
                    ?.let {
                        items += BalanceEntity(
                            CurrencySymbols.getCurrencyCode(),
                            WalletType.Bonus,
                            balance.bonusBalance,
                            isPromoAvailable
                        )
                    }
            }

            if (!BuildConfigApp.isProjectX) {
                // A null sport balance or a bonusBalance of exactly -1.0 skips this entry.
                sportBalance
                    ?.takeUnless { it.bonusBalance == -1.0 }
                    ?.let {
                        items += BalanceEntity(
                            CurrencySymbols.getCurrencyCode(),
                            WalletType.SportBonus,
                            it.bonusBalance
                        )
                    }
            }

            // This entry uses the same -1.0 rule but is gated on the user tournament flag and
            // carries no currency code.
            if (Config.isTournamentEnabledForUser) {
                sportBalance
                    ?.takeUnless { it.tournamentBalance == -1.0 }
                    ?.let {
                        items += BalanceEntity(
                            "",
                            WalletType.SportTournament,
                            it.tournamentBalance
                        )
                    }
            }

            // Wallets go last so that distinctBy keeps the entries built above; a Bonus wallet is
            // dropped when a bonus entry already exists.
            items += walletItems

            // Only types whose id is in ids survive, except Total and Withdrawal, which are always
            // kept.
            return items
                .distinctBy { it.getType() }
                .filter {
                    (it.getType()?.let { type -> type.id in ids } == true) ||
                            it.getType() == WalletType.Total ||
                            it.getType() == WalletType.Withdrawal
                }
                .sortedWith(BalanceSortComparator(ids, items))
        }

        // Orders entries by the value found in ids at the wallet type's id
        class BalanceSortComparator(
            private val ids: IntArray,
            private val list: List<BalanceEntity>
        ) : Comparator<BalanceEntity> {
            /**
             * For example, ids [5, 2, 9] and type id 1 give order 2. A null type looks up at the
             * list's last index, and out-of-range lookups give null, which compareValues sorts
             * first.
             */
            override fun compare(o1: BalanceEntity, o2: BalanceEntity): Int {
                val order1 = ids.getOrNull(o1.getType()?.id ?: list.lastIndex)
                val order2 = ids.getOrNull(o2.getType()?.id ?: list.lastIndex)
                return compareValues(order1, order2)
            }
        }
    }

    companion object
}
