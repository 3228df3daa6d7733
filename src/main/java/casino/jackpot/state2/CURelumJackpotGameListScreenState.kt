package casino.jackpot.state2

import state.UiState

/**
 * Defaults describe a logged-out screen with no games, no loading and no error.
 */
data class CURelumJackpotGameListScreenState(
    val games: List<Any> = emptyList(),
    val isLoggedIn: Boolean = false,
    val showLoading: Boolean = false,
    val error: String? = null,
) : UiState
