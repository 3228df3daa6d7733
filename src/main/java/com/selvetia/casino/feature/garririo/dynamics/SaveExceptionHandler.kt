/*
 * Coroutine exception handler registered under CoroutineExceptionHandler.Key; it prints each
 * uncaught exception and forwards it to onError.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SaveExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // A null onError leaves printing as the only effect.
        onError?.invoke(exception)
    }
}
