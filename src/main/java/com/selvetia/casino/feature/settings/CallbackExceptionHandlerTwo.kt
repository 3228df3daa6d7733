/*
 * Prints the stack trace of each uncaught coroutine exception, then calls the optional callback
 * with it.
 */
package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandlerTwo(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The trace is printed before the callback runs, so it appears even if the callback
        // throws.
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
