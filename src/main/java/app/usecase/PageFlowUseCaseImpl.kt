package app.usecase

import app.data.LongIdRepository
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PageFlowUseCaseImpl(
    private val _repository: LongIdRepository,
) : CancelPaymentUseCase {

    /**
     * The fetch runs again on each collection; it emits one page, or the error is thrown to the
     * collector.
     */
    override fun loadPageFlow(id: Long): Flow<Page> = flow {
        when (val result = _repository.fetchPage(id)) {
            is Result2.Success -> emit(result.data)
            is Result2.Error   -> throw result.error
        }
    }
}
