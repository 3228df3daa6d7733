package app.landing

import com.selvetia.app.model.rest.data.response.home.TopSport
import kotlinx.coroutines.flow.Flow

/**
 * The landing's live feed: top match ids, top sports and a sport's top match ids, each as a cold
 * flow that emits one list or throws.
 */
interface LandingDataSource {

    suspend fun loadBririZo(
        sportId: Int,
        topCount: Int,
        matchFilter: String,
        champIds: List<Int>
    ): Flow<List<Int>>

    suspend fun loadLiveFeedMatches(sportId: Int, topCount: Int): Flow<List<TopSport>>

    suspend fun loadTopMatchesBySport(
        sportId: Int,
        topCount: Int,
        champId: Int,
        champIds: List<Int>
    ): Flow<List<Int>>
}
