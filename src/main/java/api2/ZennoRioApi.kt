/*
 * Fetches a page of prizes from PromoSite, optionally filtered by prize type and date range.
 */
package api2

import com.telbelia.dynamicsapi.data.response.zennorio.ZennoRioResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ZennoRioApi {

    /**
     * Null prizeType, fromDate or toDate are left out of the query, while pageId and takeCount are
     * always sent.
     */
    @GET("PromoSite/Promotions/Prizes")
    suspend fun getZennoRio(
        @Query("prizeType") prizeType: Int?,
        @Query("fromDate") fromDate: String?,
        @Query("toDate") toDate: String?,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int,
    ): Response<ZennoRioResponse>
}
