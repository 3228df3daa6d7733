/*
 * Flow forms of the bet slip's placement calls; callers collect a flow to get the result.
 */
package app.jalvedor.reference

import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.AutoBetResponse
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import com.selvetia.app.model.rest.data.response.PlaceBetResponseNew
import com.selvetia.app.model.rest.data.response.ResponseData
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Places bets and auto bets from the bet slip.
 */
interface BetPlacementContract {
    fun placeBet(request: BetRequest): Flow<ResponseData<PlaceBetResponseNew>>

    /**
     * Carries the raw Retrofit Response, so collectors check the HTTP status themselves, unlike
     * placeBet's ResponseData.
     */
    fun placeAutoBet(autoBetRequest: AutoBetRequest): Flow<Response<AutoBetResponse>>
}
