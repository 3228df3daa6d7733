package app.session

import androidx.paging.PagingData
import app.transactions2.TransactionFilterParams
import app.transactions2.TransactionItemEntity
import kotlinx.coroutines.flow.Flow

interface SessionHandler {
    /**
     * The filter params are handed over as given; the pages of matching transactions come back as
     * a flow.
     */
    suspend fun getTransactions(filter: TransactionFilterParams): Flow<PagingData<TransactionItemEntity>>
}
