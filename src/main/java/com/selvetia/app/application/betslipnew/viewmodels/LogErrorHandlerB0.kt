/*
 * Coroutine exception handler that prints each exception's stack trace first and then hands the
 * exception to an optional callback.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * With a null onError, handleException only prints the stack trace and returns; the key fixes
 * which context slot it occupies.
 */
class LogErrorHandlerB0(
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
