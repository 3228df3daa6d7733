package app.pelrenix

import kotlinx.coroutines.flow.Flow

/** Sets a time-out period with its reason; emits true once it is set. */
interface SetLimitsUseCase2 {
    fun setLimitsWithPassword(periodId: Int, password: String, reasonId: Int, description: String): Flow<Boolean>
}
