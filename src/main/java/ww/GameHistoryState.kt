/*
 * UI state holding game history filter params, defaulting to GameHistoryFilterParams(), plus
 * loading and error fields.
 */
package ww

import app.history.GameHistoryFilterParams
import state.UiState

data class GameHistoryState(
    val filter: GameHistoryFilterParams = GameHistoryFilterParams(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
