package app.pelrenix

import com.telbelia.universalapi.data.request.player.elroro.CUElroRoRequest
import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import kotlinx.coroutines.flow.Flow

/** Sends the CU self-exclusion request; the response tells whether an email confirmation follows. */
interface LobbyQuerySource {
    fun submitElroRo(request: CUElroRoRequest): Flow<CUElroRoResponse>
}
