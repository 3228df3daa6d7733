/*
 * Two-factor screen state: partner and user flags, password sheet visibility, and UiState's
 * loading and error fields, all defaulting to false or null.
 */
package app.security.twofactor

import state.UiState

data class TwoFactorAuthState(
    val isPartnerTwoFactorEnabled: Boolean = false,
    val isUserTwoFactorEnabled: Boolean = false,
    val showPasswordSheet: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
