/*
 * A context element acting as a CoroutineExceptionHandler under the supplied key. Each uncaught
 * exception first has its stack trace printed, then reaches the callback when one is set.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class QuaternaryExceptionCallbackHandler(
    key: CoroutineExceptionHandler.Key,
    private val callback: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        callback?.invoke(exception)
    }
}
