/*
 * Holds the two-factor screen state: the partner and user flags, password sheet visibility,
 * loading and error. On creation it loads the partner flag once and keeps the user flag in step
 * with the shared user flow. Disabling runs the resolver flow, then writes the disabled flag into
 * that shared user, and the observer turns that into state. Password events go out as one-off
 * channel signals.
 */
package com.selvetia.casino.feature.security.twofactorauthentication

import androidx.lifecycle.viewModelScope
import app.auth.StringResolver
import app.auth.Transformer
import app.security.twofactor.TwoFactorAuthState
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class TwoFactorAuthViewModel(
    private val twoFactorAuthPartnerStateUseCase: Transformer,

    private val twoFactorDisableUseCase: StringResolver,

    private val userShared: MutableStateFlow<UserShared?>
) : BaseMviViewModel<TwoFactorAuthState>() {

    override val initialState: TwoFactorAuthState by lazy { TwoFactorAuthState() }

    private val events = Channel<Unit>()
    private val eventsFlow = events.receiveAsFlow()

    /**
     * The flag arguments default to the current state, but showLoading and error default to false
     * and null, so any call that omits them clears loading and error.
     */
    private fun updateState(
        isPartnerTwoFactorEnabled: Boolean = currentState.isPartnerTwoFactorEnabled,
        isUserTwoFactorEnabled: Boolean = currentState.isUserTwoFactorEnabled,
        showPasswordSheet: Boolean = currentState.showPasswordSheet,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                isPartnerTwoFactorEnabled = isPartnerTwoFactorEnabled,
                isUserTwoFactorEnabled = isUserTwoFactorEnabled,
                showPasswordSheet = showPasswordSheet,
                showLoading = showLoading,
                error = error
            )
        }
    }

    init {
        loadPartnerState()
        observeUserShared()
    }

    private fun loadPartnerState() {
        viewModelScope.launch(ErrorHandler(CoroutineExceptionHandler, null)) {
            // The result is cast to Boolean; a failure goes to the ErrorHandler, which only prints
            // it and leaves the partner flag unchanged.
            val state = twoFactorAuthPartnerStateUseCase.transform() as Boolean
            updateState(isPartnerTwoFactorEnabled = state)
        }
    }

    private fun observeUserShared() {
        userShared.onEach { userShared ->
            userShared?.let {
                updateState(isUserTwoFactorEnabled = it.isTwoFactorAuthEnabled)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Sends a one-off password event to the UI.
     */
    fun emitPasswordEvent() {
        // The channel is rendezvous by default, so send suspends until a collector of
        // getEventsFlow takes the event, and receiveAsFlow gives each event to only one collector.
        viewModelScope.launch { events.send(Unit) }
    }

    fun setPasswordSheetOpened(isOpened: Boolean) {
        updateState(showPasswordSheet = isOpened)
    }

    fun disableTwoFactor(
        password: String? = null
    ) {
        twoFactorDisableUseCase
            .resolve(password)
            .onStart {
                updateState(showLoading = true)
            }
            .onEach {
                // Writing the shared user triggers observeUserShared, which then sets
                // isUserTwoFactorEnabled to false.
                userShared.value = userShared.value?.copy(isTwoFactorAuthEnabled = false)
                updateState(showPasswordSheet = false)
            }
            .catch {
                // With no arguments, this clears loading and error while keeping the flags and
                // sheet visibility.
                updateState()
            }
            .launchIn(viewModelScope)
    }

    /**
     * One-off events for the UI.
     */
    fun getEventsFlow(): Flow<Unit> = eventsFlow
}
