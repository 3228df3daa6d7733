/*
 * Error callback for the timeouts fetch: stores the API error's message and clears showLoading in
 * the same updateState call, ending the loader shown at start.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

internal class FetchErrorHandler(
    private val model: CDGarriRioViewModel,
) : suspend (FlowCollector<*>, APIError) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<*>,
        error: APIError,
    ) {
        model.updateState(
            error = error.errorMessage,
            showLoading = false,
        )
    }
}
