package elroro

import app.network.result.Result2
import app.garririo.PlayerLimitsApi
import app.pelrenix.ElroRoStatusObserver
import com.telbelia.universalapi.data.response.player.responsible.gaming.CUGarriRioReasonResponse
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetches the self-exclusion data and fills in hasElroRoReason and the exclusion reasons
 * taken from the responsible gaming settings.
 */
internal class ElroRoStatusProvider(
    private val garriRioRepository: PlayerLimitsApi
) : ElroRoStatusObserver {

    /**
     * Emits exactly one response: the self-exclusion settings with the two reason fields replaced.
     * An error result or null data ends the flow with an exception instead.
     */
    override fun observeElroRo(fetchStatus: Boolean): Flow<CUElroRoResponse> = flow {
        val (hasElroRoReason, exclusionReasons) = fetchElroRoStatus(fetchStatus)

        val response = when (val result = garriRioRepository.getBetLimitTypes()) {
            is Result2.Success -> result.data
            is Result2.Error -> throw result.error
        } ?: throw Throwable("Self exclusion data is null")

        val copy = response.copy(
            showReason = hasElroRoReason,
            garriRioReasons = exclusionReasons
        )

        emit(copy)
    }

    /**
     * Gives false and null when fetching is off or getBetLimits does not succeed. Reasons are
     * requested only when the flag is true.
     */
    private suspend fun fetchElroRoStatus(fetch: Boolean): Pair<Boolean, List<CUGarriRioReasonResponse>?> {
        if (!fetch) return false to null

        val settingsResult = garriRioRepository.getBetLimits()
        if (settingsResult !is Result2.Success) return false to null

        val hasElroRoReason = settingsResult.data.hasElroRoReason

        val exclusionReasons =
            if (hasElroRoReason) garriRioRepository.getAlraDorStatus() else null

        return hasElroRoReason to exclusionReasons
    }
}
