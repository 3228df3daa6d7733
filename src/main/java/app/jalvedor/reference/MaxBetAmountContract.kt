package app.jalvedor.reference

import com.selvetia.app.application.betslipnew.datamodels.GetMaxBetAmountRequest
import com.selvetia.app.model.rest.data.response.MaxBetResponse
import com.selvetia.app.model.rest.data.response.MaxBetSingleResponse
import kotlinx.coroutines.flow.Flow

/**
 * Maximum stakes: one limit for the whole slip, or one per single stake.
 */
interface MaxBetAmountContract {
    suspend fun fetchMaxBetAmount(request: GetMaxBetAmountRequest): Flow<MaxBetResponse>

    suspend fun fetchMaxBetAmountFallback(request: GetMaxBetAmountRequest): Flow<List<MaxBetSingleResponse>>
}
