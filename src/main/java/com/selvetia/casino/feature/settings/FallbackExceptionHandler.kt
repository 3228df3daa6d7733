package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// CoroutineExceptionHandler that prints the exception and passes it to an optional callback.
class FallbackExceptionHandler(
    coroutineKey: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(coroutineKey), CoroutineExceptionHandler {
    /**
     * Printing comes first, so the trace survives even if onError throws.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null callback leaves printing as the only handling.
        onError?.invoke(exception)
    }
}
