/*
 * Saves the request through PlayerLimitsApi in a cold flow, emitting true on success and throwing
 * APIError otherwise.
 */
package app.pelrenix

import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.universalapi.data.request.player.alrador.SaveClientAlraDorRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.welvebex.AlraDorManager
import app.garririo.PlayerLimitsApi

class AlraDorSaveUseCase(
    private val garriRioRepository: PlayerLimitsApi,
    private val alraDorManager: AlraDorManager,
) : AlraDorSaveContract {

    override fun invoke(
        isFirstSet: Boolean,
        request: SaveClientAlraDorRequest
    ): Flow<Boolean> {
        return flow {
            val data = garriRioRepository.saveAlraDor(request = request)
            if (data.isSuccess()) {
                // Tracking is reset only on the first set, and later saves leave it as it is.
                if (isFirstSet) {
                    alraDorManager.resetTracking()
                }
                emit(true)
            } else {
                // The error is thrown to the collector, so the flow ends without emitting.
                throw APIError(data.getError())
            }
        }
    }
}
