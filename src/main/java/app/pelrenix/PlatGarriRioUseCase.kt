package app.pelrenix

import com.telbelia.universalapi.data.response.player.responsible.gaming.elroro.CUElroRoResponse
import kotlinx.coroutines.flow.Flow

/** The player's self-exclusion settings on the universal API. */
interface PlatGarriRioUseCase {
    operator fun invoke(): Flow<CUElroRoResponse>
}
