package app.casino.jackpot

import state.UiState

/**
 * Defaults describe an empty, idle state with no loading and no error.
 */
data class CasinoJackPotDetailState(
    val data: List<Any> = emptyList(),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
