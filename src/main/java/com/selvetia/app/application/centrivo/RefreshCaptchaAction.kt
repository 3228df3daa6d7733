/*
 * Zero-argument callback, wired to the captcha refresh button, that asks the model to check the
 * captcha.
 */
package com.selvetia.app.application.centrivo

internal class RefreshCaptchaAction(
    private val model: OneClickRegistrationViewModel,
) : () -> Unit {

    fun refreshAction() {
        model.checkCaptcha()
    }

    override fun invoke() {
        refreshAction()
    }
}
