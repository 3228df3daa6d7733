package app.network.request

import app.landing.LandingDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * [IntIntRequest] implementation that loads live feed events with pagination.
 *
 * @param repository Live feed repository
 */
class LiveFeedFlowSource(
    private val repository: LandingDataSource
) : IntIntRequest {

    /**
     * Collects the repository's live feed and emits at most the first five items of each list.
     */
    override suspend fun execute(
        page: Int,
        pageSize: Int
    ): Flow<List<Any?>?> = flow {
        // Each emitted list is cut to its first five items; shorter lists pass whole, and a null
        // list is emitted as null.
        repository.loadLiveFeedMatches(page, pageSize).collect { result ->
            val resultWrapper = result?.take(5)
            emit(resultWrapper)
        }
    }

    private companion object
}
