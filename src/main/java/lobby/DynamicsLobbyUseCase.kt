/*
 * Fetches live casino items for a lobby type. A result that is not a List throws
 * ClassCastException.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class DynamicsLobbyUseCase(
    private val dynamicsLobbyRepository: LobbyApi
) : LobbyItemsLoader {

    override suspend fun invoke(type: LobbyType): List<*> =
        dynamicsLobbyRepository.getLiveCasino(type) as List<*>
}
