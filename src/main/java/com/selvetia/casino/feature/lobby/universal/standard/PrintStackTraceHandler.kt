package com.selvetia.casino.feature.lobby.universal.standard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Coroutine exception handler that prints the stack trace and optionally
 * forwards the error to a callback.
 */
class PrintStackTraceHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    /**
     * Prints first, so the trace is written even when no callback is set or the callback itself
     * throws.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        callback?.invoke(exception)
    }
}
