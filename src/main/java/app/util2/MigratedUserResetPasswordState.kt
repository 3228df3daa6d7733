/*
 * Holds the reset form's values: an optional token, two password strings with per-field error
 * texts, a submit flag, and UiState loading and error fields.
 */
package app.util2

import state.UiState

data class MigratedUserResetPasswordState(
    val resetPasswordToken: String? = null,
    val password: String = "",
    val confirmPassword: String = "",
    val passwordValidationError: String? = null,
    val confirmPasswordValidationError: String? = null,
    val isSubmitEnabled: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
