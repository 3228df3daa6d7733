/*
 * Declares suspend Retrofit calls for order details, order lists, balance, bonus rules,
 * cancellation, counts and tournament entry, each taking its full address through @Url, so the
 * caller chooses host and path on every call. All but joinTournament return retrofit2.Response,
 * which hands back the status and headers without throwing on HTTP error codes. joinTournament
 * returns a bare Boolean instead, so an error status surfaces as an exception from the call.
 */
package app.api3

import com.selvetia.app.application.minetia.entity.AutoBetDetailResponse
import com.selvetia.app.application.betslipnew.datamodels.GetBonusRulesByBatchRequest
import com.selvetia.app.application.betslipnew.datamodels.GetUserBalanceDetailsResponse
import com.selvetia.app.application.betslipnew.datamodels.UserBonusRulesByBatchResponse
import com.selvetia.app.model.rest.data.response.dravenor.AutoDraveNorResponse
import com.selvetia.app.model.rest.data.response.dravenor.DraveNorItemDetailsResponse
import com.selvetia.app.model.rest.data.response.repeatebet.GetOrderByStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface BetOrderApi {
    @GET
    suspend fun getDraveNorItemDetails(
        @Url url: String,
        @Query("languageId") languageId: Int,
        @Query("orderNumber") orderNumber: Long,
        @Query("orderType") orderType: Int,
    ): Response<DraveNorItemDetailsResponse>

    @GET
    suspend fun getAutoBetDetail(
        @Url url: String,
        @Query("languageId") languageId: Int,
        @Query("orderNumber") orderNumber: Long,
    ): Response<AutoBetDetailResponse>

    /**
     * The Kotlin parameter isTournament is an Int sent under orderType, and a null dateFrom or
     * dateTo drops that key; getAutoDraveNor below sends its status under status, not statusId.
     */
    @GET
    suspend fun getOrdersByStatus(
        @Url url: String,
        @Query("languageId") languageId: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("statusId") statusId: Int,
        @Query("orderType") isTournament: Int,
        @Query("take") take: Int,
    ): Response<GetOrderByStatusResponse>

    @GET
    suspend fun getAutoDraveNor(
        @Url url: String,
        @Query("languageId") languageId: Int,
        @Query("dateFrom") dateFrom: String?,
        @Query("dateTo") dateTo: String?,
        @Query("status") statusId: Int,
        @Query("take") take: Int,
    ): Response<List<AutoDraveNorResponse>>

    @GET
    suspend fun getBalanceDetails(@Url url: String): Response<GetUserBalanceDetailsResponse>

    @POST
    suspend fun getBonusRulesByBatch(
        @Url url: String,
        @Body getBonusRulesByBatchRequest: GetBonusRulesByBatchRequest,
    ): Response<List<UserBonusRulesByBatchResponse>>

    /**
     * Response<Void> carries no parsed body, so success can be read only from the status code.
     */
    @POST
    suspend fun cancelOrder(
        @Url url: String,
        @Query("orderNumber") orderNumber: Long,
    ): Response<Void>

    @GET
    suspend fun getOrderCount(@Url url: String): Response<Int>

    @POST
    suspend fun joinTournament(
        @Url url: String,
        @Query("tournamentId") tournamentId: Int,
    ): Boolean
}
