package com.selvetia.casino.feature.eldenex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Handles uncaught exceptions inside coroutines.
 * Prints stack trace and optionally forwards the error to a custom callback.
 *
 * @param key Unique key for coroutine exception handler.
 * @param function Optional callback, invoked with the thrown error.
 */
class CoroutineErrorReporter(
    key: CoroutineExceptionHandler.Key,
    private val function: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Triggered when an exception occurs in a coroutine.
     * Prints the stack trace and passes the exception to the callback, if any.
     */
    override fun handleException(context: CoroutineContext, e: Throwable) {
        // Printing comes first, so the trace is logged even when the callback is null or itself
        // throws.
        e.printStackTrace()
        // The key's type admits only CoroutineExceptionHandler.Key, so this reporter takes the
        // standard handler slot.
        function?.invoke(e)
    }
}
