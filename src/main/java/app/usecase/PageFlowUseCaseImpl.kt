package app.usecase

import app.data.LongIdRepository
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PageFlowUseCaseImpl(
    private val _repository: LongIdRepository,
) : CancelPaymentUseCase {

    /**
     * The cancellation runs again on each collection; it emits the payment system id once, or the
     * error is thrown to the collector.
     */
    override fun invoke(id: Long): Flow<Long> = flow {
        when (val result = _repository.cancelPayment(id)) {
            is Result2.Success<*> -> emit(result.data as Long)
            is Result2.Error   -> throw result.error
        }
    }
}
