/*
 * Adapts LobbyApi to LobbyItemSource: a paged request for a lobby is forwarded to
 * getFavouriteGames with the same page number.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyItemAdapter(
    private val lobbyRepository: LobbyApi,
) : LobbyItemSource {

    override suspend fun getLobbyItems(
        lobbyType: LobbyType,
        page: Long,
    ) = lobbyRepository.getFavouriteGames(
        lobbyType,
        page,
    )
}
