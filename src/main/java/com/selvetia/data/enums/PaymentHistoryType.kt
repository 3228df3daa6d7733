/*
 * Payment history filters, each with a title taken from the cashier translations.
 */
package com.selvetia.data.enums

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService.cashier

enum class PaymentHistoryType {
    All,
    Withdrawal,
    Deposit;

    val title
        get() = when (this) {
            All -> cashier.historySection
            // With IS_NEW_PLAT both Withdrawal and Deposit use cashier.history; otherwise each has
            // its own title. The title is worked out again on every read.
            Withdrawal -> if (BuildConfigApp.IS_NEW_PLAT) {
                cashier.history
            } else {
                cashier.withdrawalHistory
            }

            Deposit -> if (BuildConfigApp.IS_NEW_PLAT) {
                cashier.history
            } else {
                cashier.depositHistory
            }
        }
}
