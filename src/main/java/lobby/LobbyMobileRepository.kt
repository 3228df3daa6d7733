/*
 * Forwards a tournament lookup for one lobby type and id to LobbyApi and returns the result
 * untyped.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class LobbyMobileRepository(
    private val cdLobbyMobileRepository: LobbyApi,
) : LobbyItemLoader {
    override suspend fun invoke(type: LobbyType, tournamentId: Long): Any? {
        return cdLobbyMobileRepository.getTournaments(
            type,
            tournamentId
        )
    }
}
