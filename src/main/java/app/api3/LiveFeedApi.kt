/*
 * Declares suspend Retrofit calls under the LiveFeedService path. getTopEventsLive,
 * getFavoriteSports, getRecommendedLiveEvents and getExpertFavoriteMatches send a payload object
 * as the POST body and return ResponseData-wrapped lists. getTopSports and getTopMatchesBySport
 * return retrofit2.Response, so their callers check the status themselves.
 */
package app.api3

import com.selvetia.app.model.rest.data.request.BasePayload
import com.selvetia.app.model.rest.data.request.landing.TopMatchesBySportRequest
import com.selvetia.app.model.rest.data.request.matches.ExpertFavoriteMatchesPayload
import com.selvetia.app.model.rest.data.request.matches.RecommendedLiveMatchPayload
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.home.ExpertFavoriteMatch
import com.selvetia.app.model.rest.data.response.home.HomeEvent
import com.selvetia.app.model.rest.data.response.home.TopSport
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveFeedApi {
    @POST("LiveFeedService/GetTopEventsLive")
    suspend fun getTopEventsLive(@Body payload: BasePayload): ResponseData<List<HomeEvent>>

    @POST("LiveFeedService/GetFavoriteSports")
    suspend fun getFavoriteSports(@Body payload: BasePayload?): ResponseData<List<TopSport>>

    @POST("LiveFeedService/GetRecommendedLiveEvents")
    suspend fun getRecommendedLiveEvents(
        @Body payload: RecommendedLiveMatchPayload?,
    ): ResponseData<List<HomeEvent>>

    /**
     * Mapped to the GetFavoriteStakes path, not a path named after the method.
     */
    @POST("LiveFeedService/GetFavoriteStakes")
    suspend fun getExpertFavoriteMatches(
        @Body payload: ExpertFavoriteMatchesPayload?,
    ): ResponseData<List<ExpertFavoriteMatch>>

    @GET("LiveFeedService/GetTopSports")
    suspend fun getTopSports(
        @Query("languageId") languageId: Int,
        @Query("systemId") systemId: Int,
    ): Response<List<TopSport>>

    /**
     * Sends sportId, language and system as query keys plus a TopMatchesBySportRequest body, and
     * gets back integer ids rather than event models.
     */
    @POST("LiveFeedService/GetTopMatchesBySportNew")
    suspend fun getTopMatchesBySport(
        @Query("sportId") sportId: Int,
        @Query("languageId") languageId: Int,
        @Query("systemId") systemId: Int,
        @Body body: TopMatchesBySportRequest,
    ): Response<List<Int>>

}
