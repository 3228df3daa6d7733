/*
 * Saves a timeout through PlayerLimitsApi in a cold flow and emits the returned object, which may
 * be null.
 */
package app.pelrenix

import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.request.player.timeout.SaveTimeOutRequest
import com.telbelia.universalapi.data.response.player.responsible.gaming.timeout.GalmeLioResponseObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.network.result.Result2
import app.garririo.PlayerLimitsApi

class TimeOutSaveUseCase(
    private val garriRioRepository: PlayerLimitsApi,
) : TimeOutSaveContract {

    override fun saveTimeOut(request: SaveTimeOutRequest): Flow<GalmeLioResponseObject?> {
        return flow {
            // When IS_NEW_PLAT is set, the flow completes without a request or an emission.
            if (BuildConfigApp.IS_NEW_PLAT) return@flow

            val result = garriRioRepository.saveTimeOut(request)
            // An error result rethrows the error it carries, which ends the flow for the
            // collector.
            when (result) {
                is Result2.Error -> throw result.error
                is Result2.Success -> {
                    emit(result.data)
                }
            }
        }
    }
}
