package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// CoroutineExceptionHandler that prints the exception and passes it to an optional callback.
class TrackingExceptionHandler(
    coroutineKey: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(coroutineKey), CoroutineExceptionHandler {
    /**
     * The trace is printed first, so it survives a failing or null onError.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Forwarding is skipped entirely when onError is null.
        onError?.invoke(exception)
    }
}
