/*
 * Runs a reCAPTCHA signup check: it shows loading, gets a client for the site key and executes the
 * signup action; a failure clears loading and shows the exception message.
 */
package com.selvetia.app.application.centrivo

import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import kotlinx.coroutines.CoroutineScope

internal class RecaptchaVerifier(
        private val viewModel: RegistrationViewModel,
        private val siteKey: String,
        private val checkOnly: Boolean,
        private val onVerified: () -> Unit,
        private val firstValue: String,
        private val secondValue: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.setState(isLoading = true)
        val recaptchaClient = Recaptcha.fetchClient(
            application = viewModel.application,
            siteKey = siteKey,
        )
        recaptchaClient.execute(RecaptchaAction.SIGNUP).onSuccess {
            // With checkOnly set, the token goes to the captcha check together with onVerified;
            // otherwise it is sent in a captcha request with firstValue and secondValue.
            when {
                checkOnly -> viewModel.checkCaptchaFromModel(onVerified, it)
                else -> viewModel.sendCaptchaRequest(firstValue, secondValue, it)
            }
        }.onFailure { e ->
            viewModel.setState(isLoading = false, error = e.message)
        }
    }
}
