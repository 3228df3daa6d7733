/*
 * Fetches a reCAPTCHA client for the site key, runs it for the sign-up action and writes the token
 * into the form field named by fieldKey. On failure it ends loading and shows the exception's
 * message.
 */
package com.selvetia.app.application.centrivo

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction

class RecaptchaTokenTask(
    private val model: OneClickRegistrationViewModel,
    private val siteKey: String,
    private val fieldKey: String,
) {
    suspend fun run() {
        // Loading is switched on before the client is fetched; in this method only the failure
        // branch switches it off again.
        model.updateState(
            isLoading = true,
        )

        val recaptchaClient = Recaptcha.fetchClient(model.application, siteKey)
        val result = recaptchaClient.execute(RecaptchaAction.SIGNUP)

        result
            .onSuccess { token ->
                model.setFieldValue(fieldKey, token)
            }.onFailure { exception ->
                model.updateState(
                    isLoading = false,
                    errorMessage = exception.message
                )
            }
    }
}
