package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class RetryErrorHandler(
    private val model: CDGarriRioViewModel,
) {
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        // Only the message is set. isLoading keeps whatever value it had.
        model.updateState(errorMessage = error.errorMessage)
    }
}
