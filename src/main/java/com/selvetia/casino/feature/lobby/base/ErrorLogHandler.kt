/*
 * Coroutine context element that handles exceptions and is registered under the supplied key.
 */
package com.selvetia.casino.feature.lobby.base

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ErrorLogHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        exception.printStackTrace()
        // Printing always happens first; onError runs afterwards only if one was supplied, so a
        // null callback leaves only the printed trace.
        onError?.invoke(exception)
    }
}
