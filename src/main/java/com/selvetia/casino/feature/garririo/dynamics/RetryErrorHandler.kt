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
        // The message is set, and loading ends with it.
        model.updateState(error = error.errorMessage)
    }
}
