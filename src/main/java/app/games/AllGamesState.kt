package app.games

import com.selvetia.casino.domain.entity.categories.CategoryEntity
import state.UiState

/**
 * Defaults describe a logged-out screen with no category, loading or error.
 */
data class AllGamesState(
    val isLoggedIn: Boolean = false,
    val category: CategoryEntity? = null,
    override val showLoading: Boolean = false,
    override val error: String? = null
) : UiState {
    /** The screen is tracked under its category's name. */
    val screenName: String? get() = category?.name
}
