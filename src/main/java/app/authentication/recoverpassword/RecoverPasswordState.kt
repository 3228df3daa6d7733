package app.authentication.recoverpassword

import com.selvetia.common.arch.UiState

/**
 * Defaults give an idle screen: button disabled, nothing loading, no error.
 */
data class RecoverPasswordState(
    val resetPasswordToken: String? = null,
    val isRecoverButtonEnabled: Boolean = false,
    val resetSuccess: Boolean = false,
    val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
