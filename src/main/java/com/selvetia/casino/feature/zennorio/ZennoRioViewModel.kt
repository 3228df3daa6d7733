/*
 * Loads a paged prize history for a filter and exposes it to the UI, along with loading and error
 * screen state and a retry signal. Construction starts a load with the default filter. Each
 * `loadPrizes` call first stores its filter, then collects the use case's paging flow into
 * `pagingState`. A network error shows its message and empties the list. Retry clicks travel
 * through a conflated channel, while logo clicks go to the shared `eventDelegate`.
 */
package com.selvetia.casino.feature.zennorio

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.zennorio.ZennoRioFilterParams
import prizes.GetPrizesHistoryUseCase
import app.obnofen.ZennoRioScreenState

class ZennoRioViewModel(
    private val getPrizesHistoryUseCase: GetPrizesHistoryUseCase,
    private val eventDelegate: EventDelegate
) : BaseMviViewModel<ZennoRioScreenState>() {

    override val initialState by lazy { createInitialState() }
    private val filterState = mutableStateOf(ZennoRioFilterParams())
    private val pagingState: MutableStateFlow<PagingData<*>> = MutableStateFlow(PagingData.empty<Any>())
    private val state = pagingState.asStateFlow()
    /**
     * Conflated, so `send` never suspends and repeated retries sent before the UI reads them
     * collapse into one; `receiveAsFlow` hands each signal to only one collector.
     */
    private val events = Channel<Unit>(Channel.CONFLATED)
    private val eventsFlow = events.receiveAsFlow()

    init {
        // Runs after the field initializers above, so `getFilter` already returns the default
        // `ZennoRioFilterParams`.
        reloadPrizes()
    }

    fun getEvents(): Flow<Unit> = eventsFlow

    fun getUiStateFlow() = state

    fun getFilter(): ZennoRioFilterParams {
        return getCurrentFilter()
    }

    fun sendLogoClickEvent() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.AppLogoClickEvent)
        }
    }

    fun sendRetryEvent() {
        viewModelScope.launch {
            events.send(Unit)
        }
    }

    fun reloadPrizes() {
        loadPrizes(getFilter())
    }

    fun loadPrizes(filter: ZennoRioFilterParams) {
        setFilter(filter)
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, ex -> ex.printStackTrace() }
        ) {
            getPrizesHistoryUseCase(filter)
                .catchNetworkError { apiError ->
                    updateLoadingState(error = apiError.errorMessage)
                    // Replaces any earlier results, so the list shown alongside the error is
                    // empty.
                    pagingState.value = PagingData.empty<Any>()
                }
                .cachedIn(viewModelScope)
                .collect { event ->
                    pagingState.value = event
                    // Every emitted page resets the screen to not loading with no error.
                    updateLoadingState()
                }
        }
    }

    private fun getCurrentFilter(): ZennoRioFilterParams {
        return filterState.value
    }

    private fun setFilter(filter: ZennoRioFilterParams) {
        filterState.value = filter
    }

    private fun updateLoadingState(showLoading: Boolean = false, error: String? = null) {
        mutableState.update { result ->
            result.copy(
                showLoading = showLoading,
                error = error
            )
        }
    }

    companion object {
        private fun createInitialState(): ZennoRioScreenState {
            return ZennoRioScreenState()
        }
    }
}
