/*
 * Holds the recover-password screen state: reset token, button enablement, success flag, and the
 * shared loading and error fields.
 */
package app.authentication.recoverpassword

import state.UiState

data class RecoverPasswordState(
    val resetPasswordToken: String? = null,
    val isRecoverButtonEnabled: Boolean = false,
    val resetSuccess: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
