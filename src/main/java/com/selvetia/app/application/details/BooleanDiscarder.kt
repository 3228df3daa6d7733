/*
 * A flow collector that accepts Boolean values and does nothing with them.
 */
package com.selvetia.app.application.details

import kotlinx.coroutines.flow.FlowCollector

internal object BooleanDiscarder : FlowCollector<Boolean> {
    // Emitted values are ignored.
    override suspend fun emit(value: Boolean) {}
}
