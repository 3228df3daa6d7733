/*
 * Tracks whether the user has joined a tournament and runs the join request. joinTournament calls
 * setFailure(true), then collects the Boolean flow from fetchById on the IO dispatcher. Each
 * emitted value goes through JoinStateCollector to handleJoinResult, which calls setFailure(false)
 * and either marks the user as joined or posts an error. The joined state starts false and is
 * exposed read-only through getJoinedFlow, while setJoined lets callers overwrite it directly.
 */
package com.selvetia.app.application.mivolia

import androidx.lifecycle.viewModelScope
import com.selvetia.app.base.viewmodel.BaseViewModel
import com.selvetia.app.utils.ErrorInfo
import com.selvetia.data.prefs.TranslationsPrefService
import app.mivolia.data.CouponDataSource
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class MivoLiaCurrentFragmentViewModel(
    private val mivoLiaMainUseCase: CouponDataSource
) : BaseViewModel() {

    /**
     * Only a true result or setJoined changes this, so a false result leaves the previous value in
     * place.
     */
    private val joinedState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val joinedStateFlow: StateFlow<Boolean> = joinedState.asStateFlow()

    fun getJoinedFlow(): StateFlow<Boolean> = joinedStateFlow

    fun setJoined(isJoined: Boolean) {
        joinedState.value = isJoined
    }

    fun joinTournament(tournamentId: Int) {
        setFailure(true)

        val coroutineExceptionHandler = ExceptionHandler()
        // No onError is passed, so an exception from fetchById or from collecting is only printed,
        // and setFailure(false) is not reached in that case.
        viewModelScope.launch(coroutineExceptionHandler + Dispatchers.IO) {
            mivoLiaMainUseCase
                .fetchById(tournamentId)
                .collect(JoinStateCollector())
        }
    }

    /**
     * Runs once for each emitted value, so a flow that emits several times calls setFailure(false)
     * and updates state or posts an error each time.
     */
    private fun handleJoinResult(isJoined: Boolean) {
        setFailure(false)

        if (isJoined) {
            joinedState.value = true
        } else {
            val error = ErrorInfo
                .newBuilder()
                .setCode(3)
                .setMessage(TranslationsPrefService.sportTranslations.autobetPlaceError)
                .build()
            postError(error)
        }
    }

    /**
     * Inner so that emit can call handleJoinResult on this view model.
     */
    private inner class JoinStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            handleJoinResult(value)
        }
    }

    /**
     * Registered under CoroutineExceptionHandler.Key, so launch uses it for uncaught failures. It
     * prints the stack trace first, then calls onError if one was given.
     */
    private class ExceptionHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
}
