package sylalio

import state.UiState

/**
 * The password sheet's state: the typed password, whether the confirm button may be pressed and
 * whether the last password was rejected.
 */
data class TwoFactorPasswordState(
    val password: String? = null,
    val isButtonEnabled: Boolean = false,
    val isInvalidPassword: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
