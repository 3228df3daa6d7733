/*
 * Returns game tags for a lobby subcategory from LobbyApi on the new platform, and an empty list
 * with no call on the legacy platform.
 */
package lobby

import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import app.lobby3.LobbyApi

class RepositoryBackedListSource(
    private val cdRepository: LobbyApi,
) : LobbyTagLoader {

    override suspend fun invoke(
        gameType: LobbyType,
        subCategoryId: Long
    ) =
        if (BuildConfigApp.IS_NEW_PLAT) cdRepository.getGameTags(gameType, subCategoryId) else emptyList<Any>()
}
