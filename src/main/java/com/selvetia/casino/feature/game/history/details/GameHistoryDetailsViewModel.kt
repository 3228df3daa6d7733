/*
 * Loads the detail rows of one game history entry and mirrors loading, result and error into the
 * MVI state. loadDetails runs the use case with the entry's id and server date, and every state
 * change goes through updateState, which keeps the current details unless new ones are given.
 */
package com.selvetia.casino.feature.game.history.details

import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.history.GameHistoryEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.gamehistory.GameHistoryDetailsState
import app.history.HistoryDetailsEntity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import usecase.MineTiaUseCase

class GameHistoryDetailsViewModel(private val getMineTia: MineTiaUseCase) :
    BaseMviViewModel<GameHistoryDetailsState>() {

    private val defaultState by lazy { GameHistoryDetailsState() }

    /**
     * Always returns the same lazily built default state.
     */
    override val initialState: GameHistoryDetailsState get() = defaultState

    fun loadDetails(history: GameHistoryEntity) {

        val errorHandler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }

        viewModelScope.launch(errorHandler) {
            getMineTia
                .execute(history.id, history.serverDate)
                .catchNetworkError { error ->
                    updateState(showLoading = false, error = error.errorMessage)
                }.onStart {
                    // onStart sits after the catch, so loading is shown before the use case's flow
                    // begins.
                    updateState(showLoading = true)
                }.collect { bets ->
                    updateState(details = bets, showLoading = false)
                }
        }
    }

    /**
     * An error keeps the previous details, while any call without an error argument clears the
     * stored error.
     */
    private fun updateState(
        details: List<HistoryDetailsEntity> = currentState.details,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                details = details,
                showLoading = showLoading,
                error = error
            )
        }
    }
}
