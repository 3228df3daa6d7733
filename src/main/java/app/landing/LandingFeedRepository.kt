/*
 * Wraps three HTTP calls in cold flows, each emitting the decoded body exactly once on success. A
 * request runs only when its flow is collected, and again on every new collection. A failed status
 * or a missing body is thrown as APIError with the status code, message and error body text, so
 * collectors must catch it. Top match ids come from CommonApi, while sports and per-sport match
 * ids come from LiveFeedApi.
 */
package app.landing

import com.selvetia.app.model.rest.data.request.landing.TopMatchesBySportRequest
import com.selvetia.app.model.rest.data.response.home.TopSport
import com.telbelia.dynamicsapi.exceptions.APIError
import app.api3.CommonApi
import app.api3.LiveFeedApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class LandingFeedRepository(
    private val apiLiveFeedService: LiveFeedApi,
    private val apiCommonService: CommonApi
) : LandingDataSource {

    override suspend fun loadBririZo(
        sportId: Int,
        topCount: Int,
        matchFilter: String,
        champIds: List<Int>
    ): Flow<List<Int>> = flow {
        val response = apiCommonService.getTopMatchIds(sportId, topCount, matchFilter, champIds)
        val body = response.body()
        // A successful status with a null body still takes the error branch, so collectors never
        // receive null.
        if (response.isSuccessful && body != null) {
            emit(body)
        } else {
            // When there is no error body, the safe call yields null and the message ends with the
            // text "null".
            throw APIError(
                "${response.code()}  ${response.message()} ${response.errorBody()?.string()}"
            )
        }
    }

    override suspend fun loadLiveFeedMatches(
        sportId: Int,
        topCount: Int
    ): Flow<List<TopSport>> = flow {
        // Same success-and-body check as above, applied to the live feed sports list.
        val response = apiLiveFeedService.getTopSports(sportId, topCount)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            emit(body)
        } else {
            throw APIError(
                "${response.code()}  ${response.message()} ${response.errorBody()?.string()}"
            )
        }
    }

    override suspend fun loadTopMatchesBySport(
        sportId: Int,
        topCount: Int,
        champId: Int,
        champIds: List<Int>
    ): Flow<List<Int>> = flow {
        // Sport, count and champ ids go into this body and are also passed as separate call
        // arguments; the last two fields are fixed constants.
        val requestBody = TopMatchesBySportRequest(sportId, topCount, champId, champIds, 10, "DEF")
        val response = apiLiveFeedService.getTopMatchesBySport(sportId, topCount, champId, requestBody)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            emit(body)
        } else {
            throw APIError(
                "${response.code()}  ${response.message()} ${response.errorBody()?.string()}"
            )
        }
    }
}
