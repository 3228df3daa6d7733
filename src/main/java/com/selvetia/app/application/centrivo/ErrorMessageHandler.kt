/*
 * Turns an API error into view state by ending loading and showing the error's message; the
 * collector argument is not used.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.flow.FlowCollector
import com.telbelia.dynamicsapi.exceptions.APIError

internal class ErrorMessageHandler(
    private val model: OneClickRegistrationViewModel,
) {
    suspend fun bindError(collector: FlowCollector<Boolean>, error: APIError) {
        model.updateState(
            isLoading = false,
            errorMessage = error.errorMessage
        )
    }

}
