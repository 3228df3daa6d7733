/*
 * Sends offered-market payloads to the betting service and turns its response into Result2.
 */
package app.jalvedor.api

import app.api3.BettingApi
import app.network.result.Result2
import com.selvetia.app.model.rest.data.request.bet.GetOfferMarketsPayload
import com.selvetia.app.model.rest.data.response.bet.GetOfferMarketsResponse
import com.telbelia.dynamicsapi.exceptions.APIError
import javax.inject.Inject

class BetLimitsApiImpl @Inject constructor(
    private val service: BettingApi,
) : BetCancelApi {
    /**
     * Success returns the response data, which may be null. Otherwise the service error message is
     * wrapped in an APIError.
     */
    override suspend fun cancelBets(offeredMarketRequests: List<GetOfferMarketsPayload?>) : Result2<List<GetOfferMarketsResponse?>?> {
        val response = service.getOfferMarkets(offeredMarketRequests)
        return if(response.isSuccess) {
            Result2.Success(response.data)
        } else Result2.Error(APIError(response.errorMessage))
    }
}
