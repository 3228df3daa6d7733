/*
 * Takes a flow collector and an APIError, and writes only the error's message into the view model
 * state through updateState.
 */
package com.selvetia.casino.feature.eldenex

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

internal class ApiErrorStateCoroutine(
    private val model: EldeNexViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<*>, apiError: APIError) {
        model.updateState(
            error = apiError.errorMessage
        )
    }
}
