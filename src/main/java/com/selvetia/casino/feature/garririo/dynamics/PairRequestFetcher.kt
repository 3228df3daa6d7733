package com.selvetia.casino.feature.garririo.dynamics

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.onStart

class PairRequestFetcher(
    private val model: CDGarriRioViewModel,
    private val first: String,
    private val second: String,
) {
    suspend fun fetch() {
        // first and second are passed to the use case in that order. Errors set the message
        // and end loading.
        model.setSingleBetLimit(first, second)
            .catchNetworkError(RetryErrorHandler(model)::handleError)
            .onStart { ClearLoadingState(model).invoke(this) }
            .collect(LimitsEntityCollector(model))
    }
}
