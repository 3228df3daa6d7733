/*
 * Coroutine exception handler that prints the stack trace of any uncaught exception, then passes
 * the exception to onError when one is supplied.
 */
package com.selvetia.app.application.sports.sportchampionship

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        exception.printStackTrace()
        // Runs only after printing, and does nothing when onError is null.
        onError?.invoke(exception)
    }
}
