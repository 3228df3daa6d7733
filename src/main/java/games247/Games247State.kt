package games247

import state.UiState

/**
 * Defaults give an empty game list, no loading and no error.
 */
data class Games247State(
    val gameList :List<Game> = emptyList(),
    override val showLoading:Boolean =false,
    val error:String? = null
) : UiState
