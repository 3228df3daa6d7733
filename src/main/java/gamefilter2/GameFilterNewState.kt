/*
 * Screen state holding only UiState's loading and error fields, both defaulting off.
 */
package gamefilter2

import state.UiState

data class GameFilterNewState(override val showLoading: Boolean = false, override val error: String? = null) : UiState
