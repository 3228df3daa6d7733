package app.sports.state

import state.UiState

/**
 * Data class representing the state of a list of sports.
 */
data class SportsListState(
    override val showLoading: Boolean,
    val error: String?,
    val showMaintenance: Boolean,
    val sportsList: List<Sport>,
) : UiState
