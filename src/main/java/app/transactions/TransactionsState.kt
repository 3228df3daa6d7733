/*
 * Holds the UI state of the transactions screen: the active filters, an optional item to open in
 * detail, success messages, and the loading and error fields that UiState requires.
 */
package app.transactions

import state.UiState
import app.transactions2.TransactionFilterParams
import app.transactions2.TransactionItemEntity
import com.selvetia.casino.domain.enums.transaction.TransactionType
import com.selvetia.data.enums.PaymentHistoryType
import payment.PaymentFilterParams

/**
 * The defaults form the initial state: nothing pending, not loading and no error.
 */
data class TransactionsState(
    val filter: TransactionFilterParams = TransactionFilterParams(transactionType = TransactionType.default),
    val currentTransactionFilter: PaymentFilterParams = PaymentFilterParams(PaymentHistoryType.All),
    val navigateDetailsData: TransactionItemEntity? = null,
    val successMessage: String? = null,
    val successReceiptReceived: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
