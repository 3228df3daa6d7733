/*
 * Sends single and auto bets through the API and, when a placement is accepted, asks the active
 * bet counts to refresh before passing the response on. The API call runs again on each
 * collection, and an exception from it reaches the collector with nothing emitted.
 */
package app.jalvedor.reference

import app.jalvedor.api.JalvedorApi
import com.selvetia.app.application.betslipnew.datamodels.AutoBetRequest
import com.selvetia.app.application.betslipnew.datamodels.AutoBetResponse
import com.selvetia.app.application.betslipnew.datamodels.BetRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import storage.ActiveBetCountsHandler

class BetPlacer(
    private val betRepository: JalvedorApi,
    private val activeBetCounts: ActiveBetCountsHandler
) : BetPlacementContract {

    override fun placeBet(request: BetRequest) = flow {
        val response = betRepository.placeBet(request)
        // The response is emitted whether or not it succeeded; only the refresh depends on the
        // outcome.
        if (response.isSuccess() || response.isSuccessPlatform()) {
            activeBetCounts.refresh(true)
        }
        emit(response)
    }

    override fun placeAutoBet(autoBetRequest: AutoBetRequest): Flow<Response<AutoBetResponse>> =
        flow {
            val response = betRepository.placeAutoBet(autoBetRequest)
            // Here success is Retrofit's HTTP 2xx check rather than the two checks used by
            // placeBet.
            if (response.isSuccessful()) {
                activeBetCounts.refresh(true)
            }
            return@flow emit(response)
        }
}
