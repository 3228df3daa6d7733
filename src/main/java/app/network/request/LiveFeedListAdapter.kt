package app.network.request

import app.landing.LandingDataSource
import kotlinx.coroutines.flow.Flow

/**
 * [IntIntListRequest] implementation that loads the live feed list with pagination.
 *
 * @param repository Live feed repository
 */
class LiveFeedListAdapter(
    private val repository: LandingDataSource
) : IntIntListRequest {
    @Suppress("UNCHECKED_CAST")
    override suspend fun execute(
        page: Int,
        pageSize: Int,
        stakeTypeIds: List<*>
    ): Flow<List<Any>> {
        // The repository flow is returned as built, with no trimming, so every item of each page
        // reaches the collector.
        return repository.loadTopMatchesBySport(
            page,
            pageSize,
            3000061,
            stakeTypeIds as List<Int>
        )
    }
}
