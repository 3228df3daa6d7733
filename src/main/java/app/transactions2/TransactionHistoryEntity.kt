/*
 * Pairs a transaction history type with an optional amount-and-currency text.
 */
package app.transactions2

import com.selvetia.casino.domain.enums.transaction.TransactionHistoryType

data class TransactionHistoryEntity(
    val transactionHistoryType: TransactionHistoryType,
    val amountWithCurrency: String?,
)
