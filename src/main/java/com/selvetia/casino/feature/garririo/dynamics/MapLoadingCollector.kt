/*
 * Flow collector that stores each emitted map as timeUpRGValuesState and sets
 * isLoadingRGValuesState to true in the same updateUiState call.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

internal class MapLoadingCollector(
    private val model: CDGarriRioViewModel,
) : FlowCollector<Map<String, Any>> {
    override suspend fun emit(value: Map<String, Any>) {
        collectMap(value)
    }

    private fun collectMap(map: Map<String, Any>) {
        model.updateUiState(timeUpRGValuesState = map, isLoadingRGValuesState = true)
    }
}
