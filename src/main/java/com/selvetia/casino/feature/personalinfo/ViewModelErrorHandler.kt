/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception, then
 * forwards it to an optional callback.
 */
package com.selvetia.casino.feature.personalinfo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key given here decides the context slot this element fills.
 */
internal class ViewModelErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val handler: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null handler leaves only the printed trace.
        handler?.invoke(exception)
    }
}
