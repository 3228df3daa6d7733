/*
 * Sends a self-exclusion request to the player limits repository and streams back the saved
 * response, except when the new-platform build flag is set.
 */
package elroro

import app.network.result.Result2
import app.garririo.PlayerLimitsApi
import app.pelrenix.LobbyQuerySource
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.universalapi.data.request.player.elroro.CUElroRoRequest
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal class ElroRoSubmitter(private val garriRioRepository: PlayerLimitsApi) :
    LobbyQuerySource {

    override fun submitElroRo(request: CUElroRoRequest): Flow<CUElroRoResponse> {
        // On the new platform, collectors complete at once with no value and saveElroRo is never
        // called.
        if (BuildConfigApp.IS_NEW_PLAT) return emptyFlow()

        return flow {
            // This runs again on each collection. An error result or null data fails the flow
            // instead of emitting.
            val data = when (val result = garriRioRepository.saveElroRo(request)) {
                is Result2.Success -> result.data
                is Result2.Error -> throw result.error
            } ?: throw IllegalStateException("No Data")
            emit(data)
        }
    }
}
