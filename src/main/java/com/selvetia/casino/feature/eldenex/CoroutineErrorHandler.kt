package com.selvetia.casino.feature.eldenex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Simple wrapper class for CoroutineExceptionHandler lambdas.
 * Prints the crash stack trace and passes the error to optional callback.
 *
 * @param key Unique coroutine context key.
 * @param function Optional callback to be invoked with the error.
 */
class CoroutineErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val function: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Captures crash/exception during coroutine execution and
     * passes the error to a lambda function (if provided).
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        // The key's type admits only CoroutineExceptionHandler.Key, so this element takes the
        // standard handler slot of a context.
        e.printStackTrace()
        // Runs after the trace is printed; a null callback makes this handler log only.
        function?.invoke(e)
    }
}
