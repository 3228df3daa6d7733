/*
 * Coroutine exception handler that prints each uncaught exception's stack trace and then passes it
 * to an optional callback.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineExceptionHandlerImpl(
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null callback the exception is only printed.
        onError?.invoke(exception)
    }
}
