/*
 * Reports uncaught coroutine exceptions by printing the stack trace, then passing the throwable to
 * the callback when one was given.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that logs and forwards exceptions
 * to an optional callback.
 */
class CallbackErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null callback the exception is only printed.
        callback?.invoke(exception)
    }
}
