/*
 * Builds a cold flow that saves the given prompt limits through the repository, then signals
 * completion with a single Unit.
 */
package app.responsible

import app.garririo.GarriRioApi
import com.telbelia.dynamicsapi.data.request.casino.player.responsible.gaming.SetPromptLimitsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Sends the given limits and emits once the request has completed.
 */
class PromptLimitsUseCase(
    private val cdRepository: GarriRioApi,
) : PromptLimitsMapper {
    override fun map(dailyLimit: SetPromptLimitsRequest.FinancialLimit?,
                  weeklyLimit: SetPromptLimitsRequest.FinancialLimit?,
                  monthlyLimit: SetPromptLimitsRequest.FinancialLimit?,
                  timeLimit: SetPromptLimitsRequest.TimeLimit?): Flow<Unit> {
        // Nothing is sent until the flow is collected, and each collection sends the request
        // again.
        return flow {
            cdRepository.setPromptLimits(
                SetPromptLimitsRequest(
                    dailyLimit,
                    weeklyLimit,
                    monthlyLimit,
                    timeLimit
                )
            )
            // This line is reached only after setPromptLimits returns. If that call throws, the
            // error reaches the collector and no Unit is emitted.
            emit(Unit)
        }
    }
}
