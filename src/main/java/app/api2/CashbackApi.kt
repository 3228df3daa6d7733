/*
 * Declares two POST calls with no body: one returns CUCashbackStateResponse and the other returns
 * CUCashbackRequestResponse.
 */
package app.api2

import com.telbelia.universalapi.data.response.base.ResponseData
import com.telbelia.universalapi.data.response.cashback.CUCashbackRequestResponse
import com.telbelia.universalapi.data.response.cashback.CUCashbackStateResponse

import retrofit2.http.POST

interface CashbackApi {

    @POST("Cashback/CheckClientCashback")
    suspend fun checkClientCashback(
    ): ResponseData<CUCashbackStateResponse>

    /**
     * Both results are unwrapped ResponseData, so a non-2xx status throws HttpException.
     */
    @POST("Cashback/ClientCashbackRequest")
    suspend fun clientCashbackRequest(
    ): ResponseData<CUCashbackRequestResponse>
}
