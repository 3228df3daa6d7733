package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.onStart
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope

/** Loads the limits and collects them into state. */
class LoadLimitsCollector(
    private val viewModel: CDGarriRioViewModel,
) {
    suspend operator fun CoroutineScope.invoke() {
        // Sets isLoading before the flow starts; each emitted map replaces the loss limits, and
        // network errors set errorMessage.
        viewModel.getLossLimit
            .invoke()
            .catchNetworkError(LoadLimitsErrorHandler(viewModel)::handleError)
            .onStart(ClearSavingState(viewModel)::invoke)
            .collect(LimitsMapCollector(viewModel))
    }
}
