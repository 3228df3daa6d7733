package app.pelrenix

import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import kotlinx.coroutines.flow.Flow

/** The player's self-exclusion on the universal API; fetchStatus also loads its reason status. */
interface ElroRoStatusObserver {
    fun observeElroRo(fetchStatus: Boolean): Flow<CUElroRoResponse>
}
