/*
 * Declares Retrofit suspend endpoints for jackpots. One reads a user's jackpot winnings from a URL
 * the caller supplies; the other fetches jackpot details from a path relative to the base URL.
 */
package sport.api.service

import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.configs.Config
import com.telbelia.sportapi.data.response.SportResponseData
import com.telbelia.sportapi.data.response.sport.JackpotResponse
import com.telbelia.sportapi.data.response.sport.UserJackpotsWinnings
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface JackpotApi {

    @GET
    suspend fun getUserJackpotsWinnings(
        @Url url: String,
        @Query(value = "languageId") langId: Int,
    ): Response<List<UserJackpotsWinnings>>

    /**
     * Default values are evaluated on each call; userId falls back to 0 when the partner settings
     * have no system settings or user id.
     */
    @GET("AccountService/getJackpotDetails")
    suspend fun getJackPotData(
        @Query("partnerId") partnerId: Int = BuildConfigApp.PARTNER_ID,
        @Query("langId") langId: Int,
        @Query("userId") userId: Int = Config.partnerSettings.systemSettings?.userID
            ?: 0
    ): SportResponseData<List<JackpotResponse>>
}
