package app.lobby3

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.selvetia.casino.domain.entity.providers.ProviderEntity
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse

internal class LobbyCategoryLoader(
    private val repository: LobbyRepositoryImpl2,
    private val currentLobby: CULobbyResponse,
    private val selectedCategory: CategoryEntity
) {
    suspend fun load(): List<ProviderEntity> {
        // Categories are filtered by both the lobby id and the selected category id, in order.
        return repository.resumeLoadFilteredCategories(
            currentLobby.id,
            selectedCategory.id,
            true
        )
    }
}
