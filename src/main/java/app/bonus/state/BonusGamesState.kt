package app.bonus.state

import com.selvetia.casino.domain.entity.bonus.BonusDetailsEntity
import state.UiState

/**
 * The bonus whose games are listed, and the search text typed for them.
 */
data class BonusGamesState(
    val bonusDetails: BonusDetailsEntity,
    val query: String? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
