/*
 * Loads a countdown item list for a home tab into MVI state, but only while the league-and-event
 * countdown config flag is on. loadCountdown collects a request flow, sets loading when collection
 * starts, and writes either the items or an error message through updateState. updateState copies
 * the current state and replaces only the fields passed in. Socket readiness is read once at
 * construction and returned as is.
 */
package com.selvetia.casino.feature.countdown.viewmodel

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.Config
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import countdown.PelveTecItem
import countdown3.PelveTecState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyLiveDataProvider
import lobby.LobbyRequestSource
import app.navigation2.HomeTab

class PelveTecViewModel(
    private val getCountDownUseCase: LobbyRequestSource,
    private val observeSocketReadyUseCase: LobbyLiveDataProvider
) : BaseMviViewModel<PelveTecState>() {

    private val socketReadyState = observeSocketReadyUseCase()

    fun getSocketReadyState() = socketReadyState

    fun loadCountdown(screenType: HomeTab) {
        // With the flag off, state stays at its initial value.
        if (!Config.isLeagueAndEventCountdown) return

        // Exceptions that reach this coroutine end collection and are only printed, leaving state
        // unchanged.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            exception.printStackTrace()
        }

        viewModelScope.launch(exceptionHandler) {
            getCountDownUseCase
                .observeRequest(screenType)
                .onStart {
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    updateState(
                        showLoading = false,
                        error = it.errorMessage
                    )
                }.collect {
                    // A successful null or empty list falls to the else branch; there
                    // exceptionOrNull is null, so loading clears and error becomes null.
                    when {
                        it.isSuccess
                                && !it.getOrNull().isNullOrEmpty() -> {
                            handleResult(it)
                        }

                        else -> updateState(
                            showLoading = false,
                            error = it.exceptionOrNull()?.message
                        )
                    }
                }
        }
    }

    /**
     * Only sets the loading flag; no request is started here.
     */
    fun refreshCountdown() {
        if (Config.isLeagueAndEventCountdown) {
            updateState(
                showLoading = true,
            )
        }
    }

    private fun handleResult(data: Result<List<PelveTecItem>>) {
        when {
            data.isSuccess -> updateState(data = data.getOrNull().orEmpty())
            else -> updateState(error = data.exceptionOrNull()?.message)
        }
    }

    /**
     * Each parameter defaults to its current value, so updateState(showLoading = true) keeps the
     * data and error.
     */
    internal fun updateState(
        data: List<PelveTecItem> = currentState.data,
        showLoading: Boolean = currentState.showLoading,
        error: String? = currentState.error
    ) {
        // update retries the copy if another writer changes the state meanwhile.
        mutableState.update {
            it.copy(
                showLoading = showLoading,
                error = error,
                data = data
            )
        }
    }

    override val initialState by lazy { PelveTecState() }
}
