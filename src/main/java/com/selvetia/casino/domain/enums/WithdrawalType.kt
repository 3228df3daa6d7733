/*
 * Selects the withdrawal list filter. The type flag is true only for PENDING, which is also the
 * default.
 */
package com.selvetia.casino.domain.enums

import com.selvetia.data.prefs.TranslationsPrefService

enum class WithdrawalType(val type: Boolean){
    PENDING(type = true),ALL(type = false);

    /**
     * The text is read from translations on every access.
     */
    val text: String get() =
        when (this) {
            PENDING -> TranslationsPrefService.cashier.pendingWithdrawals
            ALL -> TranslationsPrefService.cashier.withdrawals
        }

    companion object {
        val default: WithdrawalType = PENDING
    }
}
