/*
 * onStart step for LimitsFetcher that turns on showLoading before the first emission; the
 * collector goes unused.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

class LoadingResetUpdater(
    private val model: CDGarriRioViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        model.updateState(showLoading = true)
    }
}
