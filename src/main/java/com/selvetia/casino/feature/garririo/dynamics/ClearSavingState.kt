package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

/** On start: mark the state as loading. */
internal class ClearSavingState(
    private val viewModel: CDGarriRioViewModel,
) {
    /**
     * Used as LoadLimitsCollector's onStart action; sets isLoading and ignores the collector.
     */
    suspend operator fun invoke(colectcor: FlowCollector<*>) =
        viewModel.updateState(showLoading = true)
}
