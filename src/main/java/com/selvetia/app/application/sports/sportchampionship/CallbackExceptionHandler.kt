/*
 * Coroutine exception handler that prints each uncaught exception's stack trace and then forwards
 * the exception to the optional onError callback.
 */
package com.selvetia.app.application.sports.sportchampionship

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandler(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        exception.printStackTrace()
        // With a null onError the exception is only printed.
        onError?.invoke(exception)
    }
}
