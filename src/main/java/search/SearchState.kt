package search

import state.UiState

/**
 * The game search screen: whether a player is logged in, the top games shown before a query, and
 * whether a search is loading or failed.
 */
data class SearchState(
    val hasUserData: Boolean = false,
    val topGames: List<Any>? = null,
    val isLoading: Boolean = false,
    val errorText: String? = null,
) : UiState {
    override val showLoading: Boolean
        get() = isLoading

    override val error: String?
        get() = errorText
}
