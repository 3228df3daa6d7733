package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Error callback for catchNetworkError; writes the error message (loading ends with it),
 * leaving the data fields untouched.
 */
internal class ErrorStateUpdater(
    private val model: CDGarriRioViewModel,
) : suspend (FlowCollector<*>, APIError) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<*>,
        error: APIError,
    ) {
        model.updateState(error = error.errorMessage)
    }
}
