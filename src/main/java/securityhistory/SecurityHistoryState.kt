package securityhistory

import security.SecurityLogEntity
import state.UiState

/** The security history screen's state: the logged sessions and the two-factor flags. */
data class SecurityHistoryState(
    val historyData: List<SecurityLogEntity> = emptyList(),
    val isPartnerTwoFactorEnabled: Boolean = false,
    val isUserTwoFactorEnabled: Boolean = false,
    val showPasswordSheet: Boolean = false,
    val isLoading: Boolean = false,
    override val error: String? = null,
) : UiState {
    override val showLoading: Boolean
        get() = isLoading
}
