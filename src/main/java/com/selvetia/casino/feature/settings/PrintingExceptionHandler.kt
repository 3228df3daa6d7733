/*
 * Handles uncaught coroutine exceptions only by printing their stack traces. It takes no callback,
 * so nothing else is told of the failure.
 */
package com.selvetia.casino.feature.settings

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

// CoroutineExceptionHandler that prints every uncaught coroutine exception.
class PrintingExceptionHandler(
    coroutineKey: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(coroutineKey), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
