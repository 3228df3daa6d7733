/*
 * Declares the Retrofit endpoints for bonuses, bonus campaigns and promo codes across the Bonus,
 * BonusService and TransactionSiteService paths. Methods returning Response<...> hand HTTP
 * failures back as unsuccessful responses, while those returning a body type directly throw on a
 * non-2xx status, so callers must handle the two styles differently. Nullable query parameters
 * left null are dropped from the URL.
 */
package api2

import com.telbelia.dynamicsapi.data.request.bonus.ActivatePromoCodeRequest
import com.telbelia.dynamicsapi.data.request.bonus.ActivatePromoCodeV2Request
import com.telbelia.dynamicsapi.data.response.bonus.CDBonusesHistoryResponse
import com.telbelia.dynamicsapi.data.response.bonus.CDPromoCodeResponse
import com.telbelia.dynamicsapi.data.response.bonus.campaign.AttachedBonusInfoResponse
import com.telbelia.dynamicsapi.data.response.bonus.campaign.BonusCampaignItem
import com.telbelia.dynamicsapi.data.response.bonus.campaign.BonusCampaignResponse
import com.telbelia.dynamicsapi.data.response.bonus.v2.ActiveBonusCountResponse
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexGamesV2Response
import com.telbelia.dynamicsapi.data.response.bonus.v2.EldeNexItemDetailsV2Response
import com.telbelia.dynamicsapi.data.response.bonus.v2.CDBonusesHistoryV2Response
import com.telbelia.dynamicsapi.data.response.bonus.v2.CDBonusesV2Response
import com.telbelia.dynamicsapi.data.response.bonus.v2.CDPromoCodeV2Response
import com.telbelia.universalapi.data.request.bonus.BonusCampaignProductsResponse

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface BonusesApi {

    @GET("Bonus/GetClientActiveBonusSettingsCount")
    suspend fun getActiveBonusCount(): Response<ActiveBonusCountResponse>

    /**
     * The Kotlin parameter bonusId fills the {bonusPlayerId} path segment, inserted URL-encoded
     * into the path.
     */
    @GET("BonusService/Bonus/Bonuses/{bonusPlayerId}/Details")
    suspend fun getBonusItemDetails(@Path("bonusPlayerId") bonusId: Long): EldeNexItemDetailsV2Response

    /**
     * In this history query every filter is nullable and omitted when null. pageId and takeCount
     * are always sent, because they have neither a null type nor a default.
     */
    @GET("Bonus/GetClientGalveTra")
    suspend fun getGalveTra(
        @Query("bonusFamily") bonusFamily: Int?,
        @Query("bonusType") bonusType: Int?,
        @Query("triggerType") triggerType: Int?,
        @Query("status") status: Int?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): CDBonusesHistoryResponse

    /**
     * Pages start at 1 here, unlike the article endpoints, which default to 0. A null takeCount or
     * productName is not sent.
     */
    @GET("Bonus/GetClientBonusCampaignProducts")
    suspend fun getClientBonusCampaignProducts(
        @Query("clientBonusCampaignId") clientBonusCampaignId: Long,
        @Query("bonusCampaignId") bonusCampaignId: Long,
        @Query("pageId") page: Int = 1,
        @Query("takeCount") takeCount: Int? = null,
        @Query("productName") text: String? = null
    ): BonusCampaignProductsResponse

    /**
     * Posts the request object as the body. The V2 variant below uses a different path and
     * different request and response types.
     */
    @POST("BonusService/PromoCode/ActivateBonusByPromoCode")
    suspend fun activatePromoCode(
        @Body promoCodeRequest: ActivatePromoCodeRequest
    ): CDPromoCodeResponse

    /**
     * Only bonusId is required. With all the defaults the call becomes a bare GET of
     * BonusGames/{bonusId}, and any paging or ordering values that are given are appended as query
     * keys.
     */
    @GET("TransactionSiteService/Bonus/BonusGames/{bonusId}")
    suspend fun getUserBonusGamesV2(
        @Path("bonusId") bonusId: Long,
        @Query("GameName") text: String? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("takeCount") takeCount: Int? = null,
        @Query("orderType") orderType: String? = null,
        @Query("orderField") orderField: String? = null
    ): EldeNexGamesV2Response

    /**
     * Pause and resume return the raw body wrapped in Response, so success is read from the status
     * code rather than from parsed content.
     */
    @POST("Bonus/Resume/{id}")
    suspend fun resumeBonus(@Path("id") id: Long): Response<ResponseBody>

    @GET("BonusService/Bonus/Bonuses")
    suspend fun getUserBonusesV2(
        @Query("status") status: Int? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("takeCount") takeCount: Int? = null,
        @Query("orderType") orderType: String? = null,
        @Query("orderField") orderField: String? = null,
    ): CDBonusesV2Response

    @GET("Bonus/GetAttachedBonusInfo")
    suspend fun getAttachedBonusInfo(
        @Query("bonusId") bonusId: Int
    ): AttachedBonusInfoResponse

    /**
     * The campaign id travels in the query string even though this is a POST, and the method
     * declares no body.
     */
    @POST("Bonus/ActivateClientBonusCampaign")
    suspend fun activateBonusCampaign(@Query("clientBonusCampaignId") id: Long): Response<ResponseBody>

    /**
     * Campaigns are paged by page and top, which default to the first page of 10. type is sent
     * only when it is non-null.
     */
    @GET("Bonus/GetClientBonusCampaigns")
    suspend fun getClientBonusCampaigns(
        @Query("productType") productType: String,
        @Query("page") page: Int = 1,
        @Query("top") top: Int = 10,
        @Query("type") type: String? = null,
    ): BonusCampaignResponse

    @POST("BonusService/PromoCode/ActivatePromoCode")
    suspend fun activatePromoCodeV2(@Body promoCodeRequest: ActivatePromoCodeV2Request): CDPromoCodeV2Response

    /**
     * Mirrors the older history query, but with dateFrom/dateTo keys and pageNumber/pageSize
     * paging. Every filter is optional and dropped when null.
     */
    @GET("BonusService/Bonus/GalveTra")
    suspend fun getUserGalveTraV2(
        @Query("dateFrom") dateFrom: String? = null,
        @Query("dateTo") dateTo: String? = null,
        @Query("bonusType") bonusType: Int? = null,
        @Query("status") status: Int? = null,
        @Query("bonusPlayerId") bonusPlayerId: Long? = null,
        @Query("pageNumber") pageNumber: Int? = null,
        @Query("pageSize") pageSize: Int? = null,
        @Query("takeCount") takeCount: Int? = null,
        @Query("orderType") orderType: String? = null,
        @Query("orderField") orderField: String? = null
    ): CDBonusesHistoryV2Response

    @POST("Bonus/CancelClientBonusCampaign")
    suspend fun cancelBonusCampaign(@Query("clientBonusCampaignId") id: Long): Response<ResponseBody>

    @POST("Bonus/Pause/{id}")
    suspend fun pauseBonus(@Path("id") id: Long): Response<ResponseBody>

    /**
     * Returns Response, so a failed campaign lookup can be inspected without catching an
     * exception.
     */
    @GET("Bonus/GetClientBonusCampaignDetails")
    suspend fun getBonusCampaignDetails(
        @Query("clientBonusCampaignId") clientBonusCampaignId: Long
    ): Response<BonusCampaignItem>
}
