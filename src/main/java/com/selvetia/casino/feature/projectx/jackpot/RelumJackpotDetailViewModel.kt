/*
 * Keeps the jackpot detail state for one widget and set, starting from cached jackpots and then
 * reloading them from the lobby page source on a repeating timer. The constructor reads the cache
 * and login state, init starts the timer, and each tick starts a new load. Every load writes data,
 * loading flag and error into the shared state through updateState.
 */
package com.selvetia.casino.feature.projectx.jackpot

import androidx.lifecycle.viewModelScope
import app.jackpot.cache.JackpotCache
import com.selvetia.casino.domain.entity.jackpot.RelumJackpotEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import lobby.LobbyPageSource
import casino.jackpot.state.RelumJackpotDetailState

@HiltViewModel(assistedFactory = RelumJackpotDetailViewModel.Factory::class)
class RelumJackpotDetailViewModel @AssistedInject internal constructor(
    @Assisted private val lobbyType: LobbyType,
    @Assisted private val widgetId: Long,
    @Assisted private val setId: Int,
    private val getRelumJackpots: LobbyPageSource,
    userData: StateFlow<*>,
) : BaseMviViewModel<RelumJackpotDetailState>() {

    private var reloadJob: Job? = null

    /**
     * Computed once: the cached list for widgetId, or empty if the cache has none; logged in when
     * the user flow's current value is non-null.
     */
    override val initialState = RelumJackpotDetailState(
        data = JackpotCache.getRelumJackpots().value[widgetId].orEmpty(),
        isLoggedIn = userData.value != null
    )

    init {
        scheduleAutoRefresh(widgetId, setId)
    }

    /**
     * A result that is not a list gives an empty list, and other element types are dropped, so a
     * list of three holding one other type stores two; caught errors keep the current data.
     */
    private fun loadJackpots(
        widgetId: Long, setId: Int
    ) {
        getRelumJackpots(widgetId, setId, lobbyType)
            .flowOn(Dispatchers.IO)
            .onEach { jackpots ->
                updateState(
                    data = (jackpots as? List<*>)?.filterIsInstance<RelumJackpotEntity>().orEmpty(),
                    showLoading = false,
                    error = null
                )
            }
            .catchNetworkError { error ->
                updateState(
                    showLoading = false,
                    error = error.message
                )
            }
            .launchIn(viewModelScope)
    }

    // Reloads the jackpots every 5 seconds.
    private fun scheduleAutoRefresh(widgetId: Long, setId: Int) {
        // The loading flag is set before the first tick, and the first load's success or error
        // clears it.
        updateState(showLoading = true)
        this.reloadJob = periodicTicks(5000L)
            .flowOn(Dispatchers.IO)
            .onEach { loadJackpots(widgetId, setId) }
            .catch { it.printStackTrace() }
            .launchIn(viewModelScope)
    }

    /**
     * Only data keeps its old value when omitted: showLoading falls back to false and error to
     * null, so each call clears an earlier error unless one is passed.
     */
    private fun updateState(
        data: List<Any> = currentState.data,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                data = data,
                showLoading = showLoading,
                error = error
            )
        }
    }

    override fun onCleared() {
        this.reloadJob?.cancel()
        super.onCleared()
    }

    /**
     * The page source and user flow are injected; these three values come from the screen's
     * hiltViewModel call.
     */
    @AssistedFactory
    interface Factory {
        fun create(lobbyType: LobbyType, widgetId: Long, setId: Int): RelumJackpotDetailViewModel
    }
}
