package app.sports.state

import com.selvetia.app.model.rest.data.response.home.TopSport
import state.UiState

/**
 * Data class representing the state of a list of sports.
 */
data class SportsListState(
    override val showLoading: Boolean,
    override val error: String?,
    val isMaintenance: Boolean,
    val sportsList: List<TopSport>,
) : UiState
