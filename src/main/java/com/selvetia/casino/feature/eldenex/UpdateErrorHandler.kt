/*
 * A context-element exception handler that prints each exception's stack trace to standard error,
 * then forwards the exception to onError when a callback was provided.
 */
package com.selvetia.casino.feature.eldenex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class UpdateErrorHandler(
    private val onError: ((Throwable) -> Unit)?
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null onError, the stack trace is the only effect.
        onError?.invoke(exception)
    }
}
