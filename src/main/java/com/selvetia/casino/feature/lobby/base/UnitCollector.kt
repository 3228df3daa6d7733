/*
 * Collector that accepts Unit values and does nothing with them; emit delegates to the empty
 * onUnitEmitted.
 */
package com.selvetia.casino.feature.lobby.base

import kotlinx.coroutines.flow.FlowCollector

object UnitCollector : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        return onUnitEmitted(value)
    }

    suspend fun onUnitEmitted(unit: Unit): Unit {

    }
}
