/*
 * Network error handler for ConfigFetcher: the APIError's message becomes the state's error, and
 * nothing is emitted to the collector.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class FetchErrorStateHandler(
    private val model: CDGarriRioViewModel,
) {
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        model.updateState(error = error.errorMessage)
    }
}
