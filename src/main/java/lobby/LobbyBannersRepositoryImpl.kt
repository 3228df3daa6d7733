/*
 * Supplies lobby banners as a flow that emits once. New-platform and builder builds read the
 * Dynamics lobby filters for the lobby type; other builds read the platform banners for the
 * category id. Errors from either source reach the collector uncaught.
 */
package lobby

import app.lobby3.LobbyApi
import banners2.PlatBannerRepository
import casino.banners.BannerWrapper
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.data.configs.BuildConfigApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LobbyBannersRepositoryImpl(
    private val _dynamicsLobbyRepository: LobbyApi,
    private val _platBannerRepository: PlatBannerRepository,
) : LobbyTimeSource {

    override fun invoke(
        lobbyType: LobbyType,
        categoryId: Long,
    ): Flow<List<BannerWrapper>> = flow {
        // Emits once per collection. Builder builds also take the Dynamics filters, where
        // categoryId is unused.
        emit(
            if (BuildConfigApp.IS_NEW_PLAT || BuildConfigApp.IS_BUILDER) {
                _dynamicsLobbyRepository.getLobbyFilters(lobbyType)
            } else {
                _platBannerRepository.getBanners(categoryId)
            }
        )
    }

}
