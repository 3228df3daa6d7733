package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// CoroutineExceptionHandler that prints the exception and passes it to an optional callback.
class CallbackExceptionHandler(
    coroutineKey: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(coroutineKey), CoroutineExceptionHandler {
    /**
     * Prints before invoking onError, so the trace is recorded even when the callback is null or
     * throws.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null onError the exception is only printed.
        onError?.invoke(exception)
    }
}
