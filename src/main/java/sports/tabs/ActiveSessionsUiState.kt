package sports.tabs

import app.security.SessionsItem
import state.UiState

/** The active sessions screen's state: this device's session and the others. */
data class ActiveSessionsUiState(
    val sessions: SessionsItem,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
