/*
 * Holds the sort choice for a game list as MVI state. selectSort sends the chosen LobbySortType
 * through updateState, which writes a copy of the current state into mutableState.
 */
package com.selvetia.casino.feature.sort

import casino.gamesort.GameSortState
import com.selvetia.casino.domain.enums.LobbySortType
import com.selvetia.common.arch.BaseMviViewModel
import kotlinx.coroutines.flow.update

class GameSortViewModel :
    BaseMviViewModel<GameSortState>() {

    // Built once and reused for every request of the initial state
    private val defaultState by lazy { GameSortState() }

    override val initialState: GameSortState get() = defaultState

    fun selectSort(sort: LobbySortType) {
        updateState(
            selectedSort = sort
        )
    }

    /**
     * Unpassed selectedSort and sortList keep their current values, but error and showLoading fall
     * back to null and false on every call. So picking a sort also clears any shown error and
     * loading flag.
     */
    private fun updateState(
        selectedSort: LobbySortType = currentState.selectedSort,
        sortList: List<LobbySortType> = currentState.sortList,
        error: String? = null,
        showLoading: Boolean = false,
    ) {
        // MutableStateFlow.update retries the copy if another writer changes the state in between,
        // so no concurrent change is lost.
        mutableState.update {
            it.copy(
                selectedSort = selectedSort,
                sortList = sortList,
                showLoading = showLoading,
                error = error
            )
        }
    }

}
