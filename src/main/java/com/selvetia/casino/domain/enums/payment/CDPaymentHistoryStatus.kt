/*
 * Turns raw integer payment-history status codes into a display color and a translated label for
 * Compose screens. The enum only supplies the code constants. Both lookups take a raw Int and
 * compare it against each entry's status without first converting it to an entry, so codes outside
 * the enum still get a result.
 */
package com.selvetia.casino.domain.enums.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.promo.getPrimaryColor
import app.promo.getSecondaryColor
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.MaterialTheme

enum class CDPaymentHistoryStatus(val status: Int) {
    Initialized(0),
    Pending(1),
    InProcess(2),
    CancelledByUser(3),
    CancelledByPlayer(4),
    Failed(5),
    Declined(7),
    Frozen(8),
    PayPending(9),
    Paid(10),
    OnHold(11);

    companion object {

        /**
         * Composable because it reads theme colors. Pending-like states use the secondary color
         * and Paid the primary. Cancellations and failures use the error color, while Initialized,
         * Frozen, OnHold and unknown codes use the outline color.
         */
        @Composable
        fun getColor(status: Int): Color {
            return when (status) {
                Pending.status, InProcess.status, PayPending.status -> getSecondaryColor()
                Paid.status -> getPrimaryColor()
                Failed.status, Declined.status, CancelledByPlayer.status, CancelledByUser.status -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.outline
            }
        }

        /**
         * Initialized, Pending, PayPending and any unknown code, such as 6, all show the pending
         * label from the cashier translations.
         */
        fun getText(id: Int): String {
            return when (id) {
                Initialized.status -> TranslationsPrefService.cashier.pending
                Pending.status -> TranslationsPrefService.cashier.pending
                InProcess.status -> TranslationsPrefService.cashier.inProcess
                CancelledByUser.status -> TranslationsPrefService.cashier.canceledByUser
                CancelledByPlayer.status -> TranslationsPrefService.cashier.canceledByClient
                Failed.status -> TranslationsPrefService.cashier.failed
                Declined.status -> TranslationsPrefService.cashier.declined
                Frozen.status -> TranslationsPrefService.cashier.frozen
                PayPending.status -> TranslationsPrefService.cashier.pending
                Paid.status -> TranslationsPrefService.cashier.paid
                OnHold.status -> TranslationsPrefService.cashier.onHold
                else -> TranslationsPrefService.cashier.pending
            }
        }
    }
}
