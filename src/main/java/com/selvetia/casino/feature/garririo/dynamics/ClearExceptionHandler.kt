/*
 * Coroutine exception handler that prints an uncaught throwable's stack trace, then passes it to
 * the optional onError callback.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ClearExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Skipped when onError is null, leaving only the printed trace.
        onError?.invoke(exception)
    }
}
