package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.data.response.player.register.SendEmailResponse
import com.telbelia.dynamicsapi.exceptions.catchNetworkError

internal class SendEmailRoutine(
    private val model: OneClickRegistrationViewModel,
    private val email: String,
) {
    suspend fun invoke() {
        // shareId is null until userState holds a value; the language id is sent as text.
        val sendEmailResponse = SendEmailResponse(
            shareId = model.userState.value?.id,
            email = email,
            languageId = model.currentLanguageId().toString(),
        )
        // Network errors go to ErrorMessageHandler and emitted progress to ProgressCollector; both
        // update the same model.
        model.registrationRepository
            .sendEmail(sendEmailResponse)
            .catchNetworkError(ErrorMessageHandler(model))
            .collect(ProgressCollector(model))
    }
}
