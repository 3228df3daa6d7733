package com.selvetia.app.application.authentication

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector

class AuthenticationViewModel() {

    /**
     * The key is always CoroutineExceptionHandler.Key, so the context finds this element as its
     * exception handler.
     */
    class CoroutineErrorHandler3 (
        key: CoroutineExceptionHandler.Key,
        private val function: ((Throwable) -> Unit)?,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Prints the exception, then passes it to the callback when one is given.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            function?.invoke(exception)
        }
    }

    // Used as a flow's catch block: stops the session flag and reports the error message
    private val errorCatchHandler: suspend FlowCollector<Any?>.(Throwable) -> Unit = { error ->
        setSessionExpired(false)
        showLoginError(error.message)
    }

}
