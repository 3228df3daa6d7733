/*
 * Holds the jackpot detail screen state and fills it from two flows on the injected session
 * factory: one built from the material type, dark-mode flag and currency code, the other from the
 * stored language id. Each loader launches in viewModelScope with its own exception handler, and
 * emissions are written back through updateState. Both loaders share one state, so showLoading
 * reflects whichever loader wrote last.
 */
package com.selvetia.app.application.landing.ui.sportjackpot.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import config.AppConfigHolder
import com.selvetia.app.managers.AppPreferences
import com.selvetia.common.arch.BaseMviViewModel
import com.telbelia.dynamicsapi.exceptions.catchNetworkError
import app.common.CurrencySymbols
import app.jackpot.state.SportJackPotDetailState
import app.uniqueid.SessionFactory
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.theme.ThemeWrapper

class SportJackPotDetailViewModel(
    private val getJackPotsUseCase: SessionFactory
) : BaseMviViewModel<SportJackPotDetailState>() {

    /**
     * Lazy, so createInitialState runs only when initialState is first read.
     */
    override val initialState by lazy { createInitialState() }

    private fun createInitialState() = SportJackPotDetailState()

    /**
     * Defaults read currentState at call time, so omitted fields keep their present values;
     * updateState(showLoading = true) leaves both lists and the error unchanged.
     */
    private fun updateState(
        currentJackpotsData: List<Any> = currentState.currentJackpotsData,
        myWinningsData: List<Any> = currentState.myWinningsData,
        showLoading: Boolean = currentState.showLoading,
        error: String? = currentState.error
    ) {
        mutableState.update {
            it.copy(
                showLoading = showLoading,
                error = error,
                currentJackpotsData = currentJackpotsData,
                myWinningsData = myWinningsData
            )
        }
    }


    fun loadJackpots() {

        // The handler gets no callback, so an uncaught throwable is only printed and the state is
        // left as it was.
        viewModelScope.launch(LoadJackpotsExceptionHandler(null)){
            getJackPotsUseCase
                .createSession(
                    AppConfigHolder.materialType,
                    ThemeWrapper.isDarkMode,
                    CurrencySymbols.getCurrencyCode()
                )
                .catchNetworkError {
                    // Loading ends and the message is stored, while both lists keep their previous
                    // contents.
                    updateState(

                        showLoading = false,
                        error = it.errorMessage,
                    )
                }
                .onStart {
                    // onStart runs before the upstream is collected, so the loading flag is set
                    // before any data arrives.
                    updateState(
                        showLoading = true
                    )
                }
                .collect {
                    // A null from getOrNull becomes an empty list, clearing the shown jackpots;
                    // the error field is left untouched.
                    updateState(
                        currentJackpotsData = it.getOrNull() ?: emptyList(),
                        showLoading = false,
                    )

                }
        }

    }

    /**
     * Prints the stack trace, then passes the throwable to the optional callback if one was given.
     */
    class LoadJackpotsExceptionHandler(
        private val function: ((Throwable) -> Unit)?,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    class LoadMyWinningsExceptionHandler(
        private val function: ((Throwable) -> Unit)?,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }


    fun loadMyWinnings() {

        // Nothing sets showLoading at the start here; only each emission clears it.
        viewModelScope.launch(LoadMyWinningsExceptionHandler(null)) {
            getJackPotsUseCase
                .resolve(AppPreferences.languageId)
                .catchNetworkError {
                }
                .onStart {
                }
                .collect {
                    Log.e("sdasdadsadsa", it.toString())
                    // Each emission replaces the whole winnings list and clears showLoading, even
                    // while a jackpot load may still be running.
                    updateState(
                        myWinningsData = it,
                        showLoading = false,
                    )

                    }

        }

    }

}
