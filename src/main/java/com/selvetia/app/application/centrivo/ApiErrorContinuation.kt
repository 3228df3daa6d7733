/*
 * Turns an APIError caught from a flow into model state by passing its errorMessage as the error;
 * the collector argument is not used.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

internal class ApiErrorContinuation(
    private val model: OneClickRegistrationViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<*>, error: APIError) {
        model.setState(error = error.errorMessage)
    }
}
