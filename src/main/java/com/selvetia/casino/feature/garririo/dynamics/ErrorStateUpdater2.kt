package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class ErrorStateUpdater2(
    private val model: CDGarriRioViewModel,
) {
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        // Only the error message changes here (loading ends with it). Every limit field keeps its
        // current value.
        model.updateState(error = error.errorMessage)
    }
}
