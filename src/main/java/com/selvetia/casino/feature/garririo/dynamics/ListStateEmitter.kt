package com.selvetia.casino.feature.garririo.dynamics

import com.selvetia.data.shared.ChooserItemNew
import kotlinx.coroutines.flow.FlowCollector

/** On success: the reasons of the chosen request to state. */
internal class ListStateEmitter(
    private val viewModel: CDGarriRioViewModel,
) : FlowCollector<List<ChooserItemNew<*>>> {
    override suspend fun emit(value: List<ChooserItemNew<*>>) =
        viewModel.updateState(reasons = value)
}
