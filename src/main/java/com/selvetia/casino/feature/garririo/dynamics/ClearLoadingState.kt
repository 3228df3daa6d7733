package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

/** On start: mark the state as loading. */
internal class ClearLoadingState(
    private val viewModel: CDGarriRioViewModel,
) {
    /**
     * Shaped to fit onStart's action; the collector is ignored.
     */
    suspend operator fun invoke(colectcor: FlowCollector<*>) =
        viewModel.updateState(showLoading = true)
}
