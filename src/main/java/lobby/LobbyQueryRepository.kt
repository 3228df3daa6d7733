/*
 * Forwards a request for one collection's widgets to LobbyApi and returns the result without any
 * cast.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class LobbyQueryRepository(
    private val lobbyRepository: LobbyApi
) : LobbyRecordLoader {
    override suspend fun invoke(type: LobbyType, collectionId: Long): Any? {
        return lobbyRepository.getCollectionWidgets(
            type,
            collectionId
        )
    }
}
