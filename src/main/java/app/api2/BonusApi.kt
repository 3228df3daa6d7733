/*
 * Declares Retrofit endpoints for bonus data, resolved against the Retrofit base URL.
 */
package app.api2

import com.telbelia.universalapi.data.request.bonus.GetClientBonusSportsRequest
import com.telbelia.universalapi.data.request.bonus.SportBonusGameItemResponse
import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.bonus.CUValviTroItemResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface BonusApi {

    /**
     * A POST with no body. Because the return type is unwrapped, a non-2xx status throws
     * HttpException.
     */
    @POST("Bonus/GetBonusCampaignsForRequest")
    suspend fun getBonusCampaignsForRequest(
    ): ResponseData<List<CUValviTroItemResponse>>

    /**
     * Wrapped in Response, so callers read the HTTP status and error body without catching an
     * exception.
     */
    @POST("Bonus/GetClientBonusSports")
    suspend fun getClientBonusSports(
        @Body clientBonusSportsRequest: GetClientBonusSportsRequest
    ): Response<ResponseData<List<SportBonusGameItemResponse>>>

}
