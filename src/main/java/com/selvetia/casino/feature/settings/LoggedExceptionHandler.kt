package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// CoroutineExceptionHandler that prints the exception and passes it to an optional callback.
class LoggedExceptionHandler(
    coroutineKey: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(coroutineKey), CoroutineExceptionHandler {
    /**
     * The trace is printed before onError runs, so it appears even if the callback fails.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Skipped when onError is null, leaving only the printed trace.
        onError?.invoke(exception)
    }
}
