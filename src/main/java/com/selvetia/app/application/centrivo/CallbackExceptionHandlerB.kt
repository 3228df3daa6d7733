/*
 * Coroutine exception handler that prints an uncaught throwable's stack trace, then forwards the
 * throwable to an optional callback.
 */
package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandlerB(private val onError: ((Throwable) -> Unit)?) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null onError leaves printing as the only effect.
        onError?.invoke(exception)
    }
}
