package app.usecase

import app.fetch.EntityFetcher
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItemFlowUseCaseImpl(
    private val _repository: EntityFetcher,
) : ItemFlowUseCase {

    /**
     * Nothing is fetched until the flow is collected; a failed result ends the flow by throwing
     * its error.
     */
    override fun loadItemFlow(id: Long): Flow<BaseItem> = flow {
        when (val result = _repository.fetch(id)) {
            is Result2.Success -> emit(result.data)
            is Result2.Error   -> throw result.error
        }
    }
}
