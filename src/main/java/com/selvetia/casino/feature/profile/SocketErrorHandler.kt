/*
 * Prints each uncaught coroutine exception's stack trace, then hands the same exception to
 * onError, which is skipped when it is null.
 */
package com.selvetia.casino.feature.profile

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SocketErrorHandler(private val onError: ((Throwable) -> Unit)?) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
