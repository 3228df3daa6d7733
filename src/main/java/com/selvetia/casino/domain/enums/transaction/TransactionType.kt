/*
 * Lists the cashier transaction categories by numeric code and gives each a translated caption;
 * lookups go through a lazily built code-to-entry map in the companion.
 */
package com.selvetia.casino.domain.enums.transaction

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService

enum class TransactionType(val type: Int) {
    BalanceAdjustments(0),
    ReferrerHistory(1),
    Cashback(2),
    SportJackpot(3),
    Bonuses(4),
    BuyPromoSpin(5),
    CasinoJackpot(6),
    CasinoTax(7),
    Deposit(8),
    PendingDeposit(9),
    Withdrawal(10),
    PendingWithdrawal(11);

    /**
     * The getter runs on every access, so the caption follows the current translations rather than
     * those present when the class was initialised.
     */
    val text: String
        get() = when (this) {
            BalanceAdjustments -> TranslationsPrefService.cashier.balanceAdjustments
            ReferrerHistory -> TranslationsPrefService.cashier.referrerHistory
            // Codes 2 and 3 change caption by platform flag: on the old platform they read as
            // tournament rebuy and other transactions.
            Cashback -> if (BuildConfigApp.IS_NEW_PLAT) {
                TranslationsPrefService.cashier.cashback
            } else {
                TranslationsPrefService.cashier.tournamentRebuy
            }

            SportJackpot -> if (BuildConfigApp.IS_NEW_PLAT) {
                TranslationsPrefService.cashier.sportJackpot
            } else {
                TranslationsPrefService.cashier.otherTransactions
            }

            Bonuses -> TranslationsPrefService.cashier.bonuses
            BuyPromoSpin -> TranslationsPrefService.cashier.buyActivationType
            CasinoJackpot -> TranslationsPrefService.general.casinoJackpot
            CasinoTax -> TranslationsPrefService.cashier.casinoTax
            Deposit -> TranslationsPrefService.cashier.deposit
            PendingDeposit -> TranslationsPrefService.cashier.pendingDeposits
            Withdrawal -> TranslationsPrefService.cashier.withdrawals
            PendingWithdrawal -> TranslationsPrefService.cashier.pendingWithdrawals
        }

    companion object {
        /**
         * Built on the first findType call; codes 0 to 11 are unique, so associateBy drops no
         * entry.
         */
        private val items: Map<Int, TransactionType> by lazy {
            entries.associateBy { it.type }
        }

        val default = BalanceAdjustments

        fun findType(type: Int?): TransactionType? {
            // Null or unmatched codes such as 12 give null, not default.
            return if (type == null) null else items[type]
        }
    }
}
