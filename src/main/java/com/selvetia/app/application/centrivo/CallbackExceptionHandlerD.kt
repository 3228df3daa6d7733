/*
 * Handles uncaught coroutine exceptions by printing the stack trace and then passing the throwable
 * to the onError callback, if one was supplied.
 */
package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandlerD(private val onError: ((Throwable) -> Unit)?) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
