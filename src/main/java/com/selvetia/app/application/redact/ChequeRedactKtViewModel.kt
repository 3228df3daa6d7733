/*
 * Runs three betting-service requests in coroutines on viewModelScope and hands each non-null
 * response to the caller's callback. It also exposes the update-event LiveData taken from the
 * shared SocketDataManager. Each request runs on Dispatchers.IO with its own exception handler, so
 * a failed call only prints a stack trace and never reaches the callback. No state is shared
 * between the calls, and they may be made in any order.
 */
package com.selvetia.app.application.redact

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api3.BettingApi
import com.selvetia.app.application.jalvedor.JalveDorViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.UpdateEvent
import com.selvetia.app.model.rest.data.request.ChequeRedactPayload
import com.selvetia.app.model.rest.data.request.bet.BetRequestOld
import com.selvetia.app.model.rest.data.response.ResponseData
import com.selvetia.data.analytics.SportAnalyticsManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import com.selvetia.app.model.rest.data.request.bet.CheckReferencePayload

open class ChequeRedactKtViewModel(
    private val analyticsManager: SportAnalyticsManager,
    private val bettingService: BettingApi
) : JalveDorViewModel(analyticsManager) {

    /**
     * Read once at construction from the shared SocketDataManager instance; getUpdateEventLiveData
     * always returns this same object.
     */
    @Suppress("UNCHECKED_CAST")
    private val updateLiveData = SocketDataManager.getInstance().getUpdateEvents() as LiveData<UpdateEvent>


    /**
     * The callback runs on an IO thread, not the main thread, so a caller that touches views must
     * switch threads first. A null response from placeBetPlus ends the coroutine without any
     * callback.
     */
    fun placeBet(betRequest: BetRequestOld, onSuccess: ((ResponseData<*>) -> Unit)) {
        // Putting the handler on the launched root coroutine catches any exception from the
        // service call, so it cannot crash the app. The coroutine is cancelled when viewModelScope
        // is cleared.
        viewModelScope.launch(ChequeBetExceptionHandler() + Dispatchers.IO) {
            val response = bettingService.placeBetPlus(betRequest)
            response?.let {
                onSuccess.invoke(it)
            }
        }
    }


    /**
     * Wraps orderNumber in a ChequeRedactPayload for getCouponForUpdate. A null or failed response
     * leaves onSuccess uncalled, so the caller gets no signal at all.
     */
    fun redactCheque(orderNumber: String, onSuccess: ((ResponseData<*>) -> Unit)) {
        viewModelScope.launch(ChequeRedactExceptionHandler() + Dispatchers.IO) {
            val response = bettingService.getCouponForUpdate(ChequeRedactPayload(orderNumber))
            response?.let {
                onSuccess.invoke(it)
            }
        }
    }

    fun checkConflictMatches(
        listOfConflictCheckMatches: List<CheckReferencePayload>,
        onSuccess: ((ResponseData<*>) -> Unit)
    ) {
        // The list is sent as given, and an empty list is still sent. As in the other two calls,
        // onSuccess runs on the IO thread.
        viewModelScope.launch(ChequeConflictExceptionHandler() + Dispatchers.IO) {
            val response =
                bettingService.checkReferenceForMatchStakes(listOfConflictCheckMatches)
            response?.let {
                onSuccess.invoke(it)
            }
        }
    }

    /**
     * Every call returns the same instance that was captured at construction.
     */
    fun getUpdateEventLiveData(): LiveData<UpdateEvent> {
        return updateLiveData
    }

    /**
     * ViewModel context handler is unhandled exceptions which are thrown in coroutines,
     * allowing to avoid app crash
     */
    private class ChequeRedactExceptionHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * This class creates the handler with no argument, so onError stays null and only the
         * stack trace is printed.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * ViewModel context handler is unhandled exceptions which are thrown in coroutines,
     * allowing to avoid app crash
     */
    private class ChequeBetExceptionHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * This handler is also created without onError, so it only logs.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }

    /**
     * ViewModel context handler is unhandled exceptions which are thrown in coroutines,
     * allowing to avoid app crash
     */
    private class ChequeConflictExceptionHandler(
        private val onError: ((Throwable) -> Unit)? = null
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        /**
         * This handler is also created without onError, so a failed conflict check only logs.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            onError?.invoke(exception)
        }
    }
}
