/*
 * Exposes the lobby API's game-features call as a LobbyAmountLoader, passing type and id straight
 * through.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

internal class LobbyRepositoryAdapter(
    private val lobbyRepository: LobbyApi,
) : LobbyAmountLoader {

    override suspend fun invoke(type: LobbyType, id: Long) =
        lobbyRepository.getGameFeatures(type, id)
}
