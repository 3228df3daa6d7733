/*
 * onStart action that sets isLoadingFetchingState to true through updateUiState before the
 * upstream flow is collected.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingEndSetter(
    private val model: CDGarriRioViewModel,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        model.updateUiState(
            isLoadingFetchingState = true,
        )
    }
}
