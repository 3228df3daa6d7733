/*
 * Coroutine exception handler for bonus actions: it prints the stack trace of any uncaught
 * failure, then passes it to the callback when one was given.
 */
package com.selvetia.casino.feature.eldenex

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class BonusActionErrorHandler(private val onError: ((Throwable) -> Unit)?): CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        onError?.invoke(exception)
    }
}
