/*
 * Collects the view model's captcha flow, sending each emitted captcha to a new CaptchaCollector
 * bound to the same model.
 */
package com.selvetia.app.application.centrivo

class CaptchaCollectionTask(
    private val model: OneClickRegistrationViewModel,
) {
    suspend fun run() {
        model.captchaUseCase
            .fetchCaptcha()
            .collect(
                CaptchaCollector(model)
            )
    }

}
