package com.selvetia.casino.feature.eldenex

import com.selvetia.casino.domain.entity.bonus.BonusEntity
import kotlinx.coroutines.flow.FlowCollector
import uistate.UiState

/**
 * Lambda collector for bonus state flow.
 * Processes UiState<BonusEntity> emissions and stores them as the current bonus state.
 */
internal class StateCollector(
    private val viewModel: EldeNexViewModel
) : FlowCollector<UiState<Any>> {

    /**
     * Handles bonus state emissions.
     * Sets current bonus state and refreshes the view state with defaults.
     */
    override suspend fun emit(value: UiState<Any>) = emitState(value)

    private suspend fun emitState(value: UiState<Any>) {

        // Every emission replaces the stored value, whatever its kind; updateState runs only after
        // the store, with the new value already in place.
        viewModel.bonusStateV2.value = value
        viewModel.updateState()
    }
}
