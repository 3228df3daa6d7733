/*
 * Loads the user's security log history and two-factor flags and publishes them as one
 * SecurityHistoryState. Loading history always starts at construction. When isMultiDeviceEnabled
 * is false, the view model also fetches the partner two-factor flag and mirrors the user's own
 * flag from userShared. Each path runs in its own coroutine and writes through updateState, which
 * rewrites all six state fields. Each caller therefore passes currentState values for the fields
 * it does not own.
 */
package com.selvetia.casino.feature.security.history

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import history.GetHistoryUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import securityhistory.SecurityHistoryState
import security.SecurityLogEntity
import twofactor.TwoFactorAuthPartnerStateUseCase
import twofactor.TwoFactorDisableUseCase

class SecurityHistoryViewModel(
    private val isMultiDeviceEnabled: Boolean,
    private val getHistory: GetHistoryUseCase,
    private val twoFactorAuthPartnerStateUseCase: TwoFactorAuthPartnerStateUseCase,
    private val twoFactorDisableUseCase: TwoFactorDisableUseCase,
    private val userShared: MutableStateFlow<UserShared?>
) : BaseMviViewModel<SecurityHistoryState>() {

    /**
     * Lazy so the initial state is built once and initialState returns the same instance on
     * every call.
     */
    private val defaultState = lazy { createInitialState() }

    /**
     * Created with default capacity, so it is a rendezvous channel: each send suspends until a
     * collector takes the element.
     */
    private val effectChannel = Channel<Any>()

    /**
     * receiveAsFlow hands each element to only one collector, even if several collect this flow.
     */
    private val effects = effectChannel.receiveAsFlow()

    /**
     * The three loads are launched independently, so their completion order is not fixed, and each
     * state write depends on the values read at that moment.
     */
    init {
        if (!isMultiDeviceEnabled) {
            loadPartnerTwoFactorState()
            observeUserShared()
        }
        loadHistory()
    }

    private fun observeUserShared() {
        // userShared is a MutableStateFlow, so its current value arrives at once on collection.
        // Null values are skipped and leave the state unchanged.
        userShared.onEach {
            if (it != null) {
                updateState(
                    historyData = currentState.historyData,
                    isPartnerTwoFactorEnabled = currentState.isPartnerTwoFactorEnabled,
                    isUserTwoFactorEnabled = it.isTwoFactorAuthEnabled,
                    showPasswordSheet = currentState.showPasswordSheet,
                    showLoading = false,
                    error = null
                )
            }
        }.launchIn(viewModelScope)
    }

    private fun loadHistory() {
        // The handler is built with the CoroutineExceptionHandler key, so it replaces any
        // inherited handler. A throwable that reaches it is printed rather than rethrown, and the
        // state is left as it was. The work runs on Dispatchers.IO, so state updates happen off
        // the main thread.
        viewModelScope.launch(HistoryExceptionHandler(CoroutineExceptionHandler, null) + Dispatchers.IO) {
            getHistory()
                .onStart {
                    // Runs before the use case emits, turning loading on and clearing any earlier
                    // error.
                    updateState(
                        historyData = currentState.historyData,
                        isPartnerTwoFactorEnabled = currentState.isPartnerTwoFactorEnabled,
                        isUserTwoFactorEnabled = currentState.isUserTwoFactorEnabled,
                        showPasswordSheet = currentState.showPasswordSheet,
                        showLoading = true,
                        error = null
                    )
                }
                .catchNetworkError { errorDto ->
                    updateState(
                        historyData = currentState.historyData,
                        isPartnerTwoFactorEnabled = currentState.isPartnerTwoFactorEnabled,
                        isUserTwoFactorEnabled = currentState.isUserTwoFactorEnabled,
                        showPasswordSheet = currentState.showPasswordSheet,
                        showLoading = false,
                        error = errorDto.errorMessage
                    )
                }
                .collect { historyData ->
                    updateState(
                        historyData = historyData,
                        isPartnerTwoFactorEnabled = currentState.isPartnerTwoFactorEnabled,
                        isUserTwoFactorEnabled = currentState.isUserTwoFactorEnabled,
                        showPasswordSheet = currentState.showPasswordSheet,
                        showLoading = false,
                        error = null
                    )
                }
        }
    }

    private fun loadPartnerTwoFactorState() {
        viewModelScope.launch(TwoFactorExceptionHandler(CoroutineExceptionHandler, null) + Dispatchers.IO) {
            // If this call throws, TwoFactorExceptionHandler prints the throwable and the partner
            // flag keeps its previous value.
            val isPartnerTwoFactorEnabled = twoFactorAuthPartnerStateUseCase()
            updateState(
                historyData = currentState.historyData,
                isPartnerTwoFactorEnabled = isPartnerTwoFactorEnabled,
                isUserTwoFactorEnabled = currentState.isUserTwoFactorEnabled,
                showPasswordSheet = currentState.showPasswordSheet,
                showLoading = false,
                error = null
            )
        }
    }

    /**
     * Both launch sites pass a null callback, so handling is only printing the stack trace.
     */
    private class TwoFactorExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val callback: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            callback?.invoke(exception)
        }
    }

    private class HistoryExceptionHandler(
        key: CoroutineExceptionHandler.Key,
        private val callback: ((Throwable) -> Unit)?
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            callback?.invoke(exception)
        }
    }

    /**
     * Supplies isMultiDeviceEnabled at creation time. Because that flag is fixed per instance, the
     * init branching happens only once.
     */
    interface Factory {
        fun create(isMultiDeviceEnabled: Boolean): SecurityHistoryViewModel
    }

    private fun createInitialState() = SecurityHistoryState()

    /**
     * Overwrites every listed field. For example, a userShared emission with two-factor enabled
     * passes true for isUserTwoFactorEnabled, false for showLoading, null for error, and
     * currentState values for the rest. MutableStateFlow.update applies the copy atomically, but
     * the arguments were read before the call.
     */
    private fun updateState(
        historyData: List<SecurityLogEntity>,
        isPartnerTwoFactorEnabled: Boolean,
        isUserTwoFactorEnabled: Boolean,
        showPasswordSheet: Boolean,
        showLoading: Boolean,
        error: String?
    ) {
        mutableState.update {
            it.copy(
                historyData = historyData,
                isPartnerTwoFactorEnabled = isPartnerTwoFactorEnabled,
                isUserTwoFactorEnabled = isUserTwoFactorEnabled,
                showPasswordSheet = showPasswordSheet,
                isLoading = showLoading,
                error = error
            )
        }
    }

    /**
     * The default lazy is synchronized, so even the first reads from different threads create only
     * one instance.
     */
    override val initialState: SecurityHistoryState
        get() = defaultState.value
}
