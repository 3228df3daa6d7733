/*
 * Suspend calls that submit the bet slip, to be called from a coroutine.
 */
package app.jalvedor.api

import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.AutoBetResponse
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.ResponseData
import retrofit2.Response

/**
 * Single bets and auto bets use separate request types and calls.
 */
interface JalvedorApi {

    /**
     * The result comes wrapped in ResponseData, unlike placeAutoBet's.
     */
    suspend fun placeBet(
            request: BetRequest
    ): ResponseData<PlaceBetResponseNew>

    /**
     * Returns the raw Retrofit Response, so the caller checks the HTTP status and body itself.
     */
    suspend fun placeAutoBet(
            request: AutoBetRequest
    ): Response<AutoBetResponse>
}
