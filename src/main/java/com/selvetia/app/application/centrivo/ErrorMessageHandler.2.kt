/*
 * Error callback in the shape catchNetworkError expects: it marks the screen as failed and shows
 * the API error's message.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageHandler(
    private val model: RegistrationViewModel,
) {
    suspend fun invokeError(collector: FlowCollector<*>, error: APIError) {
        model.updateScreenState(isSuccess = false, errorMessage = error.errorMessage)
    }
}
