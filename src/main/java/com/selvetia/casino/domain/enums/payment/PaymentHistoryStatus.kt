/*
 * Turns raw integer payment-history status codes, numbered 1 to 28, into a display color and a
 * translated label. Both companion functions match the given Int directly against each entry's
 * status, so callers pass the server code without converting it to an entry. Any code outside 1 to
 * 28 drops to the else branch. Colors need a composition because they read theme values, and
 * labels come from the cashier translations held by TranslationsPrefService.
 */
package com.selvetia.casino.domain.enums.payment

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.promo.getPrimaryColor
import app.promo.getSecondaryColor
import com.selvetia.data.prefs.TranslationsPrefService
import androidx.compose.material3.MaterialTheme

/**
 * Status values run in an unbroken sequence from 1. A new entry needs its own branch in getText,
 * or it shows an empty label.
 */
enum class PaymentHistoryStatus(val status: Int) {
    Pending(1),
    CanceledByClient(2),
    InProcess(3),
    Frozen(4),
    WaitingForKYC(5),
    CanceledByUser(6),
    Allowed(7),
    Approved(8),
    Failed(9),
    PayPending(10),
    Answered(11),
    CancelApproved(12),
    CanceledByPayment(13),
    WaitingForPayment(14),
    CheckName(15),
    AllowedName(16),
    P2PAllowed(17),
    P2PCanceled(18),
    CartiPayAllowed(19),
    PrePay(20),
    Void(21),
    InReview(22),
    InReview2(23),
    InReview3(24),
    InReview4(25),
    InReview5(26),
    InRiskAssessment(27),
    Postponed(28);

    companion object {

        /**
         * Only Pending, Allowed, Approved and Failed get distinct colors: secondary, primary,
         * primary and error. Every other status, including InProcess and the InReview variants, is
         * drawn in the outline color.
         */
        @Composable
        fun getColor(status: Int): Color {
            return when (status) {
                Pending.status -> getSecondaryColor()
                Allowed.status -> getPrimaryColor()
                Approved.status -> getPrimaryColor()
                Failed.status -> MaterialTheme.colorScheme.error
                else -> MaterialTheme.colorScheme.outline
            }
        }

        /**
         * Several codes share a label. Frozen and Postponed show the in-process text, and InReview
         * through InReview5 show pending. Any unknown code, such as 0 or 29, returns an empty
         * string instead of a fallback label.
         */
        fun getText(id: Int): String {
            return when (id) {
                Pending.status -> TranslationsPrefService.cashier.pending
                CanceledByClient.status -> TranslationsPrefService.cashier.canceledByClient
                InProcess.status -> TranslationsPrefService.cashier.inProcess
                Frozen.status -> TranslationsPrefService.cashier.inProcess
                WaitingForKYC.status -> TranslationsPrefService.cashier.waitingForKYC
                // Code 6 reads the canceledByPlayer translation key.
                CanceledByUser.status -> TranslationsPrefService.cashier.canceledByPlayer
                Allowed.status -> TranslationsPrefService.cashier.allowed
                Approved.status -> TranslationsPrefService.cashier.approved
                Failed.status -> TranslationsPrefService.cashier.failed
                PayPending.status -> TranslationsPrefService.cashier.payPending
                Answered.status -> TranslationsPrefService.cashier.answered
                CancelApproved.status -> TranslationsPrefService.cashier.cancelApproved
                CanceledByPayment.status -> TranslationsPrefService.cashier.canceledByPayment
                WaitingForPayment.status -> TranslationsPrefService.cashier.waitingForPayment
                CheckName.status -> TranslationsPrefService.cashier.checkName
                AllowedName.status -> TranslationsPrefService.cashier.allowedName
                P2PAllowed.status -> TranslationsPrefService.cashier.p2pAllowed
                P2PCanceled.status -> TranslationsPrefService.cashier.p2pCancelled
                CartiPayAllowed.status -> TranslationsPrefService.cashier.cartiPayAllowed
                PrePay.status -> TranslationsPrefService.cashier.prePay
                Void.status -> TranslationsPrefService.cashier.void
                InReview.status -> TranslationsPrefService.cashier.pending
                InReview2.status -> TranslationsPrefService.cashier.pending
                InReview3.status -> TranslationsPrefService.cashier.pending
                InReview4.status -> TranslationsPrefService.cashier.pending
                InReview5.status -> TranslationsPrefService.cashier.pending
                Postponed.status -> TranslationsPrefService.cashier.inProcess
                InRiskAssessment.status -> TranslationsPrefService.cashier.inRiskAssessment
                else -> ""
            }
        }
    }
}
