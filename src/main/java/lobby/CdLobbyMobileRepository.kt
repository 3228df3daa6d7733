/*
 * Loads the widget items of one collection from LobbyApi.
 */
package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class CdLobbyMobileRepository(
    private val cdLobbyMobileRepository: LobbyApi,
) : LobbyEventLoader {
    /**
     * The call always passes the fixed values 0 and 100. A null or non-list result fails the List
     * cast with an exception.
     */
    override suspend fun invoke(type: LobbyType, collectionId: Long): List<*> {
        return cdLobbyMobileRepository.getCollectionWidgetItems(
            type,
            collectionId,
            0,
            100
        ) as List<*>
    }
}
