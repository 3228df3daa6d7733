/*
 * Security screen state: sessions, partner and user two-factor flags, password sheet visibility,
 * loading and error.
 */
package app.security

import state.UiState

public data class SecurityState(
    val activeSessions: SessionsItem = SessionsItem(null, emptyList()),
    val isPartnerTwoFactorEnabled: Boolean = false,
    val isUserTwoFactorEnabled: Boolean = false,
    val showPasswordSheet: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
