/*
 * Declares the Retrofit endpoints for campaign offers: paging the list, reading one offer, joining
 * a campaign, listing an offer's games and checking joined campaigns. Each call suspends, so it
 * must run inside a coroutine. Calls that return a bare body throw on a non-2xx status, while
 * Response-wrapped ones hand the status back.
 */
package api2

import com.telbelia.dynamicsapi.data.response.campaign.CampaignDetailsResponse
import com.telbelia.dynamicsapi.data.response.campaign.CampaignGamesResponse
import com.telbelia.dynamicsapi.data.response.campaign.CampaignJoinResponse
import com.telbelia.dynamicsapi.data.response.campaign.CampaignsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CampaignApi {

    /**
     * Every filter defaults to null, and Retrofit leaves null query values out, so a call with no
     * arguments sends a bare request to Offers.
     */
    @GET("CampaignService/Offers")
    suspend fun getCampaigns(
        @Query("triggerType") triggerType: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("takeCount") takeCount: Int? = null,
        @Query("orderType") orderType: String? = null,
        @Query("orderField") orderField: String? = null,
    ): CampaignsResponse

    /**
     * Returns a Response, so a non-2xx status reaches the caller instead of being thrown.
     */
    @GET("CampaignService/Offers/{id}")
    suspend fun getCampaignDetails(@Path("id") id: Long): Response<CampaignDetailsResponse>

    /**
     * Declares no result, so the caller learns only whether the call completed or threw.
     */
    @POST("CampaignService/Campaign/{id}/Join")
    suspend fun joinCampaign(@Path("id") id: Long)

    @GET("TransactionSiteService/Bonus/Offers/{triggerConditionId}/Games")
    suspend fun getCampaignGames(
        @Path("triggerConditionId") triggerConditionId: Int,
        @Query("gameName") gameName: String? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("takeCount") takeCount: Int? = null,
        @Query("orderType") orderType: String? = null,
        @Query("orderField") orderField: String? = null,
    ): CampaignGamesResponse

    /**
     * Each id becomes its own repeated ids parameter, so an empty list sends none.
     */
    @GET("CampaignService/Campaign/joinedCampaigns")
    suspend fun getJoinedCampaigns(
        @Query("ids") ids: List<Long>,
    ): List<CampaignJoinResponse>
}
