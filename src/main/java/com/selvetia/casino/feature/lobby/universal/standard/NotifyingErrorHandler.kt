package com.selvetia.casino.feature.lobby.universal.standard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler that prints the stack trace and notifies the
 * provided callback.
 */
class NotifyingErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // A null callback makes this handler only print the trace. The exception is never rethrown
        // here.
        exception.printStackTrace()
        callback?.invoke(exception)
    }
}
