package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.onStart

class LimitsFetcher(
    private val model: CDGarriRioViewModel,
) {
    suspend fun fetch() {
        // onStart sets loading before the first emission. Network errors set the message and end
        // loading. Each emitted map replaces the deposit limits
        // with its active ones.
        model.getDepositLimit()
            .catchNetworkError(FetchErrorHandler2(model)::handleError)
            .onStart { LoadingResetUpdater(model).invoke(this) }
            .collect(MapStateCollector2(model))
    }
}
