/*
 * Singleton Unit collector: a flow collected with it runs only for its side effects.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that ignores every emission.
 */
internal object NoOpCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = onUnitReceived(value)
    private suspend fun onUnitReceived(unit: Unit) {}
}
