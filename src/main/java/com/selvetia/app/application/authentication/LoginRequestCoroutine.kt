/*
 * Requests a sport-game launch with the user's plToken and id. It reports network errors through
 * the model and hands emitted values to LoginInputCollector along with the flow type.
 */
package com.selvetia.app.application.authentication

import com.selvetia.casino.domain.enums.authentication.AuthenticationFlowType
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart

class LoginRequestCoroutine(
    private val model: AuthenticationViewModel,
    private val shared: UserShared,
    private val type: AuthenticationFlowType
) {
    suspend operator fun invoke() {
        val started = model.launchSportGame.request(shared.plToken, shared.id)
            .onStart { model.lambdaSetSessionExpired(true) }

        // This handler does not mark the session expired.
        val typed = catchNetworkError(started) { error ->
            model.lambdaSetSessionExpired(false)
            model.lambdaShowLoginError(error.errorMessage)
        }
        // Any other upstream exception goes to ErrorCatchHandler instead of leaving invoke.
        val finalFlow = typed.catch(ErrorCatchHandler(model))

        finalFlow.collect(LoginInputCollector(model, type))
    }
}
