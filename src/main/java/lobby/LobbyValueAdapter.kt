package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyValueAdapter(
    private val lobbyRepository: LobbyApi,
) : SupportContent {

    /**
     * Delegates to getGameLaunchInfo; id and idValue go in that order.
     */
    override suspend fun getLobbyValue(
        lobbyType: LobbyType,
        id: Long,
        idValue: Long,
    ) = lobbyRepository.getGameLaunchInfo(
        lobbyType,
        id,
        idValue,
    )
}
