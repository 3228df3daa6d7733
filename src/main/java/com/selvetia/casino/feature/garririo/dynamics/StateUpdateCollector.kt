package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector
import app.alvador.CDAlraDorEntity

internal class StateUpdateCollector(
    private val viewModel: CDGarriRioViewModel,
    private val alraDorValue: String,
) : FlowCollector<CDAlraDorEntity> {
    /**
     * Each emitted entity is applied together with the fixed alraDorValue given at
     * construction.
     */
    override suspend fun emit(value: CDAlraDorEntity) {
        viewModel.applyAlraDor(value, alraDorValue)
    }
}
