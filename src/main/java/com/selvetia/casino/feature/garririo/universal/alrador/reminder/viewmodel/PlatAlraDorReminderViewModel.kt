/*
 * Loads the reminder data for a screen and exposes it as MVI state. Calling loadReminder collects
 * the use case flow: loading is shown when collection starts, and a network error ends loading
 * with its message. Each emitted value fills the selected period and the net won amount from the
 * response. The remaining time and whole-day time come from the manager. All writes go through
 * updateState, which edits the shared mutableState, so loadReminder must be called before the
 * state holds any data.
 */
package com.selvetia.casino.feature.garririo.universal.alrador.reminder.viewmodel

import androidx.lifecycle.viewModelScope
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.response.player.responsible.gaming.alrador.CUAlraDorPeriod
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.dalrirel.PlatAlraDorReminderState
import app.welvebex.AlraDorManager
import app.pelrenix.AlraDorUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PlatAlraDorReminderViewModel(
    private val getPlatAlraDor: AlraDorUseCase,
    private val alraDorManager: AlraDorManager,
    private val userShared: StateFlow<UserShared?>
) : BaseMviViewModel<PlatAlraDorReminderState>() {

    /**
     * Lazy, so initialState returns the same instance on every call.
     */
    private val state by lazy { createInitialState() }

    override val initialState: PlatAlraDorReminderState
        get() = state

    private fun createInitialState(): PlatAlraDorReminderState {
        return PlatAlraDorReminderState()
    }

    /**
     * Fields that are not passed keep their current values, but showLoading defaults to false and
     * error to null. Any call that omits them therefore clears the loading flag and any earlier
     * error.
     */
    private fun updateState(
        timeUntilNextDialog: Long = currentState.timeUntilNextDialog,
        totalSpentTime: Long = currentState.totalSpentTime,
        netWon: String = currentState.netWon,
        currentSelectedPeriod: CUAlraDorPeriod? = currentState.currentSelectedPeriod,
        showLoading: Boolean = false,
        error: String? = null
    ) {
        mutableState.update {
            it.copy(
                currentSelectedPeriod = currentSelectedPeriod,
                timeUntilNextDialog = timeUntilNextDialog,
                totalSpentTime = totalSpentTime,
                netWon = netWon,
                showLoading = showLoading,
                error = error
            )
        }
    }

    fun loadReminder() {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Uncaught exceptions go to ExceptionHandler rather than the default handler.
        viewModelScope.launch(ExceptionHandler()) {
            getPlatAlraDor()
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { updateState(showLoading = false, error = it.errorMessage) }
                .collect {
                    updateState(
                        currentSelectedPeriod = it.period,
                        timeUntilNextDialog = alraDorManager.computeRemainingTime(),
                        totalSpentTime = alraDorManager.getWholeDayTime(),
                        netWon = if(it.netWon.isNotEmpty()) "${it.netWon} ${userShared.value?.currencyShortName.orEmpty()}" else "",
                        showLoading = false
                    )
                }
        }
    }

    private class ExceptionHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
}
