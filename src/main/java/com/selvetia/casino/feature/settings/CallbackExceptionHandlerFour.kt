/*
 * Logs the stack trace of every uncaught coroutine exception, then forwards it to a callback if
 * one was given.
 */
package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Being keyed as CoroutineExceptionHandler, it displaces any earlier handler in a combined
 * context.
 */
class CallbackExceptionHandlerFour(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
