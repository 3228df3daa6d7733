package app.pelrenix

import app.garririo.GarriRioApi
import app.mapper.toTimeoutModel
import app.timeout.TimeOutPeriodsEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The dynamics API's time-out periods (those of PlayerService/GarriRio/Limit/TimeOut, whose ids the
 * time-out request sends back) and reasons, one chooser item each.
 */
class TimeOutPeriodsRepository(
    private val garriRioRepository: GarriRioApi,
) {

    operator fun invoke(): Flow<TimeOutPeriodsEntity> = flow {
        emit(garriRioRepository.getSessionLimits().toTimeoutModel().let { TimeOutPeriodsEntity(it.timeoutPeriodItems, it.reasonItems) })
    }
}
