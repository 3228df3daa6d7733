/*
 * Adapts LobbyApi to LobbyHeadSource by passing the lobby type to getBanners and returning its
 * result.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyHeadAdapter(
    private val lobbyRepository: LobbyApi,
) : LobbyHeadSource {
    override suspend fun invoke(
        lobbyType: LobbyType,
    ) = lobbyRepository.getBanners(
        lobbyType,
    )
}
