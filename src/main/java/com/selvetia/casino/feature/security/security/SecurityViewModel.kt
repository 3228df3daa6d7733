/*
 * Drives the security screen's state: on creation it starts three coroutines in viewModelScope
 * that load active sessions, fetch the partner two-factor flag and mirror the user's own
 * two-factor flag from the shared user flow. Every result is merged into the single SecurityState
 * through updateState, which copies the current state and overwrites only what it is given. The
 * two loaders each run under their own exception handler, which prints the exception while the
 * state keeps its earlier values.
 */
package com.selvetia.casino.feature.security.security

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import account.StringArrayFlowSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import app.security.SecurityState
import app.security.SessionsItem
import twofactor.TwoFactorAuthPartnerStateUseCase
import twofactor.TwoFactorDisableUseCase

class SecurityViewModel(
    private val getHistory: StringArrayFlowSource,
    private val twoFactorAuthPartnerStateUseCase: TwoFactorAuthPartnerStateUseCase,
    private val twoFactorDisableUseCase: TwoFactorDisableUseCase,
    userShared: MutableStateFlow<UserShared?>
) : BaseMviViewModel<SecurityState>() {

    /**
     * The state is built once, on first access, and is then shared by every read.
     */
    override val initialState: SecurityState by lazy {
        SecurityState(
            activeSessions = SessionsItem(null, emptyList())
        )
    }

    private val eventChannel = Channel<Unit>()

    private val events = eventChannel.receiveAsFlow()

    /**
     * These calls only launch work and return at once, so their results can reach the state in any
     * order.
     */
    init {
        loadHistory()
        loadPartnerState()
        collectUserShared(userShared)
    }

    /**
     * Observes the shared user state and synchronizes the 2FA (Two-Factor Authentication) status.
     *
     * This function collects updates from the [userShared] stream and updates
     * the ViewModel state only if the [UserShared] object is not `null`.
     *
     * @param userShared A flow of [UserShared] objects representing the current authenticated user session.
     *                   The observer updates [isUserTwoFactorEnabled] based on
     *                   [UserShared.isTwoFactorAuthEnabled] whenever a non-null value is received.
     */
    private fun collectUserShared(userShared: MutableStateFlow<UserShared?>) {
        userShared.onEach {
            if (it != null) {
                // A null value is skipped, so the flag keeps its last non-null value.
                updateState(isUserTwoFactorEnabled = it.isTwoFactorAuthEnabled)
            }
        }
            .launchIn(viewModelScope)
    }

    private fun loadHistory() {
        // Each emitted SessionsItem replaces activeSessions and, through updateState's defaults,
        // resets showLoading to false and error to null.
        viewModelScope.launch(HistoryExceptionLogger()) {
            getHistory
                .loadSessions()
                .onStart {
                    // Because updateState defaults error to null, starting a load also clears any
                    // earlier error message.
                    updateState(showLoading = true)
                }
                .catchNetworkError {
                    // showLoading falls back to false here, so a failed load ends the loading
                    // state and only sets the message.
                    updateState(error = it.errorMessage)
                }
                .collect { history ->
                    updateState(activeSessions = history)
                }
        }
    }

    private fun loadPartnerState() {
        // If the use case throws, the handler prints the exception and isPartnerTwoFactorEnabled keeps
        // its previous value.
        viewModelScope.launch(PartnerStateExceptionLogger()) {
            val isPartnerTwoFactorEnabled = twoFactorAuthPartnerStateUseCase()
            updateState(isPartnerTwoFactorEnabled = isPartnerTwoFactorEnabled)
        }
    }

    /**
     * Prints the uncaught exception, then passes it to the optional onError callback; as a context
     * element keyed by CoroutineExceptionHandler, launch uses it as the coroutine's handler.
     */
    private class HistoryExceptionLogger(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Same behaviour as HistoryExceptionLogger, used for the partner-state coroutine.
     */
    private class PartnerStateExceptionLogger(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * Omitted arguments keep their current value, except showLoading and error, which reset to
     * false and null; for example updateState(isUserTwoFactorEnabled = true) during a load also
     * sets showLoading to false. The defaults are read from currentState before update runs its
     * lambda.
     */
    private fun updateState(
        activeSessions: SessionsItem = currentState.activeSessions,
        isPartnerTwoFactorEnabled: Boolean = currentState.isPartnerTwoFactorEnabled,
        isUserTwoFactorEnabled: Boolean = currentState.isUserTwoFactorEnabled,
        showPasswordSheet: Boolean = currentState.showPasswordSheet,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update { state ->
            state.copy(
                activeSessions = activeSessions,
                isPartnerTwoFactorEnabled = isPartnerTwoFactorEnabled,
                isUserTwoFactorEnabled = isUserTwoFactorEnabled,
                showPasswordSheet = showPasswordSheet,
                showLoading = showLoading,
                error = error,
            )
        }
    }

}
