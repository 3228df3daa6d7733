/*
 * Coroutine exception handler keyed by the supplied key. An uncaught exception gets its stack
 * trace printed, then is passed to the callback; a null callback means printing only.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SecondaryExceptionCallbackHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        callback?.invoke(exception)
    }
}
