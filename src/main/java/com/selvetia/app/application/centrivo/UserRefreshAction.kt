package com.selvetia.app.application.centrivo

import ag0.i_2
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope

class UserRefreshAction(
    private val model: OneClickRegistrationViewModel,
) {

    /**
     * The fetch uses the current username, null when there is no user state, and the current
     * language. API errors are passed to ApiErrorContinuation.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        i_2.f(
            catchNetworkError(
                /* block = */ model.stringPairAction().fetch(
                    id = model.userSharedState().value?.userName,
                    language = model.currentLanguageCode(),
                ),
                /* onError = */ ApiErrorContinuation(model),
            ),
            ThrowableContinuation(model),
        ).collect(
            RegistrationStatusCollector(model)
        )
    }
}
