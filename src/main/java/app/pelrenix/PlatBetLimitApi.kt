/*
 * Wraps the platform player-limits API as flows. Each call runs when its flow is collected, emits
 * on Result2.Success and rethrows the carried error on Result2.Error.
 */
package app.pelrenix

import app.limits.PlatBetLimitEntity
import app.network.result.Result2
import app.garririo.PlayerLimitsApi
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PlatBetLimitApi(private val platGarriRioRepository: PlayerLimitsApi) : BetLimitContract {
    override fun saveBetLimit(request: PlatBetLimitRequest): Flow<Boolean> {
        return flow {
            // The success payload is ignored and a save is reported only as true, so this flow
            // never emits false.
            when (val result = platGarriRioRepository.savePlatformBetLimit(request)) {
                is Result2.Error -> throw result.error
                is Result2.Success -> emit(true)
            }
        }
    }

    override fun getBetLimit(betLimit: BetLimitType): Flow<PlatBetLimitEntity> {
        return flow {
            // The fetched limit entity is emitted unchanged.
            when (val result = platGarriRioRepository.getBetLimit(betLimit)) {
                is Result2.Error -> throw result.error
                is Result2.Success -> emit(result.data)
            }
        }
    }
}
