/*
 * Declares the Retrofit endpoints for a player's wallet and betting history, split between
 * reportingsite paths and Transaction paths. Most history calls share one shape: fromDate and
 * toDate strings plus pageId and takeCount for paging. All of those return
 * Response<TransactionsResponse>, so the caller can read the status without catching an exception.
 * getSessionInformation alone returns its body directly and throws on a non-2xx status.
 */
package api2

import com.telbelia.dynamicsapi.data.response.history.bets.BetsHistoryDetailsResponse
import com.telbelia.dynamicsapi.data.response.history.bets.BetsHistoryResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.CDSessionInformationResponse
import com.telbelia.dynamicsapi.data.response.transactions.PlayerTotalTransactionHistoryResponse
import com.telbelia.dynamicsapi.data.response.transactions.TransactionsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TransactionHistoryApi {

    /**
     * Takes no parameters; the player is not named in the request itself.
     */
    @GET("reportingsite/Wallet/PlayerTotalTransactionHistory")
    suspend fun getPlayerTotalTransactionHistory(): Response<PlayerTotalTransactionHistoryResponse>

    /**
     * Returns the body directly, so an HTTP error is thrown instead of returned.
     */
    @GET("reportingsite/GarriRio/SessionInformation")
    suspend fun getSessionInformation(): CDSessionInformationResponse

    /**
     * With encoded set, Retrofit inserts keys and values as given without percent-encoding them,
     * so the caller must encode any reserved characters before building the map.
     */
    @GET("Transaction/GetBetsHistory")
    suspend fun getBetsHistory(
        @QueryMap(encoded = true) query: Map<String, String?>
    ): Response<BetsHistoryResponse>

    /**
     * Every argument is required, so each request carries both dates and the paging pair.
     */
    @GET("Transaction/GetBalanceAdjustmentsHistory")
    suspend fun getBalanceAdjustmentsHistory(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

    /**
     * A null creationTime is left out of the query, leaving only the id.
     */
    @GET("Transaction/GetTransactionInfo")
    suspend fun getTransactionInfo(
        @Query("id") id: Long,
        @Query("creationTime") creationTime: String?
    ): Response<List<BetsHistoryDetailsResponse>>

    /**
     * Uses the same paged date-range shape as getBalanceAdjustmentsHistory.
     */
    @GET("Transaction/GetBuyActivationHistory")
    suspend fun getBuyActivationHistory(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

    @GET("Transaction/GetReferrerHistory")
    suspend fun getReferrerHistory(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

    @GET("Transaction/GetSportJackpotHistory")
    suspend fun getSportJackpotHistory(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

    /**
     * Uses the reportingsite prefix, unlike the sport jackpot call, which lives under Transaction.
     */
    @GET("reportingsite/WalletTransaction/GetCasinoJackpotHistory")
    suspend fun getCasinoJackpotHistory(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

    @GET("Transaction/GetGalveTra")
    suspend fun getGalveTra(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

    @GET("Transaction/GetCashbackHistory")
    suspend fun getCashbackHistory(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

    /**
     * Also under the reportingsite prefix, with the same paged date-range shape.
     */
    @GET("reportingsite/WalletTransaction/CasinoTaxHistory")
    suspend fun getCasinoTaxHistory(
        @Query("fromDate") from: String,
        @Query("toDate") to: String,
        @Query("pageId") pageId: Int,
        @Query("takeCount") takeCount: Int
    ): Response<TransactionsResponse>

}
