/*
 * Acts as a coroutine exception handler that prints each uncaught exception's stack trace and then
 * passes it to the optional callback.
 */
package com.selvetia.app.application.authentication

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Registered under the CoroutineExceptionHandler key, so adding it to a context replaces any
 * handler already there.
 */
class ApiErrorCallbackHandler(
    private val handler: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        handler?.invoke(exception)
    }
}
