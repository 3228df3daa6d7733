package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

/** On start: mark the state as loading. */
internal class ClearSaveState(
    private val viewModel: CDGarriRioViewModel,
) {
    /**
     * onStart action for SetTimeLimitRequest2; only isLoading is set.
     */
    suspend operator fun invoke(colectcor: FlowCollector<*>) =
        viewModel.updateState(showLoading = true)
}
