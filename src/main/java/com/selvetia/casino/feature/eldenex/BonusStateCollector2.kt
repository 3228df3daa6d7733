package com.selvetia.casino.feature.eldenex

import b8.k0_2
import kotlinx.coroutines.flow.FlowCollector

private class BonusStateCollector2(
    private val viewModel: EldeNexViewModel
) : FlowCollector<k0_2> {

    override suspend fun emit(value: k0_2) {
        setState(value)
    }

    suspend fun setState(value: k0_2) {
        // Stores the value before calling updateState; emit passes every value here unchanged.
        viewModel.bonusState.value = value
        viewModel.updateState()
    }
}
