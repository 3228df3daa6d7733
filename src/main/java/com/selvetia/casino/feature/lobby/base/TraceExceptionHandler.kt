/*
 * Prints the stack trace of each exception that reaches this handler, then invokes the optional
 * onError callback with it; the key passed in identifies it in the coroutine context.
 */
package com.selvetia.casino.feature.lobby.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TraceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
