package app.lobby3

import ag0.z
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse

internal class LobbyIdLoader(
    private val repository: LobbyRepositoryImpl2,
    private val currentLobby: CULobbyResponse
) {
    suspend fun load(): Any? {
        // Partner filters are loaded by the current lobby's id, then passed through z.
        return repository.resumeLoadPartnerFilters(currentLobby.id).z()
    }
}
