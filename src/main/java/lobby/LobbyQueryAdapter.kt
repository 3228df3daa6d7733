/*
 * Adapts LobbyApi to LobbyRangeLoader by forwarding the lobby type and id to getGameCategories and
 * returning its result.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyQueryAdapter(
    private val cdRepository: LobbyApi,
) : LobbyRangeLoader {

    override suspend fun invoke(
        lobbyType: LobbyType,
        id: Long,
    ) = cdRepository.getGameCategories(
        lobbyType,
        id,
    )
}
