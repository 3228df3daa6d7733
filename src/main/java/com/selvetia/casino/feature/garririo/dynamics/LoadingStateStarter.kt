package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart action: shows the loader before the upstream flow is collected.
 */
internal class LoadingStateStarter(
    private val model: CDGarriRioViewModel,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        model.updateState(showLoading = true)
    }
}
