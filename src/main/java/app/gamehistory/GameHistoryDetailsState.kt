/*
 * Screen state carrying history detail rows plus the loading flag and error text that UiState
 * requires.
 */
package app.gamehistory

import app.history.HistoryDetailsEntity
import state.UiState

data class GameHistoryDetailsState(
    val details: List<HistoryDetailsEntity> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
