/*
 * Immutable UI state for two-factor key generation that starts out loading, with no key, username,
 * error or verification sheet.
 */
package app.toggle

import state.UiState

data class TwoFactorGenerationState(
    val isEnabledButton: Boolean = false,
    val generatedKey: String? = null,
    val username: String? = null,
    val showVerificationSheet: Boolean = false,
    val isInvalidVerificationCode: Boolean = false,
    override val showLoading: Boolean = true,
    override val error: String? = null,
) : UiState
