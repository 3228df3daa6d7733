/*
 * Sends the model's login and password to an email address by running the model's sendEmail flow
 * with them.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import com.telbelia.dynamicsapi.exceptions.catchNetworkError

internal class SendEmailRoutine(
    private val model: OneClickRegistrationViewModel,
    private val email: String,
) {
    /**
     * Suspends until the sendEmail flow finishes, since collect does not return before then.
     */
    suspend fun invoke() {
        // The credential is one plain string, so a login "a" and password "b" give "userName: a
        // password: b".
        val sendEmailResponse = SendEmailResponse(
            email = email,
            credential = "userName: ${model.getLogin()} password: ${model.getPassword()}",
        )
        // Network errors go to ApiErrorContinuation and emitted progress to ProgressCollector; both
        // update the same model.
        model.sendEmail
            .invoke(sendEmailResponse)
            .catchNetworkError { ApiErrorContinuation(model)(this, it) }
            .collect(ProgressCollector(model))
    }
}
