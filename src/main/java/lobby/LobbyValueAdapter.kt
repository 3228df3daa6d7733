package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyValueAdapter(
    private val lobbyRepository: LobbyApi,
) : SupportContent {

    /**
     * Delegates to getGameLaunchInfo; named arguments keep id and idValue from being swapped.
     */
    override suspend fun getLobbyValue(
        lobbyType: LobbyType,
        id: Long,
        idValue: Long,
    ) = lobbyRepository.getGameLaunchInfo(
        lobbyType = lobbyType,
        id = id,
        idValue = idValue,
    )
}
