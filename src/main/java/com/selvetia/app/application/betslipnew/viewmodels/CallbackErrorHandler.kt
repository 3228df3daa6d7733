/*
 * Coroutine exception handler that prints each uncaught exception's stack trace and then passes
 * the exception on to an optional callback.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key parameter's type admits only CoroutineExceptionHandler.Key, so coroutines find this
 * handler in their context.
 */
class CallbackErrorHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable?) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null callback the exception is only printed.
        callback?.invoke(exception)
    }
}
