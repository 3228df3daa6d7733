/*
 * Network error handler for LimitsFetcher: it stores the error's message in the view model state
 * and leaves the collector unused.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class FetchErrorHandler2(
    private val model: CDGarriRioViewModel,
) {
    suspend fun handleError(
        collector: FlowCollector<*>,
        error: APIError
    ) {
        model.updateState(error = error.errorMessage)
    }
}
