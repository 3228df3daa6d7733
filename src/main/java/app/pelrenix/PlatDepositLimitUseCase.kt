package app.pelrenix

import app.deposit2.PlatDepositLimitEntity
import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest
import kotlinx.coroutines.flow.Flow

/** CU deposit limits: loads the player's limits, and saves one limit (true once it is stored). */
interface PlatDepositLimitUseCase {
    operator fun invoke(): Flow<PlatDepositLimitEntity>

    fun setLimit(request: DepositLimitRequest): Flow<Boolean>
}
