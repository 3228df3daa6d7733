/*
 * Loads one collection's games for a lobby type and id. A result that is not a List throws
 * ClassCastException.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class LobbyUseCase(
    private val lobbyRepository: LobbyApi
) : LobbyPagedLoader {

    override suspend fun invoke(type: LobbyType, id: Long): List<*> =
        lobbyRepository.getCollectionGames(type, id) as List<*>
}
