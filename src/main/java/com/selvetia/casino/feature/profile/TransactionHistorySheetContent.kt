package com.selvetia.casino.feature.profile

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.transactions2.TransactionHistoryEntity

class TransactionHistorySheetContent(
    private val state: TransactionHistoryState,
) {
    @Composable
    fun Content(bottomSheet: ColumnScope) {
        // The state must be Success; only its data list is passed on to TotalTransactionHistoryData.
        TotalTransactionHistoryData(
            totals = (state as TransactionHistoryState.Success).data.filterIsInstance<TransactionHistoryEntity>()
        )
    }
}
