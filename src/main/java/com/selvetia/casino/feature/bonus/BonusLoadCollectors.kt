/*
 * Loads bonuses for CUBonusViewModel. Both collectors run a use case flow: they set loading on
 * start, route network errors into the view model's state, and turn the flow into a state flow in
 * viewModelScope. They then collect it, so load() suspends for as long as that scope lives.
 * LoadBonusesCollector writes its steps inline, while LoadBonusDetailsCollector hands them to
 * helper objects. BonusExceptionHandler is a context element for coroutines whose failures should
 * be logged and forwarded.
 */
package com.selvetia.casino.feature.bonus

import androidx.lifecycle.viewModelScope
import bonus.filter2.BonusFilterParams
import bonus.filter2.GalveTraFilterParams
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import uistate.UiState

/**
 * Loads the bonus history: shows loading on start, reports network errors
 * and publishes each received result.
 */
class LoadBonusesCollector(
    private val model: CUBonusViewModel,
    private val params: GalveTraFilterParams
) {
    suspend fun load() {
        with(model) {
            getGalveTraUseCase()(params)
                .onStart { updateState(showLoading = true) }
                .catchNetworkError {
                    // An error still leaves the details flow with an error value, so its readers
                    // stop waiting.
                    updateState(error = it.errorMessage)
                    bonusDetailsStateFlow.value = UiState.error()
                }
                .stateIn(viewModelScope)
                .collect {
                    // The result is published before updateState() runs with no arguments.
                    bonusDetailsStateFlow.value = it
                    updateState()
                }
        }
    }
}

/**
 * Loads the bonuses for the given filter.
 */
class LoadBonusDetailsCollector(
    private val model: CUBonusViewModel,
    private val params: BonusFilterParams
) {
    suspend fun load() {
        with(model) {
            getBonusesUseCase()(params)
                .onStart(ShowLoadingCoroutine(model))
                .catchNetworkError(NetworkErrorHandler(model))
                .stateIn(viewModelScope)
                .collect(ResultCollector(model))
        }
    }
}

/**
 * Prints an uncaught coroutine exception and passes it to [handler], if any.
 */
class BonusExceptionHandler(
    key: CoroutineContext.Key<*>,
    private val handler: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // The trace is printed even when no handler is given.
        exception.printStackTrace()

        handler?.invoke(exception)
    }
}
