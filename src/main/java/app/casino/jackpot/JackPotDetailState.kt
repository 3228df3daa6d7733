/*
 * Immutable UI state holding a list of casino jackpots, loading flag and error text; isLoading
 * drives UiState's showLoading.
 */
package app.casino.jackpot

import com.selvetia.jackpot.domain.entity.JackpotEntity
import state.UiState

data class JackPotDetailState(
    val data: List<JackpotEntity.Casino> = emptyList(),
    val isLoading: Boolean = false,
    override val error: String? = null,
) : UiState {
    override val showLoading: Boolean get() = isLoading
}
