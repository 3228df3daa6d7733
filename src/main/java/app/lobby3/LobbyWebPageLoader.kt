package app.lobby3

import casino.banners.BannerWrapper
import com.telbelia.universalapi.data.response.lobby.CULobbyResponse

internal class LobbyWebPageLoader(
    private val repository: LobbyRepositoryImpl2,
    private val selectedLobby: CULobbyResponse
) {
    /**
     * The banners of the lobby's web page, grouped by banner group.
     */
    suspend fun load(): List<BannerWrapper> {
        return repository.bannerRepository.getBanners(selectedLobby.webPageId)
    }

}
