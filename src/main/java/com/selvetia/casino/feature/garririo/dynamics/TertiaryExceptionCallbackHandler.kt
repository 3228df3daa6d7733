/*
 * Handles uncaught coroutine exceptions as a context element under the given key: it prints each
 * stack trace, then hands the exception to the callback if one is present.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TertiaryExceptionCallbackHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        callback?.invoke(exception)
    }
}
