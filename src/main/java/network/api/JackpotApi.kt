/*
 * Declares suspending Retrofit POST calls for jackpot data. Each call takes its full address
 * through @Url and the caller's token as the Authorization header, and returns a body wrapped in
 * RelumCommonResponse.
 */
package network.api

import com.telbelia.dynamicsapi.data.response.projectx.jackpot.RelumCommonResponse
import com.telbelia.dynamicsapi.data.response.projectx.jackpot.RelumJackpotAmountsResponse
import com.telbelia.dynamicsapi.data.response.projectx.jackpot.RelumJackpotResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface JackpotApi {

    @POST
    suspend fun getJackpot(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body requestBody: Map<String, Int>,
    ): RelumCommonResponse<RelumJackpotResponse>

    /**
     * The body maps keys to arrays of string identifiers, and the wrapped result is a list.
     */
    @POST
    suspend fun getJackpotAmounts(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body identifiers: Map<String, Array<String>>,
    ): RelumCommonResponse<List<RelumJackpotAmountsResponse>>
}
