/*
 * Keeps the state of a jackpot detail screen for one lobby type and one jackpot category. The
 * state starts from cached casino jackpots. The init block starts a loop in which each tick from
 * periodicTicks launches a fetch through GetJackPotsUseCase. Each emission of a fetch re-reads the
 * cache instead of using the emitted value, and a network error clears loading and stores its
 * message.
 */
package com.selvetia.casino.feature.jackpot.detail

import androidx.lifecycle.viewModelScope
import app.jackpot.cache.JackpotCache
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.jackpot.domain.entity.JackpotEntity
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.casino.jackpot.JackPotDetailState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.GetJackPotsUseCase
import game.jackpot.ProviderCategory
import kotlinx.coroutines.Dispatchers

/**
 * jackpotType only selects the cached category, while lobbyType is the value passed to the use
 * case on every fetch.
 */
@HiltViewModel(assistedFactory = CasinoJackPotDetailViewModel.Factory::class)
class CasinoJackPotDetailViewModel @AssistedInject constructor(
    @Assisted private val lobbyType: LobbyType,
    @Assisted private val jackpotType: ProviderCategory,
    private val getJackPots: GetJackPotsUseCase,
) : BaseMviViewModel<JackPotDetailState>() {

    @AssistedFactory
    interface Factory {
        fun create(
            lobbyType: LobbyType,
            jackpotType: ProviderCategory,
        ): CasinoJackPotDetailViewModel
    }

    /**
     * Declared above init, so it is set before startAutoRefresh runs. It holds the cache as it was
     * at construction, and initialState returns this same object on every read.
     */
    private val initialJackpotState: JackPotDetailState = JackPotDetailState(data = cachedJackpots())

    // Retrieve the latest jackpot data from cache for the given jackpot type.
    // Uses the first match or falls back to an empty list if not found.
    private fun cachedJackpots(): List<JackpotEntity.Casino> = JackpotCache.getJackpotState()
        .firstOrNull { it.type == jackpotType }
        ?.jackpots
        ?.filterIsInstance<JackpotEntity.Casino>() ?: emptyList()

    init {
        startAutoRefresh(lobbyType)
    }

    override val initialState: JackPotDetailState get() = initialJackpotState

    // Values that are not given keep those of the current state.
    private fun updateState(
        data: List<JackpotEntity.Casino> = currentState.data,
        showLoading: Boolean = currentState.isLoading,
        error: String? = currentState.error,
    ) {
        mutableState.update {
            it.copy(
                data = data,
                isLoading = showLoading,
                error = error,
            )
        }
    }

    private fun loadJackpots(lobbyType: LobbyType) {
        // Exceptions that reach this handler are only printed. Only errors handled by
        // catchNetworkError reach the error field.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }) {
            getJackPots(lobbyType)
                .catchNetworkError { error -> updateState(showLoading = false, error = error.message) }
                // The use case has written the cache when it emits.
                .collect { updateState(data = cachedJackpots(), showLoading = false) }
        }
    }

    private fun startAutoRefresh(
        lobbyType: LobbyType,
    ) {
        viewModelScope.launch(
            Dispatchers.IO +
                CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                },
        ) {
            // Loading is set to true once, before the first tick. Only a finished or failed fetch
            // sets it back to false, so later ticks do not show loading again.
            updateState(showLoading = true)
            periodicTicks(5000L)
                .collect {
                    // Each tick launches its own fetch coroutine and does not wait for it to
                    // finish.
                    loadJackpots(lobbyType)
                }
        }
    }
}
