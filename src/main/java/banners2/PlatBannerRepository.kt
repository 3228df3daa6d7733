package banners2

import casino.banners.BannerWrapper
import kotlinx.coroutines.flow.Flow

/**
 * The universal platform's banners of a web page, grouped by banner group and filtered for the
 * current player.
 */
interface PlatBannerRepository {

    suspend fun getBanners(partnerId: Long): List<BannerWrapper>

    suspend fun getBannersObservable(partnerId: Long): Flow<List<BannerWrapper>>?
}
