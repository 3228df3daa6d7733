/*
 * Requests the maximum bet amount, with a preview endpoint as a fallback. Each emits the response
 * data once per collection.
 */
package app.jalvedor.reference

import app.jalvedor.api.MaxBetAmountApi
import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest
import kotlinx.coroutines.flow.flow

class MaxBetAmountUseCase(
    private val maxBetAmountRepository: MaxBetAmountApi
) : MaxBetAmountContract {
    override suspend fun fetchMaxBetAmount(request: GetMaxBetAmountRequest) =
        flow {
            val response = maxBetAmountRepository.getMaxBetAmount(request).data
            emit(response)
        }

    override suspend fun fetchMaxBetAmountFallback(request: GetMaxBetAmountRequest) =
        flow {
            // Unlike the main call, a missing preview result becomes empty instead of being passed
            // on as is.
            val response = maxBetAmountRepository.getMaxBetAmountPreview(request).data.orEmpty()
            emit(response)
        }
}
