/*
 * Prints each uncaught coroutine exception's stack trace, then hands the exception to an optional
 * callback.
 */
package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Its key is CoroutineExceptionHandler, so adding it to a context replaces any handler already
 * there.
 */
class CallbackExceptionHandlerFive(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
