/*
 * Turns an API error raised while collecting a flow into a finished UI state: it drops the captcha
 * token when captcha is enabled, then stops loading and shows the error's message.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.APIError
import kotlinx.coroutines.flow.FlowCollector

internal class ApiErrorHandler(
    private val model: OneClickRegistrationViewModel,
) : suspend (FlowCollector<*>, APIError) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, apiError: APIError) {
        collector.handleError(apiError)
    }

    suspend fun FlowCollector<*>.handleError(apiError: APIError) {
        if (model.isCaptchaEnabled()) {
            model.clearCaptchaToken()
        }
        model.applyUiState(
            isLoading = false,
            errorMessage = apiError.errorMessage
        )
    }
}
