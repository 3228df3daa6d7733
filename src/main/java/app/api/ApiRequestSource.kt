package app.api

import banner.SportBannerRequest
import kotlinx.coroutines.flow.Flow

/**
 * Takes the request; the result comes back as a flow of the loaded banners.
 */
interface ApiRequestSource {
    suspend fun loadBanners(request: SportBannerRequest): Flow<*>
}
