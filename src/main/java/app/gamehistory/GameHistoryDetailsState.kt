package app.gamehistory

import state.UiState

/**
 * Defaults describe the initial screen: no items, not loading, no error.
 */
data class GameHistoryDetailsState(
    val details: List<GamesHistoryDetailItem> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
