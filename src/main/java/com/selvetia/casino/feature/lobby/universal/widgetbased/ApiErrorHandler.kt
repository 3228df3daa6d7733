/*
 * Handles an APIError that reaches a flow by passing its error message to the view model's
 * showError, emitting nothing to the collector.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class ApiErrorHandler(private val model: CULobbyWidgetBasedViewModel) : suspend (FlowCollector<Any>, APIError) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any>, p2: APIError) {
        model.showError(errorMessage = p2.errorMessage)
    }
}
