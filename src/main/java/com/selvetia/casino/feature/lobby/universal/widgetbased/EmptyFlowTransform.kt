/*
 * Serves as a flow action that does nothing and emits no values.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlinx.coroutines.flow.FlowCollector

class EmptyFlowTransform : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {

    }
}
