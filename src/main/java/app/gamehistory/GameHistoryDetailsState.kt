package app.gamehistory

import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import state.UiState

/**
 * Defaults describe the initial screen: no items, not loading, no error.
 */
data class GameHistoryDetailsState(
    val details: List<GameHistoryEntity> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState
