/*
 * A coroutine exception handler registered under the key given at construction; each uncaught
 * exception has its stack trace printed, then goes to the optional callback.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionCallbackHandler2(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // With a null callback, only the printed trace remains.
        callback?.invoke(exception)
    }
}
