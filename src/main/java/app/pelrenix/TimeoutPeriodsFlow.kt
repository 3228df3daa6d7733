package app.pelrenix

import app.gaming.timeout.formatTimeout
import app.garririo.PlayerLimitsApi
import app.network.result.Result2
import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The universal API's time-out periods, one chooser item per partner setting. */
class TimeoutPeriodsFlow(
    private val platRepository: PlayerLimitsApi,
) : TimeoutPeriodsSource {

    override fun invoke(): Flow<List<ChooserItemNew<*>>> = flow {
        when (val result = platRepository.getTimeOutSettings()) {
            is Result2.Error -> throw result.error
            is Result2.Success -> emit(
                result.data.partnerTimeoutSettings.map { ChooserItemNew(it.getId(), it.formatTimeout(), it) }
            )
        }
    }
}
