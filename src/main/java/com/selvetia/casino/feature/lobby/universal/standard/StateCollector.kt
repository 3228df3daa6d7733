package com.selvetia.casino.feature.lobby.universal.standard

import b8.k0_2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector: forwards [k0_2] into the UI state holder.
 */
internal class StateCollector(
    private val model: CULobbyStandardViewModel,
) : FlowCollector<k0_2> {
    override suspend fun emit(value: k0_2) = onStateReceived(value)
    private suspend fun onStateReceived(state: k0_2) {
        // Each emission replaces the held value outright; nothing is merged with the previous
        // state.
        model.uiStateHolder.value = state
    }
}
