package app.pelrenix

import kotlinx.coroutines.flow.Flow

/** Sets a self-exclusion period with its reason. */
interface SetElroRoUseCase {
    fun setElroRo(type: Int, password: String, period: Int, reason: String?): Flow<*>
}
