package app.pelrenix

import app.garririo.PlayerLimitsApi
import app.network.result.Result2
import com.telbelia.universalapi.data.request.player.timeout.SaveTimeOutRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Sets a time-out on the universal API: the chosen period id (type * 1000 + value, as
 * TimeoutPeriodsFlow gives it) is looked up in the time-out settings for its type and value. The
 * request has no comment field, so the description is not sent.
 */
class TimeOutLimitsFlow(
    private val platRepository: PlayerLimitsApi,
    private val saveTimeOut: TimeOutSaveContract,
) : SetLimitsUseCase2 {

    override fun setLimitsWithPassword(periodId: Int, password: String, reasonId: Int, description: String): Flow<Boolean> =
        flow {
            val settings = when (val result = platRepository.getTimeOutSettings()) {
                is Result2.Error -> throw result.error
                is Result2.Success -> result.data
            }
            val period = settings.partnerTimeoutSettings.first { it.choiceId == periodId }
            emitAll(
                saveTimeOut.saveTimeOut(
                    SaveTimeOutRequest(
                        timeoutPeriodType = period.timeoutPeriodType,
                        value = period.value,
                        password = password,
                        timeoutReasonId = reasonId,
                    )
                ).map { true }
            )
        }
}
