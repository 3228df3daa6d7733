/*
 * Handles uncaught coroutine exceptions by printing the stack trace and forwarding the throwable
 * to onError, if one is given.
 */
package com.selvetia.casino.feature.garririo.dynamics

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LoadExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val onError: ((Throwable) -> Unit)?
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        // Runs after printing, so the trace shows even if onError throws.
        onError?.invoke(exception)
    }
}
