/*
 * Collector that forwards each UiState<Boolean> to the model's bonusState and then calls
 * updateState with no arguments, in that order.
 */
package com.selvetia.casino.feature.bonus

import uistate.UiState
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val model: CUBonusViewModel) : FlowCollector<UiState<Boolean>> {
    override suspend fun emit(value: UiState<Boolean>) {
        updateStateFromFlow(value)
    }

    private suspend fun updateStateFromFlow(value: UiState<Boolean>) {
        model.bonusState.emit(value)
        model.updateState()
    }
}
