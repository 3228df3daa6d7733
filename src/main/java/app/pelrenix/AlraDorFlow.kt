/*
 * Builds a limits model from the player-limit settings and the timeout status, and computes how
 * much of the current period is left from the app usage timer. Any coolOfPeriod in the model is
 * handed to the manager, then the model is emitted once. A failed settings call throws instead.
 */
package app.pelrenix

import app.mapper.toPlatAlraDorModel
import app.welvebex.AlraDorManager
import app.garririo.PlayerLimitsApi
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.enums.AlraDorStatus
import com.selvetia.data.prefs.AppUsageTimerManager
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import kotlinx.coroutines.flow.flow

class AlraDorFlow(
    private val platRepository: PlayerLimitsApi,
    private val alraDorManager: AlraDorManager,
    private val appUsageTimerManager: AppUsageTimerManager
) : AlraDorUseCase {

    /**
     * Returns the time left in the current cycle of the period. For example, total 60000 and spent
     * 150000 give modulo 30000, so 30000 is left. Spent 120000 gives modulo 0 with time spent, so
     * it returns 0. Spent 0 returns the full 60000.
     */
    private fun remainingMillisFor(period: CUAlraDorPeriod): Long {
        // A period with id 0 yields 0 without reading the timer.
        if (period.getId() == 0) return 0L
        val totalMs = period.toMilliseconds()
        val spentMs = appUsageTimerManager.getSpentTime()
        val modulo = spentMs % totalMs
        val remaining = totalMs - modulo
        return if (modulo == 0L && spentMs != 0L) 0L else remaining
    }

    override fun invoke() = flow {
        // When IS_NEW_PLAT is set, the flow completes with no API call and no emission.
        if (BuildConfigApp.IS_NEW_PLAT) return@flow
        val settingsData = platRepository.getElroRoSettings()
        val statusResponse = platRepository.getTimeOutStatus()
        val data = settingsData.data

        if (settingsData.isSuccess() && data != null) {
            val periodsList = data.clientAlraDorSettings

            // Fallback order is the first client period, then the first partner period, then a
            // default-constructed period.
            val currentPeriod = periodsList.firstOrNull()
                ?: data.partnerAlraDorSettings?.alraDorPeriods?.firstOrNull()
                ?: CUAlraDorPeriod()

            // A next period exists only with two or more client periods and is always the last
            // one. With three periods, the middle one is skipped.
            val nextPeriod = if (periodsList.size > 1) periodsList.last() else null
            // The status response never fails the flow; a missing payload just leaves netWon null.
            val netWon = statusResponse.data?.netWon

            val remainingMillis = remainingMillisFor(currentPeriod)

            val entity = data.toPlatAlraDorModel(
                remainingMillis = remainingMillis,
                statusMessage = data.message ?: "",
                currentPeriod = currentPeriod,
                nextPeriod = nextPeriod,
                netWon = netWon
            )
            // The manager is updated before the emit, so collectors see the entity only after the
            // manager has been told.
            entity.coolOfPeriod?.let { period ->
                alraDorManager.updateFromPlat(
                    alraDorStatus = AlraDorStatus.Enabled,
                    alraDorEnabled = true,
                    platAlraDorPeriod = period
                )
            }


            emit(entity)
        } else {
            throw APIError(settingsData.getError())
        }
    }

}
