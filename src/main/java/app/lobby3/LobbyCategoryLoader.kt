package app.lobby3

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse

internal class LobbyCategoryLoader(
    private val repository: LobbyRepositoryImpl2,
    private val currentLobby: CULobbyResponse,
    private val selectedCategory: CategoryEntity
) {
    suspend fun load(): Any? {
        // Categories are filtered by both the lobby id and the selected category id.
        return repository.resumeLoadFilteredCategories(
            currentLobby.id,
            selectedCategory.id,
            true
        )
    }
}
