/*
 * A coroutine exception handler keyed by the key passed in; each exception is printed, and the
 * optional callback is invoked with it afterwards if present.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionHandler2(
    errorHandler: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key = errorHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
