/*
 * Coroutine exception handler that prints each uncaught exception's stack trace, then hands that
 * exception to an optional callback.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Only CoroutineExceptionHandler.Key fits the key parameter, which lets coroutines look this
 * handler up in their context.
 */
class CallbackErrorHandler2(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable?) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null callback leaves printing as the only effect.
        callback?.invoke(exception)
    }
}
