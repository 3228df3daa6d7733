/*
 * Prints the stack trace of each uncaught coroutine exception, then passes the exception to an
 * optional callback.
 */
package com.selvetia.casino.feature.security.twofactorauthentication

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val function: ((Throwable) -> (Unit))?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
        // A null callback means only the stack trace is printed, as in loadPartnerState.
        function?.invoke(exception)
    }
}
