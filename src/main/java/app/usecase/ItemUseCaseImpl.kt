package app.usecase

import app.data.LongIdRepository
import app.network.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ItemUseCaseImpl(
    private val _repository: LongIdRepository,
) : ItemUseCase {

    /**
     * Each collector triggers its own fetch and gets exactly one receipt or the thrown error.
     */
    override fun invoke(id: Long): Flow<String> = flow {
        when (val result = _repository.getPaymentReceipt(id)) {
            is Result2.Success<*> -> emit(result.data as String)
            is Result2.Error   -> throw result.error
        }
    }
}
