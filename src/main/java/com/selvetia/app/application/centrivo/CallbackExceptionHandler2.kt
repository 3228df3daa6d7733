/*
 * Coroutine exception handler: each uncaught exception has its stack trace printed and is then
 * passed to the callback, if one was given.
 */
package com.selvetia.app.application.centrivo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallbackExceptionHandler2(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The trace is printed before the callback runs, so it still appears if the callback
        // throws; a null callback means printing is all that happens.
        exception.printStackTrace()
        callback?.invoke(exception)
    }
}
