/*
 * Coroutine exception handler that prints each uncaught exception's trace before invoking an
 * optional callback with it.
 */
package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Uses the CoroutineExceptionHandler key, so a context holds only one such handler and adding this
 * one replaces the other.
 */
class CallbackExceptionHandlerSeven(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
