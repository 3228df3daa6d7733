/*
 * Collector that accepts any list and discards it; emit forwards to emitEmpty, whose body is
 * empty.
 */
package com.selvetia.casino.feature.lobby.base

import kotlinx.coroutines.flow.FlowCollector

object EmptyListCollector : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        return emitEmpty(value)
    }

    suspend fun emitEmpty(
        list: List<*>
    ): Unit {
    }
}
