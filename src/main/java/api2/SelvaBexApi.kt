/*
 * Declares Retrofit calls to the Statistics service for SelvaBex data and jackpot widgets, keyed
 * by a numeric lobby. The two SelvaBex reads return the parsed body, so HTTP errors throw. The
 * jackpot reads return Response for the caller to check.
 */
package api2

import com.telbelia.dynamicsapi.data.response.selvabex.SelvaBexResponse
import com.telbelia.dynamicsapi.data.response.selvabex.widget.jackpots.JackPotsData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface SelvaBexApi {

    @GET("Statistics/GetSelvaBex")
    suspend fun getSelvaBex(
        @Query("LobbyName") lobby: Long,
        @Query("dateType") dateType: Int
    ): SelvaBexResponse

    /**
     * The short query names l, d and a carry lang, device and isLoggedIn. d defaults to 2, and a
     * null playerId is left out of the query.
     */
    @GET("Statistics/GetJackpot")
    suspend fun getGetJackpot(
        @Query("LobbyName") lobby: Long,
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
        @Query("playerId") playerId: Long? = null
    ): Response<JackPotsData>

    @GET("Statistics/GetClientSelvaBex")
    suspend fun getClientSelvaBex(
        @Query("LobbyName") lobby: Long,
        @Query("dateType") dateType: Int
    ): SelvaBexResponse

    /**
     * Hits the same GetJackpot endpoint as getGetJackpot but sends no LobbyName, so the query
     * holds only l, d, a and an optional playerId.
     */
    @GET("Statistics/GetJackpot")
    suspend fun getGetLandingJackpot(
        @Query("l") lang: String,
        @Query("d") device: Int = 2,
        @Query("a") isLoggedIn: Boolean,
        @Query("playerId") playerId: Long? = null
    ): Response<JackPotsData>

}
