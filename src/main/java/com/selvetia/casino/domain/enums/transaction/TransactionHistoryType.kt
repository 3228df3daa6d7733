/*
 * Labels each transaction history category with an account translation, read once when the enum
 * class initialises, so later translation changes are not reflected.
 */
package com.selvetia.casino.domain.enums.transaction

import com.selvetia.data.prefs.TranslationsPrefService

enum class TransactionHistoryType(val value: String) {
    DEPOSIT(TranslationsPrefService.account.totalDeposits),
    WITHDRAWAL(TranslationsPrefService.account.totalWithdrawals),
    BONUS(TranslationsPrefService.account.totalBonuses),
    CASHBACK(TranslationsPrefService.account.totalCashback)
}
