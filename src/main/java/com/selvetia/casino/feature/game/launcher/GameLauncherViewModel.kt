/*
 * Turns game-launch requests into calls on three lobby sources and folds each flow's progress into
 * one GameLauncherState. Every launch method except launchLobby first checks login unless it is a
 * demo launch. Each method URL-decodes the name or takes the entity's url, then collects a flow on
 * viewModelScope, showing loading on start and storing the result or an error message. All state
 * writes go through updateState, which resets every field not passed except gameData. On the new
 * platform, launchLobbyGame hands each entity it receives to launchGameEntity, which launches it
 * in a second coroutine.
 */
package com.selvetia.casino.feature.game.launcher

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.entity.game.BaseGameEntity
import com.selvetia.casino.domain.entity.game.LaunchGameEntity
import com.selvetia.casino.domain.enums.LobbyType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.shared.UserState
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.util4.urlDecode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lobby.LobbyNameSource
import lobby.LobbyQuerySource
import lobby.LobbySearchSource
import app.game.launcher.GameLauncherState

internal class GameLauncherViewModel(
    private val launchGame: LobbyQuerySource,
    private val launchGameByName: LobbySearchSource,
    private val userData: StateFlow<*>,
    private val getGameDataByUrl: LobbyNameSource,
) : BaseMviViewModel<GameLauncherState>() {

    /**
     * Only sees exceptions that escape a launched coroutine, such as ones thrown while collecting;
     * upstream flow errors are already turned into state by the catch operators.
     */
    private val stackTraceHandler = CoroutineExceptionHandler { _, throwable ->
        throwable.printStackTrace()
    }

    /**
     * Does the same as stackTraceHandler but also logs the message; only launchGameByName uses it.
     */
    private val logError = CoroutineExceptionHandler { _, error ->
        error.printStackTrace()
        Log.e("error", error.message.toString())
    }

    override val initialState: GameLauncherState by lazy { GameLauncherState() }

    /**
     * A null user value means logged out; any non-null value, of whatever type, counts as logged
     * in.
     */
    val isLoggedIn: Boolean
        get() = userData.value != null

    override fun onReady() {
        super.onReady()
        // Clears loading, error, the age prompt and launch data when the screen is ready, while
        // keeping any gameData already held.
        updateState()
    }

    /**
     * Every argument left out falls back to a reset value except gameData, which keeps the current
     * one. So updateState(showLoading = true) also wipes an earlier error and launchGameData, and
     * a later error call turns loading off.
     */
    private fun updateState(
        gameData: BaseGameEntity? = currentState.gameData,
        launchGameData: LaunchGameEntity? = null,
        showAgeRestriction: Boolean = false,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                gameData = gameData,
                launchGameData = launchGameData,
                showAgeRestriction = showAgeRestriction,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun launchGameById(
        name: String,
        gameId: Long,
        providerId: Int,
        isDemo: Boolean
    ) {
        // Without a user, only demo launches go ahead; otherwise the user is logged out and no
        // request is made. The same guard opens launchGameByName, launchLobbyGame and
        // launchGameEntity.
        if (!isLoggedIn && !isDemo) {
            UserState.logoutUser(
                logout = true
            )
            return
        }
        val url = name.urlDecode()
        viewModelScope.launch(Dispatchers.IO + stackTraceHandler) {
            // An empty name still starts the coroutine, but it makes no request and leaves the
            // state as it was.
            if (name.isNotEmpty()) {
                launchGame.queryLobby(
                    url,
                    gameId,
                    providerId.toLong(),
                    isDemo
                )
                    .onStart {
                        updateState(showLoading = true)
                    }
                    .catchNetworkError {
                        // catchNetworkError reports its errorMessage; any other upstream exception
                        // reaches the catch below and reports its message, which may be null.
                        updateState(error = it.errorMessage)
                    }
                    .catch {
                        updateState(error = it.message)
                    }
                    .collect {
                        // Each emission replaces launchGameData and, through updateState's
                        // defaults, clears loading and error.
                        updateState(launchGameData = it)
                    }
            }
        }
    }

    fun launchGameByName(
        name: String,
        isDemo: Boolean
    ) {
        if (!isLoggedIn && !isDemo) {
            UserState.logoutUser(
                logout = true
            )
            return
        }
        val url = name.urlDecode()
        viewModelScope.launch(logError + Dispatchers.IO) {
            launchGameByName.searchLobby(url, isDemo)
                .onStart {
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .catch {
                    updateState(error = it.message)
                }
                .collect {
                    updateState(launchGameData = it)
                }
        }
    }

    /**
     * Needs no login and sets no loading flag, unlike the other launches; it fills gameData
     * instead of launchGameData.
     */
    fun launchLobby(lobbyType: LobbyType, name: String) {
        val url = name.urlDecode()
        viewModelScope.launch(Dispatchers.IO + stackTraceHandler) {
            getGameDataByUrl.observeByName(url, lobbyType)
                .onEmpty {
                    // A flow that completes with no value still resets error, loading and launch
                    // data while keeping gameData.
                    updateState()
                }
                .catchNetworkError {
                    updateState(error = it.errorMessage)
                }
                .catch {
                    updateState(error = it.message)
                }.collect {
                    updateState(gameData = it)
                }
        }
    }

    fun launchLobbyGame(lobbyType: LobbyType, name: String, isDemo: Boolean) {
        if (!isLoggedIn && !isDemo) {
            UserState.logoutUser(
                logout = true
            )
            return
        }
        val url = name.urlDecode()
        viewModelScope.launch(Dispatchers.IO + stackTraceHandler) {
            // On the new platform the name is resolved to a game entity, which is then launched;
            // otherwise the search source returns launch data directly.
            if (BuildConfigApp.IS_NEW_PLAT) {
                getGameDataByUrl.observeByName(
                    url,
                    lobbyType
                ).onStart {
                    updateState(showLoading = true)
                }.catchNetworkError {
                    updateState(error = it.errorMessage)
                }.catch {
                    updateState(error = it.message)
                }.collect {
                    // In demo mode an unavailable game logs the user out instead of launching;
                    // launchGameEntity repeats this check for direct callers.
                    if (isDemo && !it.isAvailable) {
                        UserState.logoutUser(logout = true)
                    } else {
                        // Starts a separate coroutine for each emitted entity, so this collect
                        // does not wait for the launch request to finish.
                        launchGameEntity(it, isDemo)
                    }
                }
            } else {
                launchGameByName.searchLobby(url, isDemo)
                    .onStart {
                        updateState(showLoading = true)
                    }.catchNetworkError {
                        updateState(error = it.errorMessage)
                    }.catch {
                        updateState(error = it.message)
                    }.collect {
                        updateState(launchGameData = it)
                    }
            }
        }
    }

    fun launchGameEntity(gameEntity: BaseGameEntity, isDemo: Boolean, forceCompatTitle: Boolean = false) {
        if (!isLoggedIn && !isDemo) {
            UserState.logoutUser(
                logout = true
            )
            return
        }
        if (isDemo && !gameEntity.isAvailable) {
            UserState.logoutUser(
                logout = true
            )
            return
        }
        // A null url becomes an empty string and is still sent to queryLobby.
        val url = gameEntity.url.orEmpty()
        Log.d("url", url)
        // Unlike the other launches, this adds no dispatcher or exception handler, so the flow
        // runs on viewModelScope's own dispatcher.
        viewModelScope.launch {
            Log.d("urle", url)
            launchGame.queryLobby(
                url,
                gameEntity.id,
                gameEntity.timestamp,
                isDemo
            ).onStart {
                Log.d("urle", "start")
                updateState(showLoading = true)
            }.catchNetworkError {
                Log.d("urle", it.errorMessage)
                // Error code 2235 shows the age restriction prompt instead of an error
                if (it.getErrorCode() == 2235) {
                    // The prompt replaces the error, so error stays null.
                    updateState(showAgeRestriction = true)
                } else {
                    updateState(error = it.errorMessage)
                }
            }.catch {
                Log.d("urle", it.message.toString())
                updateState(error = it.message)
            }.collect {
                Log.d("urle", "success")
                // With forceCompatTitle, the response's title is replaced by the entity's title;
                // all other fields come from the response.
                val mapped = if (forceCompatTitle) {
                    it.copy(title = gameEntity.title)
                } else {
                    it
                }
                updateState(launchGameData = mapped)
            }
        }
    }
}
