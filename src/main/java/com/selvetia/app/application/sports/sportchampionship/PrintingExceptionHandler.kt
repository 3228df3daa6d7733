/*
 * Coroutine exception handler that prints every uncaught exception's stack trace, then hands the
 * exception to onError if it is set.
 */
package com.selvetia.app.application.sports.sportchampionship

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PrintingExceptionHandler(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        exception.printStackTrace()
        // Skipped when onError is null, so only the trace remains.
        onError?.invoke(exception)
    }
}
