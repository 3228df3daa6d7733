/*
 * Prints the stack trace of an uncaught coroutine exception, then hands the exception to a
 * callback if one was supplied.
 */
package com.selvetia.casino.feature.eldenex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * implementation of the [CoroutineExceptionHandler] to log exceptions.
 */
class ExceptionLogger2(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Runs only when a callback was supplied; otherwise printing the trace is the only
        // handling.
        onError?.invoke(exception)
    }

}
