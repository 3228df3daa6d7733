/*
 * Turns the total-transactions result into a cold flow: success emits the data once, and an error
 * is thrown so collectors see it as a flow exception.
 */
package app.session

import app.feed.FeedSource
import app.network.result.Result2
import kotlinx.coroutines.flow.flow

internal class TransactionsFlowUseCase(
    private val transactionsRepository: FeedSource
) : SessionFactory {
    override fun invoke() = flow {
        when (val result = transactionsRepository.getTotalTransactions()) {
            is Result2.Success -> emit(result.data)
            is Result2.Error -> throw result.error
        }
    }
}
