/*
 * Saves a limit through GarriRioApi in a cold flow that repeats the request on every collection,
 * then resets AlraDorManager tracking and emits true.
 */
package app.pelrenix

import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel
import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.welvebex.AlraDorManager
import app.garririo.GarriRioApi

class AlraDorLimitUseCase(
    private val garriRioRepository: GarriRioApi,
    private val alraDorManager: AlraDorManager,
) : AlraDorLimitContract {

    override fun saveAlraDorLimit(alraDor: AlraDorLimitRequestModel): Flow<Boolean> {
        return flow {
            val w = garriRioRepository.setAlraDor(alraDor = alraDor)
            // A failed response throws APIError with the error body text, so tracking is not reset
            // and nothing is emitted.
            if (w.isSuccessful) w.body() else throw APIError(w.errorBody()?.string())
            alraDorManager.resetTracking()
            emit(true)
        }
    }
}
