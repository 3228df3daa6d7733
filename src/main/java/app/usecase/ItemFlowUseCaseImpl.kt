/*
 * Turns a one-shot fetch of an item by id into a cold flow of its PaymentDetails.
 */
package app.usecase

import app.fetch.EntityFetcher
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import payment.PaymentDetails

class ItemFlowUseCaseImpl(
    private val _repository: EntityFetcher,
) : ItemFlowUseCase {

    override fun execute(itemId: Long): Flow<PaymentDetails> = flow {
        // The fetch runs again on each collection; success emits one cast value, and an error is
        // thrown to the collector.
        when (val result = _repository.fetch(itemId)) {
            is Result2.Success<*> -> emit(result.data as PaymentDetails)
            is Result2.Error   -> throw result.error
        }
    }
}
