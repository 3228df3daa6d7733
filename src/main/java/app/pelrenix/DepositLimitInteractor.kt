/*
 * Wraps two PlayerLimitsApi calls, reading deposit limit settings and saving a limit, in cold
 * flows. Each flow unwraps Result2, emitting the data once on Success and throwing the carried
 * error on Error, so failures reach collectors as flow exceptions.
 */
package app.pelrenix

import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.garririo.PlayerLimitsApi
import app.network.result.Result2
import app.deposit2.PlatDepositLimitEntity

class DepositLimitInteractor(
    private val garriRioRepository: PlayerLimitsApi
) : PlatDepositLimitUseCase {
    override fun invoke(): Flow<PlatDepositLimitEntity> = flow {
        when (val resource = garriRioRepository.getDepositLimitSettings()) {
            is Result2.Error ->
                throw resource.error

            is Result2.Success -> {
                emit(resource.data)
            }
        }
    }

    /**
     * The save request is sent only when the flow is collected, and again on every collection.
     */
    override fun setLimit(request: DepositLimitRequest): Flow<Boolean> = flow {
        when (val resource = garriRioRepository.saveDepositLimit(request)) {
            is Result2.Error ->
                throw resource.error

            is Result2.Success -> {
                emit(resource.data)
            }
        }
    }
}
