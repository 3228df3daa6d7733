package drarivex

import sports.tabs.UiState

/**
 * The defaults give the starting state: empty lists, not loading, no error.
 */
data class CUDrariVexScreenState(
    val allBonusGames: List<Any> = emptyList(),
    val filteredBonusGames: List<Any> = emptyList(),
    val showLoading: Boolean = false,
    val error: String? = null,
) : UiState
