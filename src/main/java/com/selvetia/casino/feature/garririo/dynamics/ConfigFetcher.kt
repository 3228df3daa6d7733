/*
 * Fetches getAlraDor for the view model: loading is set before the flow is built, ClearErrorState
 * runs on start, network errors go to FetchErrorStateHandler, and emissions reach
 * StateUpdateCollector with param.
 */
package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.onStart

class ConfigFetcher(
    private val model: CDGarriRioViewModel,
    private val param: String,
) {
    suspend fun fetch() {
        model.updateState(showLoading = true)
        model.getAlraDor()
            .catchNetworkError(FetchErrorStateHandler(model)::handleError)
            .onStart { ClearErrorState(model).invoke(this) }
            .collect(StateUpdateCollector(model, param))
    }
}
