/*
 * Forwards a lobby type, possibly null, to the lobby API's jackpot lookup and returns its untyped
 * result.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class LobbyRepositoryImpl(
    private val dynamicsLobbyRepository: LobbyApi,
) : LobbyCleaner {

    override suspend fun invoke(type: LobbyType?): Any? {
        return dynamicsLobbyRepository.getJackpots(type)
    }
}
