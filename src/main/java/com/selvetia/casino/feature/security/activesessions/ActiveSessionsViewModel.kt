/*
 * Loads the active sessions when the view model is created and lets the screen remove some or all
 * of them. Loading and removal each collect a flow from getHistory, raise the loading flag on
 * start, put the network error message into state on failure, and send every change through
 * updateState. A successful removal starts a fresh load, so the list is never edited locally.
 * Other uncaught exceptions in either coroutine reach a handler that prints the stack trace.
 */
package com.selvetia.casino.feature.security.activesessions

import sports.tabs.ActiveSessionsUiState
import androidx.lifecycle.viewModelScope
import account.StringArrayFlowSource
import app.security.SessionsItem
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ActiveSessionsViewModel(
    private val getHistory: StringArrayFlowSource
) : BaseMviViewModel<ActiveSessionsUiState>() {
    /**
     * Starts with an empty list, so removeAllSessions does nothing until a load has arrived.
     */
    override val initialState: ActiveSessionsUiState by lazy {
        ActiveSessionsUiState(
            sessions = SessionsItem(null, listOf()),
        )
    }

    init {
        loadSessions()
    }

    private fun loadSessions() {
        viewModelScope.launch(LoadSessionsErrorHandler()) {
            getHistory.loadSessions()
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { error ->
                    updateState(
                        showLoading = false,
                        error = error.errorMessage,
                    )
                }
                .collect {
                    // Clears any earlier error once a list arrives.
                    updateState(
                        activeSessions = it,
                        showLoading = false,
                        error = null,
                    )
                }
        }
    }

    fun removeAllSessions() {
        val sessions =
            uiState.value.sessions.sessionsList.mapNotNull { it.id }
        // An empty list skips the request entirely, so the loading flag is not raised.
        if (sessions.isNotEmpty()) {
            removeSessions(sessions.toTypedArray())
        }
    }

    fun removeSessions(sessionId: Array<String>) {
        viewModelScope.launch(RemoveSessionsErrorHandler()) {
            getHistory
                .removeSessions(sessionId)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { error ->
                    updateState(
                        showLoading = false,
                        error = error.errorMessage,
                    )
                }
                .collect {
                    // Reload the list once the sessions were removed
                    if (it) loadSessions()
                }
        }
    }

    /**
     * Omitted arguments keep the current list but reset showLoading to false and error to null, so
     * each call must pass the error it wants shown.
     */
    private fun updateState(
        activeSessions: SessionsItem = currentState.sessions,
        showLoading: Boolean = false,
        error: String? = null,
    ) {
        // update retries the copy against the latest state if another change lands at the same
        // time.
        mutableState.update {
            it.copy(
                sessions = activeSessions,
                showLoading = showLoading,
                error = error,
            )
        }
    }

    class LoadSessionsErrorHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        /**
         * Prints the trace, then calls onError if one was given; here both handlers are created
         * without one.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    class RemoveSessionsErrorHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
}
