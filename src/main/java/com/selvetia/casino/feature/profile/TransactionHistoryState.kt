/*
 * Describes the transaction history loading state: loading, a success with its data, or an error
 * with an optional message.
 */
package com.selvetia.casino.feature.profile

sealed class TransactionHistoryState {
    data object Loading : TransactionHistoryState()

    data class Success(
        val data: List<Any>,
    ) : TransactionHistoryState()

    data class Error(
        val message: String?,
    ) : TransactionHistoryState()
}
