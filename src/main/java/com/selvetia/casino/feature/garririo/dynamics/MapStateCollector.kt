/*
 * Flow collector that stores each emitted map as periodLimitsFetchedState and, in the same
 * updateUiState call, the view model's filtered active limits derived from that map.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

internal class MapStateCollector(
    private val model: CDGarriRioViewModel,
) : FlowCollector<Map<String, Any>> {
    override suspend fun emit(value: Map<String, Any>) {
        collectMap(value)
    }

    private fun collectMap(map: Map<String, Any>) {
        model.updateUiState(
            periodLimitsFetchedState = map,
            activeTimeoutLimitState = model.callFilterActiveLimits(map),
        )
    }
}
