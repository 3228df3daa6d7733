/*
 * Immutable UI state with full and filtered bonus game lists, plus the loading and error fields
 * UiState requires.
 */
package drarivex

import com.selvetia.casino.domain.entity.bonus.BonusGameEntity
import state.UiState

data class CUDrariVexScreenState(
    val allBonusGames: List<BonusGameEntity> = emptyList(),
    val filteredBonusGames: List<BonusGameEntity> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
