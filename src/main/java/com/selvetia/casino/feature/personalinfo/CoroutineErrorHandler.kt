/*
 * Handles uncaught coroutine exceptions by printing each stack trace and then passing the
 * throwable to an optional callback.
 */
package com.selvetia.casino.feature.personalinfo

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(
    private val onError: ((Throwable) -> Unit)?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ): Unit = exception.run {
        printStackTrace()
        // With a null callback the error is only printed.
        onError?.invoke(this)
    }
}
