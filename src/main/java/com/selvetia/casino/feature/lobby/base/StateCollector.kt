/*
 * Mirrors a UiState flow into the model: each emitted state is assigned to themeFlow.value and
 * replaces the previous one.
 */
package com.selvetia.casino.feature.lobby.base

import kotlinx.coroutines.flow.FlowCollector
import sports.tabs.UiState

class StateCollector(
    private val model: CasinoLobbyViewModel
) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        return onStateChanged(value)
    }

    suspend fun onStateChanged(state: UiState): Unit {
        model.themeFlow.value = state
    }
}
