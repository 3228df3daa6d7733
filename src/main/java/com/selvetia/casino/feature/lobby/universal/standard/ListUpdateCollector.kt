package com.selvetia.casino.feature.lobby.universal.standard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector that applies each emitted list and clears the loading flags.
 */
internal class ListUpdateCollector(
    private val model: CULobbyStandardViewModel,
) : FlowCollector<List<String>> {
    override suspend fun emit(value: List<String>) {
        model.applyList(value)
        // Both flags clear on every emission, but only after the list is applied.
        model.updateState(isLoading = false, isRefreshing = false)
    }
}
