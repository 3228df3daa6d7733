package casino.jackpot.state

import state.UiState

/**
 * With every default, this is the initial state: no data, logged out, not loading, no error.
 */
data class RelumJackpotDetailState(
    val data: List<Any> = emptyList(),
    val isLoggedIn: Boolean = false,
    override val showLoading: Boolean = false,
    override val error: String? = null
): UiState {
    /** The screens read the loading flag under this name. */
    val isLoading: Boolean
        get() = showLoading
}
