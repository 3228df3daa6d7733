/*
 * Prints each exception handed to it by the coroutine machinery and then forwards it to the
 * optional callback; the context argument is not used.
 */
package com.selvetia.casino.feature.lobby.universal.standard

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Exception handler that forwards errors to the provided callback.
 */
class ErrorCallbackHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null callback nothing beyond the printout happens.
        callback?.invoke(exception)
    }
}
