package app.lobby3

import com.telbelia.universalapi.data.response.lobby.CULobbyResponse
import filter.FilterSettingsEntity2
import kotlinx.coroutines.flow.first

internal class LobbyIdLoader(
    private val repository: LobbyRepositoryImpl2,
    private val currentLobby: CULobbyResponse
) {
    suspend fun load(): List<FilterSettingsEntity2> {
        // Partner filters are loaded by the current lobby's id; the flow's one list is returned.
        return repository.resumeLoadPartnerFilters(currentLobby.id).first()
    }
}
