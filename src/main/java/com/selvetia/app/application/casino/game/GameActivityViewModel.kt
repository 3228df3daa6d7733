/*
 * Drives the game screen's state: the first state comes from the saved "launch_game" entry, the
 * current user and a flavor flag, and startGame turns that entry into a resolved launch by
 * querying the lobby source. The query flow sets loading when it starts, then each outcome
 * (success, age-restricted error, other network error, any other throwable) replaces the state
 * through updateState. The remaining methods only post app events or forward analytics and never
 * touch state.
 */
package com.selvetia.app.application.casino.game

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.analytics.CasinoAnalyticsManager
import com.selvetia.data.delegate.AppEvent
import com.selvetia.data.delegate.EventDelegate
import com.selvetia.data.prefs.SharedPrefs
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.flags4.FlavorHelper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyQuerySource
import app.util4.longOrZero

class GameActivityViewModel(
    savedStateHandle: SavedStateHandle,
    val sharedPrefs: SharedPrefs,
    private val launchGame: LobbyQuerySource,
    private val casinoAnalyticsManager: CasinoAnalyticsManager,
    private val eventDelegate: EventDelegate,
    private val userShared: StateFlow<*>,
    private val flavorHelper: FlavorHelper
) : BaseMviViewModel<GameActivityState>() {

    /**
     * Built once, on the first read of initialState, and reused on every later read.
     */
    private val startState = lazy {
        GameActivityState(
            launchGame = savedStateHandle["launch_game"],
            isLoggedIn = userShared.value != null,
            hasToolbarButtons = flavorHelper.hasCasinoGameToolbarButtons()
        )
    }

    override val initialState: GameActivityState
        get() = startState.value

    /**
     * Overwrites all five fields at once, so each caller must pass every value; a null launchGame
     * clears the stored entry, and startGame then does nothing until a success stores one again.
     */
    private fun updateState(
        launchGame: LaunchGameEntity?,
        showLoading: Boolean,
        isLoggedIn: Boolean,
        showAgeRestriction: Boolean,
        error: String?
    ) {
        mutableState.update {
            it.copy(
                launchGame = launchGame,
                isLoggedIn = isLoggedIn,
                showAgeRestriction = showAgeRestriction,
                showLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * Returns at once; the event is posted from viewModelScope and is cancelled if the ViewModel
     * is cleared first.
     */
    fun postPlayCasinoGameEvent() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.PlayCasinoGame)
        }
    }

    fun postBalanceUpdateEvent() {
        viewModelScope.launch {
            eventDelegate.postEvent(AppEvent.BalanceUpdateEvent)
        }
    }

    fun trackGameDepositClick(
        gameName: String,
        provider: Long?,
        lobbyId: Long
    ) {
        // Forwards straight to analytics without changing state; provider may be null.
        casinoAnalyticsManager.onGameDepositClick(gameName, provider, lobbyId)
    }

    fun startGame() {
        // Values are captured before launching, because onStart clears launchGame in state while
        // the query is running.
        val currentState = currentState
        currentState.launchGame?.let { launchGameData ->
            val baseGameUrl = launchGameData.baseGameUrl.orEmpty()
            val gameId = launchGameData.gameId
            val providerId = launchGameData.providerId
            // Failures that reach the coroutine are only printed instead of going to default
            // uncaught-exception handling.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                throwable.printStackTrace()
            }
            viewModelScope.launch(exceptionHandler) {
                // A null or empty base URL skips the query, leaving state as it was.
                if (baseGameUrl.isNotEmpty()) {
                    launchGame.queryLobby(
                        baseGameUrl,
                        gameId,
                        providerId.longOrZero(),
                        false
                    ).onStart {
                        // Loading starts with launchGame cleared, so the saved entry is gone until
                        // a result arrives.
                        updateState(null, true, userShared.value != null, false, null)
                    }.catchNetworkError { error ->
                        when (error.getErrorCode()) {
                            // Error code that requires the age restriction prompt
                            2235 -> {
                                updateState(null, false, userShared.value != null, true, null)
                            }
                            else -> {
                                // Any other network error code clears loading and shows the
                                // error's message, with no age prompt.
                                updateState(null, false, userShared.value != null, false, error.errorMessage)
                            }
                        }
                    }.catch { throwable ->
                        updateState(null, false, userShared.value != null, false, throwable.message)
                    }.collect { launchGame ->
                        val userId = (userShared.value as? UserShared)?.id
                        // Success stores the returned launch stamped with the user's id; the id is
                        // null when the user flow holds null or something other than UserShared.
                        updateState(launchGame.copy(userId = userId), false, userShared.value != null, false, null)
                    }
                }
            }
        }
    }
}
