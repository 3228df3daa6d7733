/*
 * Holds the sort sheet's state: the chosen sort and the offered options, defaulting to DEFAULT
 * among five, plus UiState's loading and error fields.
 */
package casino.gamesort

import com.selvetia.casino.domain.enums.LobbySortType
import state.UiState

data class GameSortState(
    val selectedSort: LobbySortType = LobbySortType.DEFAULT,
    val sortList: List<LobbySortType> = listOf(
        LobbySortType.DEFAULT,
        LobbySortType.A_Z,
        LobbySortType.Z_A,
        LobbySortType.LATEST,
        LobbySortType.POPULAR,
    ),
    override val showLoading: Boolean = false,
    override val error: String? = null,
) : UiState
