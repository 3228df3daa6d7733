package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class LobbyTimeRepository(
    private val lobbyRepository: LobbyApi
) : LobbySectionLoader {
    /**
     * Passes straight through, returning game details for gameId in that lobby.
     */
    override suspend fun fetchLobbyTime(type: LobbyType, gameId: Long): Any? {
        return lobbyRepository.getGameDetails(
            lobby = type,
            gameId = gameId
        )
    }
}
