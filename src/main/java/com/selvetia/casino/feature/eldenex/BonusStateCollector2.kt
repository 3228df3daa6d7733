/*
 * Each emitted UI state is stored as the view model's bonus state, and then a state update with no
 * arguments is requested.
 */
package com.selvetia.casino.feature.eldenex

import uistate.UiState
import kotlinx.coroutines.flow.FlowCollector

private class BonusStateCollector2(
    private val viewModel: EldeNexViewModel
) : FlowCollector<UiState<Any>> {

    override suspend fun emit(value: UiState<Any>) {
        setState(value)
    }

    suspend fun setState(value: UiState<Any>) {
        viewModel.bonusState.value = value
        viewModel.updateState()
    }
}
