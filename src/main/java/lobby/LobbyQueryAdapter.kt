package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyQueryAdapter(
    private val cdRepository: LobbyApi,
) : LobbyQuerySource {

    /**
     * Delegates to getGameCategories; no mapping or error handling here.
     */
    override suspend fun queryLobby(
        lobbyType: LobbyType,
        id: Long,
    ) = cdRepository.getGameCategories(
        lobbyType = lobbyType,
        id = id,
    )
}
