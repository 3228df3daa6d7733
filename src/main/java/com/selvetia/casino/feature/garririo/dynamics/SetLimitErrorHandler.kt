package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector
import com.telbelia.dynamicsapi.exceptions.APIError

/** On error: write the error message to state. */
internal class SetLimitErrorHandler(
    private val viewModel: CDGarriRioViewModel,
) {
    /**
     * Maps an APIError to its errorMessage; the collector argument is never read.
     */
    suspend fun handleError(colectcor: FlowCollector<*>, error: APIError) =
        viewModel.updateState(error = error.errorMessage)
}
