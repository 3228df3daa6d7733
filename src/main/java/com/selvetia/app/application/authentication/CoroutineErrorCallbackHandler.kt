/*
 * Prints the stack trace of each exception the coroutine context reports, then forwards the
 * exception to the callback if one was supplied.
 */
package com.selvetia.app.application.authentication

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorCallbackHandler(
    private val handler: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null callback the exception is only printed.
        handler?.invoke(exception)
    }
}
