/*
 * Turns an API error into lobby state: invoke forwards to invokeWithError, which ignores the
 * collector and stores the error's errorMessage through the model's updateState.
 */
package com.selvetia.casino.feature.lobby.base

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class ApiErrorHandler(
    private val model: CasinoLobbyViewModel
) : suspend (FlowCollector<*>, APIError) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<*>,
        p2: APIError
    ) {
        return invokeWithError(p1, p2)
    }

    suspend fun invokeWithError(
        collector: FlowCollector<*>,
        it: APIError
    ) {
        model.updateState(error = it.errorMessage)
    }
}
