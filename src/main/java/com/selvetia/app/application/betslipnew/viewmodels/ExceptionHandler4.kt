/*
 * A coroutine exception handler keyed by the constructor argument; each exception is printed, and
 * then the callback, when present, receives the same exception.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler4(
    errorHandler: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key = errorHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
