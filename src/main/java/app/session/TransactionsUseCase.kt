package app.session

import app.feed.FeedSource
import androidx.paging.PagingData
import app.transactions2.TransactionFilterParams
import app.transactions2.TransactionItemEntity
import kotlinx.coroutines.flow.Flow

internal class TransactionsUseCase(
    private val repository: FeedSource,
) : SessionHandler {
    /**
     * Only the pages of the repository's pager are passed on; its mappers make TransactionItemEntity items.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun getTransactions(filter: TransactionFilterParams) =
        repository.getTransactionsPager(filter).flow as Flow<PagingData<TransactionItemEntity>>
}
