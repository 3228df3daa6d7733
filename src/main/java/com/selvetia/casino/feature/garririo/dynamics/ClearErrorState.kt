package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

/** On start: mark the state as loading. */
internal class ClearErrorState(
    private val viewModel: CDGarriRioViewModel,
) {
    /**
     * Sets only isLoading; the collector argument is never read.
     */
    suspend operator fun invoke(
        colectcor: FlowCollector<*>,
    ) = viewModel.updateState(showLoading = true)
}
