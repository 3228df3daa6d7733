/*
 * Holds jackpot detail screen state: loading flag, error text, and two untyped lists that default
 * to empty.
 */
package app.jackpot.state

import state.UiState

data class SportJackPotDetailState(
    override val showLoading: Boolean = false,
    override val error: String? = null,
    val currentJackpotsData: List<Any> = emptyList(),
    val myWinningsData: List<Any> = emptyList(),

    ) : UiState
