/*
 * Loads timeout periods and reasons: showLoading is set, then the getTimeOutsUseCase flow is
 * collected, with FetchErrorHandler taking errors and ListStateCollector taking results; both
 * clear the flag.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class LimitsFetchCollector(
    private val model: CDGarriRioViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.updateState(
            showLoading = true,
        )

        model.getTimeOutsUseCase()
            .catchNetworkError(FetchErrorHandler(model))
            .onStart(LoadingFlagSetter(model))
            .collect(ListStateCollector(model))
    }
}
