package lobby

import app.lobby3.LobbyApi
import com.selvetia.casino.domain.enums.LobbyType

class CdLobbyMobileRepository(
    private val cdLobbyMobileRepository: LobbyApi,
) : LobbyEventLoader {
    /**
     * Returns widget items of collectionId. Nothing is cached; each call delegates again.
     */
    override suspend fun fetchCdLobbyMobile(type: LobbyType, collectionId: Long): Any? {
        return cdLobbyMobileRepository.getCollectionWidgetItems(
            lobby = type,
            collectionId = collectionId
        )
    }
}
