/*
 * Coroutine exception handler that prints an uncaught exception's stack trace and forwards the
 * exception to the optional onError callback.
 */
package com.selvetia.app.application.sports.sportchampionship

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ForwardingExceptionHandler(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        exception.printStackTrace()
        // A null onError leaves printing as the only effect.
        onError?.invoke(exception)
    }
}
