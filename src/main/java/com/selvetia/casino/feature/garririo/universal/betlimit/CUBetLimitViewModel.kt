/*
 * Backs a bet-limit screen: it loads the current limit of a given type and saves a new amount for
 * a chosen period. Each call launches a coroutine, collects a use-case flow and folds the result
 * into one state through updateState. Network errors become the error message; other throwables
 * are only printed.
 */
package com.selvetia.casino.feature.garririo.universal.betlimit

import androidx.lifecycle.viewModelScope
import com.selvetia.casino.domain.enums.responsible.gaming.BetLimitType
import com.selvetia.casino.domain.enums.responsible.gaming.LimitPeriodType
import com.selvetia.common.arch.BaseMviViewModel
import com.selvetia.data.configs.BuildConfigApp
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.data.response.user.UserShared
import com.telbelia.dynamicsapi.exceptions.APIError
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import com.telbelia.universalapi.data.request.player.bet.limit.PlatBetLimitRequest
import flags.BetLimitState
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.pelrenix.BetLimitContract
import app.limits.PlatBetLimitEntity

internal class CUBetLimitViewModel(
    private val platBetLimitUseCase: BetLimitContract,
    private val userSharedObservable: StateFlow<UserShared?>
) : BaseMviViewModel<BetLimitState>() {

    /**
     * The state starts in loading, so the screen shows progress before getBetLimit delivers data.
     */
    override val initialState: BetLimitState by lazy {
        BetLimitState(showLoading = true)
    }

    fun getBetLimit(betLimit: BetLimitType) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(handler) {
            // On success the entity's currency is replaced with the signed-in user's currency, not
            // the value the server returned.
            platBetLimitUseCase.getBetLimit(betLimit).catchNetworkError { errorResponse: APIError ->
                updateState(showLoading = false, error = errorResponse.errorMessage)
            }.collect { response ->
                updateState(
                    data = response.copy(currency = getCurrency()),
                    showLoading = false
                )
            }
        }
    }

    fun getCurrency(): String {
        // Falls back to the build-time currency id when there is no user or the user's short name
        // is null.
        return userSharedObservable.value?.currencyShortName ?: BuildConfigApp.CURRENCY_ID
    }

    fun saveBetLimit(chosenBetLimit: LimitPeriodType, newBetLimit: String, betLimit: BetLimitType) {
        val handler = CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
        }
        viewModelScope.launch(handler) {
            platBetLimitUseCase.saveBetLimit(
                PlatBetLimitRequest(
                    limitType = betLimit.ordinal,
                    amount = newBetLimit,
                    limitPeriodType = chosenBetLimit.ordinal
                )
            ).onStart {
                updateState(showLoading = true)
            }.catchNetworkError { errorResponse: APIError ->
                updateState(showLoading = false, error = errorResponse.errorMessage)
            }.collect { response ->
                if (response) {
                    // Leaving showLoading at its default turns loading off here and clears any
                    // earlier error.
                    updateState(success = TranslationsPrefService.account.betLimitSuccessText)
                }
            }
        }
    }

    /**
     * Any argument left out goes back to its default, so each call clears error and success and
     * turns loading off. Only data is carried over from the current state.
     */
    private fun updateState(
        data: PlatBetLimitEntity = currentState.data,
        showLoading: Boolean = false,
        error: String? = null,
        success: String? = null
    ) {
        mutableState.update { currentState ->
            currentState.copy(
                data = data,
                showLoading = showLoading,
                error = error,
                success = success
            )
        }
    }
}
