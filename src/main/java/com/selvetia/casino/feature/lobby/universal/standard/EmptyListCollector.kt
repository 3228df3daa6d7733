package com.selvetia.casino.feature.lobby.universal.standard

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector that ignores every emitted list.
 */
internal object EmptyListCollector : FlowCollector<List<String>> {
    /**
     * Collecting with this runs a flow only for its side effects.
     */
    override suspend fun emit(value: List<String>) = Unit
}
