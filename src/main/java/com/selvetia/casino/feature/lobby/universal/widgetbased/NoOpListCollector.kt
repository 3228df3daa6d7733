/*
 * Collects a flow of lists and drops every value, so only upstream effects run.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlinx.coroutines.flow.FlowCollector

object NoOpListCollector : FlowCollector<List<Any>> {
    override suspend fun emit(value: List<Any>) {
        // Emitted lists are ignored.
    }
}
