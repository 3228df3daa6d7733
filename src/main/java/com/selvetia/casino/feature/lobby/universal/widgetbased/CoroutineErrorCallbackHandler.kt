/*
 * Acts as a coroutine exception handler that prints each uncaught exception's stack trace and then
 * hands the exception to an optional callback.
 */
package com.selvetia.casino.feature.lobby.universal.widgetbased

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * It is registered under the CoroutineExceptionHandler key, so it takes the handler slot of any
 * context it joins.
 */
class CoroutineErrorCallbackHandler(
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null callback the exception is only printed.
        onError?.invoke(exception)
    }
}
