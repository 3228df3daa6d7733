package lobby

import com.selvetia.casino.domain.enums.LobbyType
import kotlinx.coroutines.flow.Flow

/**
 * Refreshes the jackpots of a lobby; collectors read them from JackpotCache after the emission.
 */
class GetJackPotsUseCase(
    private val repository: JackpotsRepository,
) {
    operator fun invoke(lobbyType: LobbyType?): Flow<Unit> = repository.observeJackpots(lobbyType)
}
