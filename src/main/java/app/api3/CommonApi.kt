/*
 * Declares suspend Retrofit calls under the CommonService path for script text, event cards, stake
 * data, promotions, top-match ids, partner cache and static content. Six return
 * retrofit2.Response, whose status the caller must check because HTTP errors do not throw, while
 * the two stake calls use the ResponseData wrapper. Each call is independent and needs no order.
 */
package app.api3

import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoResponse
import com.selvetia.app.model.rest.data.response.tortatra.GarneBexCardItem
import com.selvetia.data.requests.pelladex.GetPellaDexStakesRequest
import com.selvetia.data.response.pelladex.PellaDexData
import com.selvetia.data.response.settings.LoadPartnerToCache
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CommonApi {
    /**
     * Response<ResponseBody> hands over the raw, unconverted body; the caller reads it as text or
     * bytes and must close it so OkHttp can release the connection.
     */
    @GET("CommonService/GetJs")
    suspend fun getJsScript(
        @Query("language") languageIso: String?,
        @Query("partnerId") partnerId: Int,
    ): Response<ResponseBody>

    @GET("CommonService/GetEventCards")
    suspend fun getEventCards(
        @Query("userSystemId") userSystemId: Int,
        @Query("eventId") eventId: Int,
        @Query("langId") languageId: Int,
        @Query("countryCode") countryCode: String,
    ): Response<List<GarneBexCardItem>>

    @POST("CommonService/GetPellaDexStakesByEvent")
    suspend fun getPellaDexStakesByEvent(
        @Body getPellaDexStakesRequest: GetPellaDexStakesRequest,
    ): ResponseData<PellaDexData>

    /**
     * Same request and response types as getPellaDexStakesByEvent; only the path differs.
     */
    @POST("CommonService/GetBBStakesByEvent")
    suspend fun getBbStakesByEvent(
        @Body getPellaDexStakesRequest: GetPellaDexStakesRequest,
    ): ResponseData<PellaDexData>

    @GET("CommonService/getPromotionsInfo")
    suspend fun getPromotionInfo(
        @Query("systemId") systemId: Int,
        @Query("langId") langId: Int,
        @Query("userTypeId") userTypeId: Int,
    ): Response<PromotionInfoResponse>

    /**
     * Combines query keys with a List<Int> request body and returns only integer ids, not match
     * models.
     */
    @POST("CommonService/GetTopMatchesNew")
    suspend fun getTopMatchIds(
        @Query("languageId") languageId: Int,
        @Query("systemId") systemId: Int,
        @Query("countryCode") countryCode: String,
        @Body body: List<Int>,
    ): Response<List<Int>>

    @GET("CommonService/LoadPartnerToCache")
    suspend fun loadPartnerCache(
        @Query("partnerId") partnerId: Int,
    ): Response<LoadPartnerToCache>

    @GET("CommonService/GetStaticContentForPartner")
    suspend fun getStaticContent(
        @Query("languageId") languageId: Int,
        @Query("systemId") systemId: Int,
        @Query("deviceType") deviceType: Int,
    ): Response<SportTranslationsData>


}
