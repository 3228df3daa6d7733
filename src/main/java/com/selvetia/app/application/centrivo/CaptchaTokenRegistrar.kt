/*
 * Submits the registration form: a given captcha token is first written into the form's captcha
 * entry, then all form values go through the user repository, and a successful result finishes
 * registration with the two supplied values after a pause.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CaptchaTokenRegistrar(
        private val captchaToken: String?,
        private val viewModel: RegistrationViewModel,
        private val firstValue: String,
        private val secondValue: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            if (captchaToken != null) {
                // Only the first map holding a "Captcha" key is updated; the token becomes that
                // entry's subtitle and the entry is marked selected.
                val captchaValuesMap = viewModel.formDataValuesCollection.firstOrNull {
                    it.containsKey("Captcha")
                }
                val captchaValue =
                    captchaValuesMap?.get("Captcha")
                if (captchaValuesMap != null && captchaValue != null) {
                    captchaValuesMap["Captcha"] =
                        captchaValue.copy(subtitle = captchaToken, isSelected = true)
                } else {
                    // Loading is turned on only when no captcha entry was updated, which covers
                    // both the missing-entry case and the null-token case.
                    viewModel.setState(isLoading = true)
                }
            } else {
                viewModel.setState(isLoading = true)
            }
            viewModel.userRepository.handleWithFlag(
                viewModel.formDataValuesCollection.toList(),
                viewModel.forceMobileVerification
            ).catchNetworkError { error ->
                viewModel.resetCaptchaFromModel(viewModel.currentStep)
                // On a network error the captcha for the current step is reset before loading is
                // cleared and the error message is shown.
                viewModel.setState(isLoading = false, error = error.errorMessage)
            }.collect {
                delay(2000L)
                viewModel.completeRegistration(
                    currencyId = it,
                    userName = firstValue,
                    userPassword = secondValue
                )
            }
        }
}
