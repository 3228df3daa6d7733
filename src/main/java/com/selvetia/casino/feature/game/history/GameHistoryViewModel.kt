/*
 * Loads paged game history for a filter and holds filter, loading and error flags in the MVI
 * state. applyFilter calls fetchHistory, whose collection writes each paging snapshot into
 * pagingState (read through getUiState2) and then records the filter in the state.
 */
package com.selvetia.casino.feature.game.history

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.history.GameHistoryFilterParams
import ww.GameHistoryState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.menu.GameFilter

class GameHistoryViewModel(
    private val getBetsHistory: GameFilter,
    private val eventDelegate: EventDelegate,
) : BaseMviViewModel<GameHistoryState>() {

    override val initialState: GameHistoryState by lazy { GameHistoryState() }

    /**
     * Starts as empty paging data, so observers get an empty list until the first fetch emits.
     */
    private val pagingState: MutableStateFlow<PagingData<GameHistoryEntity>> =
        MutableStateFlow(PagingData.empty())

    fun createInitialState() = initialState

    fun onLogoClick() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun getUiState2(): StateFlow<PagingData<GameHistoryEntity>> = pagingState.asStateFlow()

    /**
     * With no argument it re-fetches using the filter stored in state, which is only updated after
     * a fetch has emitted data.
     */
    fun applyFilter(filter: GameHistoryFilterParams = currentState.filter) {
        fetchHistory(filter)
    }

    private fun fetchHistory(filter: GameHistoryFilterParams) {
        // Uncaught failures in the launched coroutine are only printed, so they do not crash the
        // app.
        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(errorHandler) {
            // cachedIn keeps the loaded pages cached in viewModelScope, so they last as long as
            // the view model.
            getBetsHistory
                .fetchGameHistory(filter)
                .catchNetworkError { error ->
                    updateState(showLoading = false, error = error.errorMessage)
                }.cachedIn(viewModelScope)
                .collect {
                    pagingState.value = it
                    // Each snapshot clears loading and any earlier error, since updateState
                    // defaults them to false and null.
                    updateState(filter = filter, showLoading = false)
                }
        }
    }

    internal fun updateState(
        filter: GameHistoryFilterParams = currentState.filter,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                filter = filter,
                showLoading = showLoading,
                error = error
            )
        }
    }
}
