/*
 * Sends a verification code of the given type through the verification repository and shows
 * loading once collection starts; a network error clears loading and shows its message, and a
 * result clears loading and moves to the next step.
 */
package com.selvetia.app.application.centrivo

import com.selvetia.data.enums.VerificationType
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

internal class VerificationCodeSender(
        private val viewModel: RegistrationViewModel,
        private val verificationType: VerificationType,
        private val code: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
            viewModel.verificationRepository.sendVerificationCode(
                verificationType, code
            )
                .onStart { viewModel.setState(isLoading = true) }
                .catchNetworkError { _, error ->
                    viewModel.setState(isLoading = false, error = error.errorMessage)
                }.collect {
                    viewModel.setState(isLoading = false)
                    // moveNext runs for every value the flow emits, not only the first.
                    viewModel.moveNext()
                }
        }
}
