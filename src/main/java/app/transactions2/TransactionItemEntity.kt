/*
 * Models one transaction or payment history row and derives its display values from the raw
 * fields. Each money field is turned into floored text with its currency unit through
 * formatFlooredWithUnit, recomputed on every access. Status logic branches on
 * BuildConfigApp.IS_NEW_PLAT: one branch checks statusId against CDPaymentHistoryStatus, the other
 * against PaymentHistoryStatus. isPendingWithdrawal is built on isPending.
 */
package app.transactions2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.util4.formatFlooredWithUnit
import com.selvetia.casino.domain.enums.payment.CDPaymentHistoryStatus
import com.selvetia.casino.domain.enums.payment.PaymentHistoryStatus
import com.selvetia.casino.domain.enums.transaction.TransactionOperationType
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.PaymentHistoryType
import com.selvetia.data.enums.WalletType
import java.util.Locale

/**
 * Every field has a default, so a row can be built from any subset of values; id falls back to -1
 * and the amounts fall back to 0.0, so their texts are still produced.
 */
@Suppress("unused")
data class TransactionItemEntity(
    val transactionType: TransactionType? = null,
    val id: Long = -1L,
    val creationDate: String? = null,
    val paymentHistoryType: PaymentHistoryType? = null,
    val walletType: WalletType? = null,
    val operationType: TransactionOperationType? = null,
    val operationTypeName: String? = null,
    val amount: Double = 0.0,
    val balanceAfter: Double = 0.0,
    val currency: String? = null,
    val title: String? = null,
    val status: String? = null,
    val showCancel: Boolean = false,
    val statusId: Int? = null,
    val amountFee: Double = 0.0,
    val feePercent: Int? = null,
    val hasReceipt: Boolean = false,
    val taxPercentCalculatedAmount: Double = 0.0,
    val finalAmount: Double? = null,
    val reason: String? = null,
) {

    val amountFeeText: String
        get() = amountFee.formatFlooredWithUnit(currency)

    val amountText: String
        get() = amount.formatFlooredWithUnit(currency)

    val balanceAfterText: String
        get() = balanceAfter.formatFlooredWithUnit(currency)

    /**
     * True only when isPending holds and the row is a withdrawal; a null paymentHistoryType gives
     * false.
     */
    val isPendingWithdrawal: Boolean
        get() = isPending && paymentHistoryType == PaymentHistoryType.Withdrawal

    /**
     * Null when feePercent is null; otherwise 5 becomes "5%", since %% yields a literal percent
     * sign.
     */
    val feePercentText
        get() = feePercent?.let { String.format(Locale.getDefault(), "%d%%", it) }

    /**
     * Unlike the other amount texts this one is nullable and stays null when finalAmount is
     * absent.
     */
    val finalAmountText
        get() = finalAmount?.formatFlooredWithUnit(currency)

    /**
     * On the new platform, true unless the status is
     * [CDPaymentHistoryStatus.CancelledByUser], [CDPaymentHistoryStatus.CancelledByPlayer],
     * [CDPaymentHistoryStatus.Declined] or [CDPaymentHistoryStatus.Failed].
     * Always false otherwise.
     */
    val isStatusActive: Boolean
        get() = if (BuildConfigApp.IS_NEW_PLAT) {
            // A null statusId matches none of these codes, so it counts as active.
            statusId != CDPaymentHistoryStatus.CancelledByUser.status &&
                    statusId != CDPaymentHistoryStatus.CancelledByPlayer.status &&
                    statusId != CDPaymentHistoryStatus.Declined.status &&
                    statusId != CDPaymentHistoryStatus.Failed.status
        } else {
            false
        }

    val statusColor: Color
        /**
         * Must be read in composition because the null-status fallback comes from MaterialTheme.
         */
        @Composable
        get() = if (statusId == null) {
            MaterialTheme.colorScheme.onSurface
        } else if (BuildConfigApp.IS_NEW_PLAT) {
            CDPaymentHistoryStatus.getColor(statusId)
        } else {
            PaymentHistoryStatus.getColor(statusId)
        }

    val statusText: String
        get() = if (statusId == null) status.orEmpty()
        else if (status != null) {
            if (BuildConfigApp.IS_NEW_PLAT) {
                CDPaymentHistoryStatus.getText(statusId)
            } else {
                PaymentHistoryStatus.getText(statusId)
            }
        } else ""

    val taxPercentCalculatedAmountText: String
        get() = taxPercentCalculatedAmount.formatFlooredWithUnit(currency)

    /**
     * Each platform has its own set of pending codes; the branch without the new platform also
     * counts Allowed, CheckName and PrePay as pending.
     */
    val isPending: Boolean
        get() = if (BuildConfigApp.IS_NEW_PLAT) {
            (statusId == CDPaymentHistoryStatus.Pending.status
                    || statusId == CDPaymentHistoryStatus.PayPending.status
                    || statusId == CDPaymentHistoryStatus.InProcess.status)
        } else {
            (statusId == PaymentHistoryStatus.Pending.status
                    || statusId == PaymentHistoryStatus.InProcess.status
                    || statusId == PaymentHistoryStatus.Allowed.status
                    || statusId == PaymentHistoryStatus.CheckName.status
                    || statusId == PaymentHistoryStatus.PrePay.status)
        }

}
