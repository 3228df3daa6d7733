package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import app.lobby3.LobbyApi

class RepositoryBackedListSource(
    private val cdRepository: LobbyApi,
) : LobbyTagLoader {

    /**
     * Legacy builds get an empty list with no request; tags come only from the new-platform API.
     */
    override suspend fun fetchItemList(
        gameType: LobbyType,
        subCategoryId: Long
    ) =
        if (BuildConfigApp.IS_NEW_PLAT) cdRepository.getGameTags(gameType = gameType, subCategoryId = subCategoryId) else emptyList()
}
