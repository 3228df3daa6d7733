/*
 * Turns an API error into view model state by passing its message as the network error.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageAction(private val model: CULobbyStandardViewModel) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: APIError) =
        model.updateState(networkError = error.errorMessage)
}
