/*
 * Holds the jackpot game list screen's games, the login flag and the shared loading and error
 * fields.
 */
package casino.jackpot.state2

import state.UiState

data class CURelumJackpotGameListScreenState(
    val games: List<Any> = emptyList(),
    val isLoggedIn: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
