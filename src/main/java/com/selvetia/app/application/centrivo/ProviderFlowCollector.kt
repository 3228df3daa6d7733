/*
 * Fetches the captcha through the view model's captcha contract and collects every emitted value
 * with the view model's image collector.
 */
package com.selvetia.app.application.centrivo

import kotlinx.coroutines.CoroutineScope

internal class ProviderFlowCollector(
        private val viewModel: RegistrationViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            viewModel.captchaContract.fetchCaptcha().collect(viewModel.CaptchaImageCollector())
        }
}
