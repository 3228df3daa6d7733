/*
 * Drives a deposit-limit screen: it loads the player's current limits and submits a new limit
 * through a password sheet, showing both in one DepositLimitState. Every state change goes through
 * updateState, and loadLimits and setLimit each launch a coroutine in viewModelScope. Each of them
 * collects a flow from the use case, setting loading on start, clearing it on network error and
 * writing results as they are collected.
 */
package com.selvetia.casino.feature.garririo.universal.deposit.limit

import androidx.lifecycle.viewModelScope
import app.deposit2.PlatDepositLimitEntity
import app.pelrenix.PlatDepositLimitUseCase
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.prefs.TranslationsPrefService
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.request.player.deposit.limit.DepositLimitRequest
import deposit.limit.ui.DepositLimitState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DepositLimitViewModel(
    private val platDepositLimitUseCase: PlatDepositLimitUseCase,
) : BaseMviViewModel<DepositLimitState>() {

    /**
     * Lazy keeps initialState returning one shared instance.
     */
    private val state by lazy { createInitialState() }

    override val initialState: DepositLimitState
        get() = state

    private fun createInitialState() = DepositLimitState()

    // Unspecified data and password sheet fields keep their current values
    private fun updateState(
        data: PlatDepositLimitEntity? = currentState.data,
        showLoading: Boolean = false,
        error: String? = null,
        success: String? = null,
        passwordBottomSheetSuccess: Boolean = currentState.passwordBottomSheetSuccess,
        passwordBottomSheetLoading: Boolean = currentState.passwordBottomSheetLoading,
        passwordBottomSheetError: String? = currentState.passwordBottomSheetError
    ) {
        // Defaults are read from the state before this update. Any call that omits error or
        // success clears them, so a message lasts only until the next update. A null sheet error
        // is stored as an empty string through orEmpty.
        mutableState.update { currentState ->
            currentState.copy(
                showLoading = showLoading,
                error = error,
                success = success,
                data = data,
                passwordBottomSheetSuccess = passwordBottomSheetSuccess,
                passwordBottomSheetLoading = passwordBottomSheetLoading,
                passwordBottomSheetError = passwordBottomSheetError.orEmpty()
            )
        }
    }

    fun loadLimits() {
        // Whatever the flow chain lets through ends in this handler, which only prints the stack
        // trace.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // On a network error only loading is cleared: no error text is set and the earlier
            // data stays.
            platDepositLimitUseCase()
                .onStart { updateState(showLoading = true) }
                .catchNetworkError { _ ->
                    updateState(showLoading = false)
                }
                .collect { data ->
                    updateState(data = data, showLoading = false)
                }
        }
    }

    fun setLimit(limitPeriodType: LimitPeriodType, amount: Double?, password: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
            // The period goes out as its enum ordinal, so the first LimitPeriodType constant is
            // sent as 0; reordering the constants changes the value sent. A null amount is passed
            // as it stands.
            platDepositLimitUseCase.setLimit(
                DepositLimitRequest(limitPeriodType.ordinal, amount, password)
            ).onStart { updateState(passwordBottomSheetLoading = true) }
                .catchNetworkError { throwable ->
                    updateState(
                        passwordBottomSheetSuccess = false,
                        passwordBottomSheetLoading = false,
                        passwordBottomSheetError = throwable.errorMessage
                    )
                }
                .collect { success ->
                    if (success) {
                        // Only a true result changes state; a false one leaves the sheet state as
                        // it was.
                        updateState(
                            success = TranslationsPrefService.account.depositLimitSuccessText,
                            passwordBottomSheetSuccess = true,
                            passwordBottomSheetLoading = false
                        )
                    }
                }
        }
    }
}
