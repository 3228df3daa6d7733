/*
 * onStart action: before the upstream flow is collected, sets isLoadingFetchingState to true via
 * updateUiState.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateUpdater(
    private val model: CDGarriRioViewModel,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        model.updateUiState(
            isLoadingFetchingState = true
        )
    }
}
