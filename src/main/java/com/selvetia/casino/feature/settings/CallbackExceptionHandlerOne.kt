/*
 * Prints the stack trace of each uncaught coroutine exception and then passes it to an optional
 * callback.
 */
package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandlerOne(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Printing runs first, so the trace is written even when the callback is null or throws.
        onError?.invoke(exception)
    }
}
