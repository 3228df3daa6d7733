/*
 * onStart action that sets showLoading through updateState before collection, as used by
 * LimitsFetchCollector.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingFlagSetter(
    private val model: CDGarriRioViewModel,
) : suspend (FlowCollector<*>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<*>) {
        model.updateState(
            showLoading = true,
        )
    }
}
