/*
 * Coroutine exception handler, stored in the context under the key passed in, that prints each
 * uncaught exception and then hands it to onError if present.
 */
package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PrintingExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    /**
     * Builds a handler that only prints, with no callback.
     */
    constructor(key: CoroutineExceptionHandler.Key) : this(key, null)

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
