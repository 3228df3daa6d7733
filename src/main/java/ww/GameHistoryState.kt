package ww

import app.history.GameHistoryFilterParams
import t40.UiState

/**
 * Starts with a default filter, no loading indicator and no error.
 */
data class GameHistoryState(
    val filter: GameHistoryFilterParams = GameHistoryFilterParams(),
    val showLoading: Boolean = false,
    val error: String? = null,
) : UiState
