package app.pelrenix

import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.garririo.PlayerLimitsApi
import app.network.result.Result2

class DepositLimitInteractor(
    private val garriRioRepository: PlayerLimitsApi
) : PlatDepositLimitUseCase {
    /**
     * Cold flow: the repository call runs on each collection. An Error result is thrown to the
     * collector rather than emitted, so callers must catch it.
     */
    override fun invoke(): Flow<List<DepositLimitDto>> = flow {
        when (val resource = garriRioRepository.getTimeOutSettings()) {
            is Result2.Error ->
                throw resource.error

            is Result2.Success -> {
                emit(resource.data)
            }
        }
    }

    /**
     * Same rule as invoke: a failed save surfaces as the thrown error, never as an emitted value.
     */
    override fun setDepositLimit(body: DepositLimitRequest): Flow<LimitContents> = flow {
        when (val resource = garriRioRepository.saveDepositLimit(body)) {
            is Result2.Error ->
                throw resource.error

            is Result2.Success -> {
                emit(resource.data)
            }
        }
    }
}
