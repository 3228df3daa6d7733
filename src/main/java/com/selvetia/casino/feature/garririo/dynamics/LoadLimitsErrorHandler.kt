package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector
import com.telbelia.dynamicsapi.exceptions.APIError

/** On error: write the error message to state. */
internal class LoadLimitsErrorHandler(
    private val viewModel: CDGarriRioViewModel,
) {
    /**
     * Passes only errorMessage to updateState; the collector argument goes unused.
     */
    suspend fun handleError(colectcor: FlowCollector<*>, error: APIError) =
        viewModel.updateState(error = error.errorMessage)
}
