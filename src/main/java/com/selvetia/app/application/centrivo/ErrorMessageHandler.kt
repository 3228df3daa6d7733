package com.selvetia.app.application.centrivo

import ag0.h_2
import com.telbelia.dynamicsapi.exceptions.APIError

internal class ErrorMessageHandler(
    private val model: OneClickRegistrationViewModel,
) {
    suspend fun bindError(collector: h_2<Boolean>, error: APIError) {
        // Clears loading and shows the API error message in a single state update.
        model.updateState(
            isLoading = false,
            errorMessage = error.errorMessage
        )
    }

}
