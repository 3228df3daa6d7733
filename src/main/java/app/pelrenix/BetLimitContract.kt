package app.pelrenix

import app.limits.PlatBetLimitEntity
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest
import kotlinx.coroutines.flow.Flow

/** CU bet limits: loads the limit of one type, and saves a new one (true once it is stored). */
interface BetLimitContract {
    fun getBetLimit(betLimit: BetLimitType): Flow<PlatBetLimitEntity>

    fun saveBetLimit(request: PlatBetLimitRequest): Flow<Boolean>
}
