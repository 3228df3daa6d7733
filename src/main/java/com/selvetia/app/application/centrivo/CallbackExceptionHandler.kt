/*
 * Coroutine exception handler that prints each uncaught exception's stack trace and then passes
 * the exception to an optional callback.
 */
package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Installed under the standard exception-handler key.
     */
    constructor(onError: ((Throwable) -> Unit)?) : this(CoroutineExceptionHandler, onError)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Printing comes first, so the trace is written even when onError is null.
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
