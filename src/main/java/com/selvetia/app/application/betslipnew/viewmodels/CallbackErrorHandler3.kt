/*
 * Coroutine exception handler that prints the stack trace of each uncaught exception and forwards
 * the exception to an optional callback.
 */
package com.selvetia.app.application.betslipnew.viewmodels

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key parameter accepts only CoroutineExceptionHandler.Key, which is how the coroutine context
 * locates this handler.
 */
class CallbackErrorHandler3(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable?) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // No callback given means nothing beyond the printed trace.
        callback?.invoke(exception)
    }
}
