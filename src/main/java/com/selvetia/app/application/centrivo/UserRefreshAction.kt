package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class UserRefreshAction(
    private val model: OneClickRegistrationViewModel,
) {

    /**
     * The PDF is saved with the account's user name and password. API errors are passed to
     * ApiErrorContinuation.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.savePdf(model.getLogin(), model.getPassword())
            .catchNetworkError { ApiErrorContinuation(model)(this, it) }
            .catch { ThrowableContinuation(model)(this, it) }
            .collect(
                RegistrationStatusCollector(model)
            )
    }
}
