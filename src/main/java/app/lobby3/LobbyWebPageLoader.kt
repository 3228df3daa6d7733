package app.lobby3

import com.telbelia.universalapi.data.response.lobby.CULobbyResponse

internal class LobbyWebPageLoader(
    private val repository: LobbyRepositoryImpl2,
    private val selectedLobby: CULobbyResponse
) {
    /**
     * The result is untyped, so callers must know what the banner repository returns.
     */
    suspend fun load(): Any? {
        return repository.bannerRepository.loadForWebPage(selectedLobby.webPageId)
    }

}
