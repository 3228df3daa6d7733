package app.session

import app.feed.FeedSource
import app.transactions2.TransactionFilterParams

internal class TransactionsUseCase(
    private val repository: FeedSource,
) : SessionHandler {
    /**
     * Only the items of the repository result are passed on.
     */
    override suspend fun getTransactions(filter: TransactionFilterParams) =
        repository.getTransactions(filter).items
}
