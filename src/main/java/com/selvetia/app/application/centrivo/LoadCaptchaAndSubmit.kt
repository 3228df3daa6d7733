/*
 * Submits the registration. It writes any captcha text into the first form section that holds a
 * Captcha entry. It then sends all form sections through the model's suspend action, routing API
 * errors to ApiErrorHandler and responses to RegisterResponseCollector.
 */
package com.selvetia.app.application.centrivo

import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope

class LoadCaptchaAndSubmit(
    private val captchaText: String?,
    private val model: OneClickRegistrationViewModel,
    private val source: String?,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (captchaText != null) {
            val registrationSection = model.formSections()
                .firstOrNull { section -> section.containsKey("Captcha") }
            val captchaItem = registrationSection?.get("Captcha")
            // Loading is shown only when no captcha text gets written; when the text is stored,
            // the UI state is left unchanged.
            if (registrationSection != null && captchaItem != null) {
                registrationSection["Captcha"] = captchaItem.copy(
                    subtitle = captchaText,
                    isSelected = true,
                )
            } else {
                model.applyUiState(isLoading = true)
            }
        } else {
            model.applyUiState(isLoading = true)
        }

        catchNetworkError(
            model
                .listSuspendAction()
                .handle(model.formSections()),
            ApiErrorHandler(model),
        ).collect(
            RegisterResponseCollector(
                model = model,
                source = source,
            )
        )
    }
}
