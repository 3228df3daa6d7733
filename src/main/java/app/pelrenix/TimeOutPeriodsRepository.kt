package app.pelrenix

import app.garririo.GarriRioApi
import app.mapper.toTimeoutModel
import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The dynamics API's time-out periods (those of PlayerService/GarriRio/Limit/TimeOut, whose ids the
 * time-out request sends back), one chooser item each.
 */
class TimeOutPeriodsRepository(
    private val garriRioRepository: GarriRioApi,
) : TimeoutPeriodsSource {

    override fun invoke(): Flow<List<ChooserItemNew<*>>> = flow {
        emit(garriRioRepository.getSessionLimits().toTimeoutModel().timeoutPeriodItems)
    }
}
