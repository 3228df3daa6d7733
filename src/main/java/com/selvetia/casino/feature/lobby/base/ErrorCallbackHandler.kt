/*
 * Coroutine exception handler placed in a context under the given key: handleException prints each
 * exception's stack trace, then passes the same exception to onError when that callback is
 * non-null.
 */
package com.selvetia.casino.feature.lobby.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorCallbackHandler(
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
