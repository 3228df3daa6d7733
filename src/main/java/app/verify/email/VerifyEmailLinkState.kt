/*
 * Holds the verification and resend outcomes, with verification null by default, plus UiState's
 * loading and error fields.
 */
package app.verify.email

import state.UiState

data class VerifyEmailLinkState(
    val verificationSuccess: Boolean? = null,
    val resendSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
