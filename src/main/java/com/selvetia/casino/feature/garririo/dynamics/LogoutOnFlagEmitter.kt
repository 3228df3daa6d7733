package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

/** On a time-out taken: marks it set, on which the screen confirms it and leaves. */
internal class LogoutOnFlagEmitter(
    private val viewModel: CDGarriRioViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) =
        viewModel.updateState(timeOutSet = true)
}
