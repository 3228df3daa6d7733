/*
 * Declares Retrofit suspend endpoints under PlayerService/GarriRio that read and change a player's
 * responsible-gaming limits: deposit, loss, bet, single-bet, time, access, timeout, AlraDor and
 * ElroRo. Most resources are read with GET and written with POST on the same relative path, which
 * is resolved against the Retrofit base URL. Methods that wrap their reply in Response hand HTTP
 * errors back to the caller as values. Methods that return a bare body throw on a non-2xx status
 * instead.
 */
package api2

import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.AlraDorLimitRequestModel
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.RemoveLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.ElroRoRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetPromptLimitsRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetTimeLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SingleBetLimitRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.TimeoutRequest
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.access.limit.SaveAccessLimitRequest
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitOverviewResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitPendingResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.access.limit.AccessLimitResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDRemoveLimitResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSetLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDSingleBetLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.limits.CDTimeLimitsResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.alrador.AlraDorResponseModel
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.elroro.ElroRoResponse
import com.telbelia.dynamicsapi.data.response.player.responsible.gaming.timeout.TimeoutPeriodsResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit generates the implementation, so each method's verb, path and parameter annotations
 * form the whole contract with the server.
 */
interface GarriRioApi {

    /**
     * The Deposit, Loss and Bet reads all return CDSetLimitsResponse, and their POST counterparts
     * below reply with the same type, so one parser serves both the read and the write side.
     */
    @GET("PlayerService/GarriRio/Deposit")
    suspend fun getDepositLimits(): Response<CDSetLimitsResponse>

    @GET("PlayerService/GarriRio/Limit/AlraDor")
    suspend fun getAlraDor(): Response<AlraDorResponseModel>

    /**
     * Returns the body directly, so a non-2xx reply throws. Reads come from Limit/ElroRo,
     * while submissions post to ElroRo.
     */
    @GET("PlayerService/GarriRio/Limit/ElroRo")
    suspend fun getElroRo(): ElroRoResponse

    /**
     * Throws on non-2xx like getElroRo. Submissions post to TimeOut, not Limit/TimeOut.
     */
    @GET("PlayerService/GarriRio/Limit/TimeOut")
    suspend fun getTimeoutPeriods(): TimeoutPeriodsResponse

    /**
     * Unlike getElroRo, the reply is wrapped in Response, so a rejected submission comes back as
     * an unsuccessful Response whose body is null rather than as an exception.
     */
    @POST("PlayerService/GarriRio/ElroRo")
    suspend fun submitElroRo(@Body request: ElroRoRequest): Response<ElroRoResponse>

    /**
     * The pending and overview views are separate resources from AccessLimit itself and are
     * fetched independently.
     */
    @GET("PlayerService/GarriRio/AccessLimitPending")
    suspend fun getAccessLimitPending(): Response<AccessLimitPendingResponse>

    @GET("PlayerService/GarriRio/AccessLimitOverview")
    suspend fun getAccessLimitOverview(): Response<AccessLimitOverviewResponse>

    @GET("PlayerService/GarriRio/Loss")
    suspend fun getLossLimits(): Response<CDSetLimitsResponse>

    @GET("PlayerService/GarriRio/Bet")
    suspend fun getBetLimits(): Response<CDSetLimitsResponse>

    @GET("PlayerService/GarriRio/AccessLimit")
    suspend fun getAccessLimit(): Response<AccessLimitResponse>

    /**
     * The raw body is left unparsed; on an error status it is null and the server's content sits
     * in errorBody().
     */
    @POST("PlayerService/GarriRio/AccessLimit")
    suspend fun saveAccessLimit(@Body request: SaveAccessLimitRequest): Response<ResponseBody?>

    /**
     * Returns the parsed body directly, so unlike getDepositLimits a non-2xx status throws instead
     * of being inspected.
     */
    @GET("PlayerService/GarriRio/Time")
    suspend fun getTimeLimits(): CDTimeLimitsResponse

    /**
     * This path segment is lower-case singleBet, unlike the capitalised segments elsewhere; the
     * GET and the POST below share it.
     */
    @GET("PlayerService/GarriRio/singleBet")
    suspend fun getSingleBetLimits(): Response<CDSingleBetLimitsResponse>

    /**
     * Response<Unit> discards any body, so only the status code shows whether the limit was
     * accepted.
     */
    @POST("PlayerService/GarriRio/singleBet")
    suspend fun submitSingleBetLimit(@Body request: SingleBetLimitRequest): Response<Unit>

    @POST("PlayerService/GarriRio/Bet")
    suspend fun submitBetLimit(@Body request: SetLimitRequest): Response<CDSetLimitsResponse>

    /**
     * With no declared return type the suspend function yields Unit: the reply body is dropped and
     * a non-2xx status throws.
     */
    @POST("PlayerService/GarriRio/SetPromptLimits")
    suspend fun setPromptLimits(@Body payload: SetPromptLimitsRequest)

    @POST("PlayerService/GarriRio/TimeOut")
    suspend fun submitTimeout(@Body request: TimeoutRequest): Response<ResponseBody?>

    /**
     * Posts to the same Time path that getTimeLimits reads and returns the parsed body directly,
     * so failures surface as exceptions.
     */
    @POST("PlayerService/GarriRio/Time")
    suspend fun setTimeLimits(@Body payload: SetTimeLimitRequest): CDTimeLimitsResponse

    @POST("PlayerService/GarriRio/Loss")
    suspend fun submitLossLimit(@Body request: SetLimitRequest): Response<CDSetLimitsResponse>

    @POST("PlayerService/GarriRio/RemoveLimit")
    suspend fun removeLimit(@Body payload: RemoveLimitRequest): Response<CDRemoveLimitResponse>

    @POST("PlayerService/GarriRio/Deposit")
    suspend fun submitDepositLimit(@Body request: SetLimitRequest): Response<CDSetLimitsResponse>

    /**
     * Every input goes in the query string and there is no body; for example, approved = true is
     * sent as approved=true next to the two integer codes, which are passed through unchanged.
     */
    @POST("PlayerService/GarriRio/ApplyPlayerPendingLimit")
    suspend fun applyPendingLimit(
        @Query("limitationType") limitationType: Int,
        @Query("period") period: Int,
        @Query("approved") approved: Boolean,
    ): Response<CDSetLimitsResponse>

    /**
     * Response<Void> carries no parsed body, so callers can rely only on the status.
     */
    @POST("PlayerService/GarriRio/AlraDor")
    suspend fun submitAlraDor(@Body request: AlraDorLimitRequestModel): Response<Void>

}
