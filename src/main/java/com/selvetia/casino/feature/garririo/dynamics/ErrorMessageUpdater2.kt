/*
 * Error callback for catchNetworkError: copies the API error's message into the view model state
 * through updateState, ignoring the collector.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageUpdater2(
    private val model: CDGarriRioViewModel,
) : suspend (FlowCollector<*>, APIError) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<*>,
        error: APIError,
    ) {
        model.updateState(error = error.errorMessage)
    }
}
