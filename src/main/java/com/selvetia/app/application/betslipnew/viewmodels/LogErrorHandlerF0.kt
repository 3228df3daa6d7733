/*
 * Coroutine exception handler that prints the stack trace of each exception, then calls an
 * optional callback with that exception.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Using CoroutineExceptionHandler.Key means this element takes the exception-handler slot, so any
 * handler already in the context is replaced.
 */
class LogErrorHandlerF0(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
