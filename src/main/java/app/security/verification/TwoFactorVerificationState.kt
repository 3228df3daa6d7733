/*
 * Screen state for two-factor code entry: the code, verify-button enablement, loading and error.
 */
package app.security.verification

import state.UiState

internal data class TwoFactorVerificationState(
    val verificationCode: String? = null,
    val isVerifyButtonEnabled: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
