/*
 * Turns showLoading on when invoked; it takes a FlowCollector only to fit onStart, and never uses
 * it.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

class LoadingStartedUpdater(
    private val model: CDGarriRioViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.updateState(showLoading = true)
    }
}
